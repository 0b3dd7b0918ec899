/*
 * Wraps the atm_icon_tab layout and exposes only its LinearLayout root, because bind looks up no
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

public final class AtmIconTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AtmIconTabBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AtmIconTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AtmIconTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so bind gets the layout root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.atm_icon_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AtmIconTabBinding bind(@NonNull View rootView) {
        // With no IDs to check, this null check is the only validation. It throws a
        // NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other type fails this cast with ClassCastException.
        return new AtmIconTabBinding((LinearLayout) rootView);
    }
}
