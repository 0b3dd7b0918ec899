/*
 * Binds the content_layout_college_compare layout to typed view references. inflate builds the
 * view tree and passes it to bind, which looks up six child views by id and wraps them, with the
 * root, in an immutable holder only if all six are found. Whether a caller inflates fresh views or
 * binds an existing tree, the first id that cannot be found stops the lookup and throws a
 * NullPointerException naming that id, so a returned holder never has null fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentLayoutCollegeCompareBinding implements ViewBinding {
    /**
     * bind casts the passed view to NestedScrollView, so a root of any other type fails with a
     * ClassCastException once all six lookups have succeeded.
     */
    private final NestedScrollView rootView;

    public final HorizontalScrollView hsvPopular;

    public final LinearLayout llPopularCompare;

    public final ProgressBar pbPopularCompare;

    public final RecyclerView recyclerView;

    public final TextView tvCompareBtn;

    public final TextView tvPopularCompare;

    /**
     * Private, so instances come only from bind, and bind passes only views that were found.
     */
    private ContentLayoutCollegeCompareBinding(NestedScrollView rootView,
            HorizontalScrollView hsvPopular, LinearLayout llPopularCompare,
            ProgressBar pbPopularCompare, RecyclerView recyclerView, TextView tvCompareBtn,
            TextView tvPopularCompare) {
        this.rootView = rootView;
        this.hsvPopular = hsvPopular;
        this.llPopularCompare = llPopularCompare;
        this.pbPopularCompare = pbPopularCompare;
        this.recyclerView = recyclerView;
        this.tvCompareBtn = tvCompareBtn;
        this.tvPopularCompare = tvPopularCompare;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutCollegeCompareBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutCollegeCompareBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while still
        // returning the inflated root rather than parent, which is the view bind must cast. If
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.content_layout_college_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutCollegeCompareBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break leaves id naming the view that was not
        // found. For example, if hsv_popular is found but ll_popular_compare is not, the message
        // names ll_popular_compare and the later lookups never run.
        missingId: {
            id = R.id.hsv_popular;
            HorizontalScrollView hsvPopular = rootView.findViewById(id);
            if (hsvPopular == null) {
                break missingId;
            }

            id = R.id.ll_popular_compare;
            LinearLayout llPopularCompare = rootView.findViewById(id);
            if (llPopularCompare == null) {
                break missingId;
            }

            id = R.id.pb_popular_compare;
            ProgressBar pbPopularCompare = rootView.findViewById(id);
            if (pbPopularCompare == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_compare_btn;
            TextView tvCompareBtn = rootView.findViewById(id);
            if (tvCompareBtn == null) {
                break missingId;
            }

            id = R.id.tv_popular_compare;
            TextView tvPopularCompare = rootView.findViewById(id);
            if (tvPopularCompare == null) {
                break missingId;
            }

            return new ContentLayoutCollegeCompareBinding((NestedScrollView) rootView, hsvPopular,
                    llPopularCompare, pbPopularCompare, recyclerView, tvCompareBtn,
                    tvPopularCompare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
