/*
 * Immutable value holder for one device snapshot: battery level and velocity, proximity state,
 * orientation, and RAM and disk usage. equals, hashCode and toString each cover all six fields in
 * the same order, so instances with equal fields hash alike and print alike.
 */
package report.encoding;

public final class DeviceInfo extends DeviceBase {
    /**
     * Boxed, so it may be null; equals, hashCode and toString each handle null, and hashCode folds
     * null in as 0.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceInfo(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceBase) {
            DeviceInfo that = (DeviceInfo) o;
            return (batteryLevel == null ? that.batteryLevel == null : batteryLevel.equals(that.batteryLevel))
                    && batteryVelocity == that.batteryVelocity
                    && proximityOn == that.proximityOn
                    && orientation == that.orientation
                    && ramUsed == that.ramUsed
                    && diskUsed == that.diskUsed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash. Booleans use 1231 for true and 1237 for false, as Boolean.hashCode does.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (batteryLevel == null ? 0 : batteryLevel.hashCode());
        h$ *= 1000003;
        h$ ^= batteryVelocity;
        h$ *= 1000003;
        h$ ^= (proximityOn ? 1231 : 1237);
        h$ *= 1000003;
        h$ ^= orientation;
        h$ *= 1000003;
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half; the
        // compound assignment then narrows the result to int.
        h$ ^= (ramUsed >>> 32) ^ ramUsed;
        h$ *= 1000003;
        h$ ^= (diskUsed >>> 32) ^ diskUsed;
        return h$;
    }

    @Override
    public final String toString() {
        return "Device{"
                + "batteryLevel=" + batteryLevel + ", "
                + "batteryVelocity=" + batteryVelocity + ", "
                + "proximityOn=" + proximityOn + ", "
                + "orientation=" + orientation + ", "
                + "ramUsed=" + ramUsed + ", "
                + "diskUsed=" + diskUsed
                + "}";
    }

}
