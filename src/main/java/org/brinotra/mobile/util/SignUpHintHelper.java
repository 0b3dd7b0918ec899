package org.brinotra.mobile.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;

import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

/**
 * Offers the device's e-mail addresses and phone numbers (Google hint picker) when the empty
 * sign-up e-mail or phone field first gets focus, and fills the field with the one picked. The
 * picker result comes back through the host's onActivityResult.
 */
public class SignUpHintHelper {

    private static final int RESOLVE_HINT_EMAIL = 1003;
    private static final int RESOLVE_HINT_PHONE = 1004;

    public static final class Companion {
        public static int getRESOLVE_HINT_EMAIL() {
            return RESOLVE_HINT_EMAIL;
        }

        public static int getRESOLVE_HINT_PHONE() {
            return RESOLVE_HINT_PHONE;
        }
    }

    public interface HintCallbacks {
        CFloatingLabelEditText getEmail();

        CFloatingLabelEditText getPhone();
    }

    private final FragmentActivity activity;
    private HintCallbacks hintCallbacks;
    private boolean emailAsked, phoneAsked;

    public SignUpHintHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void addHintCallback(HintCallbacks callbacks) {
        this.hintCallbacks = callbacks;
        askOnFirstFocus(callbacks.getEmail(), true);
        askOnFirstFocus(callbacks.getPhone(), false);
    }

    private void askOnFirstFocus(final CFloatingLabelEditText field, final boolean isEmail) {
        final View input = field.getInputWidget();
        // The widget's own focus listener (label floating) keeps running first.
        final View.OnFocusChangeListener previous = input.getOnFocusChangeListener();
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (previous != null)
                    previous.onFocusChange(v, hasFocus);
                if (!hasFocus || (isEmail ? emailAsked : phoneAsked))
                    return;
                // "+91 " alone is the phone field's empty state.
                String text = field.getInputWidgetText().toString().replace("+91", "").trim();
                if (text.length() > 0)
                    return;
                if (isEmail)
                    emailAsked = true;
                else
                    phoneAsked = true;
                requestHint(isEmail);
            }
        });
    }

    private void requestHint(boolean isEmail) {
        HintRequest hintRequest = new HintRequest.Builder()
                .setEmailAddressIdentifierSupported(isEmail)
                .setPhoneNumberIdentifierSupported(!isEmail)
                .build();
        PendingIntent intent = Credentials.getClient(activity).getHintPickerIntent(hintRequest);
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(),
                    isEmail ? RESOLVE_HINT_EMAIL : RESOLVE_HINT_PHONE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || hintCallbacks == null)
            return;
        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        if (credential == null)
            return;
        String id = credential.getId();
        if (requestCode == RESOLVE_HINT_EMAIL) {
            hintCallbacks.getEmail().setInputWidgetText(id);
            hintCallbacks.getEmail().floatLabel();
        } else if (requestCode == RESOLVE_HINT_PHONE) {
            // Hints come as "+919876543210"; the field keeps the "+91 " prefix before the number.
            hintCallbacks.getPhone().setInputWidgetText("+91 " + (id.startsWith("+91") ? id.substring(3) : id));
            hintCallbacks.getPhone().floatLabel();
        }
    }
}
