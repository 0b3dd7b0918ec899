/*
 * Holds typed references to a layout with a LinearLayout root, a containeSubject container, an
 * exam name TextView and a bottom separator view. inflate builds the tree and hands its root to
 * bind. bind finds the three children by id, in order, and throws naming the first one that is
 * missing.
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

public final class LayoutFragmentSyllabusViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containeSubject;

    @NonNull
    public final TextView textviewExamName;

    /**
     * Declared as a plain View, so any view type carrying this id passes the lookup.
     */
    @NonNull
    public final View viewSeparatorBottom;

    private LayoutFragmentSyllabusViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containeSubject, @NonNull TextView textviewExamName,
            @NonNull View viewSeparatorBottom) {
        this.rootView = rootView;
        this.containeSubject = containeSubject;
        this.textviewExamName = textviewExamName;
        this.viewSeparatorBottom = viewSeparatorBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentSyllabusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSyllabusViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching supplies layout params and still returns
        // the layout root that bind needs.
        View root = inflater.inflate(R.layout.layout_fragment_syllabus_view, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSyllabusViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // If textview_exam_name is missing, the break leaves id equal to R.id.textview_exam_name,
        // and the exception message names that resource.
        missingId: {
            id = R.id.containe_subject;
            LinearLayout containeSubject = rootView.findViewById(id);
            if (containeSubject == null) {
                break missingId;
            }

            id = R.id.textview_exam_name;
            TextView textviewExamName = rootView.findViewById(id);
            if (textviewExamName == null) {
                break missingId;
            }

            id = R.id.view_separator_bottom;
            View viewSeparatorBottom = rootView.findViewById(id);
            if (viewSeparatorBottom == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutFragmentSyllabusViewBinding((LinearLayout) rootView, containeSubject,
                    textviewExamName, viewSeparatorBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
