/*
 * Drives the guide flow. guideByM5 requests the config with a GuideResultCallback, which fills the
 * shared sGuideBean and may show the dialog. A dialog tap reaches handleClickGuide, which sends an
 * "http"-prefixed value to an APK download and any other non-empty value to the app-store page.
 */
package com.valtaza.xlalbumguide.lib;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.IntentUtil;

@Keep
public class XlAlbumGuider {

    /**
     * Stays null until a response parses, then is never replaced; the callback, dialog and
     * goAppMarket all read it.
     */
    static XueliGuideBean sGuideBean;

    /**
     * Ignores arg and uses sGuideBean's pkgOrUrl; any exception here is swallowed, so a tap may do
     * nothing.
     */
    private static void goAppMarket(Activity ctx, String arg) {
        try {
            IntentUtil.appReview(ctx, sGuideBean.getPkgOrUrl());
        } catch (Exception e) {
        }
    }

    public static void guideByM5(Activity ctx) {
        ApiManager.appSwitchApi().getXueliAlbumGuide(null, new GuideResultCallback(ctx));
    }

    static void handleClickGuide(Activity ctx, String arg) {
        if (TextUtils.isEmpty(arg)) return;
        if (arg.startsWith("http")) {
            // 下载apk
            downloadApk(ctx, arg);
        } else {
            goAppMarket(ctx, arg);
        }
    }

    static void initXueliGuideBean(String s) {
        if (!TextUtils.isEmpty(s) && sGuideBean == null) {
            try {
                sGuideBean = GsonUtils.fromJson(s, XueliGuideBean.class);
            } catch (Exception e) {
            }
        }
    }

    private static void downloadApk(Activity ctx, String arg) {
        // The platform's download manager fetches the APK into Downloads and offers it when done.
        String mimeType = "application/vnd.android.package-archive";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(arg));
        request.setMimeType(mimeType);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // guessFileName names the file from the URL, e.g. ".../app.apk" is saved as app.apk in
        // public Downloads.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(arg, null, mimeType));
        ((DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

}
