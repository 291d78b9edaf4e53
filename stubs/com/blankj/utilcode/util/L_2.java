// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// TimeUtils under its obfuscated name: dates formatted and parsed with a pattern.
package com.blankj.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class L_2 {
    /** The date, formatted with the pattern. */
    public static String a(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The text parsed with the pattern; null when it does not parse. */
    public static Date b(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
