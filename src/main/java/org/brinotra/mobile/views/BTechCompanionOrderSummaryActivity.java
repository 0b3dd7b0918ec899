/*
 * Shows the checkout screen for a companion pack passed in the launching intent, works out the
 * amount to pay from the pack's list price, offer price and any coupon discount, and starts
 * payment. initViews reads the product and derives actualPrice, offerPrice and discount, and
 * setUpPrices renders the totals. The coupon flow runs from onClick through the presenter, whose
 * reply comes back to onResponse with request code 2 and updates couponDiscount and the coupon box
 * through updateDiscountPrice. Pay Now builds an order with orderDetail and hands it to
 * PayTmPaymentStrategy. Results for request code 1234 either finish toward the dashboard or pay
 * again. The price fields are shared across these paths, so couponDiscount must be set before
 * setUpPrices runs.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CCAvenueRSAParser;
import org.brinotra.mobile.algo.CouponParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.BtechProduct;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.PackageItem;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.models.btechcompanion.Coupon;
import org.brinotra.mobile.payment.PayTmPaymentStrategy;
import org.brinotra.mobile.payment.PaymentStrategy;
import org.brinotra.mobile.payment.model.Paytm;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.FBUtils;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CompanionFinalOrderListAdapter;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * One instance serves as the network response listener, the click listener, the payment-complete
 * listener and the coupon text watcher, so every callback for this screen reaches the same fields.
 */
public class BTechCompanionOrderSummaryActivity extends BaseActivity implements ResponseListener,
        View.OnClickListener, PayTmPaymentStrategy.PaymentCompleteListener,
        TextWatcher{

    private CustomProgressDialog progressDialog;
    private BtechProduct mProduct;
    private BtechProductPresenter mProductPresenter;
    /**
     * True while a payment-key request chain is running. stopProgress keeps the dialog open while
     * it is set, and each failure or hand-off path in onResponse and onError clears it.
     */
    private boolean isLoading;
    /**
     * Both are read from preferences with -1 when absent. domain selects the mbbs or btech labels,
     * icons and event names, and both values are forwarded to the dashboard after a successful
     * payment.
     */
    private int domain, level;
    private PaymentStrategy<Paytm> mPaymentStrategy;
    /**
     * Counts re-requests after a retry reply in onResponse and is reset to 0 on each Pay Now
     * press. Because the check is ++retryCount < 5, at most four re-requests are made before the
     * error toast.
     */
    private int retryCount;
    private TextView txtDiscount, txtDiscountAmount,
            txtCouponErrorMessage, txtTotalPrice, btnApplyCoupon;
    private EditText editCouponCode;
    /**
     * The coupon sent with the order. It is null when no coupon is applied and is copied from the
     * edit box only when updateDiscountPrice runs with isCouponApplied true.
     */
    private String couponCode;
    private View couponExpandableContainer, viewRemoveCoupon;
    private TextView txtLabelApplyCoupon;
    /**
     * Whole-rupee amounts parsed from the product strings, plus couponDiscount from the coupon
     * reply. For example, price 5000 with offer 3500 gives discount 1500, while offer 0 gives
     * discount 0.
     */
    private int actualPrice, discount, offerPrice, couponDiscount;
    /**
     * Selects which of the two coupon-box looks updateDiscountPrice draws. It becomes true on a
     * valid coupon reply and false when the coupon is removed.
     */
    private boolean isCouponApplied = false;
    public static final String SCREEN_ID = "order_summary";
    public Button btnPayNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btech_companion_order_summary);

        domain = PreferenceUtils.getInstance(this).getInt("domain", -1);
        level = PreferenceUtils.getInstance(this).getInt("education_level", -1);

        // Records the screen view, tagged "mbbs" or "btech" by domain.
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "",
                CompanionUtils.isMbbsCompanion(domain) ? "mbbs" :
                        "btech", "");

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Must run after setContentView, because every view it looks up comes from that layout.
        initViews();
    }

    private void initViews() {
        ImageView imgPack = (ImageView) findViewById(R.id.image_product);
        TextView txtPackageName = (TextView) findViewById(R.id.txt_product);
        TextView txtPackPrice = (TextView) findViewById(R.id.txt_actual_price);
        txtDiscount = (TextView) findViewById(R.id.txt_discount);
        txtDiscountAmount = (TextView) findViewById(R.id.txt_discount_amount);
        TextView txtTotal = (TextView) findViewById(R.id.txt_total_order);
        txtTotalPrice = (TextView) findViewById(R.id.txt_total_price);
        txtLabelApplyCoupon = findViewById(R.id.txt_label_apply_coupon);
        txtLabelApplyCoupon.setOnClickListener(this);
        txtCouponErrorMessage = findViewById(R.id.txt_error_message);
        couponExpandableContainer = findViewById(R.id.coupon_expandable_container);
        editCouponCode = findViewById(R.id.edit_coupon_code);
        editCouponCode.setTypeface(TypefaceUtils.getRobotoRegular(this));
        // Each edit goes to afterTextChanged, which recolours the Apply button and hides any
        // earlier error.
        editCouponCode.addTextChangedListener(this);
        viewRemoveCoupon = findViewById(R.id.id_remove_coupon);
        viewRemoveCoupon.setOnClickListener(this);
        btnApplyCoupon = findViewById(R.id.btn_apply_coupon);
        btnApplyCoupon.setTypeface(TypefaceUtils.getRobotoRegular(this));
        btnApplyCoupon.setOnClickListener(this);

        btnPayNow = (Button) findViewById(R.id.btn_pay_now);
        btnPayNow.setTypeface(TypefaceUtils.getRobotoMedium(this));
        btnPayNow.setOnClickListener(this);

        txtPackageName.setTypeface(TypefaceUtils.getRobotoMedium(this));
        txtPackPrice.setTypeface(TypefaceUtils.getRobotoMedium(this));
        txtDiscount.setTypeface(TypefaceUtils.getRobotoRegular(this));
        txtDiscountAmount.setTypeface(TypefaceUtils.getRobotoRegular(this));
        txtTotal.setTypeface(TypefaceUtils.getRobotoMedium(this));
        txtTotalPrice.setTypeface(TypefaceUtils.getRobotoMedium(this));
        // This runs before the product and prices are read, so isCouponApplied is false and every
        // price is 0. It draws the neutral coupon box, clears coupon state and briefly shows a
        // zero total until setUpPrices runs again below.
        updateDiscountPrice();

        // If the intent carries no product, the else branch finishes the activity straight away.
        mProduct = getIntent().getParcelableExtra("ProductDetail");
        if (mProduct != null) {
            txtPackageName.setText(CompanionUtils.getCompanionTitle(domain));
            // This plain text is replaced further down by the styled, possibly struck-through
            // price.
            txtPackPrice.setText(getString(R.string.Rs) + " " + mProduct.getPrice());

            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(BTechCompanionOrderSummaryActivity.this));
            CompanionFinalOrderListAdapter adapter = new CompanionFinalOrderListAdapter(mProduct.getItems_list());
            recyclerView.setAdapter(adapter);

            ImageLoader imageLoader = ImageLoader.getInstance();
            // Domain 3 gets the btech icon and any other domain, including -1, gets the mbbs icon.
            // The same image is used while loading, for an empty URI and on failure.
            int defaultImage = domain == 3 ? R.drawable.btech_product_icon : R.drawable.mbbs_product_icon;
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImage)
                    .showImageForEmptyUri(defaultImage)
                    .showImageOnFail(defaultImage)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .build();
            imageLoader.displayImage(mProduct.getPack_icon(), imgPack, options);

            // Integer.parseInt throws NumberFormatException if either price string is not a plain
            // integer, for example one with decimals, and nothing here catches it.
            actualPrice = Integer.parseInt(mProduct.getPrice());
            offerPrice = Integer.parseInt(mProduct.getOffer_price());
            discount = offerPrice > 0 ? actualPrice - offerPrice : 0;
            // The price shown unstruck: with price 5000 and offer 3500 it is 3500, and with offer
            // 0 it is 5000.
            int showingNotStrikePrice = offerPrice > 0 ? offerPrice : actualPrice;

            SpannableBuilder sbStrikeAndPrice = SpannableBuilder.getBuilderForMultipleText();
            String mrp = null;
            // The list price is added as smaller grey text, to be struck through later, only when
            // an offer exists.
            if(offerPrice>0) {
                mrp = " " + getString(R.string.Rs) + String.valueOf(actualPrice) + " ";
                sbStrikeAndPrice.addText(mrp, TypefaceUtils.getTypefaceSpanRegular(this),
                        ContextCompat.getColor(this, R.color.color_grey_6),
                        Utils.spToPx(this, 12f));
            }
            sbStrikeAndPrice.addText("  " + getString(R.string.Rs) + showingNotStrikePrice,
                    TypefaceUtils.getTypefaceSpanRegular(this),
                    ContextCompat.getColor(this, R.color.color_black_6),
                    Utils.spToPx(this, 14f));
            Spannable ss = sbStrikeAndPrice.build();

            if(mrp != null) {
                // indexOf finds the list-price segment in the built text, so the strike covers
                // exactly that segment including its padding spaces.
                int indexOfRs = ss.toString().indexOf(mrp);
                ss.setSpan(new StrikethroughSpan(), indexOfRs, indexOfRs+(mrp).length(), 0);
            }
            txtPackPrice.setText(ss);

            final float density = getResources().getDisplayMetrics().density;
            // On screens with density 1.5 or lower, both the name and the price are drawn in
            // smaller text sizes.
            if (density <= 1.5) {
                txtPackageName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                txtPackPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }

            // The first parameter receives the offer discount and the second the list price, so
            // the total becomes actualPrice - discount - couponDiscount.
            setUpPrices(discount, actualPrice);

            // The coupon presenter is created only when the first coupon exists and is enabled. If
            // it is null, pressing Apply with a non-empty code shows the coupon error message.
            final List<Coupon> couponList = mProduct.getCouponList();
            if(couponList != null && !couponList.isEmpty()) {
                Coupon coupon = couponList.get(0) ;
                if (coupon != null && coupon.isEnable()) {
                    // The presenter gets a TokenService built from the saved tokens and this
                    // activity as its listener, so coupon replies arrive in onResponse.
                    TokenService tokenService = new TokenService(PreferenceUtils.getInstance(this).getTokens());
                    mProductPresenter = new BtechProductPresenterImpl(tokenService, this);
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Shows the coupon discount row only when couponDiscount is positive, then renders the total
     * mrpTop - actualPriceTop - couponDiscount, floored at 0. For example, 5000 - 1500 - 500 gives
     * 3000, while a coupon of 4000 gives -500, which becomes 0.
     */
    private void setUpPrices(int actualPriceTop, int mrpTop) {

        if(couponDiscount > 0 ) {
            txtDiscount.setVisibility(View.VISIBLE);
            txtDiscountAmount.setVisibility(View.VISIBLE);
            txtDiscountAmount.setText("- " + getString(R.string.Rs) + couponDiscount  );
        } else {
            txtDiscount.setVisibility(View.GONE);
            txtDiscountAmount.setVisibility(View.GONE);
        }

        int amountToPayNow = mrpTop - actualPriceTop - couponDiscount;
        amountToPayNow = amountToPayNow > 0 ? amountToPayNow : 0;
        String payString = getString(R.string.Rs) + amountToPayNow;
        txtTotalPrice.setText(payString);
        // The Pay button repeats the same total that the summary shows.
        btnPayNow.setText(getString(R.string.pay_now) + "  " + payString);
    }

    @Override
    public void startProgress() {
        // The dialog is created once, cannot be cancelled by the user, and is reused. The
        // isShowing check keeps repeated calls from showing it twice.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Stores the purchase locally as a single Companion with a fixed pack name and pack id 1, then
     * logs a purchase event. parseInt throws if the product or order id in the payment detail is
     * not numeric.
     */
    private void insertProductInDb(Paytm paytm) {
        List<Companion> companionList = new ArrayList<>();
        Companion companion = new Companion();
        companion.setProduct_id( Integer.parseInt(paytm.getProductId()));
        companion.setPrepbuddy_url("");
        companion.setOrder_id(Integer.parseInt(paytm.getOrderId()));
        companion.setProduct_name(paytm.getProductType());
        companion.setPack_purchased("Platinum");
        companion.setPack_purchased_id(1);
        companion.setAddress_popup(true);
        companionList.add(companion);

        AppDBAdapter.getInstance(this).insertCompanionProducts(companionList);

        Bundle parameters = new Bundle();
        parameters.putString("Product ID", paytm.getProductId());
        FBUtils.logEvent("fb_mobile_purchase", this, parameters);
    }

    @Override
    public void onResponse(final Reader reader, final int extra) {
        // extra is the request code given when the request was made: 1 for the payment-key reply
        // and 2 for the coupon reply.
        switch (extra) {
            case 1:
                final CCAvenueRSAParser parser = new CCAvenueRSAParser();
                final int status = parser.parseRsaKey(this, reader);
                // Only status 5 is treated as a usable reply. Any other value ends loading and
                // shows a general error toast.
                if (status == 5) {
                    if (parser.isRetry()) {
                        if (++retryCount < 5) {
                            // Asks again with the order number from the parser until the retry
                            // limit is reached.
                            makeRequest(parser.getOrderNo());
                        } else {
                            setToastMethod(getString(R.string.follow_error));
                            isLoading = false;
                        }
                    } else {
                        isLoading = false;
                        Intent intent = new Intent(this, CCAvenuePaymentActivity.class);
                        if (mProduct != null) {
                            for (PackageItem packageItem : mProduct.getItems_list()) {
                                // The title is lower-cased and its spaces are removed before
                                // matching, so "Prep Buddy" also matches. Only the first matching
                                // item's URL is passed on.
                                if (packageItem.getItem_title().toLowerCase(Locale.getDefault()).replace(" ", "").contains("prepbuddy")) {
                                    intent.putExtra("key_prepbuddy_url", packageItem.getItem_url());
                                    break;
                                }
                            }
                        }
                        intent.putExtra("orderNo", parser.getOrderNo());
                        intent.putExtra("encResp", parser.getEncResp());
                        intent.putExtra("encRequest", parser.getEncRequest());
                        // The encrypted fields go to the payment screen, and its outcome returns
                        // to onActivityResult under request code 1234.
                        startActivityForResult(intent, 1234);
                    }
                } else {
                    isLoading = false;
                    setToastMethod(getString(R.string.generalError2));
                }
                break;
            case 2 : // Apply Coupon API
                final CouponParser couponParser = new CouponParser();
                final int dataStatus = couponParser.parseProducts(this, reader);

                if (dataStatus == 5) {

                    // The reply is posted to the main thread because it changes views, whatever
                    // thread delivered it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A positive error code shows the message and leaves any earlier
                            // coupon state unchanged.
                            if (couponParser.getErrorCode() > 0) {
                                txtCouponErrorMessage.setVisibility(View.VISIBLE);
                                txtCouponErrorMessage.setText("Coupon invalid/expired");
                            } else {
                                // No error
                                isCouponApplied = true;
                                // updateDiscountPrice copies the code, turns the box green and
                                // renders the total with the old couponDiscount. couponDiscount is
                                // set only after that, so the following setUpPrices call is the
                                // one that shows the new total. A status other than 5 changes
                                // nothing.
                                updateDiscountPrice();
                                couponDiscount = couponParser.getDiscount();
                                setUpPrices(discount, actualPrice);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Switches the coupon box between its neutral and applied looks and refreshes the totals. The
     * neutral path clears couponCode and couponDiscount so the total falls back to the offer
     * price, while the applied path leaves couponDiscount as it is.
     */
    private void updateDiscountPrice() {
        if (!isCouponApplied) {
            couponExpandableContainer.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .shapeColor(ContextCompat.getColor(this, R.color.copoun_container_color))
                    .strokeColor(ContextCompat.getColor(this, R.color.color_light_grey_6))
                    .strokeWidth(Utils.dpToPx(this, 1f))
                    .cornerRadius(Utils.dpToPx(4))
                    .createShape(this));
            couponCode = null;
            couponDiscount = 0;
        } else {
            couponCode = editCouponCode.getText().toString();
            txtCouponErrorMessage.setVisibility(View.INVISIBLE);
            couponExpandableContainer.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .shapeColor(ContextCompat.getColor(this,
                            R.color.color_green_10_with_alpha))
                    .strokeColor(ContextCompat.getColor(this,
                            R.color.color_green_10))
                    .strokeWidth(Utils.dpToPx(this, 1f))
                    .cornerRadius(Utils.dpToPx(4))
                    .createShape(this));
        }
        // The width is first reset to full and then narrowed only when a coupon is applied, so
        // either state overrides the one before.
        editCouponCode.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (isCouponApplied) {
            editCouponCode.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        btnApplyCoupon.setText(isCouponApplied ? "Applied" : "Apply");
        // Removing the click listener while a coupon is applied stops Apply from firing again. The
        // remove view becomes the only way to undo the coupon.
        btnApplyCoupon.setOnClickListener(isCouponApplied ? null : this);
        editCouponCode.setEnabled(!isCouponApplied);
        viewRemoveCoupon.setVisibility(isCouponApplied ? View.VISIBLE : View.GONE);

        setUpPrices(discount, actualPrice);
    }

    @Override
    public void stopProgress() {
        // The dialog stays up while isLoading is true, so it is kept open across retried key
        // requests.
        if (progressDialog != null && progressDialog.isShowing() && !isLoading) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable error, Object... params) {
        isLoading = false;
        // Expects the first extra parameter to be a String. An empty params array would throw
        // ArrayIndexOutOfBoundsException, and a non-String value would throw ClassCastException.
        String toastMsg = Utils.onViewError(BTechCompanionOrderSummaryActivity.this,
                error, "", (String) params[0]);
        setToastMethod(toastMsg);
    }

    private void setCleverTapEvent() {
        final User user = AppDBAdapter.getInstance(this).getUser();
        // Domain 17 gets the mbbs event name and every other domain gets the btech one. The event
        // is sent only when a user is stored.
        String eventName = domain == 17 ? "mbbs_companion_proceed_to_pay"
                : "btech_companion_proceed_to_pay";
        if (user != null) {
            new CleverTapHelper(this).setCustomProperty("pack",
                    mProduct.getPack_name()).pushEvent(eventName);
        }
    }

    /**
     * With no network it shows a toast and leaves isLoading unchanged. Otherwise, when both a user
     * and a product exist, it sets isLoading and sends a button-click analytics event whose
     * category and prefix depend on domain.
     */
    private void makeRequest(String orderNo) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }

        final User user = AppDBAdapter.getInstance(this).getUser();
        if (user != null) {
            if (mProduct != null) {
                isLoading = true;
                Companion companion = CompanionUtils.getCompanion(this, domain);
                String actionText = "proceed_buy";
                String eventCat = CompanionLandingActivity.EVENT_CATEGORY;
                String prefix = "btech_pkg_";

                if(CompanionUtils.isMbbsCompanion(domain)) {
                    eventCat = CompanionLandingActivity.EVENT_CATEGORY_MBBS;
                    prefix = "mbbs_pkg_";
                }

                // If the user already has a pack recorded for this domain, the action is reported
                // as an upgrade instead of a first purchase.
                if (companion != null && StringUtils.isTextValid(companion.getPack_purchased())) {
                    actionText = "proceed_upgrade"; // Use only in case of upgradation.
                }
                GTMUtils.gtmButtonClickEvent(this, eventCat, actionText, prefix + mProduct.getPack_name());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_coupon:
                // This branch runs only when the button text matches the remove string, ignoring
                // case. It clears the code and the coupon discount and renders the totals again.
                if (btnApplyCoupon.getText().toString().equalsIgnoreCase(getString(R.string.remove))) {
                    btnApplyCoupon.setText(getString(R.string.apply));
                    editCouponCode.setEnabled(true);
                    editCouponCode.setText("");
                    couponCode = null;
                    editCouponCode.setText("");
                    couponDiscount = 0;
                    setUpPrices(discount, actualPrice);
                } else {
                    // A blank or whitespace-only code only shows a toast and makes no request.
                    if (!editCouponCode.getText().toString().trim().equalsIgnoreCase("")) {
                        hideSoftKeyboard();
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            // This local variable hides the field and is read with default 0
                            // instead of -1.
                            int domain = PreferenceUtils.getInstance(this).getInt("domain", 0);
                            if (mProductPresenter == null) {
                                txtCouponErrorMessage.setVisibility(View.VISIBLE);
                                txtCouponErrorMessage.setText("Coupon invalid/expired");
                            } else {
                                // Sends the product id derived from domain and the trimmed code
                                // with request code 2, so the reply goes to the coupon case in
                                // onResponse.
                                mProductPresenter.applyCoupon(String.valueOf(CompanionUtils.getCompanionProductId(domain)),
                                        editCouponCode.getText().toString().trim(), 2);
                            }
                        } else {
                            setToastMethod(getString(R.string.generalError1));
                        }
                    } else {
                        setToastMethod("Please enter coupon code");
                    }
                }
                break;
            case R.id.btn_pay_now:
                // Each Pay Now press resets the retry counter, logs the attempt events and creates
                // a new strategy with this activity as its listener before paying.
                retryCount = 0;
                setCleverTapEvent();
                FireBase.logEvent(this, CompanionUtils.getCompanionTitle(domain) + "_attempts", new Bundle());
                sendFBEvent(String.valueOf(CompanionUtils.getCompanionProductId(domain)));
                mPaymentStrategy = new PayTmPaymentStrategy(this);
                ((PayTmPaymentStrategy) mPaymentStrategy).setPaymentListener(this);
                mPaymentStrategy.pay(orderDetail());
                break;
            case R.id.id_remove_coupon:
                // Returns to the neutral state, which also sets couponDiscount to 0 and recomputes
                // the totals.
                isCouponApplied = false;
                updateDiscountPrice();
                break;
            case R.id.txt_label_apply_coupon:
                // Toggles the coupon box and switches the end icon to minus when the box is open
                // and plus when it is closed.
                couponExpandableContainer.setVisibility(couponExpandableContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                txtLabelApplyCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, couponExpandableContainer.getVisibility() == View.VISIBLE ? R.drawable.icon_min : R.drawable.big_plus, 0);
                break;
        }
    }

    private void sendFBEvent(String productId){
        Bundle parameters = new Bundle();
        parameters.putString("Product ID", productId);
        FBUtils.logEvent("fb_mobile_initiated_checkout", this, parameters);
    }

    @Override
    protected void onStart() {
        if (mPaymentStrategy != null && mPaymentStrategy.paymentDetail() != null) {
            Paytm paytm = mPaymentStrategy.paymentDetail();
            if (paytm.getStatus() != null) {
                if (paytm.getStatus().equalsIgnoreCase("Cancel")) {

                }
            }
        }
        super.onStart();
        super.onStart();
    }

    private Paytm orderDetail() {
        Paytm paytm = new Paytm();
        // This charge is built from offerPrice, or from actualPrice when offerPrice is 0 (no
        // offer), matching the total that setUpPrices shows. The difference is floored at 0.
        paytm.setTxnAmount("" + Math.max(0, (offerPrice > 0 ? offerPrice : actualPrice) - couponDiscount));
        // The order is sent as strings: the product pid, quantity 1, type "companion", and the uid
        // from preferences (0 when missing). The order details are logged each time they are
        // built, including when payment is started again from onActivityResult.
        paytm.setProductId("" + mProduct.getPid());
        paytm.setQuantity("1");
        paytm.setProductType("companion");
        paytm.setCustId("" + PreferenceUtils.getInstance(this).getInt("uid", 0));
        // couponCode is null when no coupon is applied.
        paytm.setCouponCode(couponCode);

        Bundle parameters = new Bundle();
        parameters.putString("Product ID", "" + mProduct.getPid());
        FBUtils.logEvent("fb_mobile_add_payment_info", this, parameters);

        return paytm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1234 with RESULT_OK is handled here. Every other result is ignored, as
        // is the case where no strategy or payment detail exists.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                if (mPaymentStrategy == null) {
                    return;
                }
                Paytm paytm = mPaymentStrategy.paymentDetail();
                if (paytm == null) {
                    return;
                }
                if (paytm.getStatus().equalsIgnoreCase("Success")) {
                    // The dashboard is opened only when the extra named by the click_on_proceed
                    // string is present. In either case the screen reports RESULT_OK and finishes.
                    String str_id = data.getStringExtra(getString(R.string.click_on_proceed));
                    if (StringUtils.isTextValid(str_id)) {
                        Intent dashboardActivity = new Intent(this, UserDashboardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("domain", domain);
                        bundle.putInt("education_level", level);
                        dashboardActivity.putExtras(bundle);
                        startActivity(dashboardActivity);
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String retry = data.getStringExtra("retry");
                    // A retry value of "Close" keeps the user on this screen. Any other value,
                    // including a missing one, pays again through the same strategy with a freshly
                    // built order.
                    if (retry != null && retry.equalsIgnoreCase("Close")) {
                        return;
                    } else {
                        mPaymentStrategy.pay(orderDetail());
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        myfinish();
    }

    private void myfinish() {
        // The flag is cleared as soon as it is read, so the home redirect happens once. The new
        // home task replaces the current stack before this screen finishes.
        boolean isFireNotification = PreferenceUtils.getInstance(this).getBoolean("app_open_from_payment_fail", false);
        if (isFireNotification) {
            PreferenceUtils.getInstance(this).saveBoolean("app_open_from_payment_fail", false);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("key.is_first_launch", false);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onSuccess(Paytm paytm) {
        // Home feed listeners are told to refresh first, then the purchase is stored locally.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("org.brinotra.mobile.ACTION_REFRESH_HOME_FEED"));
        insertProductInDb(paytm);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This will change the color of apply button
        txtCouponErrorMessage.setVisibility(View.INVISIBLE);
        // Any edit hides the previous coupon error. Whitespace-only text counts as empty and turns
        // the button grey, while any other text turns it blue.
        btnApplyCoupon.setTextColor(ContextCompat.getColor(this,
                s.toString().trim().length() == 0 ? R.color.color_light_grey_19 : R.color.color_blue_16));
    }
}
