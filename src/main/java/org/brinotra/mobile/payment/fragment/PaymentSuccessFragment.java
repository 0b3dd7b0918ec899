/*
 * Renders the successful-payment screen from the OrderStatus in the "payment_status" argument. It
 * shares the failed screen's layout, but the button is labelled by the order itself. The argument
 * is read in onCreateView, views are bound in onViewCreated, and texts are filled in
 * onActivityCreated, which needs orderStatus to be set. The button and the back icon both finish
 * the host with RESULT_OK and the same proceed extra.
 */
package org.brinotra.mobile.payment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class PaymentSuccessFragment extends Fragment implements View.OnClickListener{
    public static final String SCREEN_ID = "payment_success";
    private Context mContext;
    private LayoutInflater inflater;
    private ViewGroup container;
    private TextView txt_product_price;
    private TextView txt_thanks;
    private TextView txt_paid_status;
    private TextView txt_email_sent_message;
    private Button proceed_button;
    private OrderStatus orderStatus;
    private int domain;
    private BaseActivity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onActivityCreated, which dereferences orderStatus without a null check.
        fetchArgument();
        this.container=container;
        return inflater.inflate(R.layout.fragment_paytm_payment_status,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button=(Button)view.findViewById(R.id.button);
        button.setOnClickListener(this);
        // The background comes from ShapeDrawable with a 3 dp corner radius converted to pixels.
        // The context is cast to Activity; it is the host passed to onAttach.
        button.setBackground(new ShapeDrawable()
        .shapeType(0)
        .shapeColor(ContextCompat.getColor(mContext,R.color.color_orange_5))
        .cornerRadius(Utils.dpToPx(3))
        .createShape((Activity) mContext));
        button.setOnClickListener(this);
        ImageView img_back=(ImageView)view.findViewById(R.id.img_screen_back);
        img_back.setOnClickListener(this);
        txt_product_price=(TextView)view.findViewById(R.id.txt_product_price);
        txt_thanks=(TextView)view.findViewById(R.id.txt_thanks);
        txt_paid_status=(TextView)view.findViewById(R.id.txt_paid_status);
        txt_email_sent_message=(TextView)view.findViewById(R.id.txt_email_sent_message);
        // This is the same view as the local button above, kept in a field so onActivityCreated
        // can set its label.
        proceed_button=(Button)view.findViewById(R.id.button);
        txt_thanks.setTypeface(TypefaceUtils.getOpenSensBold(mContext));
        txt_product_price.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));
        txt_paid_status.setTypeface(TypefaceUtils.getOpenSensBold(mContext));

        // Unlike the failed and pending screens, this screen leaves the e-mail notice visible.
        txt_email_sent_message.setTypeface(TypefaceUtils.getOpenSens(mContext));


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity=(BaseActivity) getActivity();
        txt_product_price.setText(getString(R.string.Rs)+" "+orderStatus.getAmount());
        txt_thanks.setText(orderStatus.getMessage());
        txt_paid_status.setText(orderStatus.getPaidStatusMessage());
        txt_email_sent_message.setText(orderStatus.getMessageInformEmail());
        // The button text comes from the order's button name rather than a fixed string.
        proceed_button.setText(orderStatus.getButtonName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both controls lead to the same exit. The click_on_proceed string is used as both the
        // extra key and its value, and the host finishes with RESULT_OK.
        if(id == R.id.button
        ||id==R.id.img_screen_back) {
            Intent intent=new Intent();
            intent.putExtra(getString(R.string.click_on_proceed),getString(R.string.click_on_proceed));
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }


    /**
     * A null or non-OrderStatus parcel leaves orderStatus null, and getArguments() itself must not
     * be null.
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
     * Reads domain and education_level from preferences into a new bundle, using -1 when a key is
     * absent.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain",
                PreferenceUtils.getInstance(mContext).getInt("domain", -1));
        bundle.putInt("education_level",
                PreferenceUtils.getInstance(mContext).getInt("education_level", -1));
        return bundle;
    }
}
