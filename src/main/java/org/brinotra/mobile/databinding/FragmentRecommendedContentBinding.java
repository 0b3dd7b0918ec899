/*
 * Turns the fragment_recommended_content layout into typed view references. inflate builds the
 * view tree, optionally adds it to a parent, and passes the root to bind. bind finds the list, the
 * loading container, the progress bar and the title by id, and throws if any of them is absent.
 * Instances come only from bind, through the private constructor, and hold final references into a
 * single inflated tree.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

@SuppressWarnings("all")
public final class FragmentRecommendedContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView idRecommendedContentListView;

    @NonNull
    public final LinearLayout llLoadingProgress;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView tvTitle;

    private FragmentRecommendedContentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView idRecommendedContentListView,
            @NonNull LinearLayout llLoadingProgress, @NonNull ProgressBar pbLoading,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.idRecommendedContentListView = idRecommendedContentListView;
        this.llLoadingProgress = llLoadingProgress;
        this.pbLoading = pbLoading;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendedContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root comes back detached, and the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendedContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root rather than parent, which
        // is the view bind expects. Attaching is then done by hand, so attachToParent true needs a
        // non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_recommended_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendedContentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Lookups follow the alphabetical order of the field names. When several views are absent,
        // the message names the first one in that order, so idRecommendedContentListView is
        // reported before tv_title.
        missingId: {
            id = R.id.idRecommendedContentListView;
            RecyclerView idRecommendedContentListView = rootView.findViewById(id);
            if (idRecommendedContentListView == null) {
                break missingId;
            }

            id = R.id.ll_loading_progress;
            LinearLayout llLoadingProgress = rootView.findViewById(id);
            if (llLoadingProgress == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout comes only after every lookup succeeds. A root of another
            // class therefore fails here with ClassCastException, and only if all four ids were
            // found.
            return new FragmentRecommendedContentBinding((LinearLayout) rootView,
                    idRecommendedContentListView, llLoadingProgress, pbLoading, tvTitle);
        }
        // getResourceName gives the package:type/entry form, so a missing title yields a message
        // ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
