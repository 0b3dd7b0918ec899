/*
 * Tells the user all three expert questions are used and offers the QnA community instead. The
 * texts set in code replace whatever the layout holds. The button opens AskQuestionActivity and
 * then closes this dialog.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.views.AskQuestionActivity;

/**
 * Shown by CareerXpressActivity once the three expert questions are used up: no further expert
 * question can be asked, and the button offers the QnA community instead.
 */
public class CareerXpressQnADialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_xpress_qna, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_qna)).setText("You have asked all 3 questions");
        ((TextView) view.findViewById(R.id.tv_msg1)).setText("Our experts answer up to 3 of your questions.");
        ((TextView) view.findViewById(R.id.tv_msg2)).setText("You can still ask the community in QnA.");
        ((TextView) view.findViewById(R.id.btn_ask)).setText("Ask in QnA");
        // Starts the question screen, then dismisses, so the dialog is not left showing when the
        // user comes back.
        view.findViewById(R.id.btn_ask).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AskQuestionActivity.class));
            dismiss();
        });
    }
}
