// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// StringUtils.
package com.blankj.utilcode.util;

public final class X_2 {
    /** True when the text is null or holds only whitespace. */
    public static boolean g(String s) {
        return s == null || s.trim().isEmpty();
    }
}
