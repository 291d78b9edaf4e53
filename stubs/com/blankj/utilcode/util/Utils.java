// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// the application context, which the context-free helpers of this package and of stark use.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    /**
     * Looks the application up on every call and keeps nothing, while the library caches it and
     * also takes it from Utils.init.
     */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
