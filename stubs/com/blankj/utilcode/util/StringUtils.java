// Stand-in for com.blankj.utilcode.util.StringUtils (the code calls obfuscated names of the same
// library that no served version has, so the whole package is a stand-in).
package com.blankj.utilcode.util;

public final class StringUtils {
    /** True when the text is null or holds only whitespace. */
    public static boolean isSpace(String s) {
        // trim() also treats control characters as blank, unlike the library, which checks each
        // char with Character.isWhitespace.
        return s == null || s.trim().isEmpty();
    }
}
