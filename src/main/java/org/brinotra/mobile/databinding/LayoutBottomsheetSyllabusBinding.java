/*
 * Binds the syllabus bottom sheet to final fields: a LinearLayout for unit topics, a cancel frame,
 * a header divider, a NestedScrollView, and two text views for the title and the subject name. The
 * inflate overloads build the layout and pass its root to bind. bind resolves the six ids in a
 * fixed order. It creates the instance through the private constructor only when all six are
 * present, and otherwise throws naming the first missing id. The root must be a LinearLayout, and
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBottomsheetSyllabusBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerUnitTopics;

    @NonNull
    public final FrameLayout imageCancel;

    @NonNull
    public final View popupHeaderDivider;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textviewSubjectName;

    /**
     * Private, so instances exist only after bind has checked all six children for null.
     */
    private LayoutBottomsheetSyllabusBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerUnitTopics, @NonNull FrameLayout imageCancel,
            @NonNull View popupHeaderDivider, @NonNull NestedScrollView scrollview,
            @NonNull TextView textTitle, @NonNull TextView textviewSubjectName) {
        this.rootView = rootView;
        this.containerUnitTopics = containerUnitTopics;
        this.imageCancel = imageCancel;
        this.popupHeaderDivider = popupHeaderDivider;
        this.scrollview = scrollview;
        this.textTitle = textTitle;
        this.textviewSubjectName = textviewSubjectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomsheetSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params for the root; they must be supplied when
        // the view is later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomsheetSyllabusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so parent only shapes the layout params
        // and the returned view is the layout root itself.
        View root = inflater.inflate(R.layout.layout_bottomsheet_syllabus, parent, false);
        // parent must be non-null when attachToParent is true; the view is attached before bind,
        // so it stays attached if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomsheetSyllabusBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each step writes id before looking it up, so after a break id holds the failing one.
        // With scrollview absent, for example, container_unit_topics, image_cancel and
        // popup_header_divider are found, and scrollview is reported.
        missingId: {
            id = R.id.container_unit_topics;
            LinearLayout containerUnitTopics = rootView.findViewById(id);
            if (containerUnitTopics == null) {
                break missingId;
            }

            id = R.id.image_cancel;
            FrameLayout imageCancel = rootView.findViewById(id);
            if (imageCancel == null) {
                break missingId;
            }

            id = R.id.popup_header_divider;
            View popupHeaderDivider = rootView.findViewById(id);
            if (popupHeaderDivider == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textview_subject_name;
            TextView textviewSubjectName = rootView.findViewById(id);
            if (textviewSubjectName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new LayoutBottomsheetSyllabusBinding((LinearLayout) rootView, containerUnitTopics,
                    imageCancel, popupHeaderDivider, scrollview, textTitle, textviewSubjectName);
        }
        // Reached only through a break; the message carries the failing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
