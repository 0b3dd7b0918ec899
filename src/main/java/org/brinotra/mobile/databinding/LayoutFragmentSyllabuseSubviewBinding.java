/*
 * Holds typed references to a row layout whose root is a LinearLayout. inflate produces the tree
 * and passes its root to bind. bind finds four children by id and throws on the first missing one,
 * naming its resource. The linearLayout field is not looked up: it is the root view itself, so it
 * and getRoot return the same object.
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

public final class LayoutFragmentSyllabuseSubviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameArrow;

    /**
     * Always the same object as rootView, set from the root in bind and not by an id lookup.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textviewArrow;

    @NonNull
    public final TextView textviewSubjectName;

    @NonNull
    public final View viewSeparatorTop;

    private LayoutFragmentSyllabuseSubviewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameArrow, @NonNull LinearLayout linearLayout,
            @NonNull TextView textviewArrow, @NonNull TextView textviewSubjectName,
            @NonNull View viewSeparatorTop) {
        this.rootView = rootView;
        this.frameArrow = frameArrow;
        this.linearLayout = linearLayout;
        this.textviewArrow = textviewArrow;
        this.textviewSubjectName = textviewSubjectName;
        this.viewSeparatorTop = viewSeparatorTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentSyllabuseSubviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSyllabuseSubviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root rather than the parent, so
        // bind searches the right tree.
        View root = inflater.inflate(R.layout.layout_fragment_syllabuse_subview, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSyllabuseSubviewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Each break leaves id naming the failed lookup; if frame_arrow is missing, the message
        // reports that resource.
        missingId: {
            id = R.id.frame_arrow;
            FrameLayout frameArrow = rootView.findViewById(id);
            if (frameArrow == null) {
                break missingId;
            }

            // No lookup happens here, so no break can occur and id keeps its previous value. A
            // root that is not a LinearLayout throws ClassCastException at this cast.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.textview_arrow;
            TextView textviewArrow = rootView.findViewById(id);
            if (textviewArrow == null) {
                break missingId;
            }

            id = R.id.textview_subject_name;
            TextView textviewSubjectName = rootView.findViewById(id);
            if (textviewSubjectName == null) {
                break missingId;
            }

            id = R.id.view_separator_top;
            View viewSeparatorTop = rootView.findViewById(id);
            if (viewSeparatorTop == null) {
                break missingId;
            }

            // Both the root and linearLayout are the same view passed in as rootView.
            return new LayoutFragmentSyllabuseSubviewBinding((LinearLayout) rootView, frameArrow,
                    linearLayout, textviewArrow, textviewSubjectName, viewSeparatorTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
