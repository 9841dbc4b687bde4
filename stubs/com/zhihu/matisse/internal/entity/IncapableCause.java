/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: why a filter refuses an image
 * (form: how it is shown, which the folder pick does not use; message: what is shown).
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public final String message;

    public IncapableCause(int form, String message) {
        this.message = message;
    }
}
