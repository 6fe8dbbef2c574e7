package report.encoding;

/**
 * Common base of the report's RolloutsState values.
 */
public abstract class RolloutsStateBase {
}
