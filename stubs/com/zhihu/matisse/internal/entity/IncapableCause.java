/*
 * Replacement for the Matisse image picker's reason for refusing an item (the library is not served).
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    private final int form;
    private final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public int getForm() {
        return form;
    }

    public String getMessage() {
        return message;
    }
}
