/*
 * Shows a list of states fetched through the presenter, lets the user check several, and continues
 * to CollegesIdpActivity with the chosen ids. onCreate sets up the views, reads the intent extras,
 * creates the presenter and progress dialog, then starts the request. A status-5 response fills
 * the RecyclerView and keeps a copy of the list that the Continue click scans for checked items.
 * Errors show a lazily inflated error layout whose retry button repeats the request. The back
 * button asks for a second press to exit on first launch, unless screen_from is 33.
 */
package org.brinotra.mobile.idp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.adapters.CollegeStateListIdpAdapter;
import org.brinotra.mobile.idp.model.CollegeIdpStates;
import org.brinotra.mobile.idp.parser.CollegeIdpStateParser;
import org.brinotra.mobile.idp.presenter.CollegeIdpPresenter;
import org.brinotra.mobile.idp.presenter.CollegeIdpPresenterImpl;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONArray;

public class CollegeIdpStateActivity extends BaseActivity implements ResponseListener , View.OnClickListener {

    private final String LOG_TAG = "LongFormStateActivity";

    /**
     * isExit is true only during the 2-second window after a first back press. ID_FIRST_LAUNCH
     * defaults to true unless the intent supplies "key.is_first_launch".
     */
    private boolean isExit,ID_FIRST_LAUNCH=true;

    private List<CollegeIdpStates> statesList;
    private CollegeIdpPresenter presenter;
    private View mErrorLayout;
    private TextView tv_title,tv_next,tv_error;
    private RecyclerView rv_idp_states;
    private LinearLayout ll_next;
    private CollegeStateListIdpAdapter stateListAdapter;
    /**
     * Stays 0 when the intent has no "screen_from" extra. Only the value 33 changes back-button
     * behaviour.
     */
    private int mScreenFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_form_state);

        initViews();
        getIntentValues();

        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
        TokenService tokenService = new TokenService(preferenceUtils.getTokens());
        presenter = new CollegeIdpPresenterImpl(this, tokenService);
        // Assigns the progressDialog that startProgress and stopProgress use. It is
        // non-cancelable, so the user cannot dismiss it while a request runs.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);

        makeRequest(true);
    }

    private void initViews(){
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_error=(TextView)findViewById(R.id.tv_error);
        rv_idp_states = (RecyclerView)findViewById(R.id.rv_idp_states);
        ll_next=(LinearLayout)findViewById(R.id.ll_next);
        tv_next=(TextView)findViewById(R.id.tv_next);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        tv_next.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));

        ll_next.setOnClickListener(this);
    }

    private void getIntentValues(){
        if (getIntent().hasExtra("key.is_first_launch")) {
            ID_FIRST_LAUNCH = getIntent().getBooleanExtra("key.is_first_launch",true);
        }

        if (getIntent().hasExtra("screen_from")) {
            mScreenFrom = getIntent().getIntExtra("screen_from",0);
        }

        Utils.printLog(LOG_TAG, "mScreenFrom->" + mScreenFrom);
    }

    private void setRecyclerViewData(List<CollegeIdpStates> statesLists){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_idp_states.setLayoutManager(linearLayoutManager);
        stateListAdapter= new CollegeStateListIdpAdapter(this,statesLists);
        rv_idp_states.setAdapter(stateListAdapter);
    }

    private void makeRequest(boolean forceRefresh) {
        // onResponse does not check this id; it treats every response as state data.
        int CALLBACK_STATES = 1;
        presenter.getCollegesIdpStates(forceRefresh, CALLBACK_STATES);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_button:
                // mErrorLayout is null until onError has built it, so an error_button click before
                // then does nothing.
                if (mErrorLayout == null) {
                    return;
                } else {
                    mErrorLayout.setVisibility(View.GONE);
                    makeRequest(true);
                }
                break;
            case R.id.ll_next:
                Utils.printLog("LongFormStatesSelected", "Continue");

                // statesList stays null until a successful response, so Continue does nothing
                // before the states have loaded.
                if(statesList!=null){
                    String statesIdsString="";
                    JSONArray jsonArray=new JSONArray();
                    // Example: if the states with ids 3 and 7 are checked, statesIdsString becomes
                    // "3,7," and the JSON array holds those same two ids in list order.
                    for(int state_pos=0; state_pos<statesList.size(); state_pos++){
                        if(statesList.get(state_pos).isChecked()){
                            Utils.printLog("LongFormStatesSelected", statesList.get(state_pos).getDisplayName());
                            statesIdsString=statesIdsString+statesList.get(state_pos).getId()+",";
                            jsonArray.put(statesList.get(state_pos).getId());
                        }
                    }
                    if(!statesIdsString.equals("")) {
                        Intent nextToExamActivity = new Intent(CollegeIdpStateActivity.this, CollegesIdpActivity.class);
                        // The substring drops the trailing comma, so "3,7," is sent as "3,7". Both
                        // that string and the JSON array text go to the next screen along with the
                        // first-launch flag.
                        nextToExamActivity.putExtra("states", statesIdsString.substring(0,statesIdsString.length()-1));
                        nextToExamActivity.putExtra("key.is_first_launch", ID_FIRST_LAUNCH);
                        Bundle bundle=new Bundle();
                        bundle.putString("states_array", jsonArray.toString());
                        nextToExamActivity.putExtras(bundle);
                        startActivity(nextToExamActivity);
                    }else{
                        // Reached when no state is checked; the next screen is not opened.
                        tv_error.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    @Override
    public void startProgress() {
        if (progressDialog != null && progressDialog.getWindow() != null && !isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onResponse(final Reader reader, int callbackId) {
        final CollegeIdpStateParser parser = new CollegeIdpStateParser();
        // Parsing runs on the thread that delivers the response. Only the list and adapter updates
        // are posted to the UI thread.
        final int status = parser.parseStatesData(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any status other than 5, or a null state list, leaves the current list and
                // adapter unchanged.
                if (status == 5) {
                    final List<CollegeIdpStates> statesLists = parser.getStates();
                    if (statesLists != null) {
                        Utils.printLog(LOG_TAG, "fetched size : " + statesLists.size());
                        setRecyclerViewData(statesLists);
                        // The copy holds the same item objects that were given to the adapter, so
                        // the isChecked values read on Continue reflect those objects.
                        statesList=new ArrayList<>();
                        statesList.addAll(statesLists);

                    }

                }
            }
        });
    }

    @Override
    public void onError(Throwable throwable, Object... objects) {
        if (mErrorLayout == null) {
            // A ViewStub is replaced by its layout once inflated, so the result is cached in
            // mErrorLayout and later errors only make it visible again. If the stub is missing, no
            // error view is shown.
            ViewStub stub = (ViewStub) findViewById(R.id.stub_error_layout);
            if (stub == null)
                return;
            mErrorLayout = UIHelper.getErrorView(this, stub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from screen 33, back always behaves normally, whatever the first-launch flag
        // says.
        if (mScreenFrom == 33) {
            super.onBackPressed();
        } else {
            if(ID_FIRST_LAUNCH) {
                // Example: the first press sets isExit and shows the toast. A second press within
                // 2000 ms calls finishAffinity, which closes this activity and those below it in
                // the task. After 2000 ms the posted runnable resets the flag, so the next press
                // starts over.
                if (isExit) {
                    this.finishAffinity();
                } else {
                    isExit = true;
                    showToast("Please click BACK again to exit");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isExit = false;
                        }
                    }, 2000);
                }
            }else {
                super.onBackPressed();
            }
        }

    }

}
