/*
 * Holds typed references to the views of the layout_alert_psu_detail layout: a close text, a
 * title, a horizontal line, a container, a scroll view and an about text. Both inflate overloads
 * build the view tree and pass its root to bind, and bind can also be called directly on a view
 * inflated elsewhere from the same layout. bind looks up each child by id, builds the instance
 * only when every lookup succeeds, and otherwise throws. All references are final, so one binding
 * always reflects exactly one inflated tree.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAlertPsuDetailBinding implements ViewBinding {
    /**
     * The root that bind received, cast to RelativeLayout; getRoot returns it so the caller can
     * attach or display the whole layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView collegeTitle;

    @NonNull
    public final View horizontalLine;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView txtAbout;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private LayoutAlertPsuDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
            @NonNull TextView collegeTitle, @NonNull View horizontalLine,
            @NonNull LinearLayout layoutContainer, @NonNull ScrollView scrollView,
            @NonNull TextView txtAbout) {
        this.rootView = rootView;
        this.close = close;
        this.collegeTitle = collegeTitle;
        this.horizontalLine = horizontalLine;
        this.layoutContainer = layoutContainer;
        this.scrollView = scrollView;
        this.txtAbout = txtAbout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertPsuDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params from a parent
        // and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertPsuDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the returned View
        // is the layout root and not the parent. The parent still supplies layout params, and
        // attaching is done by hand with addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_alert_psu_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertPsuDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in a fixed order and the first null breaks out. For example, if both close
        // and txt_about were absent, the exception would name close only.
        missingId: {
            id = R.id.close;
            TextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.college_title;
            TextView collegeTitle = rootView.findViewById(id);
            if (collegeTitle == null) {
                break missingId;
            }

            id = R.id.horizontal_line;
            View horizontalLine = rootView.findViewById(id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.layout_container;
            LinearLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txt_about;
            TextView txtAbout = rootView.findViewById(id);
            if (txtAbout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, for example when bind
            // is given the root of a different layout.
            return new LayoutAlertPsuDetailBinding((RelativeLayout) rootView, close, collegeTitle,
                    horizontalLine, layoutContainer, scrollView, txtAbout);
        }
        // id still holds the failing lookup, so getResourceName turns it into a readable
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
