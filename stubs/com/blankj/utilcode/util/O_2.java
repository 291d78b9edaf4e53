// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// ToastUtils' toast drawn in a window of its own type (type 0: no window type, shown by the system);
// ToastUtils.WindowManagerToast in the library, which the code reaches only under this obfuscated name.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

public final class O_2 extends M {
    private static final long DURATION_MS = 2000;
    private final int windowType;
    private WindowManager windowManager;

    public O_2(int windowType) {
        this(ToastUtils.DEFAULT_MAKER, windowType);
    }

    public O_2(ToastUtils settings, int windowType) {
        super(settings);
        this.windowType = windowType;
    }

    @Override
    public void d() {
        if (windowType == 0 || c == null) {
            super.d();
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = a.getYOffset();
        windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(c, params);
        new Handler(Looper.getMainLooper()).postDelayed(this::a, DURATION_MS);
    }

    @Override
    public void a() {
        if (windowManager != null) {
            windowManager.removeViewImmediate(c);
            windowManager = null;
        }
        super.a();
    }
}
