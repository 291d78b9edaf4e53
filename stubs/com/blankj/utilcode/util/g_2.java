// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// the members of SPStaticUtils that the code calls under this obfuscated name.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class g_2 {
    /** Stores the text under the key (SPStaticUtils.put). */
    public static void N(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The text stored under the key, empty when none (SPStaticUtils.getString). */
    public static String A(String key) {
        return prefs().getString(key, "");
    }

    private static SharedPreferences prefs() {
        // This is not the library's default store file (spUtils), so values the library saved are
        // not seen here.
        return Utils.getApp().getSharedPreferences("utilcode", Context.MODE_PRIVATE);
    }
}
