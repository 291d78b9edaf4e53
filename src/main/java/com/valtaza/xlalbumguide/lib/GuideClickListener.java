/*
 * Adapts GuideListener for the guide dialog, forwarding each tapped value with the held Activity
 * to XlAlbumGuider.handleClickGuide.
 */
package com.valtaza.xlalbumguide.lib;

import android.app.Activity;

public final class GuideClickListener implements GuideListener {
    public final Activity activity;

    public GuideClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideClick(String arg) {
        XlAlbumGuider.handleClickGuide(activity, arg);
    }
}
