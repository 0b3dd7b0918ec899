/*
 * Binds study_abroad_toolbar_spinner_row: a RelativeLayout root holding an ImageView and a
 * TextView found by id. Both inflate overloads end in bind. bind looks up selectedCountryImg, then
 * spinnerCategory, and throws a NullPointerException naming the first one missing; otherwise it
 * casts the root and returns the holder.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class StudyAbroadToolbarSpinnerRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView selectedCountryImg;

    /**
     * Typed TextView, so callers set text on it; it is not a Spinner widget.
     */
    @NonNull
    public final TextView spinnerCategory;

    private StudyAbroadToolbarSpinnerRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView selectedCountryImg, @NonNull TextView spinnerCategory) {
        this.rootView = rootView;
        this.selectedCountryImg = selectedCountryImg;
        this.spinnerCategory = spinnerCategory;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyAbroadToolbarSpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyAbroadToolbarSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false supplies LayoutParams but returns the root itself; the
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.study_abroad_toolbar_spinner_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyAbroadToolbarSpinnerRowBinding bind(@NonNull View rootView) {
        // On a break, id holds the failing lookup; e.g. R.id.spinnerCategory when the image was
        // found but the text view was not.
        int id;
        missingId: {
            id = R.id.selectedCountryImg;
            ImageView selectedCountryImg = rootView.findViewById(id);
            if (selectedCountryImg == null) {
                break missingId;
            }

            id = R.id.spinnerCategory;
            TextView spinnerCategory = rootView.findViewById(id);
            if (spinnerCategory == null) {
                break missingId;
            }

            return new StudyAbroadToolbarSpinnerRowBinding((RelativeLayout) rootView,
                    selectedCountryImg, spinnerCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
