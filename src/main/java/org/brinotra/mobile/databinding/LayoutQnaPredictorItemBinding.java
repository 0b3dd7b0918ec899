/*
 * Holds the predictor item's FrameLayout root and its three text views. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up btn_predict, text_predictor and
 * text_predictor_desc in that order and throws a NullPointerException naming the first absent id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaPredictorItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed TextView, so a view of another type under btn_predict fails with ClassCastException
     * during bind.
     */
    @NonNull
    public final TextView btnPredict;

    @NonNull
    public final TextView textPredictor;

    @NonNull
    public final TextView textPredictorDesc;

    private LayoutQnaPredictorItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnPredict, @NonNull TextView textPredictor,
            @NonNull TextView textPredictorDesc) {
        this.rootView = rootView;
        this.btnPredict = btnPredict;
        this.textPredictor = textPredictor;
        this.textPredictorDesc = textPredictorDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach.
     */
    @NonNull
    public static LayoutQnaPredictorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQnaPredictorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so parent only supplies layout parameters. When attachToParent
        // is true the root is added next, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_qna_predictor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQnaPredictorItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If btn_predict is missing, the break leaves id at btn_predict and the other two lookups
        // never run, so only one missing view is reported per call.
        missingId: {
            id = R.id.btn_predict;
            TextView btnPredict = rootView.findViewById(id);
            if (btnPredict == null) {
                break missingId;
            }

            id = R.id.text_predictor;
            TextView textPredictor = rootView.findViewById(id);
            if (textPredictor == null) {
                break missingId;
            }

            id = R.id.text_predictor_desc;
            TextView textPredictorDesc = rootView.findViewById(id);
            if (textPredictorDesc == null) {
                break missingId;
            }

            return new LayoutQnaPredictorItemBinding((FrameLayout) rootView, btnPredict,
                    textPredictor, textPredictorDesc);
        }
        // getResourceName maps the id to a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
