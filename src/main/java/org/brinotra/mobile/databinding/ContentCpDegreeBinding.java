/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, only that root
 * through getRoot. inflate builds R.layout.content_cp_degree and passes its root to bind, which
 * performs no lookups.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

public final class ContentCpDegreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentCpDegreeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCpDegreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCpDegreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.content_cp_degree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCpDegreeBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; a root of another
        // class throws ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new ContentCpDegreeBinding((ConstraintLayout) rootView);
    }
}
