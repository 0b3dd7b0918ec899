/*
 * Binds sort_dialog_layout, a LinearLayout root with a LinearLayout child and two text views
 * looked up as close_button, radioButtonLayout and txtSort. Both inflate overloads end in bind.
 * bind returns the holder once all three resolve, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class SortDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final LinearLayout radioButtonLayout;

    @NonNull
    public final TextView txtSort;

    private SortDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
            @NonNull LinearLayout radioButtonLayout, @NonNull TextView txtSort) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.radioButtonLayout = radioButtonLayout;
        this.txtSort = txtSort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies LayoutParams here; the addView below does the attaching so the
        // return value is the layout root, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.sort_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortDialogLayoutBinding bind(@NonNull View rootView) {
        // The ids mix snake_case and camelCase, and each must match the layout's id exactly; id
        // records which lookup was running when a break occurs.
        int id;
        missingId: {
            id = R.id.close_button;
            TextView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.radioButtonLayout;
            LinearLayout radioButtonLayout = rootView.findViewById(id);
            if (radioButtonLayout == null) {
                break missingId;
            }

            id = R.id.txtSort;
            TextView txtSort = rootView.findViewById(id);
            if (txtSort == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, so it fails with ClassCastException only after
            // all children are found.
            return new SortDialogLayoutBinding((LinearLayout) rootView, closeButton,
                    radioButtonLayout, txtSort);
        }
        // The message carries the full resource name; e.g. it ends in id/txtSort when only txtSort
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
