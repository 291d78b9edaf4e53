// Stand-in for the ByteDance ad / crash-report SDK's log helper (com.bytedance.sdk, not served by
// any registry): logs the exception.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class pl {
    public static void xj(Throwable throwable) {
        Log.w("pl", throwable);
    }
}
