// Stand-in for the stark framework's time helper (not served by any registry).
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {
    /** The duration in ms as "mm:ss" (minutes not wrapped at 60). */
    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
