/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: a rule the picker applies to each
 * image of the types the rule names; a non-null IncapableCause refuses the image.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** The types this rule applies to. */
    protected abstract Set<MimeType> constraintTypes();

    /** null: the image is accepted; otherwise why it is refused. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the rule applies to item's type. */
    protected boolean needFiltering(Context context, Item item) {
        return item.mimeType != null && constraintTypes().contains(item.mimeType);
    }
}
