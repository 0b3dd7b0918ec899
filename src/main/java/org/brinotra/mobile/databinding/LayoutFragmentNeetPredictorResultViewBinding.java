/*
 * Holds typed references to the three views of the predictor result layout: a RecyclerView, a
 * TextView and a ViewStub under a FrameLayout root. Both inflate methods end in bind. bind looks
 * the three up by id in order and throws on the first one that is missing, naming its resource.
 * Otherwise it returns a binding whose fields never change.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFragmentNeetPredictorResultViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView neetPredRecyclerView;

    @NonNull
    public final TextView neetPredictorEmptyText;

    @NonNull
    public final ViewStub stubError;

    private LayoutFragmentNeetPredictorResultViewBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView neetPredRecyclerView, @NonNull TextView neetPredictorEmptyText,
            @NonNull ViewStub stubError) {
        this.rootView = rootView;
        this.neetPredRecyclerView = neetPredRecyclerView;
        this.neetPredictorEmptyText = neetPredictorEmptyText;
        this.stubError = stubError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentNeetPredictorResultViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentNeetPredictorResultViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent without attaching, so the returned view is the
        // layout's own root, which is what bind searches; any attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_fragment_neet_predictor_result_view, parent,
                false);
        // When true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentNeetPredictorResultViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break leaves id set to the lookup that failed. If stub_error is missing, for instance,
        // id is R.id.stub_error at the throw.
        missingId: {
            id = R.id.neetPred_recyclerView;
            RecyclerView neetPredRecyclerView = rootView.findViewById(id);
            if (neetPredRecyclerView == null) {
                break missingId;
            }

            id = R.id.neetPredictor_emptyText;
            TextView neetPredictorEmptyText = rootView.findViewById(id);
            if (neetPredictorEmptyText == null) {
                break missingId;
            }

            id = R.id.stub_error;
            ViewStub stubError = rootView.findViewById(id);
            if (stubError == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the given root is of another type.
            return new LayoutFragmentNeetPredictorResultViewBinding((FrameLayout) rootView,
                    neetPredRecyclerView, neetPredictorEmptyText, stubError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
