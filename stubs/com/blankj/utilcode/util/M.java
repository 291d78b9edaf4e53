// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// the base of ToastUtils' toasts (ToastUtils.AbsToast in the library, which the code reaches only
// under this obfuscated name): a the platform toast, b its settings, c its view.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class M {
    public Toast a;
    public ToastUtils b;
    public View c;

    protected M(ToastUtils settings) {
        b = settings;
        a = new Toast(Utils.getApp());
    }

    /** Applies the settings once the view is in place. */
    public void c() {
        a.setDuration(Toast.LENGTH_SHORT);
    }

    /** Shows the toast. */
    public void d() {
        a.show();
    }

    /** Takes the toast away. */
    public void a() {
        a.cancel();
    }
}
