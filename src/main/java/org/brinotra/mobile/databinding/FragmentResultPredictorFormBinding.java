/*
 * Binds the fragment_result_predictor_form layout. inflate creates the view tree and hands its
 * root to bind, which requires a result_form_container LinearLayout and a
 * scrollview_result_predictor NestedScrollView. bind then wraps both views, with the root cast to
 * RelativeLayout. If either lookup fails, bind throws and no instance is made.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

@SuppressWarnings("all")
public final class FragmentResultPredictorFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout resultFormContainer;

    @NonNull
    public final NestedScrollView scrollviewResultPredictor;

    private FragmentResultPredictorFormBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout resultFormContainer,
            @NonNull NestedScrollView scrollviewResultPredictor) {
        this.rootView = rootView;
        this.resultFormContainer = resultFormContainer;
        this.scrollviewResultPredictor = scrollviewResultPredictor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultPredictorFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultPredictorFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, so bind always receives
        // the view it casts. An attachToParent of true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_result_predictor_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultPredictorFormBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // result_form_container is searched first, so if both views are missing, only its name
        // appears in the exception.
        missingId: {
            id = R.id.result_form_container;
            LinearLayout resultFormContainer = rootView.findViewById(id);
            if (resultFormContainer == null) {
                break missingId;
            }

            id = R.id.scrollview_result_predictor;
            NestedScrollView scrollviewResultPredictor = rootView.findViewById(id);
            if (scrollviewResultPredictor == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException, but
            // only after both lookups have succeeded.
            return new FragmentResultPredictorFormBinding((RelativeLayout) rootView,
                    resultFormContainer, scrollviewResultPredictor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException, so code that handles a missing view must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
