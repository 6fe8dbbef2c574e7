/*
 * Immutable record of one rollout assignment: the rollout variant that applies, the parameter key
 * and value it sets, and a template version. equals and hashCode cover all four fields and rely on
 * rolloutVariant's own equals and hashCode for the nested variant.
 */
package report.encoding;

public final class RolloutAssignment extends RolloutAssignmentBase {

    /**
     * Typed as the base class, so equality and hashing of this field come from whatever overrides
     * the stored object has.
     */
    public final RolloutVariantBase rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(RolloutVariantBase rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutAssignmentBase) {
            RolloutAssignment that = (RolloutAssignment) o;
            // rolloutVariant, parameterKey and parameterValue are dereferenced, so all three must
            // be non-null for equals and hashCode to return.
            return rolloutVariant.equals(that.rolloutVariant)
                    && parameterKey.equals(that.parameterKey)
                    && parameterValue.equals(that.parameterValue)
                    && templateVersion == that.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rolloutVariant.hashCode();
        h$ *= 1000003;
        h$ ^= parameterKey.hashCode();
        h$ *= 1000003;
        h$ ^= parameterValue.hashCode();
        h$ *= 1000003;
        // Folds the long into 32 bits by XORing its high and low halves before the int narrowing.
        h$ ^= (templateVersion >>> 32) ^ templateVersion;
        return h$;
    }

    @Override
    public final String toString() {
        return "RolloutAssignment{"
                + "rolloutVariant=" + rolloutVariant + ", "
                + "parameterKey=" + parameterKey + ", "
                + "parameterValue=" + parameterValue + ", "
                + "templateVersion=" + templateVersion
                + "}";
    }

}
