/*
 * Binds the CP form bottom sheet: a close image, two text views, and the root LinearLayout, which
 * is exposed both as llBottomSheet and through getRoot. The inflate overloads build the layout and
 * hand its root to bind. bind looks up the three child ids in order and throws naming the first
 * one not found. Otherwise it returns an instance whose fields are all non-null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBottomSheetCpFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCross;

    /**
     * Same object as the private rootView, because bind assigns it from the root rather than from
     * a lookup.
     */
    @NonNull
    public final LinearLayout llBottomSheet;

    @NonNull
    public final TextView tvDiscription;

    @NonNull
    public final TextView tvHelp;

    /**
     * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
     * llBottomSheet.
     */
    private LayoutBottomSheetCpFormBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCross, @NonNull LinearLayout llBottomSheet,
            @NonNull TextView tvDiscription, @NonNull TextView tvHelp) {
        this.rootView = rootView;
        this.ivCross = ivCross;
        this.llBottomSheet = llBottomSheet;
        this.tvDiscription = tvDiscription;
        this.tvHelp = tvHelp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetCpFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no container layout params until someone
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetCpFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only provides layout params; the manual addView
        // below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_cp_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetCpFormBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.iv_cross;
            ImageView ivCross = rootView.findViewById(id);
            if (ivCross == null) {
                break missingId;
            }

            // No lookup or null check here: the root itself is cast to LinearLayout, which throws
            // ClassCastException if the root is another type. id still holds iv_cross at this
            // point but is reassigned before the next lookup.
            LinearLayout llBottomSheet = (LinearLayout) rootView;

            id = R.id.tv_discription;
            TextView tvDiscription = rootView.findViewById(id);
            if (tvDiscription == null) {
                break missingId;
            }

            id = R.id.tv_help;
            TextView tvHelp = rootView.findViewById(id);
            if (tvHelp == null) {
                break missingId;
            }

            return new LayoutBottomSheetCpFormBinding((LinearLayout) rootView, ivCross,
                    llBottomSheet, tvDiscription, tvHelp);
        }
        // Reached only through a break, with id naming the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
