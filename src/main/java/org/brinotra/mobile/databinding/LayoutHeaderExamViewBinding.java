/*
 * Holds typed references to an exam header layout whose root is a LinearLayout. The inflate
 * methods build the tree and pass its root to bind. bind looks up ten children by id in a fixed
 * order and throws naming the first one that is missing. The examViewHeader field is not looked up
 * but set to the root itself, so it and getRoot return the same object.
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

public final class LayoutHeaderExamViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final TextView alertText;

    @NonNull
    public final LinearLayout applyLayout;

    @NonNull
    public final TextView examFullname;

    /**
     * Always the same view as rootView, assigned from the root in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout examViewHeader;

    @NonNull
    public final LinearLayout headerSublayout2;

    @NonNull
    public final ImageView imageExamLogo;

    @NonNull
    public final LinearLayout layoutAlertView;

    @NonNull
    public final TextView textExamType;

    @NonNull
    public final TextView txtRegister;

    /**
     * Declared as a plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View viewHeaderDivider2;

    private LayoutHeaderExamViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView alertIcon, @NonNull TextView alertText,
            @NonNull LinearLayout applyLayout, @NonNull TextView examFullname,
            @NonNull LinearLayout examViewHeader, @NonNull LinearLayout headerSublayout2,
            @NonNull ImageView imageExamLogo, @NonNull LinearLayout layoutAlertView,
            @NonNull TextView textExamType, @NonNull TextView txtRegister,
            @NonNull View viewHeaderDivider2) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.alertText = alertText;
        this.applyLayout = applyLayout;
        this.examFullname = examFullname;
        this.examViewHeader = examViewHeader;
        this.headerSublayout2 = headerSublayout2;
        this.imageExamLogo = imageExamLogo;
        this.layoutAlertView = layoutAlertView;
        this.textExamType = textExamType;
        this.txtRegister = txtRegister;
        this.viewHeaderDivider2 = viewHeaderDivider2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderExamViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderExamViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view as the header
        // root, which bind searches.
        View root = inflater.inflate(R.layout.layout_header_exam_view, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderExamViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break leaves id at the lookup that failed. If header_sublayout2 is missing, for
        // example, id is R.id.header_sublayout2 and the exception names that resource.
        missingId: {
            id = R.id.alert_icon;
            ImageView alertIcon = rootView.findViewById(id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.alert_text;
            TextView alertText = rootView.findViewById(id);
            if (alertText == null) {
                break missingId;
            }

            id = R.id.applyLayout;
            LinearLayout applyLayout = rootView.findViewById(id);
            if (applyLayout == null) {
                break missingId;
            }

            id = R.id.exam_fullname;
            TextView examFullname = rootView.findViewById(id);
            if (examFullname == null) {
                break missingId;
            }

            // No lookup here, so nothing can break out on this step and id keeps the value from
            // the previous lookup. A root that is not a LinearLayout throws ClassCastException at
            // this cast.
            LinearLayout examViewHeader = (LinearLayout) rootView;

            id = R.id.header_sublayout2;
            LinearLayout headerSublayout2 = rootView.findViewById(id);
            if (headerSublayout2 == null) {
                break missingId;
            }

            id = R.id.image_exam_logo;
            ImageView imageExamLogo = rootView.findViewById(id);
            if (imageExamLogo == null) {
                break missingId;
            }

            id = R.id.layout_alert_view;
            LinearLayout layoutAlertView = rootView.findViewById(id);
            if (layoutAlertView == null) {
                break missingId;
            }

            id = R.id.text_exam_type;
            TextView textExamType = rootView.findViewById(id);
            if (textExamType == null) {
                break missingId;
            }

            id = R.id.txt_register;
            TextView txtRegister = rootView.findViewById(id);
            if (txtRegister == null) {
                break missingId;
            }

            id = R.id.view_header_divider2;
            View viewHeaderDivider2 = rootView.findViewById(id);
            if (viewHeaderDivider2 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root and examViewHeader are passed as
            // the same object.
            return new LayoutHeaderExamViewBinding((LinearLayout) rootView, alertIcon, alertText,
                    applyLayout, examFullname, examViewHeader, headerSublayout2, imageExamLogo,
                    layoutAlertView, textExamType, txtRegister, viewHeaderDivider2);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
