package app.rtsp;

/**
 * Checks a header before it is added.
 */
public final class HeaderTracker {
    private HeaderTracker() {
    }

    /** Throws NullPointerException naming the entry when its name or value is null. */
    public static void track(String name, String value) {
        // The key is checked first, so an entry with both null reports the null key.
        if (name == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + name + "=null");
        }
    }
}
