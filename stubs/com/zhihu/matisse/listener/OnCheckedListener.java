/*
 * Replacement for the Matisse image picker's listener of the "original image" check (the library
 * is not served).
 */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
