/*
 * Shows an email-confirmation bottom sheet with a close icon, a confirm button and a progress
 * indicator. newInstance stores a mobile number in the arguments, and onCreate reads it back.
 * onViewCreated wires the views through initBottomSheet. The ResponseListener callbacks show or
 * hide the progress bar, so they depend on that wiring having run first. Every dismissal reports
 * STATE_HIDDEN to an optional BottomSheetStateListener.
 */
package org.brinotra.mobile.views.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Reader;
import java.util.HashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.util.GTMUtils;

/**
 * Acts as its own confirm-button click handler and as the network ResponseListener, so request
 * progress and errors land on the same progress bar.
 */
public class EmailConfirmationBottomSheet extends BottomSheetDialogFragment implements ResponseListener, View.OnClickListener {
    private String LOG_CAT = "EmailConfirmationBottomSheet";
    private BottomSheetStateListener listener;
    private String mobileNumber;
    private View mProgressBar;
    private View parentLayout;
    private Context mContext;

    /**
     * The number is stored under "mobileNumber" in the arguments, which onCreate reads, so it
     * survives the framework re-creating the fragment.
     */
    public static EmailConfirmationBottomSheet newInstance(String number) {
        EmailConfirmationBottomSheet fragment = new EmailConfirmationBottomSheet();
        Bundle b = new Bundle();
        b.putString("mobileNumber", number);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as the listener and context when the host activity
        // is re-created.
        this.setRetainInstance(true);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key gives an empty string; with no arguments at all, mobileNumber stays
            // null.
            mobileNumber = bundle.getString("mobileNumber", "");
        }
    }

    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so onClick can look up the app version name.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(org.brinotra.mobile.R.layout.layout_email_confirmation_bottomsheet, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = view;
        initBottomSheet(parentLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    void initBottomSheet(View view) {
        // startProgress, stopProgress, onError and onPause all dereference mProgressBar, so they
        // rely on this assignment having happened.
        mProgressBar = view.findViewById(R.id.progress_bar);
        EditText etEmail = view.findViewById(R.id.txtEmail);
        Button btnVerify = view.findViewById(R.id.btnConfirmEmail);
        ImageView imgClose = view.findViewById(R.id.img_close);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() leads to onDismiss, so closing through the icon also notifies the
                // listener.
                dismiss();
            }
        });

        btnVerify.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the dialog closes, so the listener learns of the close regardless of
        // its cause.
        if (listener != null)
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onResponse(Reader response, int requestCode) {
    }

    @Override
    public void startProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable error, Object... requestCode) {
        // The error and request codes are ignored; the only effect is hiding the indicator, the
        // same as stopProgress.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the indicator on pause keeps a spinner from an unfinished request from still
        // showing when the sheet resumes.
        stopProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // A fresh map per click holds the installed version name under "app_version".
        HashMap<String, String> map = new HashMap<>();
        String versionName = GTMUtils.getVersionName(mContext);
        map.put("app_version", versionName);
    }
}
