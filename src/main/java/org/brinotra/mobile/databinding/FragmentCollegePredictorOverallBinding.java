/*
 * Gives typed access to the views of fragment_college_predictor_overall. Its root is a
 * CoordinatorLayout holding a RelativeLayout, a RecyclerView, a ViewStub and a TextView. inflate
 * builds the tree, optionally adds it to a parent, then calls bind. bind looks up the four
 * children in a set order and either returns the holder or throws with the name of the first id it
 * could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentCollegePredictorOverallBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout layoutEmptyMsg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewStub stubError;

    @NonNull
    public final TextView txtEmpty;

    private FragmentCollegePredictorOverallBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout layoutEmptyMsg, @NonNull RecyclerView recyclerView,
            @NonNull ViewStub stubError, @NonNull TextView txtEmpty) {
        this.rootView = rootView;
        this.layoutEmptyMsg = layoutEmptyMsg;
        this.recyclerView = recyclerView;
        this.stubError = stubError;
        this.txtEmpty = txtEmpty;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollegePredictorOverallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated with default layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollegePredictorOverallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the caller must supply parent, since addView below is called on
        // it. Inflating against parent first still gives the root layout params that suit parent.
        View root = inflater.inflate(R.layout.fragment_college_predictor_overall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollegePredictorOverallBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.layout_empty_msg;
            RelativeLayout layoutEmptyMsg = (RelativeLayout) rootView.findViewById(id);
            if (layoutEmptyMsg == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stub_error;
            ViewStub stubError = (ViewStub) rootView.findViewById(id);
            if (stubError == null) {
                break missingId;
            }

            id = R.id.txt_empty;
            TextView txtEmpty = (TextView) rootView.findViewById(id);
            if (txtEmpty == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose top view is not a
            // CoordinatorLayout throws ClassCastException here even after every child was found.
            return new FragmentCollegePredictorOverallBinding((CoordinatorLayout) rootView,
                    layoutEmptyMsg, recyclerView, stubError, txtEmpty);
        }
        // Only the first missing view is reported: if both recycler_view and txt_empty were
        // absent, the break at recycler_view leaves id there and txt_empty is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
