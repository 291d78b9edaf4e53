// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// ThreadUtils' run-on-the-UI-thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class J_2 {
    /** Runs now when called on the main thread, else posts to it. */
    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
