/*
 * Immutable wrapper around one log text; its equals, hashCode and toString all depend on content
 * alone.
 */
package report.encoding;

public final class LogEvent extends LogBase {

    public final String content;

    public LogEvent(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogBase) {
            LogEvent that = (LogEvent) o;
            return content.equals(that.content);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // content is dereferenced, so it must be non-null. For content "a" the hash is 1000003 XOR
        // 97 = 999970.
        h$ ^= content.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "Log{"
                + "content=" + content
                + "}";
    }

}
