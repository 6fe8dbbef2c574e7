package report.encoding;

/**
 * Common base of the report's RolloutVariant values.
 */
public abstract class RolloutVariantBase {
}
