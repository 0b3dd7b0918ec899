/*
 * Holds typed references to the views of the exam syllabus and pattern layout, whose root is a
 * RelativeLayout. Callers either inflate the layout with one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up ten child
 * views by id in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Only when all ten are present does it build the object through the private
 * constructor, and the fields stay fixed from then on.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFragmentExamViewSyllabusPatternBinding implements ViewBinding {
    /**
     * Root of the tree, reachable only through getRoot; bind casts the given view to
     * RelativeLayout, so a root of any other type fails with ClassCastException before this is
     * set.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container1;

    @NonNull
    public final LinearLayout container2;

    @NonNull
    public final LinearLayout lineaLayoutSyllabus;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * This holds the ViewStub itself; once the stub is inflated it removes itself from its parent,
     * and this reference then no longer points at a view in the tree.
     */
    @NonNull
    public final ViewStub stubErrorLayout;

    @NonNull
    public final TextView textviewExamPatternSubheading;

    @NonNull
    public final TextView textviewTitleExamPattern;

    @NonNull
    public final TextView textviewTitleSyllabus;

    @NonNull
    public final TextView viewMoreExamPattern;

    @NonNull
    public final WebView webViewExamPattern;

    private LayoutFragmentExamViewSyllabusPatternBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout container1, @NonNull LinearLayout container2,
            @NonNull LinearLayout lineaLayoutSyllabus, @NonNull NestedScrollView nestedScrollView,
            @NonNull ViewStub stubErrorLayout, @NonNull TextView textviewExamPatternSubheading,
            @NonNull TextView textviewTitleExamPattern, @NonNull TextView textviewTitleSyllabus,
            @NonNull TextView viewMoreExamPattern, @NonNull WebView webViewExamPattern) {
        this.rootView = rootView;
        this.container1 = container1;
        this.container2 = container2;
        this.lineaLayoutSyllabus = lineaLayoutSyllabus;
        this.nestedScrollView = nestedScrollView;
        this.stubErrorLayout = stubErrorLayout;
        this.textviewExamPatternSubheading = textviewExamPatternSubheading;
        this.textviewTitleExamPattern = textviewTitleExamPattern;
        this.textviewTitleSyllabus = textviewTitleSyllabus;
        this.viewMoreExamPattern = viewMoreExamPattern;
        this.webViewExamPattern = webViewExamPattern;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentExamViewSyllabusPatternBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentExamViewSyllabusPatternBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent while still returning the layout's own root. With true it would return the
        // parent instead, and bind would look for the children under the wrong view.
        View root = inflater.inflate(R.layout.layout_fragment_exam_view_syllabus_pattern, parent,
                false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentExamViewSyllabusPatternBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block with id still holding the id that failed. For
        // example, if container2 is absent, id equals R.id.container2 when control reaches the
        // throw below.
        missingId: {
            id = R.id.container1;
            LinearLayout container1 = rootView.findViewById(id);
            if (container1 == null) {
                break missingId;
            }

            id = R.id.container2;
            LinearLayout container2 = rootView.findViewById(id);
            if (container2 == null) {
                break missingId;
            }

            id = R.id.lineaLayout_syllabus;
            LinearLayout lineaLayoutSyllabus = rootView.findViewById(id);
            if (lineaLayoutSyllabus == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.stub_error_layout;
            ViewStub stubErrorLayout = rootView.findViewById(id);
            if (stubErrorLayout == null) {
                break missingId;
            }

            id = R.id.textview_exam_pattern_subheading;
            TextView textviewExamPatternSubheading = rootView.findViewById(id);
            if (textviewExamPatternSubheading == null) {
                break missingId;
            }

            id = R.id.textview_title_exam_pattern;
            TextView textviewTitleExamPattern = rootView.findViewById(id);
            if (textviewTitleExamPattern == null) {
                break missingId;
            }

            id = R.id.textview_title_syllabus;
            TextView textviewTitleSyllabus = rootView.findViewById(id);
            if (textviewTitleSyllabus == null) {
                break missingId;
            }

            id = R.id.view_more_exam_pattern;
            TextView viewMoreExamPattern = rootView.findViewById(id);
            if (viewMoreExamPattern == null) {
                break missingId;
            }

            id = R.id.web_view_exam_pattern;
            WebView webViewExamPattern = rootView.findViewById(id);
            if (webViewExamPattern == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new LayoutFragmentExamViewSyllabusPatternBinding((RelativeLayout) rootView,
                    container1, container2, lineaLayoutSyllabus, nestedScrollView, stubErrorLayout,
                    textviewExamPatternSubheading, textviewTitleExamPattern, textviewTitleSyllabus,
                    viewMoreExamPattern, webViewExamPattern);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
