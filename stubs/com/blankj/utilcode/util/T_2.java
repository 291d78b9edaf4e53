// Stand-in for com.blankj.utilcode (the code calls obfuscated names that no served version has):
// a listener type that the code only implements; it declares nothing.
package com.blankj.utilcode.util;

public interface T_2 {
}
