/*
 * Renders the failed-payment screen from the OrderStatus handed in as the "payment_status"
 * argument, and turns the user's choice into a result for the host activity. The argument is read
 * in onCreateView, views are bound and styled in onViewCreated, and their texts are filled in
 * onActivityCreated, so orderStatus must be set by then. The Retry button and the back icon both
 * finish the host with RESULT_OK and differ only in the "retry" extra. The contact line gets
 * tappable phone and e-mail spans.
 */
package org.brinotra.mobile.payment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.payment.model.OrderStatus;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class PaymentFailFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private ViewGroup container;
    private TextView txt_product_price;
    private TextView txt_thanks;
    private TextView txt_paid_status;
    private TextView txt_email_sent_message;
    private OrderStatus orderStatus;
    private int domain;
    public static final String SCREEN_ID = "payment_fail";
    private BaseActivity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fetchArgument();
        this.container=container;
        return inflater.inflate(R.layout.fragment_paytm_payment_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView iconImage=(ImageView) view.findViewById(R.id.img_status_icon);
        iconImage.setImageResource(R.drawable.paytm_failed);
        ImageView img_back=(ImageView)view.findViewById(R.id.img_screen_back);
        img_back.setOnClickListener(this);
        Button button=(Button)view.findViewById(R.id.button);
        button.setText("Retry");
        button.setOnClickListener(this);
        // The Retry button gets a rounded background in color_orange_5. The context is cast to
        // Activity for createShape; it is the host passed to onAttach.
        button.setBackground(new ShapeDrawable()
                .shapeType(0)
                .shapeColor(ContextCompat.getColor(mContext,R.color.color_orange_5))
                .cornerRadius(Utils.dpToPx(3))
                .createShape((Activity) mContext));
        button.setOnClickListener(this);
        txt_product_price=(TextView)view.findViewById(R.id.txt_product_price);
        txt_thanks=(TextView)view.findViewById(R.id.txt_thanks);
        txt_paid_status=(TextView)view.findViewById(R.id.txt_paid_status);
        txt_email_sent_message=(TextView)view.findViewById(R.id.txt_email_sent_message);

        txt_thanks.setTypeface(TypefaceUtils.getOpenSensBold(mContext));
        txt_product_price.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));
        txt_paid_status.setTypeface(TypefaceUtils.getOpenSensBold(mContext));

        txt_email_sent_message.setTypeface(TypefaceUtils.getOpenSens(mContext));
        // The e-mail notice is hidden here, so the text set later in onActivityCreated stays
        // invisible on this screen.
        txt_email_sent_message.setVisibility(View.GONE);

        txt_thanks.setTextColor(ContextCompat.getColor(mContext,R.color.color_red_17));


        setContactDetail(view);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is cast to BaseActivity here, and onClick uses this field, so clicks depend on
        // this callback having run.
        activity=(BaseActivity) getActivity();
        // The price reads as the R.string.Rs text, a space, and the amount; for example, an amount
        // of 499 gives that prefix followed by " 499".
        txt_product_price.setText(getString(R.string.Rs)+" "+orderStatus.getAmount());
        txt_thanks.setText(orderStatus.getMessage());
        txt_paid_status.setText(orderStatus.getPaidStatusMessage());
        txt_email_sent_message.setText(orderStatus.getMessageInformEmail());
        PreferenceUtils.getInstance(getContext()).getInt("domain", 0);
        PreferenceUtils.getInstance(getContext()).getInt("education_level", 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.button) {
            Intent intent=new Intent();
            // Both branches return RESULT_OK, so the caller tells Retry from Close only by the
            // "retry" extra.
            intent.putExtra("retry","Retry");
              activity.setResult(Activity.RESULT_OK,intent);
              activity.finish();


        } else if(id == R.id.img_screen_back) {
            Intent intent=new Intent();
            intent.putExtra("retry","Close");
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }



    /**
     * getArguments() must be non-null. A null or non-OrderStatus parcel leaves orderStatus null,
     * and onActivityCreated would then fail on its first getter.
     */
    private void fetchArgument() {
        Bundle bundle = getArguments();
        Parcelable parcelable = bundle.getParcelable("payment_status");
        if(parcelable == null) {
            return;
        } else if(parcelable instanceof OrderStatus) {
            orderStatus = (OrderStatus) parcelable;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only request code 1234 with RESULT_OK leads to the dashboard. The bundle carries
            // domain and education_level from preferences (-1 when unset) plus launch_from
            // "payment_fail", CLEAR_TOP with REORDER_TO_FRONT brings an existing dashboard
            // forward, and the host is finished with RESULT_OK. Any other request or result code
            // just finishes the host with RESULT_OK.
            if(resultCode == Activity.RESULT_OK && requestCode == 1234) {
                Intent intent = new Intent(mContext, UserDashboardActivity.class);
                Bundle bundle = new Bundle(getBundle());
                bundle.putString("launch_from", "payment_fail");
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                ((Activity)mContext).setResult(Activity.RESULT_OK);
                ((Activity)mContext).finish();
                startActivity(intent);
            } else {
                ((Activity)mContext).setResult(Activity.RESULT_OK);
                ((Activity)mContext).finish();
            }
    }

    /**
     * Copies the two preference ints into a fresh bundle, defaulting each to -1 when the key is
     * missing.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain",
                PreferenceUtils.getInstance(mContext).getInt("domain", -1));
        bundle.putInt("education_level",
                PreferenceUtils.getInstance(mContext).getInt("education_level", -1));
        return bundle;
    }

    // Makes the phone number and e-mail inside the contact text clickable
    private void setContactDetail(View view) {
        TextView contact=(TextView)view.findViewById(R.id.txt_contact);
        contact.setVisibility(View.VISIBLE);
        // Spans are placed by locating the exact number and address inside the expert_contact
        // text. That text must contain both verbatim, since a -1 index would give setSpan a
        // negative range.
        String complete_string = getString(R.string.expert_contact);
        final String callNo = "+91- 000-0000000";
        String email = "contact@ex.example";

        int startIndexOfLink = complete_string.indexOf(callNo);
        int startIndexEmail = complete_string.indexOf(email);

        SpannableString spannable = new SpannableString(complete_string);
        // Tapping the number hands it to IntentLauncher.dialNum; drawing keeps the link blue and
        // bold with no underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentLauncher.dialNum(mContext, callNo);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(mContext));
                ds.setUnderlineText(false);
            }
        };
        // The address gets the same styling, and a tap on it goes to IntentLauncher.launchMail.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentLauncher.launchMail(mContext,email);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(mContext));
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan1, startIndexOfLink, startIndexOfLink + callNo.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, startIndexEmail, startIndexEmail+email.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        contact.setLinksClickable(true);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the spans
        // render but never fire.
        contact.setMovementMethod(LinkMovementMethod.getInstance());
        contact.setText(spannable, TextView.BufferType.SPANNABLE);


    }
}
