/*
 * Immutable description of an operating system: a platform code, version and build strings, and a
 * jailbroken flag. equals and hashCode compare and mix the same four fields in the same order, so
 * equal instances hash alike, and toString prints them in that order.
 */
package report.encoding;

public final class OperatingSystem extends OperatingSystemBase {

    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OperatingSystemBase) {
            OperatingSystem that = (OperatingSystem) o;
            // version and buildVersion are dereferenced here and in hashCode, so both must be
            // non-null or these calls throw NullPointerException.
            return platform == that.platform
                    && version.equals(that.version)
                    && buildVersion.equals(that.buildVersion)
                    && jailbroken == that.jailbroken;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= platform;
        h$ *= 1000003;
        h$ ^= version.hashCode();
        h$ *= 1000003;
        h$ ^= buildVersion.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h$ ^= (jailbroken ? 1231 : 1237);
        return h$;
    }

    @Override
    public final String toString() {
        return "OperatingSystem{"
                + "platform=" + platform + ", "
                + "version=" + version + ", "
                + "buildVersion=" + buildVersion + ", "
                + "jailbroken=" + jailbroken
                + "}";
    }

}
