/*
 * Shows the delivery address for an order: on creation it hides the content, reads the domain and
 * product name from the intent, and asks the presenter for that domain's order address using
 * request code 1. The answer comes back through onResponse, which either fills in and shows the
 * address or finishes with RESULT_ERROR. onError also finishes with RESULT_ERROR. Either way the
 * caller gets an "error_msg" extra. The progress callbacks share the inherited progressDialog
 * field.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.AlmanacAddressParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlmanacAddressBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.AlmanacAddressPresenter;
import org.brinotra.mobile.presenters.impl.AlmanacAddressPresenterImpl;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;
import org.json.JSONObject;

public class AlmanacAddressActivity extends BaseActivity implements ResponseListener,View.OnClickListener{
    private static final String LOG_TAG = "AlmanacAddress";
    private LinearLayout parentLayout;
    private int domain;
    /**
     * Result code that tells the calling screen to read the "error_msg" extra from the returned
     * intent.
     */
    public static final int RESULT_ERROR = 69;
    private AlmanacAddressPresenter presenter;
    private TextView tvHeader, tvDescription, tvAddFirst, tvAddSecond, tvContactUs;
    private ImageView ivCross;
    private static final String SCREEN_ID = "";
    private User user;
    /**
     * Default wording used in the description when the intent carries no usable product_name.
     */
    private String product = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almanec_address);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        // The content stays hidden until a successful parse makes it visible, so a failed or
        // unrecognised response never shows an empty card.
        parentLayout.setVisibility(View.GONE);
        presenter = new AlmanacAddressPresenterImpl(this);

        if(getIntent().getExtras()!=null){
            // Without extras, domain keeps its default of 0 and that value is used for the
            // companion lookup and the request.
            domain = getIntent().getExtras().getInt("domain");
            String p = getIntent().getStringExtra("product_name");
            if(StringUtils.isTextValid(p)){
                product = p;
            }
        }

        int order_id  = CompanionUtils.getCompanion(this, domain).getOrder_id();

        // Request code 1 is the only code onResponse handles.
        presenter.getAlmanacAddress(getRequestString(order_id,domain), 1);

        tvHeader = (TextView) findViewById(R.id.tv_heading);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        tvAddFirst = (TextView) findViewById(R.id.tv_add_first);
        tvAddSecond = (TextView) findViewById(R.id.tv_add_second);
        tvContactUs = (TextView) findViewById(R.id.tv_contact_us);
        ivCross = (ImageView) findViewById(R.id.iv_cross);
        ivCross.setOnClickListener(this);

        // For example, a product_name of "Tea" gives "Your Tea will be delivered shortly!".
        String message = "Your " + product + " will be delivered shortly!";

        tvDescription.setText(message);
        setTypeface();
        StringUtils.setContactDetail(tvContactUs, this, "+00- 000-0000000", "contact@company.example");

        AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(this);
        user = appDBAdapter.getUser();
    }

    public void setTypeface() {
        tvHeader.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tvDescription.setTypeface(TypefaceUtils.getRobotoLight(this));
        tvAddFirst.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tvAddSecond.setTypeface(TypefaceUtils.getRobotoLight(this));
    }

    @Override
    public void startProgress() {
        // The dialog is created once and reused. It cannot be cancelled, so the user cannot
        // dismiss it while the request is running.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Showing is skipped if the dialog is already visible or the activity is finishing,
        // because showing a window for a finishing activity can fail.
        if (progressDialog != null && progressDialog.getWindow() != null &&!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Reader response, int requestCode) {
        if (requestCode == 1) {
            final AlmanacAddressParser parser = new AlmanacAddressParser();
            parser.setScreenName(SCREEN_ID);
            // The parser returns a status code, and the parsed bean is read from the parser later.
            // Statuses other than 0, 2 and 3 change nothing, so the layout stays hidden.
            final int status = parser.parseExpressData(this, response);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 2: success, 3 or 0: error / no data
                    if (status == 2) {
                        parentLayout.setVisibility(View.VISIBLE);
                        AlmanacAddressBean prepPlanOrderBean = parser.getAddressBean();
                        setData(prepPlanOrderBean);
                    } else if (status == 3 || status == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("error_msg", AlmanacAddressActivity.this.getString(R.string.error_msg));
                        setResult(RESULT_ERROR, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onError(Throwable error, Object... data) {
        Intent intent = new Intent();
        // The error text comes from Utils.onViewError for this error, so the caller can show it
        // directly.
        intent.putExtra("error_msg", Utils.onViewError(AlmanacAddressActivity.this, error, "",""));
        setResult(RESULT_ERROR, intent);
        finish();
    }

    public void setData(AlmanacAddressBean addressBean){
        // If no user row was loaded, the address text is left unchanged.
        if(user!= null) {
            // The address has five lines: the user name, both shipping address lines joined by " ,
            // ", the landmark and city, the state, and then the pincode and the user's phone
            // number.
            String address = user.getUser_name() + "\n" +
                    addressBean.getShippingAddress1() + " , " + addressBean.getShippingAddress2() + "\n" +
                    addressBean.getLandmark() + " , " + addressBean.getCity() + "\n" + addressBean.getState() + " \n " + "Pin " +
                    addressBean.getPincode() + "\n " + "Mobile No " + user.getPhone_number();

            tvAddSecond.setText(address);
        }
    }

    public String getRequestString(int order_id, int domain) {
        // For order_id 42 and domain 3 this builds a body such as {"order_id":42,"domain":3}.
        JSONObject jobj = new JSONObject();

        try {
            jobj.put("order_id", order_id);
            jobj.put("domain", domain);
        } catch (JSONException e) {
            // A put failure is only logged, and whatever keys were already added are still sent.
            e.printStackTrace();
        }
            Utils.printLog(LOG_TAG, "json=" + jobj.toString());
        return jobj.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cross :
                finish();
                break;
        }
    }
}
