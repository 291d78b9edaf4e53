// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// a task of ToastUtils; kind 1 takes away the toast shown last (in the library the body of
// ToastUtils.cancel(), a nameless Runnable).
package com.blankj.utilcode.util;

public final class a_2 implements Runnable {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && ToastUtils.sWeakToast != null) {
            M last = ToastUtils.sWeakToast.get();
            if (last != null) {
                last.a();
            }
            ToastUtils.sWeakToast = null;
        }
    }
}
