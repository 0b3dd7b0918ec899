/*
 * Provides typed access to the four TextViews of the layout_ask_question layout, which sit under a
 * LinearLayout root. Callers get an instance from inflate, which builds the tree and delegates to
 * bind, or from bind directly on a view already inflated from that layout. bind checks the four
 * ids in order and throws on the first missing one, naming it in the message.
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

public final class LayoutAskQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtAskQues;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtQnA;

    @NonNull
    public final TextView txtTopic;

    /**
     * Private, so only bind creates instances, and it passes them only after every lookup has
     * returned a view.
     */
    private LayoutAskQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAskQues,
            @NonNull TextView txtMessage, @NonNull TextView txtQnA, @NonNull TextView txtTopic) {
        this.rootView = rootView;
        this.txtAskQues = txtAskQues;
        this.txtMessage = txtMessage;
        this.txtQnA = txtQnA;
        this.txtTopic = txtTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller is responsible for adding the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the returned View is the layout root. A true
        // attachToParent then adds it with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_ask_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAskQuestionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The first null lookup breaks out with id still set to that view. For example, if
        // txt_message and txt_topic were both missing, only txt_message would be reported.
        missingId: {
            id = R.id.txt_ask_ques;
            TextView txtAskQues = rootView.findViewById(id);
            if (txtAskQues == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = rootView.findViewById(id);
            if (txtMessage == null) {
                break missingId;
            }

            // The id is mixed case; the R.id constant must keep that exact spelling, since
            // resource names are case-sensitive.
            id = R.id.txt_QnA;
            TextView txtQnA = rootView.findViewById(id);
            if (txtQnA == null) {
                break missingId;
            }

            id = R.id.txt_topic;
            TextView txtTopic = rootView.findViewById(id);
            if (txtTopic == null) {
                break missingId;
            }

            // Throws ClassCastException if bind was given a root that is not a LinearLayout.
            return new LayoutAskQuestionBinding((LinearLayout) rootView, txtAskQues, txtMessage,
                    txtQnA, txtTopic);
        }
        // getResourceName turns the failing numeric id into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
