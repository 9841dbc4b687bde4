package android.viewbinding;

import android.view.View;

/**
 * Stand-in for com.android.databinding:viewbinding, which is not served: data binding library 9.x's
 * ViewDataBinding implements this interface, and this is its whole API.
 */
public interface ViewBinding {
    View getRoot();
}
