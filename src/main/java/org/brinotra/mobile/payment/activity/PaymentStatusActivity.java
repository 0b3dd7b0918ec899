/*
 * Shows the outcome of a payment by reading an OrderStatus parcel from the launching intent and
 * swapping one of three status fragments into R.id.container. The status string picks the
 * fragment, and the OrderStatus is passed on under the "payment_status" argument key. The
 * fragments themselves set the activity result and finish it, since the back key is ignored here.
 */
package org.brinotra.mobile.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.payment.fragment.PaymentFailFragment;
import org.brinotra.mobile.payment.fragment.PaymentPendingFragment;
import org.brinotra.mobile.payment.fragment.PaymentSuccessFragment;
import org.brinotra.mobile.payment.model.OrderStatus;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class PaymentStatusActivity extends BaseActivity{
    private static final String LOG_TAG="PaymentStatusActivity";
    private ProgressBar progressBar;
    private FragmentManager manager;
    private OrderStatus orderStatus;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // The fragment manager must be stored before getIntentValues runs, because every handler
        // it calls commits a transaction through this field.
        manager=getSupportFragmentManager();
        getIntentValues();
    }


    private void getIntentValues() {
        Intent intent=getIntent();
        // With no intent nothing is added, so the activity stays open on an empty container.
        if (intent==null){
            return;
        }
        orderStatus=intent.getParcelableExtra("orderStatus");
        // A missing "orderStatus" extra closes the screen at once instead of showing a fragment.
        if (orderStatus==null){
            finish();
            return;
        }
        // Matching ignores case, so "SUCCESS" or "success" both choose the success screen and
        // "processing" the pending one. Any other value, such as "Failed", falls through to the
        // fail screen. The payment status must be non-null here.
        if (orderStatus.getPaymentStatus().equalsIgnoreCase("Success")){
            onPaymentSuccess(orderStatus);
        } else if (orderStatus.getPaymentStatus().equalsIgnoreCase("Processing")) {
            onPaymentProcessed(orderStatus);
        }
        else {
            onPaymentFailed(orderStatus);
        }

    }


    public void onPaymentFailed(OrderStatus orderStatus){
        PaymentFailFragment paymentFailFragment=new PaymentFailFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("payment_status",orderStatus);
        paymentFailFragment.setArguments(bundle);
        manager.beginTransaction().replace(R.id.container,paymentFailFragment).commit();
    }

    public void onPaymentProcessed(OrderStatus orderStatus){
        PaymentPendingFragment paymentPendingFragment=new PaymentPendingFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("payment_status",orderStatus);
        paymentPendingFragment.setArguments(bundle);
        manager.beginTransaction().replace(R.id.container,paymentPendingFragment).commit();
    }


    public void onPaymentSuccess(OrderStatus orderStatus){
        Bundle bundle=new Bundle();
        bundle.putParcelable("payment_status",orderStatus);
        PaymentSuccessFragment fragment=new PaymentSuccessFragment();
        fragment.setArguments(bundle);
        manager.beginTransaction().replace(R.id.container,fragment).commit();

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the payment status screen
    }
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain",
                PreferenceUtils.getInstance(this).getInt("domain", -1));
        bundle.putInt("education_level",
                PreferenceUtils.getInstance(this).getInt("education_level", -1));
        return bundle;
    }
}
