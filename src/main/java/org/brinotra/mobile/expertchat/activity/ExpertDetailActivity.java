/*
 * Shows one expert's profile and lets the user start counselling with that expert. The start
 * button opens ChatActivity directly when the expert's product status is "Success"; otherwise it
 * starts a Paytm payment through PayTmPaymentStrategy. onSuccess marks the product purchased and
 * sets it as this activity's result. onActivityResult then opens the chat or pays again, depending
 * on the returned extras. mPaymentStrategy also serves as the sign that a payment was started from
 * this screen.
 */
package org.brinotra.mobile.expertchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.adapter.RecentChatImageAdapter;
import org.brinotra.mobile.expertchat.adapter.SpacingItemDecoration;
import org.brinotra.mobile.expertchat.adapter.StudentRatingAdapter;
import org.brinotra.mobile.expertchat.adapter.WhatWillGetAdapter;
import org.brinotra.mobile.expertchat.models.ExpertProfile;
import org.brinotra.mobile.expertchat.models.Product;
import org.brinotra.mobile.payment.PayTmPaymentStrategy;
import org.brinotra.mobile.payment.model.Paytm;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * An expert's full profile: bio, testimonials, benefits and recent chat screenshots. "Start
 * counselling" opens the chat only once the expert's product is purchased (status "Success");
 * otherwise it goes through the Paytm payment first. A purchase is returned to the calling page as
 * the "product" result extra.
 */
public class ExpertDetailActivity extends BaseActivity implements PayTmPaymentStrategy.PaymentCompleteListener {
    /**
     * Used both when the fragment starts this screen and when this screen checks results in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1234;
    private ExpertProfile expertProfile;
    private String userInfo;
    private PayTmPaymentStrategy mPaymentStrategy;

    /**
     * The pairs are the shared elements of the transition from the expert page.
     */
    @SuppressWarnings("unchecked")
    public static void start(Fragment fragment, ExpertProfile expertProfile, String userInfo,
                             Pair<TextView, String> name, Pair<View, String> basicDetails, Pair<View, String> card) {
        Intent intent = new Intent(fragment.getActivity(), ExpertDetailActivity.class);
        intent.putExtra("expert", expertProfile);
        intent.putExtra("USER_INFO", userInfo);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(),
                Pair.<View, String>create(name.first, name.second), basicDetails, card);
        // Started from the fragment, so the "product" result set in onSuccess goes back to that
        // fragment.
        fragment.startActivityForResult(intent, REQUEST_CODE, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_detail);
        expertProfile = getIntent().getParcelableExtra("expert");
        userInfo = getIntent().getStringExtra("USER_INFO");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the name depends on the nested expert object, so it alone is null-checked; the
        // other profile fields are set without a check.
        if (expertProfile.getExpert() != null)
            ((TextView) findViewById(R.id.txt_expert)).setText(expertProfile.getExpert().getName());
        ((TextView) findViewById(R.id.txt_expert_value)).setText(expertProfile.getExpertIn());
        ((TextView) findViewById(R.id.txt_bio_value)).setText(expertProfile.getBio());
        ImageLoader.getInstance().displayImage(expertProfile.getProfilePic(), (ImageView) findViewById(R.id.thumbnail));

        setList(R.id.recycler_testimonials, new StudentRatingAdapter(expertProfile.getStudentRatings()), LinearLayoutManager.HORIZONTAL);
        setList(R.id.recycler_view_what_will_get, new WhatWillGetAdapter(expertProfile.getBenefits()), LinearLayoutManager.VERTICAL);
        setList(R.id.recycler_view_recent_chat, new RecentChatImageAdapter(this, expertProfile.getChatScreenshots()), LinearLayoutManager.HORIZONTAL);

        findViewById(R.id.txt_start_counselling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Product product = expertProfile.getProduct();
                // Without a product the button does nothing.
                if (product == null)
                    return;
                if ("Success".equalsIgnoreCase(product.getStatus())) {
                    openChat();
                } else {
                    pay(product);
                }
            }
        });
    }

    private void setList(int id, RecyclerView.Adapter adapter, int orientation) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        // Only the vertical benefits list gets 5 dp spacing between items; the horizontal lists
        // have none.
        if (orientation == LinearLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(new SpacingItemDecoration(Utils.dpToPx(5)));
        recyclerView.setAdapter(adapter);
    }

    private void pay(Product product) {
        Paytm paytm = new Paytm();
        // Amount, ids and customer id are sent as strings. The customer id falls back to 0 when no
        // uid is stored, and each payment buys one unit of a counselling product.
        paytm.setTxnAmount("" + product.getOfferedPrice());
        paytm.setProductId("" + product.getId());
        paytm.setQuantity("1");
        paytm.setProductType("counselling");
        paytm.setCustId("" + PreferenceUtils.getInstance(this).getInt("uid", 0));
        // A new strategy is made on every attempt, retries included, and is kept so
        // onActivityResult knows a payment was begun here.
        mPaymentStrategy = new PayTmPaymentStrategy(this);
        mPaymentStrategy.setPaymentListener(this);
        mPaymentStrategy.pay(paytm);
    }

    private void openChat() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("USER_INFO", userInfo);
        intent.putExtra("expert", expertProfile);
        // Passes the "expert" extra that ChatActivity requires, plus the user info this screen was
        // given.
        intent.putExtra("launch_from", "expert_detail");
        startActivity(intent);
    }

    /**
     * The payment went through: the product is marked purchased here and for the calling page.
     */
    @Override
    public void onSuccess(Paytm paytm) {
        Product product = expertProfile.getProduct();
        // Changing the profile's own product means the next button press opens the chat without
        // paying again.
        product.setStatus("Success");
        Intent data = new Intent();
        data.putExtra("product", product);
        // setResult only records the result; the fragment receives it when this activity finishes.
        setResult(RESULT_OK, data);
    }

    /**
     * Result of the payment status screen: "Proceed to chat" after a success opens the chat; "Retry"
     * after a failed payment pays again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they carry this screen's request code, RESULT_OK and data,
        // and a payment was started here.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || mPaymentStrategy == null || data == null)
            return;
        if ("Success".equalsIgnoreCase(expertProfile.getProduct().getStatus())) {
            // Example: after onSuccess the status is "Success", so a result carrying text under
            // the click_on_proceed string key opens the chat. With the status unchanged, a "retry"
            // extra of "Retry" in any casing starts a new payment, and any other result does
            // nothing.
            if (StringUtils.isTextValid(data.getStringExtra(getString(R.string.click_on_proceed))))
                openChat();
        } else if ("Retry".equalsIgnoreCase(data.getStringExtra("retry"))) {
            pay(expertProfile.getProduct());
        }
    }
}
