/*
 * Shows the colleges for the states picked on the previous screen, lets the user tick some, and
 * submits the ticked colleges together with those states. onCreate reads the state ids from the
 * intent and starts a GET through the presenter with request code 1. The presenter answers through
 * onResponse, whose case 1 fills the list. Tapping Next builds collegeIds, validates the choice,
 * and posts with request code 2; a case 2 success opens HomeActivity as a fresh task. Failures
 * reveal a lazily inflated error view whose retry repeats the GET, so stateIds, stateIdsList and
 * collegesList must be filled in that order before a post can happen.
 */
package org.brinotra.mobile.idp.activities;

import android.content.Intent;
import android.os.Bundle;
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
import org.brinotra.mobile.idp.adapters.CollegeListIdpAdapter;
import org.brinotra.mobile.idp.model.CollegesIdp;
import org.brinotra.mobile.idp.parser.CollegesIdpParser;
import org.brinotra.mobile.idp.parser.CollegesPostIdpParser;
import org.brinotra.mobile.idp.presenter.CollegeIdpPresenter;
import org.brinotra.mobile.idp.presenter.CollegeIdpPresenterImpl;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONArray;
import org.json.JSONObject;

public class CollegesIdpActivity extends BaseActivity implements ResponseListener, View.OnClickListener 
{
    private final String LOG_TAG = CollegesIdpActivity.class.getSimpleName();
    /**
     * Null until onError first inflates the stub; the retry branch of onClick does nothing while
     * it is still null.
     */
    private View mErrorLayout;
    private TextView tv_error;
    private TextView tv_title, tv_next, tv_bottom_text;
    private RecyclerView rv_idp_college;
    private CollegeListIdpAdapter collegesListAdapter;
    private List<CollegesIdp> collegesList;
    private CollegeIdpPresenter presenter;
    /**
     * Rebuilt from scratch on every Next tap, so a college that is unticked drops out of the next
     * post.
     */
    private JSONArray collegeIds;
    /**
     * Raw "states" extra; it stays empty when the extra is missing, and then makeRequest and
     * makePostRequest finish the activity instead of calling the presenter.
     */
    private String stateIds = "";
    /**
     * Parsed from the "states_array" extra and sent as location_ids; it stays null when parsing
     * fails, and validation then never posts.
     */
    private JSONArray stateIdsList;
    private LinearLayout ll_next;
    /**
     * Defaults to true when the intent lacks the key, and is forwarded unchanged to HomeActivity
     * after a successful post.
     */
    private boolean ID_FIRST_LAUNCH = true;

    /**
     * Views and intent values are set up before the presenter exists, and the dialog is created
     * before makeRequest because startProgress and stopProgress check it; it is made
     * non-cancellable so a running request cannot be backed out of.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_form_college);
        initViews();
        getIntentValues();
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(this)
                .getTokens());
        presenter= new CollegeIdpPresenterImpl(this, tokenService);
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);
        makeRequest(true);
    }

    private void initViews()
    {
        tv_title        = (TextView)findViewById(R.id.tv_title);
        tv_error        = (TextView)findViewById(R.id.tv_error);
        rv_idp_college  = (RecyclerView) findViewById(R.id.rv_idp_college);
        ll_next         = (LinearLayout)findViewById(R.id.ll_next);
        tv_next         = (TextView) findViewById(R.id.tv_next);
        tv_bottom_text  = (TextView) findViewById(R.id.tv_bottom_text);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        tv_next.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        tv_bottom_text.setTypeface(TypefaceUtils.getOpenSens(this));

        ll_next.setOnClickListener(this);
    }

    /**
     * Must run before makeRequest, since an empty stateIds makes the activity finish at once.
     */
    private void getIntentValues()
    {
        Intent extras   = getIntent();
        if(extras!=null && extras.hasExtra("states"))
        {
            stateIds    = extras.getStringExtra("states");
            // A parse failure is only printed, which leaves stateIdsList null while stateIds may
            // still be set.
            String stateIdArray = getIntent().getExtras().getString("states_array");

            try 
            {
                stateIdsList = new JSONArray(stateIdArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The stored value replaces the default only when the key is present.
        if(extras.hasExtra("key.is_first_launch"))
        {
            ID_FIRST_LAUNCH = extras
                    .getBooleanExtra("key.is_first_launch", true);
        }
    }

    /**
     * Creates a new layout manager and a new adapter on each call, replacing whatever the
     * RecyclerView showed before.
     */
    private void setRecyclerViewData(List<CollegesIdp> collegesList) 
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_idp_college.setLayoutManager(layoutManager);
        collegesListAdapter = new CollegeListIdpAdapter(this, collegesList);
        rv_idp_college.setAdapter(collegesListAdapter);
    }

    /**
     * Request code 1 routes the answer to case 1 of onResponse; with no states there is nothing to
     * load, so the screen closes.
     */
    private void makeRequest(boolean show) 
    {
        if (stateIds != null && !stateIds.equalsIgnoreCase(""))
        {
            presenter.getCollegesIdp(show, 1, stateIds);
        } 
        else
        {
            finish();
        }
    }

    /**
     * Same guard as makeRequest, but uses request code 2 so the answer reaches the lead-handling
     * branch of onResponse.
     */
    private void makePostRequest(boolean show) 
    {
        if (stateIds != null && !stateIds.equalsIgnoreCase(""))
        {
            presenter.postCollegesIdp(show, 2, createJson(stateIdsList, collegeIds));
        } 
        else 
        {
            finish();
        }
    }


    /**
     * Example: states [3,7] and colleges [12] give
     * {"location_ids":[3,7],"college_ids":[12],"app_version":<version
     * name>,"os_version":"android"}, with both arrays nested as JSON arrays. A JSON error is only
     * printed, so the returned string can lack the later keys.
     */
    private String createJson(JSONArray stateIds, JSONArray collegeIds)
    {
        JSONObject reqObject= new JSONObject();
        try 
        {
            reqObject.put("location_ids", stateIds);
            reqObject.put("college_ids", collegeIds);
            reqObject.put("app_version", GTMUtils.getVersionName(CollegesIdpActivity.this));
            reqObject.put("os_version","android");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        String jsonObjectRequest = reqObject.toString();
        Utils.printLog("Test","request: "+jsonObjectRequest);
        return jsonObjectRequest;
    }

    @Override
    public void onClick(View v) 
    {
        // Retry: hide the error view and repeat the GET with the progress dialog shown.
        if (v.getId() == R.id.error_button) 
        {
            if (mErrorLayout != null) 
            {
                mErrorLayout.setVisibility(View.GONE);
                makeRequest(true);
            } 
            else 
            {
                return;
            }
        }
        else if(v.getId() == R.id.ll_next)
        {
            Utils.printLog("LongFormStatesSelected","Continue");
            // Nothing happens before the first successful fetch, because collegesList is only
            // assigned in case 1 of onResponse.
            if (collegesList != null) 
            {
                collegeIds = new JSONArray();
                boolean isPanIndiaClicked = false;
                boolean isStateClicked = false;

                // Collects the id of every ticked item and records whether at least one pan-India
                // and at least one non-pan-India college was ticked.
                for(int i = 0 ; i<collegesList.size();i++)
                {
                    if(collegesList.get(i).isChecked())
                    {
                        Utils.printLog("LongFormStatesSelected",collegesList.get(i).getName());
                        collegeIds.put(collegesList.get(i).getId());

                        if(collegesList.get(i).isPanIndia())
                        {
                            isPanIndiaClicked=true;
                        }
                        else
                        {
                            isStateClicked = true;
                        }
                    }
                }
                validation(isPanIndiaClicked, isStateClicked);
            }
        }
    }

    /**
     * This method check the validation for user selection
     */
    private void validation(boolean isPanIndiaClicked, boolean isStateClicked)
    {
        // Both kinds must be ticked, and the national message takes priority when both are
        // missing. Example: two state colleges alone show the national message, one national with
        // one state college goes on to post.
        if(!isPanIndiaClicked)
        {
            //national not clicked
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(getString(R.string.idp_college_validation_national));
        }
        else if(!isStateClicked)
        {
            //state not clicked
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(getString(R.string.idp_college_validation_state));
        }
        else if (collegeIds != null && stateIdsList != null && collegeIds.length()>0 && stateIdsList.length()>0) 
        {
            Utils.printLog(LOG_TAG,"list->"+createJson(stateIdsList, collegeIds));

            makePostRequest(true);
        }
    }

    @Override
    public void startProgress() 
    {
        // Showing is skipped when the dialog has no window, the activity is finishing, or the
        // dialog is already visible.
        if (progressDialog != null && progressDialog.getWindow() != null)
        {
            if (!isFinishing() && !progressDialog.isShowing())
            {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onResponse(final Reader response, final int requestCode)
    {
        // runOnUiThread moves the view work onto the main thread, or runs it at once if the
        // callback already arrives there.
        this.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {
                switch (requestCode) 
                {
                    case 1: 
                        CollegesIdpParser parser = new CollegesIdpParser();
                        // The list is bound only when the parser returns 5.
                        if (parser.parseCollegesData(CollegesIdpActivity.this, response) == 5) 
                        {
                            List<CollegesIdp> list = parser.getColleges();
                            if(list!=null) 
                            {
                                Utils.printLog(LOG_TAG,"fetched size : "+list.size());
                                setRecyclerViewData(list);
                                // The copy holds the same element objects the adapter received, so
                                // the checked flags that onClick reads are the ones on those
                                // shared objects.
                                collegesList = new ArrayList<>();
                                collegesList.addAll(list);
                            }
                        }
                        break;

                    case 2:
                        CollegesPostIdpParser postParser = new CollegesPostIdpParser();
                        if (postParser.parseLeads(CollegesIdpActivity.this, response) == 5) 
                        {
                            // isLeads_created is only logged; navigation depends on the parse
                            // result alone.
                            Utils.printLog(LOG_TAG,"isLeadsCreated->"+postParser.isLeads_created());
                            Intent home = new Intent(CollegesIdpActivity.this, HomeActivity.class);
                            home.putExtra("key.is_first_launch", ID_FIRST_LAUNCH);
                            // NEW_TASK together with CLEAR_TASK discards the existing back stack,
                            // so Back from home cannot return to this screen.
                            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(home);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void stopProgress() 
    {
        // Dismisses only a dialog that is showing.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable, Object... errorCode) 
    {
        // An inflated ViewStub leaves the view hierarchy, so the stub is looked up once and the
        // resulting view is cached. errorCode is ignored, and every failure shows the same view.
        if (mErrorLayout == null)
        {
            ViewStub errorStub = (ViewStub) findViewById(R.id.stub_error_layout);
            if (errorStub != null) 
            {
                mErrorLayout = UIHelper.getErrorView(this, errorStub, this);
            } 
            else 
            {
                return;
            }
        }
        mErrorLayout.setVisibility(View.VISIBLE);
    }
}
