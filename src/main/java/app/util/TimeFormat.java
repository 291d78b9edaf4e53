package app.util;

import java.util.Locale;

/**
 * Seconds as the clip track's length label shows them.
 */
public final class TimeFormat {

    private TimeFormat() {
    }

    /** One decimal, e.g. 2.0 gives "2.0". */
    public static String format(double seconds) {
        // Locale.US keeps the decimal point a dot; 1.25 rounds half-up to "1.3".
        return String.format(Locale.US, "%.1f", seconds);
    }
}
