package text;

/**
 * Small string-joining helpers used to build log and exception messages.
 */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    /** Appends s and suffix to sb and returns the whole text. */
    public static String build(StringBuilder sb, String s, String suffix) {
        // sb is changed in place, so the caller's builder keeps s and suffix afterwards.
        sb.append(s);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The same as build, including the change to sb.
     */
    public static String concat(StringBuilder sb, String s, String suffix) {
        return build(sb, s, suffix);
    }

    /**
     * A null argument appears as "null" in the result.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** "RTMP error: " and 5 give "RTMP error: 5". */
    public static String appendInt(String prefix, int value) {
        return prefix + value;
    }

    /** 45 and "%" give "45%". */
    public static String format(int value, String suffix) {
        return value + suffix;
    }

    /** A builder holding first then second, for the caller to go on appending. */
    public static StringBuilder concat(String first, String second) {
        // A new builder is returned; further appends do not touch first or second.
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb;
    }

    /** The prefix followed by the value: (tag, "Received: ") gives "Received: " + tag. */
    public static String concat(Object value, String prefix) {
        // Note the argument order: the value comes first but is written after the prefix.
        return prefix + value;
    }
}
