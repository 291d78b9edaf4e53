// Stand-in for com.blankj.utilcode.util.PathUtils (the code calls obfuscated names of the same
// library that no served version has, so the whole package is a stand-in): the app's own root
// folder, under which every private list and saved file lives.
package com.blankj.utilcode.util;

import android.app.Application;

import java.io.File;

public final class PathUtils {
    /** The external files dir of the app, or its internal files dir when there is none. */
    public static String getFilesPathExternalFirst() {
        Application app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        if (dir == null) {
            dir = app.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
