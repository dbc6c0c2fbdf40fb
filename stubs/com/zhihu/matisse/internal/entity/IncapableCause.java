/*
 * Replacement for the Matisse image picker's reason for refusing an item (the library is not served).
 * The system picker that stands in for the gallery shows no such reason, so nothing reads it.
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    /**
     * Both arguments are dropped, while Matisse keeps them to show the reason as a toast or a
     * dialog.
     */
    public IncapableCause(int form, String message) {
    }
}
