/*
 * Shows an email-input dialog whose title, colours, buttons and cancel behaviour come from an
 * AlertDataModel passed as a Parcelable under the DATA_MODEL argument. onCreate reads the model,
 * and onViewCreated applies it to the inflated layout and takes the model's event listener. Button
 * clicks are forwarded to that listener, and the host activity can then be finished. The caller
 * reads the entered address through getEmail.
 */
package org.brinotra.mobile.views.uicomponent;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.AlertDataModel;

/**
 * This is email-dialog box.
 * Email input
 */
public class EmailDialogFragment extends DialogFragment implements View.OnClickListener {
    public static String DATA_MODEL = "data_model";     // argument key of the dialog model
    private AlertDataModel.DialogEventListener eventListener;     // Listener to handle events.
    private AlertDataModel dataModel;     //dialog model.
    private boolean isFinishActivity;     // If true the activity is finished on button click
    private EditText edit_email;
    private DialogListener mDialogListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps dataModel, eventListener and edit_email across activity
        // recreation on configuration changes.
        setRetainInstance(true);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the model stays null, so onViewCreated configures nothing and no
            // click listeners are attached.
            dataModel = args.getParcelable(DATA_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.email_container, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dataModel != null) {
            //init title
            TextView title = view.findViewById(R.id.alertinfo_title);
            title.setText(dataModel.getTitle());

            //optionally set title background color
            if (dataModel.getTitleBgColor() != 0)
                title.setBackgroundColor(dataModel.getTitleBgColor());

            //optionally set title text color
            if (dataModel.getTitleColor() != 0)
                title.setTextColor(dataModel.getTitleColor());

            //set Separator visibility
            if (dataModel.isSetTitleSeparatorVisible())
                view.findViewById(R.id.separator).setVisibility(View.VISIBLE);

            edit_email = view.findViewById(R.id.edit_email);
            //does the activity finish on button click?
            isFinishActivity = dataModel.isFinishActivity();

            //init positive button to be mandatory
            TextView btnPositive = (TextView) view.findViewById(R.id.alertinfo_positive);
            btnPositive.setText(dataModel.getPositiveBtnText());
            btnPositive.setOnClickListener(this);
            //init negative button to be optional
            if (dataModel.negativeBtnVisibility()) {
                view.findViewById(R.id.buttonSeparator).setVisibility(View.VISIBLE);
                TextView btnNegative = (TextView) view.findViewById(R.id.alertinfo_negative);
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(dataModel.getNegativeBtnText());
                btnNegative.setOnClickListener(this);
            }

            //dialog event listener from the model
            eventListener = dataModel.getDialogEventListener();

            //set cancelable
            setCancelable(dataModel.isOnTouchCancel());
        }

    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requesting FEATURE_NO_TITLE here works because requestFeature must come before the
        // dialog's content is set, which happens later when the fragment attaches its view.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null)
            window.requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }


    @Override
    public void onClick(View v) {

        // Either button first notifies the listener; clicks from any other view skip straight to
        // the finish check.
        switch (v.getId()) {
            case R.id.alertinfo_negative:
                if (eventListener != null)
                    eventListener.onClickNegative();
                break;

            case R.id.alertinfo_positive:
                if (eventListener != null)
                    eventListener.onClickPositive();
                break;
        }
        // The activity is finished after the listener has run, for either button, only when the
        // model asked for it.
        Activity activity = getActivity();
        if (isFinishActivity && activity != null)
            activity.finish();

    }

    /**
     * Needs onViewCreated to have run with a non-null model, because edit_email is assigned only
     * there.
     */
    public String getEmail() {
        return edit_email.getText().toString().trim();
    }

    public interface DialogListener {
        void closeDialog(Dialog dialogFragment);
    }
}
