/*
 * Immutable holder of a list of rollout assignments. Its equality and hash come from the list's
 * own equals and hashCode, so both element order and element equality count.
 */
package report.encoding;

import java.util.List;

public final class RolloutsState extends RolloutsStateBase {

    /**
     * A raw List stored as given, and it must be non-null for equals and hashCode to return.
     */
    public final List assignments;

    public RolloutsState(List assignments) {
        this.assignments = assignments;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsStateBase) {
            RolloutsState that = (RolloutsState) o;
            return assignments.equals(that.assignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= assignments.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // Labels the list rolloutAssignments, while RolloutsStateEncoder writes it under the key
        // assignments.
        return "RolloutsState{"
                + "rolloutAssignments=" + assignments
                + "}";
    }

}
