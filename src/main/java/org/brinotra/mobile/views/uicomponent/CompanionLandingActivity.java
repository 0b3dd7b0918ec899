/*
 * On create the activity reads the domain and push flag, sets the title, and asks
 * BtechProductPresenterImpl for the pack list. onResponse parses the reply, moves the requested
 * pack to the top and refreshes the list on the UI thread. A missing connection or a request error
 * shows an error layout whose button retries. Tapping a pack logs a GTM event and opens the
 * product screen. Back after a pushed launch finishes and redirects through LandingScreenDecision.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CompanionProductDetailParser;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.BtechProduct;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Landing page of the BTech / MBBS companion: lists the packs on sale (get-product-detail) and
 * leads to BtechCompanionProductActivity to buy. Extras: "domain" (else the stored one), "pack"
 * (the pack to list first, e.g. after a failed payment) and "isPushedData" (opened in a fresh task
 * by a deep link, so back goes to the landing screen).
 */
public class CompanionLandingActivity extends BaseActivity implements ResponseListener {

    /**
     * GTM event category for BTech clicks; MBBS clicks use the next one.
     */
    public static final String EVENT_CATEGORY = "btech_companion";
    public static final String EVENT_CATEGORY_MBBS = "mbbs_companion";
    private BtechProductPresenter mPresenter;
    /**
     * Shared by onResponse and the adapter; it is only changed on the UI thread.
     */
    private final List<BtechProduct> products = new ArrayList<>();
    private RecyclerView recyclerProduct;
    private View layoutError;
    private boolean isPushedData;
    private int domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btechcompanion_overview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        isPushedData = getIntent().getBooleanExtra("isPushedData", false);
        // The intent extra wins; otherwise the stored "domain" preference is used, or -1 if there
        // is none.
        domain = getIntent().getIntExtra("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        ((TextView) findViewById(R.id.textView_landingpage_title)).setText(CompanionUtils.getCompanionTitle(domain));
        recyclerProduct = findViewById(R.id.recycler_product);
        recyclerProduct.setLayoutManager(new LinearLayoutManager(this));
        recyclerProduct.setNestedScrollingEnabled(false);
        recyclerProduct.setAdapter(new ProductAdapter());

        // The presenter reports back to this activity through onResponse, onError, startProgress
        // and stopProgress.
        mPresenter = new BtechProductPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        makeRequest();
    }

    private void makeRequest() {
        // With no network the error layout is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorLayout(getString(R.string.generalError1));
            return;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("pid", CompanionUtils.getCompanionProductId(domain));
            request.put("domain", domain);
            request.put("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
            request.put("app_version", GTMUtils.getVersionName(this));
            request.put("os_version", "android");
        } catch (JSONException e) {
            // On a JSONException the request is still sent, with the fields put before the
            // failure.
            e.printStackTrace();
        }
        mPresenter.getProducts(request.toString(), 1);
    }

    private void showErrorLayout(String message) {
        // The stub is inflated only once; later calls reuse the layout and change only the
        // message. Retry hides the layout and repeats makeRequest, which shows it again if still
        // offline.
        if (layoutError == null) {
            layoutError = ((ViewStub) findViewById(R.id.stub_error)).inflate();
            layoutError.findViewById(R.id.error_button).setOnClickListener(v -> {
                layoutError.setVisibility(View.GONE);
                makeRequest();
            });
        }
        ((TextView) layoutError.findViewById(R.id.error_msg)).setText(message);
        layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        CompanionProductDetailParser parser = new CompanionProductDetailParser();
        // Any parser result other than 5 is ignored: the list keeps its contents and no error is
        // shown.
        if (parser.parseProducts(this, reader) != 5) {
            return;
        }
        final List<BtechProduct> list = parser.getBtechProductList();
        String pack = getIntent().getStringExtra("pack");
        // Moves the first pack whose name matches the "pack" extra, ignoring case, to the top. For
        // example, [A, B, C] with pack "c" becomes [C, A, B]. Without the extra the order is
        // unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (pack != null && pack.equalsIgnoreCase(list.get(i).getPack_name())) {
                list.add(0, list.remove(i));
                break;
            }
        }
        // The list swap and refresh run on the UI thread, where the adapter reads products.
        runOnUiThread(() -> {
            products.clear();
            products.addAll(list);
            recyclerProduct.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void onError(Throwable throwable, Object... errorObject) {
        // The first extra error object is read as a String and passed with the throwable to build
        // the message.
        runOnUiThread(() -> showErrorLayout(Utils.onViewError(this, throwable, "", (String) errorObject[0])));
    }

    @Override
    public void startProgress() {
        // The progress dialog is created once and cannot be cancelled; it is shown only when not
        // already showing and the activity is not finishing.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any progress dialog so it does not stay open after the activity stops.
        stopProgress();
    }

    private void buy(BtechProduct product) {
        GTMUtils.gtmButtonClickEvent(this, CompanionUtils.isMbbsCompanion(domain) ? EVENT_CATEGORY_MBBS : EVENT_CATEGORY,
                "buy_now", product.getPack_name());
        // The chosen pack is handed to the product screen under the "ProductDetail" extra.
        startActivity(new Intent(this, BtechCompanionProductActivity.class).putExtra("ProductDetail", product));
    }

    @Override
    public void onBackPressed() {
        // A pushed launch has no screen behind it, so back finishes and sends the user to the
        // landing screen.
        if (isPushedData) {
            finish();
            LandingScreenDecision.redirectUserToScreen(this, "companion_landing", -1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds one row per entry of products.
     */
    private class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_btech_companion_product, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final BtechProduct product = products.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_product_title)).setText(product.getPack_name());
            ((TextView) view.findViewById(R.id.tv_product_price)).setText(getString(R.string.Rs) + " "
                    + (StringUtils.isTextValid(product.getOffer_price()) ? product.getOffer_price() : product.getPrice()));
            ((TextView) view.findViewById(R.id.tv_product_description)).setText(product.getPack_description());
            // The icon is loaded only when a URL is present.
            if (StringUtils.isTextValid(product.getPack_icon())) {
                ImageLoader.getInstance().displayImage(product.getPack_icon(), (ImageView) view.findViewById(R.id.iv_product));
            }
            // Each row's click buys the pack bound to that row.
            view.setOnClickListener(v -> buy(product));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
