/*
 * Requests the product list once on creation and forwards one product to the order summary screen
 * when the response for request id 1 parses with status 5. The presenter is built with this
 * activity as its listener, so results come back through onResponse and failures through onError.
 * A non-cancelable progress dialog is shown on each resume while isUnSubscribe() returns false,
 * and it is dismissed in onStop. The request body is assembled from stored preferences and the app
 * version name.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Intent;
import android.os.Bundle;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CompanionProductDetailParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.BtechProduct;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BTechCompanionOrderSummaryActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the product for the stored domain and opens the order summary with the product chosen on
 * the landing page ("ProductDetail"), else with the first product returned.
 */
public class BtechCompanionProductActivity extends BaseActivity implements ResponseListener {


  /**
   * Created in onCreate and used for both the request and the subscription check in onResume.
   */
  private BtechProductPresenter mBtechProductPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_btechcompanion_detail);
    mBtechProductPresenter = new BtechProductPresenterImpl(new TokenService(
        PreferenceUtils.getInstance(this).getTokens()), this);
    // Request id 1 is the only id onResponse handles, so a response under any other id is ignored.
    mBtechProductPresenter.getProducts(getProductRequestBody(), 1);
  }

  @Override
  public void startProgress() {
    if (progressDialog == null) {
      progressDialog = new CustomProgressDialog(this);
    }
    // Returns early when the dialog has no window, is already showing, or the activity is
    // finishing, so a repeat call from onResume does not stack a second show.
    if (progressDialog.getWindow() == null || progressDialog.isShowing() || isFinishing()) {
      return;
    }
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  public void stopProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume runs after onCreate on first start, so the dialog appears right after the request
    // is issued and again whenever the screen returns while isUnSubscribe() is still false.
    if (null != mBtechProductPresenter && !mBtechProductPresenter.isUnSubscribe()) {
      startProgress();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    stopProgress();
  }

  @Override
  public void onResponse(Reader data, int requestId) {
    switch (requestId) {
      case 1:
        CompanionProductDetailParser mBtechProductDataParser = new CompanionProductDetailParser();
        // The parser consumes the whole reader; any status other than 5 ends here without
        // navigating or showing anything.
        int status = mBtechProductDataParser.parseProducts(this, data);

        if (status == 5) {

          List<BtechProduct> mBtechProducts = mBtechProductDataParser
              .getBtechProductList();

          // An empty or null list starts nothing. The chosen product, else the first, is passed on
          // under the "ProductDetail" key that the order summary reads.
          if (mBtechProducts != null && !mBtechProducts.isEmpty()) {
            Intent intent = new Intent(this, BTechCompanionOrderSummaryActivity.class);
            BtechProduct chosen = getIntent().getParcelableExtra("ProductDetail");
            intent.putExtra("ProductDetail", chosen != null ? chosen : mBtechProducts.get(0));
            startActivity(intent);

          }
        }
    }
  }

  @Override
  public void onError(Throwable throwable, Object... errorObject) {
    // The first error object is cast to String and handed to Utils.onViewError together with an
    // empty string; the text it returns is shown as a toast.
    setToastMethod(
        Utils.onViewError(this, throwable, "", (String) errorObject[0]));
  }

  /**
   * Every preference read defaults to -1, so with no stored domain both "domain" and the domain
   * passed to getCompanionProductId are -1. A JSONException is printed and whatever was already
   * put is still returned as the body.
   */
  private String getProductRequestBody() {
    JSONObject request = new JSONObject();
    try {
      request.put("pid", CompanionUtils.getCompanionProductId(
          PreferenceUtils.getInstance(this).getInt("domain", -1)));
      request.put("domain",
          PreferenceUtils.getInstance(this).getInt("domain", -1));
      request.put("education_level",
          PreferenceUtils.getInstance(this).getInt("education_level",
              -1));
      request.put("app_version", GTMUtils.getVersionName(this));
      // Carries the fixed platform name, not a numeric OS version.
      request.put("os_version", "android");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return request.toString();
  }
}
