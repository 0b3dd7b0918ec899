/*
 * Gives typed access to the two text views of the ask_question_dialog layout, which has a
 * LinearLayout root. Both inflate overloads end in bind. bind finds qnaFeedButton and then text,
 * and throws a NullPointerException naming the first one that is missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AskQuestionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView qnaFeedButton;

    @NonNull
    public final TextView text;

    private AskQuestionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView qnaFeedButton,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.qnaFeedButton = qnaFeedButton;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AskQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AskQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so bind gets the layout root and not the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ask_question_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AskQuestionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these lookups decides which ID the error reports: if both views are
            // absent, only qnaFeedButton is named.
            id = R.id.qnaFeedButton;
            TextView qnaFeedButton = rootView.findViewById(id);
            if (qnaFeedButton == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new AskQuestionDialogBinding((LinearLayout) rootView, qnaFeedButton, text);
        }
        // id still holds the value from the failing lookup, which getResourceName turns into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
