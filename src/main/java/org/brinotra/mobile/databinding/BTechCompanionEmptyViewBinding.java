/*
 * Binds the b_tech_companion_empty_view layout. It exposes the LinearLayout root under two names,
 * the private rootView and the public layoutEmpty, plus two text views. Inflation goes through
 * bind, which casts the root first and then looks up the heading and subtitle IDs in order. bind
 * throws a NullPointerException naming the first ID that is missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class BTechCompanionEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, not to a separate child view.
     */
    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final TextView textHeading;

    @NonNull
    public final TextView textSubTitle;

    private BTechCompanionEmptyViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutEmpty, @NonNull TextView textHeading,
            @NonNull TextView textSubTitle) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.textHeading = textHeading;
        this.textSubTitle = textSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BTechCompanionEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BTechCompanionEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so bind always gets the layout root. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.b_tech_companion_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BTechCompanionEmptyViewBinding bind(@NonNull View rootView) {
        // The root view itself is the empty-state layout.
        LinearLayout layoutEmpty = (LinearLayout) rootView;

        // The cast above runs first, so a root that is not a LinearLayout fails with
        // ClassCastException even when an ID is also missing.
        int id;
        missingId: {
            id = R.id.text_heading;
            TextView textHeading = rootView.findViewById(id);
            if (textHeading == null) {
                break missingId;
            }

            id = R.id.text_sub_title;
            TextView textSubTitle = rootView.findViewById(id);
            if (textSubTitle == null) {
                break missingId;
            }

            return new BTechCompanionEmptyViewBinding((LinearLayout) rootView, layoutEmpty,
                    textHeading, textSubTitle);
        }
        // id still holds the failing lookup's value. For example, if the heading is found but the
        // subtitle is not, the message names text_sub_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
