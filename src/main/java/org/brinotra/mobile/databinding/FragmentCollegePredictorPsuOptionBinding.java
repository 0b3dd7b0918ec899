/*
 * Gives typed access to fragment_college_predictor_psu_option: a NestedScrollView root plus a
 * LinearLayout and a TextView inside it. inflate builds the tree and passes it to bind. bind finds
 * the two children by id, casts the root and returns the holder, or throws naming whichever id it
 * failed to find first.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentCollegePredictorPsuOptionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView textHeading;

    private FragmentCollegePredictorPsuOptionBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout layoutContainer, @NonNull TextView textHeading) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.textHeading = textHeading;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollegePredictorPsuOptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollegePredictorPsuOptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_college_predictor_psu_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollegePredictorPsuOptionBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // layout_container is checked before text_heading, so when both are missing the error
        // names layout_container.
        missingId: {
            id = R.id.layout_container;
            LinearLayout layoutContainer = (LinearLayout) rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.text_heading;
            TextView textHeading = (TextView) rootView.findViewById(id);
            if (textHeading == null) {
                break missingId;
            }

            // Child lookups succeed before this cast is tried, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new FragmentCollegePredictorPsuOptionBinding((NestedScrollView) rootView,
                    layoutContainer, textHeading);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // reads as a resource reference rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
