/*
 * Wraps the shopping_icon_tab layout, whose only bound view is its LinearLayout root. Both inflate
 * overloads end in bind, which null-checks and casts; no child is looked up, so binding cannot
 * fail on a missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ShoppingIconTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ShoppingIconTabBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingIconTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingIconTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives the root parent-derived LayoutParams while
        // returning the root itself; addView attaches it only when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.shopping_icon_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingIconTabBinding bind(@NonNull View rootView) {
        // Explicit check despite the annotation, so a null view fails here with the message
        // rootView instead of at a later call.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ShoppingIconTabBinding((LinearLayout) rootView);
    }
}
