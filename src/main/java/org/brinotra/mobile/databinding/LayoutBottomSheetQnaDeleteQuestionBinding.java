/*
 * Binds the delete question bottom sheet's views to final fields: a cancel frame, an inner
 * LinearLayout, a header divider, and four text views for title, subtitle, yes and no. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up the seven children
 * in a fixed order. It calls the private constructor only when every lookup returns a view, and
 * otherwise throws with the name of the first missing id. The root must be a LinearLayout, and
 * getRoot returns it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBottomSheetQnaDeleteQuestionBinding implements ViewBinding {
    /**
     * Exposed only via getRoot; it is the view bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout imageCancel;

    @NonNull
    public final LinearLayout lineaLayout;

    @NonNull
    public final View popupHeaderDivider;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    /**
     * Private, so the only way to get an instance is bind, which has checked all seven children
     * for null.
     */
    private LayoutBottomSheetQnaDeleteQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout imageCancel, @NonNull LinearLayout lineaLayout,
            @NonNull View popupHeaderDivider, @NonNull TextView tvNo, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle, @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.imageCancel = imageCancel;
        this.lineaLayout = lineaLayout;
        this.popupHeaderDivider = popupHeaderDivider;
        this.tvNo = tvNo;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetQnaDeleteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container layout params; the code that adds it to a
        // container later must set them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetQnaDeleteQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false so the inflater only borrows parent's layout params; the
        // returned view is then the layout root, which is what bind needs.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_qna_delete_question, parent, false);
        // When true, parent must be non-null; the view is attached before bind runs, so it stays
        // attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetQnaDeleteQuestionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each lookup overwrites id first, so a break leaves the failing id in it. For example,
        // with tv_yes absent, six lookups succeed, the seventh breaks, and the message names
        // tv_yes.
        missingId: {
            id = R.id.image_cancel;
            FrameLayout imageCancel = rootView.findViewById(id);
            if (imageCancel == null) {
                break missingId;
            }

            id = R.id.lineaLayout;
            LinearLayout lineaLayout = rootView.findViewById(id);
            if (lineaLayout == null) {
                break missingId;
            }

            id = R.id.popup_header_divider;
            View popupHeaderDivider = rootView.findViewById(id);
            if (popupHeaderDivider == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = rootView.findViewById(id);
            if (tvYes == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new LayoutBottomSheetQnaDeleteQuestionBinding((LinearLayout) rootView, imageCancel,
                    lineaLayout, popupHeaderDivider, tvNo, tvSubtitle, tvTitle, tvYes);
        }
        // Reached only after a break; the id is turned into its package:type/entry resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
