/*
 * Inflates or wraps the search_location_dailog layout and exposes its six child views as typed
 * fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed order,
 * casts the root to ConstraintLayout and builds the holder; a missing child stops it with a
 * NullPointerException naming that id. Callers keep the returned instance and read its final
 * fields instead of repeating findViewById.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class SearchLocationDailogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView rvLocation;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Bound to the child with id view and typed only as a plain View, so a caller needing a
     * subclass API must cast it.
     */
    @NonNull
    public final View view;

    private SearchLocationDailogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
            @NonNull RecyclerView rvLocation, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.rvLocation = rvLocation;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchLocationDailogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no LayoutParams from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLocationDailogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets parent supply LayoutParams while still
        // returning the layout's own root rather than parent; the addView below does the
        // attaching, and with attachToParent true a null parent fails there.
        View root = inflater.inflate(R.layout.search_location_dailog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchLocationDailogBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after a break it names the first child not found;
        // e.g. if ll_bottom and rv_location resolve but tv_cancel does not, id is R.id.tv_cancel
        // and the later lookups never run.
        int id;
        missingId: {
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rv_location;
            RecyclerView rvLocation = rootView.findViewById(id);
            if (rvLocation == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // passed view is not a ConstraintLayout.
            return new SearchLocationDailogBinding((ConstraintLayout) rootView, llBottom, rvLocation,
                    tvCancel, tvSubmit, tvTitle, view);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException if those resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
