package report.encoding;

/**
 * Common base of the report's OperatingSystem values.
 */
public abstract class OperatingSystemBase {
}
