// Stand-in for com.blankj.utilcode.util.ToastUtils (the code calls obfuscated names of the same
// library that no served version has, so the whole package is a stand-in). The code calls it by its
// name and by its obfuscated one (Q_2); the callers of Q_2 are pointed here. An instance holds the
// settings of a toast (its icons), b is the default one, c the toast shown last.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    /** The default settings. */
    public static final ToastUtils b = new ToastUtils();
    /** The toast shown last. */
    public static WeakReference<M> c;

    /** Icons left, top, right and bottom of the text; none by default. */
    public final Drawable[] a = new Drawable[4];

    /** Short toast of a string resource. */
    public static void a(int resId) {
        b(Utils.getApp().getString(resId));
    }

    public static void showShort(int resId) {
        a(resId);
    }

    /** Short toast of a text, replacing the toast shown last. */
    public static void b(String text) {
        ThreadUtils.runOnUiThread(() -> {
            new a_2(1).run();
            M toast = new P_2(b);
            toast.a = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
            c = new WeakReference<>(toast);
            toast.d();
        });
    }
}
