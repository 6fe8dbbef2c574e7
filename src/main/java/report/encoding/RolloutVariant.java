/*
 * Immutable pair of rollout and variant identifiers. Two instances are equal only when both
 * strings match, and hashCode mixes the two strings in the same order.
 */
package report.encoding;

public final class RolloutVariant extends RolloutVariantBase {

    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutVariantBase) {
            RolloutVariant that = (RolloutVariant) o;
            // Both ids are dereferenced, so both must be non-null. Swapping the rolloutId and
            // variantId values gives objects that are not equal.
            return rolloutId.equals(that.rolloutId)
                    && variantId.equals(that.variantId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rolloutId.hashCode();
        h$ *= 1000003;
        h$ ^= variantId.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "RolloutVariant{"
                + "rolloutId=" + rolloutId + ", "
                + "variantId=" + variantId
                + "}";
    }

}
