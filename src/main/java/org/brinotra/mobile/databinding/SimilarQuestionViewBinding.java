/*
 * Binds the similar_question_view layout. The LinearLayout root is exposed twice, as the private
 * root and as headerSimilarQuestions, alongside one required child found by id. Both inflate
 * overloads end in bind, which throws a NullPointerException naming the id if that child is
 * absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class SimilarQuestionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind assigns the root itself here, not a looked-up child.
     */
    @NonNull
    public final LinearLayout headerSimilarQuestions;

    @NonNull
    public final LinearLayout similarQuestionsLayout;

    private SimilarQuestionViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerSimilarQuestions,
            @NonNull LinearLayout similarQuestionsLayout) {
        this.rootView = rootView;
        this.headerSimilarQuestions = headerSimilarQuestions;
        this.similarQuestionsLayout = similarQuestionsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimilarQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies LayoutParams but attaching is left to addView so the layout's own root
        // is returned; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.similar_question_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarQuestionViewBinding bind(@NonNull View rootView) {
        // This cast runs before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when the child exists.
        LinearLayout headerSimilarQuestions = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.similar_questions_layout;
            LinearLayout similarQuestionsLayout = rootView.findViewById(id);
            if (similarQuestionsLayout == null) {
                break missingId;
            }

            return new SimilarQuestionViewBinding((LinearLayout) rootView, headerSimilarQuestions,
                    similarQuestionsLayout);
        }
        // Only one lookup can break out, so id here is always R.id.similar_questions_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
