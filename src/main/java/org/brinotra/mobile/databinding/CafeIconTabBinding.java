/*
 * Wraps the cafe_icon_tab layout and exposes only its LinearLayout root, because bind looks up no
 * child IDs.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

public final class CafeIconTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CafeIconTabBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CafeIconTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CafeIconTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so bind gets the layout root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cafe_icon_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CafeIconTabBinding bind(@NonNull View rootView) {
        // This is the only check. A null root throws a NullPointerException with the message
        // rootView, and a root that is not a LinearLayout fails the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new CafeIconTabBinding((LinearLayout) rootView);
    }
}
