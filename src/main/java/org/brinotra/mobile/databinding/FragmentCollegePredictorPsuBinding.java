/*
 * Binds fragment_college_predictor_psu, exposing only its LinearLayout root. With no child views
 * to find, bind needs no id lookups and just checks and casts the root.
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

public final class FragmentCollegePredictorPsuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentCollegePredictorPsuBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollegePredictorPsuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the root gets default layout params since no parent is supplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollegePredictorPsuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_college_predictor_psu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollegePredictorPsuBinding bind(@NonNull View rootView) {
        // Takes the place of the id checks other bindings do, so a null root fails at once with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new FragmentCollegePredictorPsuBinding((LinearLayout) rootView);
    }
}
