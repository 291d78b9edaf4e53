// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// GsonUtils under its obfuscated name (d is GsonUtils.toJson, a GsonUtils.fromJson).
package com.blankj.utilcode.util;

public final class j_2 {
    /** To JSON. */
    public static String d(Object object) {
        return GsonUtils.toJson(object);
    }

    /** From JSON. */
    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
