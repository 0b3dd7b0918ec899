/*
 * Gives typed access to five views of the content_layout_popular_compare layout under a
 * LinearLayout root. bind resolves rlDivider, tvColg1, tvColg2, tvTextVs and viewDashLine in that
 * order and builds the holder only if all five are found. Otherwise it throws a
 * NullPointerException with the resource name of the first id it could not find. inflate only
 * creates the tree and delegates to bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentLayoutPopularCompareBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout rlDivider;

    public final TextView tvColg1;

    public final TextView tvColg2;

    public final TextView tvTextVs;

    /**
     * Typed only as View, so any widget with id view_dash_line satisfies bind, and callers need a
     * cast to use subclass methods.
     */
    public final View viewDashLine;

    private ContentLayoutPopularCompareBinding(LinearLayout rootView, RelativeLayout rlDivider,
            TextView tvColg1, TextView tvColg2, TextView tvTextVs, View viewDashLine) {
        this.rootView = rootView;
        this.rlDivider = rlDivider;
        this.tvColg1 = tvColg1;
        this.tvColg2 = tvColg2;
        this.tvTextVs = tvTextVs;
        this.viewDashLine = viewDashLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutPopularCompareBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and its layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutPopularCompareBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root rather than parent, which bind then
        // casts to LinearLayout. If attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.content_layout_popular_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutPopularCompareBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out past the return to the throw below, with id set to the id
        // just tried. For example, a tree that lacks only view_dash_line passes four checks and
        // reports view_dash_line.
        missingId: {
            id = R.id.rl_divider;
            RelativeLayout rlDivider = rootView.findViewById(id);
            if (rlDivider == null) {
                break missingId;
            }

            id = R.id.tv_colg1;
            TextView tvColg1 = rootView.findViewById(id);
            if (tvColg1 == null) {
                break missingId;
            }

            id = R.id.tv_colg2;
            TextView tvColg2 = rootView.findViewById(id);
            if (tvColg2 == null) {
                break missingId;
            }

            id = R.id.tv_text_vs;
            TextView tvTextVs = rootView.findViewById(id);
            if (tvTextVs == null) {
                break missingId;
            }

            id = R.id.view_dash_line;
            View viewDashLine = rootView.findViewById(id);
            if (viewDashLine == null) {
                break missingId;
            }

            return new ContentLayoutPopularCompareBinding((LinearLayout) rootView, rlDivider,
                    tvColg1, tvColg2, tvTextVs, viewDashLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
