package report.encoding;

/**
 * Common base of the report's Log values.
 */
public abstract class LogBase {
}
