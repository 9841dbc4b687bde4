/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: the image types the picker
 * offers.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    /** All image types. */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** The type of a file name by its extension, or null. */
    public static MimeType ofFileName(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (MimeType type : values()) {
            for (String e : type.extensions) {
                if (e.equals(extension)) {
                    return type;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
