/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: why a filter refuses an image
 * (form: how it is shown, message: what is shown).
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public static final int TOAST = 0;
    public static final int DIALOG = 1;

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
