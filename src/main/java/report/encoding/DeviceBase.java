package report.encoding;

/**
 * Common base of the report's Device values.
 */
public abstract class DeviceBase {
}
