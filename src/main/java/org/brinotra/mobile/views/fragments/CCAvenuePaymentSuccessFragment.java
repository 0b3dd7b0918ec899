/*
 * Shows the confirmation screen after a CCAvenue payment and then sends the user on to the address
 * screen or the dashboard. The payment response comes from the fragment arguments and is read in
 * onCreateView, before onViewCreated uses it to build the order summary and the contact text with
 * a tappable phone number and mail address. onActivityCreated sets the status text, records the
 * screen for analytics and caches the domain preference that onClick uses. A Platinum pack opens
 * the address screen with request code 1234, and onActivityResult uses that code to decide whether
 * to also open the dashboard before the host activity finishes.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.PaymentListener;
import org.brinotra.mobile.models.CCAvenuePaymentResponse;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AddressActivity;
import org.brinotra.mobile.views.CCAvenuePaymentActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CCAvenuePaymentSuccessFragment extends Fragment implements View.OnClickListener {

    /**
     * Screen name sent to GTM in onActivityCreated.
     */
    public static final String SCREEN_ID = "payment_success";
    private Context mContext;
    private TextView textPaymentStatus;
    private LinearLayout layout_order_layout;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    private CCAvenuePaymentResponse mCcAvenuePaymentResponse;
    private PaymentListener mListener;
    private CCAvenuePaymentActivity activity;
    /**
     * Parent passed to onCreateView, reused as the inflation parent for each order row so row
     * layout params resolve; rows are not attached to it, since the inflate calls pass false.
     */
    private ViewGroup container;

    /**
     * Set from preferences in onActivityCreated, -1 when no domain is stored; onClick reads it to
     * pick the analytics category.
     */
    private int domain;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The listener is optional here: it stays null when the host does not implement
        // PaymentListener.
        if (context instanceof PaymentListener) {
            mListener = (PaymentListener) context;
        }
        imageLoader = ImageLoader.getInstance();
        // Display options are rebuilt on every attach and used only for the pack icon row.
        initializeImageLoaderConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before the view is built, because setOrderDetailsLayout in onViewCreated reads
        // mCcAvenuePaymentResponse.
        fetchArgument();
        this.container = container;
        return inflater.inflate(R.layout.fragment_payment_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = (Button) view.findViewById(R.id.button);
        button.setOnClickListener(this);
        // Solid orange background with 3dp corners converted to pixels; the cast requires the host
        // context to be an Activity.
        button.setBackground(new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(mContext,R.color.color_orange_5))
                .cornerRadius(Utils.dpToPx(3))
                .createShape((Activity) mContext));


        textPaymentStatus = (TextView) view.findViewById(R.id.txt_status_detail);

        // Builds the order rows first, then the contact text below them.
        setOrderDetailsLayout(view);
        setContactDetail(view);
     }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be CCAvenuePaymentActivity; the field is later passed to
        // analytics and to the companion lookup in onClick.
        activity = (CCAvenuePaymentActivity)getActivity();
        textPaymentStatus.setText(mListener.getSuccessStatus(mCcAvenuePaymentResponse));
        domain = PreferenceUtils.getInstance(activity).getInt("domain", -1);
        // Any domain that isCompanion does not report as MBBS, including the -1 default, is
        // reported as btech.
        String domainName = CompanionUtils.isMbbsCompanion(domain) ? "mbbs" : "btech";
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", domainName, "");

        if(mListener!=null)
            mListener.setToolbarTitle("Payment success");

    }

    /**
     * Builds four rows in a fixed order: pack, order number with date, transaction, total. Each
     * row is freshly inflated, and setDatavalue appends it, so the call order is the on-screen
     * order.
     */
    private void setOrderDetailsLayout(View view) {
        inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        layout_order_layout = (LinearLayout) view.findViewById(R.id.order_detail);

        View enquiryRow = inflater.inflate(R.layout.order_row, container, false);
        // Only the pack row passes an image URL, so only it can show the pack icon.
        setDatavalue(enquiryRow, "Pack Subscribed", TypefaceUtils.getRobotoRegular(mContext), ContextCompat.getColor(mContext,R.color.color_black_6), 12
                , mCcAvenuePaymentResponse.getProductName(), TypefaceUtils.getRobotoRegular(mContext), ContextCompat.getColor(mContext,R.color.color_black_6), 12
                , null, null, 0, 0,
                mCcAvenuePaymentResponse.getPackIcon());

        enquiryRow = inflater.inflate(R.layout.order_row, container, false);
        // The order date goes on the third line at 10sp, in the same grey as the order number.
        setDatavalue(enquiryRow, "Order Number", TypefaceUtils.getRobotoRegular(mContext), ContextCompat.getColor(mContext,R.color.color_grey_5), 12
                , mCcAvenuePaymentResponse.getOrderNumber(), TypefaceUtils.getRobotoRegular(mContext), ContextCompat.getColor(mContext,R.color.color_grey_5), 12
                , mCcAvenuePaymentResponse.getOrderDate(), TypefaceUtils.getRobotoRegular(mContext), ContextCompat.getColor(mContext,R.color.color_grey_5), 10
                , null);

        enquiryRow = inflater.inflate(R.layout.order_row, container, false);
        setDatavalue(enquiryRow, "Transaction Number", TypefaceUtils.getRobotoRegular(mContext), ContextCompat.getColor(mContext,R.color.color_black_6), 12
                , mCcAvenuePaymentResponse.getTransactionId(), TypefaceUtils.getRobotoRegular(mContext), ContextCompat.getColor(mContext,R.color.color_black_6), 12
                , null, null, 0, 0, null);


        enquiryRow = inflater.inflate(R.layout.order_row, container, false);
        // The amount is prefixed with the R.string.Rs text and a space, so an amount of 499 shows
        // as that prefix, a space, then 499.
        setDatavalue(enquiryRow, "Order Total", TypefaceUtils.getRobotoMedium(mContext), ContextCompat.getColor(mContext,R.color.color_black_6), 16
                , getString(R.string.Rs) + " " + mCcAvenuePaymentResponse.getAmountPaid(), TypefaceUtils.getRobotoMedium(mContext), ContextCompat.getColor(mContext,R.color.color_black_6), 16
                , null, null, 0, 0, null);
        // Runs after setDatavalue on purpose: it shows the closing divider only under the total,
        // and the bold label replaces the medium typeface that setDatavalue applied.
        enquiryRow.findViewById(R.id.last_line).setVisibility(View.VISIBLE);
        ((TextView) enquiryRow.findViewById(R.id.text_left)).setTypeface(TypefaceUtils.getRobotoBold(mContext));
        ImageView imageView = (ImageView) view.findViewById(R.id.img_status_icon);
        imageView.setImageResource(R.drawable.payment_sucess);

    }

    /**
     * Styles one row: label on the left, value on the right, an optional third line and an
     * optional icon, with sizes in sp. It then adds the row to layout_order_layout, so the caller
     * must have set that field first.
     */
    private void setDatavalue(View enquiryRow, String label, Typeface leftTypeface, int leftColor, int leftSize, String value, Typeface rightTypeface, int rightColor, int rightSize,
                              String third, Typeface thirdTypeface, int thirdColor, int thirdSize, String imageUrl) {
        TextView textLabel = (TextView) enquiryRow.findViewById(R.id.text_left);
        TextView textValue = (TextView) enquiryRow.findViewById(R.id.txt_right);
        TextView textThird = (TextView) enquiryRow.findViewById(R.id.txt_third);
        ImageView imageValueIcon = (ImageView) enquiryRow.findViewById(R.id.img_value_icon);


        textLabel.setTextColor(leftColor);
        textLabel.setTypeface(leftTypeface);
        textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
        textLabel.setText(label);

        textValue.setTextColor(rightColor);
        textValue.setTypeface(rightTypeface);
        textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
        // Concatenating with an empty string turns the value into text; a null value shows as the
        // word null.
        textValue.setText("" + value);

        // A null third line uses GONE, not INVISIBLE, so the row keeps no empty space for it.
        if (third != null) {
            textThird.setText(third);
            textThird.setTextColor(thirdColor);
            textThird.setTypeface(thirdTypeface);
            textThird.setTextSize(TypedValue.COMPLEX_UNIT_SP, thirdSize);
            textThird.setVisibility(View.VISIBLE);
        } else
            textThird.setVisibility(View.GONE);

        // The icon becomes visible for any non-null URL, but an image is only requested when the
        // URL starts with http. Other URLs leave a visible view with no loaded image, and a null
        // URL leaves the layout's default visibility.
        if (imageUrl != null) {
            imageValueIcon.setVisibility(View.VISIBLE);
            if (imageUrl.startsWith("http")) {
                imageLoader.displayImage(imageUrl, imageValueIcon, displayImageOptions);
            }
        }

        layout_order_layout.addView(enquiryRow);
    }

    /**
     * Makes the phone number and mail address inside contact_us_text tappable. Both literals must
     * appear verbatim in that resource, because their indexOf positions set the span bounds.
     */
    private void setContactDetail(View view) {
        TextView txtContact = (TextView) view.findViewById(R.id.txt_contact);
        String contNumber = "+00- 000-5550100", mail = "support@co.example";
        String text = getString(R.string.contact_us_text);
        int startNum = text.indexOf(contNumber);
        int startMail = text.indexOf(mail);

        SpannableString spanString = new SpannableString(text);
        // Tapping the number hands it to IntentLauncher.dialNum. The link is drawn bold and blue
        // without an underline.
        ClickableSpan clickNum = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentLauncher.dialNum(mContext, contNumber);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext,R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(mContext));
                ds.setUnderlineText(false);
            }
        };

        // Same styling as the number span; a tap passes the address to IntentLauncher.launchMail.
        ClickableSpan clickMail = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentLauncher.launchMail(mContext, mail);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext,R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(mContext));
                ds.setUnderlineText(false);
            }
        };

        spanString.setSpan(clickNum, startNum, startNum + contNumber.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickMail, startMail, startMail + mail.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtContact.setLinksClickable(true);
        // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod set.
        txtContact.setMovementMethod(LinkMovementMethod
                .getInstance());
        txtContact.setText(spanString, TextView.BufferType.SPANNABLE);

    }

    @Override
    public void onClick(View v) {
        // The button is the only view registered with this listener.
        if (v.getId() == R.id.button) {
            String eventCategory = CompanionUtils.isMbbsCompanion(domain) ? CompanionLandingActivity.EVENT_CATEGORY_MBBS :
                    CompanionLandingActivity.EVENT_CATEGORY;
            GTMUtils.gtmButtonClickEvent(activity, eventCategory,
                    "go_dashboard", "go_dashboard");
            // Without a listener the tap only records the analytics event.
            if(mListener != null){

                // Re-reads the domain from preferences instead of using the cached field, then
                // looks up the companion for that domain.
                Companion companion = CompanionUtils.getCompanion(activity,
                        PreferenceUtils.getInstance(mContext).getInt("domain", -1));
                // With no companion, the tap does nothing beyond the analytics event.
                if(companion == null) return;
                // A Platinum pack first collects an address, and onActivityResult handles the
                // reply under request code 1234. Any other pack goes straight to the dashboard
                // through the listener.
                if(companion.getPack_purchased().equalsIgnoreCase("Platinum")) {
                    Intent addressIntent = new Intent(mContext, AddressActivity.class);
                    addressIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(addressIntent, 1234);
                } else
                     mListener.gotoDashboard();

            }
        }
    }

    private void fetchArgument() {
        Bundle arg = getArguments();
        // Reads the response stored under payment_status; anything null or of another type leaves
        // mCcAvenuePaymentResponse unset.
        Parcelable objResult = arg.getParcelable("payment_status");
        if (objResult == null)
            return;
        if (objResult instanceof CCAvenuePaymentResponse) {
            mCcAvenuePaymentResponse = (CCAvenuePaymentResponse) objResult;
        }
    }

    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        // Caches in memory and on disk, uses RGB_565 bitmaps (two bytes per pixel instead of four
        // for ARGB_8888), and downsamples by an integer factor.
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the address screen opens the dashboard. Every other result, including
        // a cancelled address screen, just finishes the host with RESULT_OK.
        if(resultCode == Activity.RESULT_OK && requestCode == 1234){
            Intent intent = new Intent(mContext, UserDashboardActivity.class);
            // Copies the domain and education level from getBundle and adds launch_from, so the
            // dashboard can tell it was opened from payment success.
            Bundle bundle = new Bundle(getBundle());
            bundle.putString("launch_from", "payment_success");
            intent.putExtras(bundle);
            // CLEAR_TOP together with REORDER_TO_FRONT brings an existing dashboard forward
            // instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ((Activity)mContext).setResult(Activity.RESULT_OK);
            ((Activity)mContext).finish();
            startActivity(intent);
        }else{
            ((Activity)mContext).setResult(Activity.RESULT_OK);
            ((Activity)mContext).finish();
        }
    }

    /**
     * Copies the domain and education level preferences into a new Bundle, using -1 for either
     * when it is not stored.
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
