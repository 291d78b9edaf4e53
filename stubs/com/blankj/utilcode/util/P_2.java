// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// ToastUtils' toast shown by the system (ToastUtils.SystemToast in the library, which the code reaches
// only under this obfuscated name).
package com.blankj.utilcode.util;

public final class P_2 extends M {
    public P_2(ToastUtils settings) {
        super(settings);
    }
}
