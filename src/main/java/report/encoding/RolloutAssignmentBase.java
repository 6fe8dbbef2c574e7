package report.encoding;

/**
 * Common base of the report's RolloutAssignment values.
 */
public abstract class RolloutAssignmentBase {
}
