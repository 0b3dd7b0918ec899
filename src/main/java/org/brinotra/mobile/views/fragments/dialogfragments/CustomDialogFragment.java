/*
 * Shows an alert described by an AlertDataModel read from the arguments. onCreate reads the model,
 * and onViewCreated fills the title, message and buttons and takes the listener and cancel flag
 * from it. onClick forwards the press to the listener, dismisses the dialog, and finishes the host
 * activity when the model asks.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.AlertDataModel;

/**
 * Alert dialog built from the AlertDataModel passed under DATA_MODEL: title, message, a
 * positive button and an optional negative one.
 */
public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Argument key; the model must be put in the arguments as a Parcelable under this key.
     */
    public static final String DATA_MODEL = "data_model";
    /**
     * Read once in onCreate; null when there are no arguments or the key is absent.
     */
    private AlertDataModel dataModel;
    /**
     * Taken from the model in onViewCreated; onClick skips the callback while it is null.
     */
    private AlertDataModel.DialogEventListener eventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataModel = getArguments().getParcelable(DATA_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no model the layout stays as inflated and neither button gets a click handler.
        if (dataModel == null)
            return;
        TextView title = view.findViewById(R.id.alertinfo_title);
        title.setText(dataModel.getTitle());
        // A color of 0 means "not set", and the layout's own color is kept.
        if (dataModel.getTitleBgColor() != 0)
            title.setBackgroundColor(dataModel.getTitleBgColor());
        if (dataModel.getTitleColor() != 0)
            title.setTextColor(dataModel.getTitleColor());
        view.findViewById(R.id.separator).setVisibility(dataModel.isSetTitleSeparatorVisible() ? View.VISIBLE : View.GONE);

        // The layout has no message view of its own; the message goes into the text container.
        TextView message = new TextView(getActivity());
        message.setText(dataModel.getMessage());
        ((LinearLayout) view.findViewById(R.id.alertinfo_text_layout)).addView(message);

        TextView btnPositive = view.findViewById(R.id.alertinfo_positive);
        btnPositive.setText(dataModel.getPositiveBtnText());
        btnPositive.setOnClickListener(this);
        TextView btnNegative = view.findViewById(R.id.alertinfo_negative);
        // When there is no negative button, the separator between the buttons is hidden too.
        if (dataModel.negativeBtnVisibility()) {
            btnNegative.setText(dataModel.getNegativeBtnText());
            btnNegative.setOnClickListener(this);
        } else {
            btnNegative.setVisibility(View.GONE);
            view.findViewById(R.id.buttonSeparator).setVisibility(View.GONE);
        }
        eventListener = dataModel.getDialogEventListener();
        // The model decides whether back or an outside touch can cancel the dialog.
        setCancelable(dataModel.isOnTouchCancel());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature must be requested before content is added, so the title bar is
        // removed here, before the view is attached.
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Either button closes the dialog after the listener has run, and the host too when the model
     * asks for it.
     */
    @Override
    public void onClick(View v) {
        // Any clicked view other than the positive button counts as the negative one.
        if (eventListener != null) {
            if (v.getId() == R.id.alertinfo_positive)
                eventListener.onClickPositive();
            else
                eventListener.onClickNegative();
        }
        // Allowing state loss lets the dismissal go through even if the host has already saved its
        // state.
        dismissAllowingStateLoss();
        Activity activity = getActivity();
        // dataModel is non-null here, because click handlers are only set after onViewCreated
        // found a model.
        if (dataModel.isFinishActivity() && activity != null)
            activity.finish();
    }
}
