// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// PathUtils, the app's own root folder, under which every private list and saved file lives.
package com.blankj.utilcode.util;

import android.app.Application;

import java.io.File;

public final class n_2 {
    /** The external files dir of the app, or its internal files dir when there is none. */
    public static String b() {
        Application app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        if (dir == null) {
            dir = app.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
