/*
 * Runs the payment screen, which hosts one of three fragments in a single container and switches
 * between them as the payment fragment reports back through the PaymentListener callbacks. Startup
 * calls retry(false), which shows the payment fragment with the launch intent's extras. A failure
 * swaps in the failed fragment. A success first broadcasts a home-feed refresh and stores the
 * bought product locally, then swaps in the success fragment. Both outcomes then push analytics.
 * From the success fragment, back is blocked and the user leaves through gotoDashboard.
 */
package org.brinotra.mobile.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.listeners.PaymentListener;
import org.brinotra.mobile.models.CCAvenuePaymentResponse;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.util.CustomTypeFaceSpan;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.fragments.CCAvenuePaymentFailedFragment;
import org.brinotra.mobile.views.fragments.CCAvenuePaymentFragment;
import org.brinotra.mobile.views.fragments.CCAvenuePaymentSuccessFragment;

public class CCAvenuePaymentActivity extends BaseActivity implements PaymentListener {

    private final static String LOG_TAG = "CCAvenuePayment";
    /**
     * Set in onCreate before retry(false) runs, so every fragment swap below can use it.
     */
    private FragmentManager manager;
    private ProgressBar progressBar;
    private TextView txtTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue_payment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        txtTitle = toolbar.findViewById(R.id.title);
        progressBar = findViewById(R.id.progress_bar);
        // Tints the spinner's drawable red so it shows against the toolbar.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_red_3), PorterDuff.Mode.SRC_IN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        manager = getSupportFragmentManager();
        // Passing false shows the payment fragment instead of finishing the activity.
        retry(false);
    }

    @Override
    public void onBackPressed() {
        // While the success fragment is in the container, back only shows a toast, so the user can
        // leave only through gotoDashboard.
        if (manager != null) {
            Fragment currentFragment = manager.findFragmentById(R.id.container);
            if (currentFragment instanceof CCAvenuePaymentSuccessFragment) {
                Toast.makeText(this, "CLICK PROCEED TO DASHBOARD", Toast.LENGTH_LONG).show();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void setToolbarTitle(CharSequence charSequence) {
        if (txtTitle != null)
            txtTitle.setText(charSequence);
    }

    /**
     * Values below 100 show the bar and set its progress, and 100 or more hides it. For example,
     * 40 shows the bar at 40, and a later 100 hides it again.
     */
    @Override
    public void setProgressUpdate(int newProgress) {
        if (newProgress < 100) {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaymentFailed(CCAvenuePaymentResponse ccAvenuePaymentData) {

        Fragment fragment = new CCAvenuePaymentFailedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_status", ccAvenuePaymentData);
        fragment.setArguments(bundle);
        // Replacing rather than adding keeps a single fragment in the container, with no
        // back-stack entry to return to.
        manager.beginTransaction().replace(R.id.container, fragment).commit();

        setCleverTapData("Payment Fail");
        // Falls back to an empty pack name when the response or its pack name is missing.
        setCleverTapEvent("failed",
                (ccAvenuePaymentData != null && StringUtils.isTextValid(ccAvenuePaymentData.getPackName()))?
                        ccAvenuePaymentData.getPackName() : "");
    }

    @Override
    public void onPaymentSuccess(CCAvenuePaymentResponse ccAvenuePaymentData) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("org.brinotra.mobile.ACTION_REFRESH_HOME_FEED"));
        insertProductInDb(ccAvenuePaymentData);

        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_status", ccAvenuePaymentData);
        Fragment fragment = new CCAvenuePaymentSuccessFragment();
        fragment.setArguments(bundle);
        manager.beginTransaction().replace(R.id.container, fragment).commit();
        setCleverTapData("Payment Success");
        setCleverTapEvent("success",
                (ccAvenuePaymentData != null && StringUtils.isTextValid(ccAvenuePaymentData.getPackName()))?
                        ccAvenuePaymentData.getPackName() : "");

        Bundle bundle1 = new Bundle();
        // The event name is the product name plus a suffix, so a product "Pack" logs
        // "Pack_purchased".
        FireBase.logEvent(this, ccAvenuePaymentData.getProductName() + "_purchased", bundle1);
    }

    /**
     * True closes the screen. False rebuilds the payment fragment from the original intent extras,
     * so a retry starts over with the same arguments.
     */
    @Override
    public void retry(boolean finish) {
        if (finish)
            finish();
        else {
            Intent intent = getIntent();
            if (intent != null) {

                Fragment fragment = new CCAvenuePaymentFragment();
                fragment.setArguments(intent.getExtras());
                manager.beginTransaction().replace(R.id.container, fragment).commit();
            }
        }
    }
    @Override
    public void gotoDashboard() {
        Intent intent = new Intent(this, UserDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Copies the stored domain and education level into the dashboard extras and marks the
        // launch as coming from a payment success.
        Bundle bundle = new Bundle(getBundle());
        bundle.putString("launch_from", "payment_success");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * A value of -1 means the preference was never stored.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        bundle.putInt("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
        return bundle;
    }

    @Override
    public void showAlert(String Title) {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setTitle("Error!!!");
        Title = Title.contains("\n") ? Title.replaceAll("\\\n", "") : Title;

        builder.setMessage(Title);

        builder.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public Spannable getFailStatus(CCAvenuePaymentResponse data) {
        SpannableBuilder builder = SpannableBuilder.getBuilderForMultipleText();
        builder.addText("Hi ", new CustomTypeFaceSpan(TypefaceUtils.getRobotoRegular(this)));
        builder.addText(data.getName(), new CustomTypeFaceSpan(TypefaceUtils.getRobotoBold(this)));
        builder.addText("\n Your payment for the ", new CustomTypeFaceSpan(TypefaceUtils.getRobotoRegular(this)));
        builder.addText(data.getProductName(), new CustomTypeFaceSpan(TypefaceUtils.getRobotoBold(this)));
        builder.addText(" has not been processed.", new CustomTypeFaceSpan(TypefaceUtils.getRobotoRegular(this)));
        return builder.build();
    }

    @Override
    public Spannable getSuccessStatus(CCAvenuePaymentResponse data) {
        SpannableBuilder builder = SpannableBuilder.getBuilderForMultipleText();
        builder.addText("Hi " + data.getName(), new CustomTypeFaceSpan(TypefaceUtils.getRobotoBold(this)));
        builder.addText("\n Thank you for subscribing ", new CustomTypeFaceSpan(TypefaceUtils.getRobotoRegular(this)));
        builder.addText("to the ", new CustomTypeFaceSpan(TypefaceUtils.getRobotoRegular(this)));
        builder.addText(data.getProductName(), new CustomTypeFaceSpan(TypefaceUtils.getRobotoBold(this)));
        builder.addText(". We have also sent you an email with the details of your order.", new CustomTypeFaceSpan(TypefaceUtils.getRobotoRegular(this)));
        return builder.build();
    }

    private void setCleverTapData(String status) {

        // Updates the user's analytics profile with the stored domain and the given status.
        int domainId = PreferenceUtils.getInstance(this).getInt("domain", -1);
        new CleverTapHelper(this).setCompanionData(domainId, status).updateUserProfile();
    }

    private void setCleverTapEvent(String status, String pack) {
        int domainId = PreferenceUtils.getInstance(this).getInt("domain", -1);
        int educationLevel = PreferenceUtils.getInstance(this).getInt("education_level", -1);
        String eventName;
        // Domain 17 picks the first event name, and every other domain, including the -1 default,
        // picks the second.
        if(domainId == 17) {
            eventName = "mbbs_companion_order_placed";
        } else {
            eventName = "btech_companion_order_placed";
        }
        // The event is pushed only when a user row exists in the local database.
        if(AppDBAdapter.getInstance(this).getUser() != null) {
            new CleverTapHelper(this)
                    .setCustomProperty("status", status)
                    .setCustomProperty("pack", pack)
                    .pushEvent(eventName);
        }
    }

    /**
     * The pid, order number and pack id must be decimal integer strings, or parseInt throws before
     * anything is inserted.
     */
    private void insertProductInDb(CCAvenuePaymentResponse ccAvenuePaymentData) {
        Intent mIntent = getIntent();
        Companion companion = new Companion();
        companion.setProduct_id(Integer.parseInt(ccAvenuePaymentData.getPid()));
        // The URL comes from the launch intent, not from the payment response.
        companion.setPrepbuddy_url(mIntent.getStringExtra("key_prepbuddy_url"));
        companion.setOrder_id(Integer.parseInt(ccAvenuePaymentData.getOrderNumber()));
        companion.setProduct_name(ccAvenuePaymentData.getProductName());
        companion.setPack_purchased(ccAvenuePaymentData.getPackName());
        companion.setPack_purchased_id(Integer.parseInt(ccAvenuePaymentData.getPackId()));
        // Saves the purchase as a single-item list with the address popup flag set.
        companion.setAddress_popup(true);
        List<Companion> companionList = new ArrayList<>();
        companionList.add(companion);
        AppDBAdapter.getInstance(this).insertCompanionProducts(companionList);
    }

}
