/*
 * Binds the admission buddy bottom sheet's views to typed final fields, so callers reach each view
 * without looking it up again. A caller either uses an inflate overload, which builds the view
 * tree and hands its root to bind, or calls bind on a tree it already has. bind looks up thirteen
 * child views by id in a fixed order. It builds the instance through the private constructor only
 * when every lookup succeeds, and otherwise throws naming the first id it could not find. The root
 * must be a LinearLayout, and getRoot returns it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBottomSheetAdmissionBuddyBinding implements ViewBinding {
    /**
     * Reached only through getRoot; it is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView drawableTick;

    @NonNull
    public final FrameLayout imageCancel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imgFormIcon;

    @NonNull
    public final LinearLayout layoutApplyBtn;

    @NonNull
    public final LinearLayout lineaLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final View popupHeaderDivider;

    @NonNull
    public final CardView roundCardView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textviewBtnApply;

    @NonNull
    public final TextView textviewHighlights;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for null
     * before calling here.
     */
    private LayoutBottomSheetAdmissionBuddyBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView drawableTick, @NonNull FrameLayout imageCancel,
            @NonNull ImageView imageView, @NonNull ImageView imgFormIcon,
            @NonNull LinearLayout layoutApplyBtn, @NonNull LinearLayout lineaLayout,
            @NonNull NestedScrollView nestedScrollView, @NonNull View popupHeaderDivider,
            @NonNull CardView roundCardView, @NonNull TextView textTitle,
            @NonNull TextView textviewBtnApply, @NonNull TextView textviewHighlights) {
        this.rootView = rootView;
        this.divider = divider;
        this.drawableTick = drawableTick;
        this.imageCancel = imageCancel;
        this.imageView = imageView;
        this.imgFormIcon = imgFormIcon;
        this.layoutApplyBtn = layoutApplyBtn;
        this.lineaLayout = lineaLayout;
        this.nestedScrollView = nestedScrollView;
        this.popupHeaderDivider = popupHeaderDivider;
        this.roundCardView = roundCardView;
        this.textTitle = textTitle;
        this.textviewBtnApply = textviewBtnApply;
        this.textviewHighlights = textviewHighlights;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root
     * as one.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the inflater builds no parent layout params for
     * the root; whoever adds the view to a container later has to supply them.
     */
    @NonNull
    public static LayoutBottomSheetAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attachToParent is true, so the inflater uses parent only
        // to build layout params; the returned root is the layout's own root and not parent, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_admission_buddy, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to parent at this point, so if bind throws over a missing id,
        // the view stays attached.
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetAdmissionBuddyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id that returned
        // null. The block never ends normally, because its last statement returns, so the code
        // after it runs only after a break.
        missingId: {
            // The order is fixed. For example, if both image_cancel and text_title are absent,
            // divider and drawable_tick are found, the block is left at image_cancel, and only
            // that id is reported.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.drawable_tick;
            ImageView drawableTick = rootView.findViewById(id);
            if (drawableTick == null) {
                break missingId;
            }

            id = R.id.image_cancel;
            FrameLayout imageCancel = rootView.findViewById(id);
            if (imageCancel == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.img_form_icon;
            ImageView imgFormIcon = rootView.findViewById(id);
            if (imgFormIcon == null) {
                break missingId;
            }

            id = R.id.layout_apply_btn;
            LinearLayout layoutApplyBtn = rootView.findViewById(id);
            if (layoutApplyBtn == null) {
                break missingId;
            }

            id = R.id.lineaLayout;
            LinearLayout lineaLayout = rootView.findViewById(id);
            if (lineaLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.popup_header_divider;
            View popupHeaderDivider = rootView.findViewById(id);
            if (popupHeaderDivider == null) {
                break missingId;
            }

            id = R.id.roundCardView;
            CardView roundCardView = rootView.findViewById(id);
            if (roundCardView == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textview_btn_apply;
            TextView textviewBtnApply = rootView.findViewById(id);
            if (textviewBtnApply == null) {
                break missingId;
            }

            id = R.id.textview_highlights;
            TextView textviewHighlights = rootView.findViewById(id);
            if (textviewHighlights == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // when all thirteen children were found.
            return new LayoutBottomSheetAdmissionBuddyBinding((LinearLayout) rootView, divider,
                    drawableTick, imageCancel, imageView, imgFormIcon, layoutApplyBtn, lineaLayout,
                    nestedScrollView, popupHeaderDivider, roundCardView, textTitle, textviewBtnApply,
                    textviewHighlights);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever gets a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
