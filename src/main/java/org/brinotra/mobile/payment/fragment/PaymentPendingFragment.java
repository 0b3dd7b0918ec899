/*
 * Renders the pending-payment screen from the OrderStatus in the "payment_status" argument, using
 * its own pending layout. It follows the same order as the other status fragments: the argument is
 * read in onCreateView, views are bound in onViewCreated, and texts are filled in
 * onActivityCreated. Here only the back icon responds, finishing the host with RESULT_OK and an
 * intent with no extras. The contact line carries tappable phone and e-mail spans.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.payment.model.OrderStatus;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class PaymentPendingFragment extends Fragment implements View.OnClickListener{
    private Context mContext;
    private LayoutInflater inflater;
    private ViewGroup container;
    private TextView txt_product_price;
    private TextView txt_transaction_id;
    private TextView txt_thanks;
    private TextView txt_paid_status;
    private TextView txt_email_sent_message;
    private OrderStatus orderStatus;
    private int domain;
    private BaseActivity activity;
    public static final String SCREEN_ID = "payment_pending";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetching before inflation makes sure orderStatus is set, if the argument holds one,
        // before onActivityCreated reads it.
        fetchArgument();
        this.container=container;
        return inflater.inflate(R.layout.fragment_paytm_payment_pending_status,container,false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView iconImage=(ImageView) view.findViewById(R.id.img_status_icon);

        ImageView img_back=(ImageView)view.findViewById(R.id.img_screen_back);
        img_back.setOnClickListener(this);
        txt_product_price=(TextView)view.findViewById(R.id.txt_product_price);
        // This layout has a transaction id field, which the failed and success screens do not
        // bind.
        txt_transaction_id=(TextView)view.findViewById(R.id.txt_transaction_id);
        txt_thanks=(TextView)view.findViewById(R.id.txt_thanks);
        txt_paid_status=(TextView)view.findViewById(R.id.txt_paid_status);
        txt_email_sent_message=(TextView)view.findViewById(R.id.txt_email_sent_message);


        txt_thanks.setTypeface(TypefaceUtils.getOpenSensBold(mContext));
        txt_product_price.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));
        txt_paid_status.setTypeface(TypefaceUtils.getOpenSensBold(mContext));

        txt_email_sent_message.setTypeface(TypefaceUtils.getOpenSens(mContext));
        // The e-mail notice stays hidden, though onActivityCreated still fills its text.
        txt_email_sent_message.setVisibility(View.GONE);
        setContactDetail(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity=(BaseActivity)getActivity();
        // Only the price, e-mail notice and transaction id are filled; the thanks and paid-status
        // views keep whatever text the layout gives them.
        txt_product_price.setText(getString(R.string.Rs)+" "+orderStatus.getAmount());
        txt_email_sent_message.setText(orderStatus.getMessageInformEmail());
        // Shows the id behind a fixed label; for example, an id of T100 gives "Transaction id:
        // T100".
        txt_transaction_id.setText("Transaction id: "+orderStatus.getTransactionId());
        PreferenceUtils.getInstance(getContext()).getInt("domain", 0);
        PreferenceUtils.getInstance(getContext()).getInt("education_level", 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The intent sets no extra, which separates this exit from the failed screen's "retry"
        // extra and the success screen's proceed extra.
        if(id == R.id.img_screen_back) {
            Intent intent=new Intent();
            activity.setResult(Activity.RESULT_OK,intent);

            activity.finish();
        }
    }




    /**
     * Requires non-null arguments. A missing or mistyped parcel leaves orderStatus null, and
     * onActivityCreated then fails when it calls getAmount.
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
    /**
     * Builds a bundle of the stored domain and education_level, each -1 when absent.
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
    private void setContactDetail(View v) {
        TextView contact=(TextView)v.findViewById(R.id.txt_contact);
        contact.setVisibility(View.VISIBLE);
        // Both link ranges come from indexOf on the expert_contact text. That text must contain
        // the number and address exactly as written here, or setSpan gets a start of -1.
        String complete_string = getString(R.string.expert_contact);
        final String callNo = "+91- 000-0000000";
        String email = "contact@ex.example";

        int startIndexOfLink = complete_string.indexOf(callNo);
        int startIndexEmail = complete_string.indexOf(email);

        SpannableString spannable = new SpannableString(complete_string);
        // Dials the number on tap and draws it blue and bold, without underline.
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
        // The e-mail span opens the mail launcher with the address and is styled the same as the
        // number.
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
        // Without LinkMovementMethod the TextView would not pass taps on to the spans.
        contact.setMovementMethod(LinkMovementMethod.getInstance());
        contact.setText(spannable, TextView.BufferType.SPANNABLE);


    }
}
