/*
 * Handles the guide-config request result. It parses the returned JSON into the shared
 * XlAlbumGuider.sGuideBean. It then shows the dialog for the m5 entry only if the app version is
 * within ver, the Activity is alive, and m5 exists with show set. Image taps route back through
 * GuideClickListener.
 */
package com.valtaza.xlalbumguide.lib;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import stark.common.basic.retrofit.IReqRetCallback;

public final class GuideResultCallback implements IReqRetCallback {
    public final Activity activity;

    public GuideResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, String message, Object data) {
        // Parsing happens only while no bean exists, so a later response never replaces the first
        // parsed config.
        XlAlbumGuider.initXueliGuideBean((String) data);
        if (XlAlbumGuider.sGuideBean != null) {
            // Only guide while the installed version is not newer than the configured one
            if (AppUtils.getAppVersionCode() > XlAlbumGuider.sGuideBean.getVer()) {
                return;
            }

            if (!activity.isFinishing() && !activity.isDestroyed()) {
                XueliGuideBean.ClassifyBean m5 = XlAlbumGuider.sGuideBean.getM5();
                if (m5 == null) return;
                if (!m5.isShow()) return;

                XueliGuideDialog guideDialog = new XueliGuideDialog(activity);
                guideDialog.setCurrentBean(m5);
                guideDialog.setListener(new GuideClickListener(activity));
                guideDialog.show();
            }
        }
    }
}
