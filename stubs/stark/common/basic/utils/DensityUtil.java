// Stand-in for the stark framework's screen-size helper (not served by any registry).
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {
    /** Screen width in px. */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
