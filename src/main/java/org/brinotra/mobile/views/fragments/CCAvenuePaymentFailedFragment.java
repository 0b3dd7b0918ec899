/*
 * Shows the failure screen after a CCAvenue payment: the order number and total, a clickable phone
 * number and email, a failure message and a retry button. The host activity is expected to act as
 * PaymentListener, supplying the failure text, the toolbar title and the retry action. The
 * lifecycle order matters. onAttach sets up the image loader, onCreateView reads the
 * "payment_status" argument and saves the container, and onViewCreated keeps the root view and
 * styles the button. onActivityCreated then uses all of these to log a screen event and fill in
 * the order rows, contacts and status. The stored domain preference picks "mbbs" or "btech" labels
 * for analytics.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.PaymentListener;
import org.brinotra.mobile.models.CCAvenuePaymentResponse;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CCAvenuePaymentActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CCAvenuePaymentFailedFragment extends Fragment implements View.OnClickListener {

    /**
     * Screen id sent with the screen-view analytics event.
     */
    private static final String SCREEN_ID = "payment_fail";
    private BaseActivity mContext;
    private CCAvenuePaymentResponse mCcAvenuePaymentResponse;
    private View view;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private LinearLayout layout_order_layout;
    /**
     * Set only if the host implements PaymentListener; retry clicks and the toolbar title are
     * skipped when it is null.
     */
    private PaymentListener mListener;
    /**
     * Parent from onCreateView, reused when inflating order rows so they get matching layout
     * params without being attached to it.
     */
    private ViewGroup container;
    /**
     * Domain preference read in onActivityCreated, -1 when unset; it decides the mbbs or btech
     * analytics labels.
     */
    private int domain;
    private CCAvenuePaymentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentListener) {
            mListener = (PaymentListener) context;
        }
        mContext = (BaseActivity) context;
        // Done here so imageLoader and displayImageOptions exist before any row with an image URL
        // is bound.
        initializeImageLoaderConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the payment response before the view exists, so it is ready by onActivityCreated.
        fetchArgument();
        this.container = container;
        return inflater.inflate(R.layout.fragment_payment_status, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        Button button = (Button) view.findViewById(R.id.button);
        button.setText("RETRY");
        button.setOnClickListener(this);
        button.setBackground(new ShapeDrawable()
                .shapeType(0)
                .shapeColor(ContextCompat.getColor(mContext, R.color.color_orange_5))
                .cornerRadius(Utils.dpToPx(3))
                .createShape(mContext));
        // The dashboard link is hidden on this failure screen.
        view.findViewById(R.id.txt_dashboard_redirect).setVisibility(View.GONE);


    }

    /**
     * Builds two rows in the order_detail container: first the order number with the order date
     * beneath it, then the order total prefixed by the currency string. setDatavalue adds each row
     * to the container, and the second row's texts are then restyled to medium weight at 16sp so
     * the total stands out.
     */
    private void setOrderDetailsLayout(View response) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout_order_layout = (LinearLayout) response.findViewById(R.id.order_detail);

        View view = inflater.inflate(R.layout.order_row, container, false);
        setDatavalue(view, "Order Number", mCcAvenuePaymentResponse.getOrderNumber(), mCcAvenuePaymentResponse.getOrderDate(), null);
        // Reassigning view is fine because setDatavalue has already added the first row to the
        // layout.
        view = inflater.inflate(R.layout.order_row, container, false);
        setDatavalue(view, "Order Total", getString(R.string.Rs) + " " + mCcAvenuePaymentResponse.getAmountPaid(), null, null);
        // Shows the closing divider only under the total row.
        view.findViewById(R.id.last_line).setVisibility(View.VISIBLE);
        TextView text_left = (TextView) view.findViewById(R.id.text_left);
        text_left.setTypeface(TypefaceUtils.getRobotoMedium(mContext));
        text_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text_left.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_6));
        TextView txt_right = (TextView) view.findViewById(R.id.txt_right);
        txt_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txt_right.setTypeface(TypefaceUtils.getRobotoMedium(mContext));
    }

    /**
     * value is shown as "" + value, so a null value becomes the text "null". The third line
     * appears only when value1 is non-null. The icon appears only when ImageUrl is non-null, and
     * it is loaded only for URLs starting with "http". Every bound row is appended to
     * layout_order_layout, so setOrderDetailsLayout must set that field first.
     */
    private void setDatavalue(View v, String label, String value, String value1, String ImageUrl) {
        TextView text_left = (TextView) v.findViewById(R.id.text_left);
        TextView txt_right = (TextView) v.findViewById(R.id.txt_right);
        TextView txt_third = (TextView) v.findViewById(R.id.txt_third);
        ImageView img_value_icon = (ImageView) v.findViewById(R.id.img_value_icon);
        text_left.setText(label);
        text_left.setTypeface(TypefaceUtils.getRobotoRegular(mContext));
        txt_right.setTypeface(TypefaceUtils.getRobotoRegular(mContext));
        txt_third.setTypeface(TypefaceUtils.getRobotoLight(mContext));
        txt_right.setText("" + value);
        if (value1 != null) {
            txt_third.setText(value1);
            txt_third.setVisibility(View.VISIBLE);
        } else
            txt_third.setVisibility(View.GONE);

        if (ImageUrl != null) {
            img_value_icon.setVisibility(View.VISIBLE);
            if (ImageUrl.startsWith("http")) {
                imageLoader.displayImage(ImageUrl, img_value_icon, displayImageOptions);
            }
        }

        layout_order_layout.addView(v);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (CCAvenuePaymentActivity) getActivity();
        // Falls back to -1 when no domain is stored; CompanionUtils.isMbbsCompanion chooses "mbbs"
        // or "btech", which is sent with the screen event.
        domain = PreferenceUtils.getInstance(activity).getInt("domain", -1);
        String domainName = CompanionUtils.isMbbsCompanion(domain) ? "mbbs" : "btech";
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", domainName, "");

        // These need view from onViewCreated and the response from fetchArgument, both set earlier
        // in the lifecycle.
        setOrderDetailsLayout(view);
        setContactDetail(view);
        setStatus(view);
        if (mListener != null)
            mListener.setToolbarTitle("Payment failed");

    }

    private void setStatus(View view) {
        TextView txt_status_detail = (TextView) view.findViewById(R.id.txt_status_detail);
        // The failure message text comes from the listener, derived from the payment response.
        txt_status_detail.setText(mListener.getFailStatus(mCcAvenuePaymentResponse));
    }

    /**
     * Makes the phone number and email inside contact_us_text tappable. The phone span dials
     * through IntentLauncher.dialNum and the email span goes to IntentLauncher.launchMail. Both
     * are drawn bold and blue, without an underline.
     */
    private void setContactDetail(View response) {
        TextView txt_contact = (TextView) response.findViewById(R.id.txt_contact);
        String contact_us = getString(R.string.contact_us_text);
        // Both strings must appear verbatim in the resource text, since their indexOf positions
        // anchor the spans.
        int first_index = contact_us.indexOf("+91- 555-0100100");
        int second_index = contact_us.indexOf("askus@mail.example");
        SpannableString spannableString = new SpannableString(contact_us);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentLauncher.dialNum(mContext, "+91- 555-0100100");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(mContext));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentLauncher.launchMail(mContext, "askus@mail.example");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(mContext));
                ds.setUnderlineText(false);
            }
        };

        // 16 and 18 are the lengths of the searched phone and email strings, so each span covers
        // exactly that substring.
        spannableString.setSpan(clickableSpan, first_index, first_index + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, second_index, second_index + 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_contact.setLinksClickable(true);
        // LinkMovementMethod routes touches to the ClickableSpans; without it, taps on them do
        // nothing.
        txt_contact.setMovementMethod(LinkMovementMethod.getInstance());
        txt_contact.setText(spannableString, TextView.BufferType.SPANNABLE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // With a listener present, logs a retry click under the companion category, for
            // example with label "mbbs_retry" for an mbbs domain, then asks the host to retry.
            case R.id.button:{
                if (mListener != null) {
                    String event = CompanionLandingActivity.EVENT_CATEGORY;
                    String domainName = "btech";
                    if (CompanionUtils.isMbbsCompanion(domain)) {
                        event = CompanionLandingActivity.EVENT_CATEGORY_MBBS;
                        domainName = "mbbs";
                    }
                    GTMUtils.gtmButtonClickEvent(activity, event, "retry", domainName + "_retry");
                    mListener.retry(true);
                }
            }break;
        }
    }

    /**
     * Leaves mCcAvenuePaymentResponse unset when the argument is missing or of another type.
     */
    private void fetchArgument() {
        Parcelable parcelable = getArguments().getParcelable("payment_status");
        if (parcelable == null)
            return;
        if (parcelable instanceof CCAvenuePaymentResponse)
            mCcAvenuePaymentResponse = (CCAvenuePaymentResponse) parcelable;
    }

    /**
     * Uses the shared ImageLoader instance. Images are cached in memory and on disk and decoded as
     * RGB_565, which uses 2 bytes per pixel against 4 for ARGB_8888. They are downsampled by
     * integer factors.
     */
    private void initializeImageLoaderConfig() {

        imageLoader = ImageLoader.getInstance();

        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }
}
