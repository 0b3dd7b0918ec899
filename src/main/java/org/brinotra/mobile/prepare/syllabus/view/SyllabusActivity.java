/*
 * Shows the current exam's syllabus as an expandable list of subjects and their chapters. On
 * creation it wires a SyllabusPresenterImpl to itself as ResponseListener and requests the
 * syllabus under request code 24. onResponse parses the reply with SyllabusParser on the UI thread
 * and fills the adapter, while onError shows an error view whose button calls onClick to retry.
 * Back navigation, from the toolbar or the system, reopens the learn dashboard.
 */
package org.brinotra.mobile.prepare.syllabus.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.prepare.Utils.Preferences;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.prepare.syllabus.adapter.SyllabusExpandableAdapter;
import org.brinotra.mobile.prepare.syllabus.model.Syllabus;
import org.brinotra.mobile.prepare.syllabus.parser.SyllabusParser;
import org.brinotra.mobile.prepare.syllabus.presenter.SyllabusPresenter;
import org.brinotra.mobile.prepare.syllabus.presenter.SyllabusPresenterImpl;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class SyllabusActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

  private SyllabusPresenter mPresenter;
  private View mErrorLayout;

  private ExpandableListView exp_syllabus;
  private Toolbar toolbar_syllabus;

  private static final String TAG = "SyllabusActivity";
  private static String FIREBASE_SCREEN_NAME = "learn_syllabus_screen";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_syllabus);
    initViews();

    LearnApiTokenService apiService = new LearnApiTokenService();
    mPresenter = new SyllabusPresenterImpl(this, apiService);
    GetSyllabus();
  }

  private void initViews() {

    exp_syllabus = (ExpandableListView) findViewById(R.id.exp_syllabus);
    toolbar_syllabus = (Toolbar) findViewById(R.id.toolbar_syllabus);

    setListeners();

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The screen view is logged on every resume, not only on creation.
    Utility.captureFirebaseScreen(SyllabusActivity.this, FIREBASE_SCREEN_NAME);
  }

  private void setListeners() {
    toolbar_syllabus.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

  }

  /**
   * Subjects become the list's groups; a new adapter is set on each successful response.
   */
  private void setExpandableAdapter(List<Syllabus> subjectList){

    final SyllabusExpandableAdapter adapter = new SyllabusExpandableAdapter(this,subjectList);
    exp_syllabus.setAdapter(adapter);

    // Listview Group expanded listener
    exp_syllabus.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

      @Override
      public void onGroupExpand(int groupPosition) {
        // Keeps one group open at a time: expanding group 5 after group 2 collapses 2 and records
        // 5. Re-expanding the recorded group collapses nothing.
        if (prevExpandPosition[0] >= 0 && prevExpandPosition[0] != groupPosition) {
          exp_syllabus.collapseGroup(prevExpandPosition[0]);
        }
        prevExpandPosition[0] = groupPosition;
      }
    });

    exp_syllabus.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

      @Override
      public void onGroupCollapse(int groupPosition) {
      }
    });

    // Listview on child click listener
    exp_syllabus.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(ExpandableListView parent, View v,
                                  int groupPosition, int childPosition, long id) {
        // Returning false leaves child clicks to the list's default handling.
        return false;
      }
    });

  }

  /**
   * A one-element array lets the anonymous expand listener update this value; it starts at -1, so
   * the first expand collapses nothing.
   */
  final int[] prevExpandPosition = {-1};



  private void GetSyllabus(){
    // Request code 24 is matched in onResponse. The token and exam id are read from Preferences on
    // each call, so a retry uses the current values.
    mPresenter.getSyllabus(Preferences.getUserTokenLearn(this), Preferences.getExamId(this), 24);
  }



  @Override
  public void startProgress() {
    // The dialog is built once and reused; it can't be cancelled by the user, so it stays until
    // stopProgress dismisses it.
    if (progressDialog == null) {
      progressDialog = new CustomProgressDialog(this);
      progressDialog.setCancelable(false);
      progressDialog.getWindow().setGravity(Gravity.CENTER);
    }

    // Showing is skipped if the dialog is already visible or the activity is finishing, so no
    // dialog is shown for a screen that is closing.
    if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
      progressDialog.show();
    }
  }

  @Override
  public void onResponse(final Reader respReader, int requestCode) {

    //set parser
    if (requestCode == 24) {
      // The presenter delivers responses on an Rx computation thread, so parsing and the adapter
      // update are posted to the UI thread.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          SyllabusParser parser = new SyllabusParser();
          int status = parser.parseSyllabusList(SyllabusActivity.this, respReader);
          // Status 5 means parsing finished. Statuses 0 (reader error) and 3 end silently with
          // nothing shown, and any other code shows a general error toast and closes the screen.
          switch (status) {
            case 0:
            case 3:
              break;
            case 5:
              List<Syllabus> subjectList =  parser.getSyllabusList();
              // A null or empty list leaves the list view without an adapter.
              if(subjectList!= null && subjectList.size()>0){
                // Subjects are sorted by id before display.
                setExpandableAdapter(Utility.sortSubjectListOnId(subjectList));
              }
              break;
            default:
              setToastMethod( getString(R.string.generalError5));
              finish();
              break;
          }
        }
      });
    }
  }


  @Override
  public void stopProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void onError(Throwable t, Object... params) {

    String message = Utils.onViewError(this, t, "", params[0].toString());
    // The error view is looked up from its ViewStub only on the first error and then cached in
    // mErrorLayout; if the stub isn't found, nothing is shown.
    if(mErrorLayout == null){
      ViewStub errorStub = (ViewStub) findViewById(R.id.stub_error_layout);
      if (errorStub == null) {
        return;
      }
      // Passing this activity as the click listener routes the error button to onClick.
      mErrorLayout = UIHelper.getErrorView(this, errorStub, this);
    }

    mErrorLayout.setVisibility(View.VISIBLE);
    UIHelper.setError(mErrorLayout, message);
  }

  @Override
  public void onBackPressed() {
    // Back always starts the dashboard and finishes this screen, rather than returning to whatever
    // screen was below it.
    startActivity(new Intent(this, LearnDashboardActivity.class));
    finish();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.error_button:
        if(mErrorLayout == null){
          return;
        }
        // The error view is hidden before the request is sent again, so the list can show if the
        // retry succeeds.
        mErrorLayout.setVisibility(View.GONE);
        GetSyllabus();
        break;
    }
  }
}
