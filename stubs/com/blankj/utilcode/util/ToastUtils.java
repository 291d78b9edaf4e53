// Stand-in for com.blankj.utilcode.util.ToastUtils (the code calls obfuscated names of the same
// library that no served version has, so the whole package is a stand-in). An instance holds the
// settings of a toast (its icons), DEFAULT_MAKER is the default one, sWeakToast the toast shown last.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    /** The default settings. */
    public static final ToastUtils DEFAULT_MAKER = new ToastUtils();
    /** The toast shown last. */
    public static WeakReference<M> sWeakToast;

    /** Icons left, top, right and bottom of the text; none by default. */
    public final Drawable[] mIcons = new Drawable[4];

    /** Short toast of a string resource. */
    public static void showShort(int resId) {
        showShort(Utils.getApp().getString(resId));
    }

    /** Short toast of a text, replacing the toast shown last. */
    public static void showShort(CharSequence text) {
        // Null or empty text is shown as given here; the library shows placeholder text for those
        // instead.
        ThreadUtils.runOnUiThread(() -> {
            new a_2(1).run();
            M toast = new P_2(DEFAULT_MAKER);
            toast.a = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
            sWeakToast = new WeakReference<>(toast);
            toast.d();
        });
    }
}
