/*
 * Shows a contact's website, email addresses and phone numbers in a dialog with no title bar, and
 * lets the user dial a number, write an email or save everything to the device contacts. The
 * caller must pass the contact through setContact before the fragment reaches onActivityCreated.
 * That method builds one row for each nonblank field inside the container found in onViewCreated.
 * Tapping an email or phone row opens a second picker dialog built from the comma-separated list.
 * The add button hands all fields to the system contact-insert screen. The picker dialogs are
 * cached in fields and closed in onStop.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ContactBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Depicts dialog to display contact details
 */
public class GetContactDetailsDF extends DialogFragment implements View.OnClickListener {

    /**
     * Picker dialogs are created on the first tap and reused after that, so their items come from
     * the contact lists as they were at that first build.
     */
    private AlertDialog emailDialog, phoneDialog;
    private ContactBean contactBean;
    private BaseActivity activity;
    private LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as contactBean across configuration changes,
        // although onActivityCreated still closes the dialog whenever saved state is present.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_detail, container);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtHeading = (TextView) view.findViewById(R.id.txtHeading);
        txtHeading.setTypeface(TypefaceUtils.getRobotoMedium(getActivity()));
        TextView txtClose = (TextView) view.findViewById(R.id.txtClose);
        txtClose.setTypeface(TypefaceUtils.getRobotoRegular(getActivity()));
        txtClose.setOnClickListener(this);
        TextView txtAdd = (TextView) view.findViewById(R.id.txtAddToContcat);
        txtAdd.setTypeface(TypefaceUtils.getRobotoMedium(getActivity()));
        txtAdd.setOnClickListener(this);
        // Rows are added to this layout later, in onActivityCreated, which runs after
        // onViewCreated.
        container = (LinearLayout) view.findViewById(R.id.container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        // A restored dialog dismisses itself instead of building its rows again.
        if (savedInstanceState!=null){
            dismiss();
            return;
        }
        // contactBean must already be set here. The website row passes black, so getItem leaves it
        // non-clickable, while the email and phone rows pass blue and become clickable.
        if (StringUtils.isTextValid(contactBean.getUrlList())) {
            container.addView(getItem(activity, R.drawable.icon_web,
                    contactBean.getUrlList(), R.color.black_color));
        }

        if (StringUtils.isTextValid(contactBean.getEmailList())) {
            container.addView(getItem(activity, R.drawable.icon_mail,
                    contactBean.getEmailList(), R.color.blue_color));
        }

        if (StringUtils.isTextValid(contactBean.getPhoneList())) {
            container.addView(getItem(activity, R.drawable.icon_call,
                    contactBean.getPhoneList(), R.color.blue_color));
        }
    }

    /**
     * Must be called before the fragment is shown, because onActivityCreated, onClick and
     * addToContact all dereference contactBean without a null check.
     */
    public void setContact(ContactBean contact) {
        this.contactBean = contact;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Window features must be requested before content is set. The dialog returned by
            // super has no content yet, so the title bar can be removed at this point.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }

    /**
     * The colour argument also serves as a clickability flag. Only a blue row gets the icon
     * resource id as its view id and this fragment as its listener, which lets onClick tell the
     * phone row from the email row by icon.
     */
    private LinearLayout getItem(Context context, int icon, String content, int color) {
        LinearLayout linearLayout = new LinearLayout(context);
        // A 10dp bottom padding spaces the stacked rows apart.
        linearLayout.setPadding(0, 0, 0, Utils.dpToPx(10));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(icon);
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setPadding(Utils.dpToPx(10), 0, 0, 0);
        textView.setTypeface(TypefaceUtils.getRobotoRegular(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(context, color));
        if (color == R.color.blue_color) {
            // Reusing the drawable id as the view id is what the R.drawable cases in onClick match
            // against.
            textView.setId(icon);
            textView.setOnClickListener(this);
        }

        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        return linearLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // This is set in onStart because the dialog window exists by then. The dialog spans
            // the full width and is only as tall as its rows.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            // Replaces the window background with a white shape that has a 1dp stroke and 3dp
            // corners. It relies on the activity field, which is set in onActivityCreated before
            // onStart runs.
            window.setBackgroundDrawable(new ShapeDrawable().shapeType(0)
                    .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(3))
                    .createShape(activity));
        }
    }

    @Override
    public void onClick(View view) {
        // Phone and email rows open their pickers, and the add button saves the contact and then
        // closes. The only other view with this listener is txtClose, which falls to the default
        // case and dismisses.
        switch (view.getId()) {
            case R.drawable.icon_call:
                launchPhoneDialog(contactBean.getPhoneList());
                break;

            case R.drawable.icon_mail:
                launchEmailDialog(contactBean.getEmailList());
                break;

            case R.id.txtAddToContcat:
                addToContact(contactBean);
                dismiss();
                break;

            default:
                dismiss();
                break;
        }
    }

    private void addToContact(ContactBean contactBean) {
        GTMUtils.gtmButtonClickEvent(activity, "Get Contact", "get_contact", "Add to Contact");

        // ACTION_INSERT opens the contacts app's editor already filled in. A null name is sent as
        // an empty string.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, contactBean.getName() != null ? contactBean.getName() : "");

        // Each comma-separated field expands to one ContentValues per entry. For example, the
        // phone list "123, 456" yields two Phone rows, with numbers "123" and "456".
        ArrayList<ContentValues> contactData = new ArrayList<>();
        if (StringUtils.isTextValid(contactBean.getPhoneList())) {
            setContentValue(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    contactData, breakList(contactBean.getPhoneList()));
        }
        if (StringUtils.isTextValid(contactBean.getEmailList())) {
            setContentValue(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Email.DATA, contactData, breakList(contactBean.getEmailList()));
        }
        if (StringUtils.isTextValid(contactBean.getUrlList())) {
            setContentValue(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Website.URL,
                    contactData, breakList(contactBean.getUrlList()));
        }

        // Insert.DATA expects an ArrayList of ContentValues, with each entry typed by its MIMETYPE
        // value.
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "No app found to perform this action.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends to contactData without clearing it, so phone, email and website entries gather in
     * one list in call order.
     */
    private void setContentValue(String mimeType, String column, List<ContentValues>
            contactData, String[] values) {
        for (String value : values) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ContactsContract.Data.MIMETYPE, mimeType);
            contentValues.put(column, value);
            contactData.add(contentValues);
        }
    }

    private void launchPhoneDialog(String numbers) {
        // The picker is built only once. Later taps show the same dialog without splitting the
        // numbers again.
        if (phoneDialog == null) {
            final String[] array = breakList(numbers);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Select number")
                    .setItems(array, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(Intent.ACTION_DIAL);
                            // The chosen entry becomes a tel: URI. ACTION_DIAL opens the dialer
                            // with the number filled in but does not place the call.
                            i.setData(Uri.parse("tel:" + array[which].trim()));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(activity, "No app found to perform this action.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            phoneDialog = builder.create();
        }
        // Shows the picker only if it is not already showing and the host activity is not
        // finishing.
        if (phoneDialog.getWindow() != null && !phoneDialog.isShowing()
                && !activity.isFinishing()) {
            phoneDialog.show();
        }
    }

    private void launchEmailDialog(String emails) {
        if (emailDialog == null) {
            final String[] array = breakList(emails);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Select email")
                    .setItems(array, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.
                                    fromParts("mailto", array[which].trim(), null));
                            // fromParts makes the address the scheme-specific part of a mailto
                            // URI, and the chooser lets the user pick which app handles it.
                            activity.startActivity(Intent.createChooser(intent,
                                    "Select Email Provider"));
                        }
                    });
            emailDialog = builder.create();
        }
        if (emailDialog.getWindow() != null && !emailDialog.isShowing()
                && !activity.isFinishing()) {
            emailDialog.show();
        }
    }

    private String[] breakList(String content) {
        content = content.replace(" ", "");
        return content.split(",");
    }

    @Override
    public void onStop() {
        // Closes any open picker when the fragment stops. The instances stay cached and are shown
        // again on the next tap.
        if (emailDialog != null && emailDialog.isShowing()) {
            emailDialog.dismiss();
        }
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        super.onStop();
    }
}
