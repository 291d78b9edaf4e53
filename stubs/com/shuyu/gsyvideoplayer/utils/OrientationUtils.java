// Stand-in for the full-screen video player library's orientation helper (com.shuyu.gsyvideoplayer,
// not served by any registry): turns the player's activity between portrait and landscape.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class OrientationUtils {
    private final Activity activity;
    private boolean land;

    /**
     * No sensor listener turns the screen here, unlike the library's helper.
     */
    public OrientationUtils(Activity activity) {
        this.activity = activity;
        land = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** the full-screen button: portrait -> landscape, landscape -> portrait */
    public void resolveByClick() {
        land = !land;
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
