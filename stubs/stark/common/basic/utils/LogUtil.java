// Stand-in for the stark framework's log helper (not served by any registry).
package stark.common.basic.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {
    /** Logs the values, comma-separated, as an error. */
    public static void e(Object... values) {
        String text = Arrays.toString(values);
        Log.e("LogUtil", text.substring(1, text.length() - 1));
    }
}
