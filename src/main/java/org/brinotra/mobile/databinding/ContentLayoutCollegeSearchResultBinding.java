/*
 * Holds typed references to three views of the content_layout_college_search_result layout, whose
 * root is a RelativeLayout. inflate creates the tree and calls bind. bind finds fl_delete,
 * tv_college and tv_course by id in that order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentLayoutCollegeSearchResultBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout flDelete;

    public final TextView tvCollege;

    public final TextView tvCourse;

    /**
     * Reached only from bind after every lookup succeeded, so all fields are non-null.
     */
    private ContentLayoutCollegeSearchResultBinding(RelativeLayout rootView, FrameLayout flDelete,
            TextView tvCollege, TextView tvCourse) {
        this.rootView = rootView;
        this.flDelete = flDelete;
        this.tvCollege = tvCollege;
        this.tvCourse = tvCourse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutCollegeSearchResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutCollegeSearchResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent but the
        // returned view is the layout root. Attaching, when asked for, is a separate addView that
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.content_layout_college_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutCollegeSearchResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_delete;
            FrameLayout flDelete = rootView.findViewById(id);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.tv_college;
            TextView tvCollege = rootView.findViewById(id);
            if (tvCollege == null) {
                break missingId;
            }

            id = R.id.tv_course;
            TextView tvCourse = rootView.findViewById(id);
            if (tvCourse == null) {
                break missingId;
            }

            // The cast requires the passed view itself to be a RelativeLayout; any other type
            // throws a ClassCastException.
            return new ContentLayoutCollegeSearchResultBinding((RelativeLayout) rootView, flDelete,
                    tvCollege, tvCourse);
        }
        // id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
