package app.util;

/**
 * Debug switches; 0 means none set.
 */
public final class Debug {
    /**
     * This is not final, so it can change at run time; 0 turns every switch off.
     */
    public static int FLAGS;

    private Debug() {
    }
}
