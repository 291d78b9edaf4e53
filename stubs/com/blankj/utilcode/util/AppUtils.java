// Stand-in for com.blankj.utilcode.util.AppUtils (the code calls obfuscated names of the same
// library that no served version has, so the whole package is a stand-in).
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AppUtils {
    /** The versionCode of the installed app, -1 when the package manager does not know it. */
    public static int getAppVersionCode() {
        Application app = Utils.getApp();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
