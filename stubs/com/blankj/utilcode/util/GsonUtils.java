// Stand-in for com.blankj.utilcode.util.GsonUtils (the code calls obfuscated names of the same
// library that no served version has, so the whole package is a stand-in); Gson does the work.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
