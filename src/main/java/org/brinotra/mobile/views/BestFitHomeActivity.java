package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BestFitDegreeExamParser;
import org.brinotra.mobile.algo.BestFitLocationParser;
import org.brinotra.mobile.algo.BestFitOwnershipTypeParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.presenters.impl.BestFitPresenterImpl;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.BestFitHomeFragment;
import org.brinotra.mobile.views.fragments.BestFitLocationFragment;
import org.brinotra.mobile.views.fragments.BestfitOwnershipTypeFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Best-fit host: degree/exam choice, then location, then ownership type, each a fragment that
 * asks through the shared presenter. Responses come back here by request code (1 degrees,
 * 2 courses, 3 exams, 4 locations, 5 ownership types) and go to the fragment that asked.
 */
public class BestFitHomeActivity extends BaseActivity implements ResponseListener {

    private Toolbar toolbar;
    private BestFitPresenter presenter;
    private BestFitHomeFragment homeFragment;
    private BestFitLocationFragment locationFragment;
    private BestfitOwnershipTypeFragment ownershipFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestfit_home);
        toolbar = (Toolbar) findViewById(R.id.toolbar_bestfit);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        presenter = new BestFitPresenterImpl(this);

        homeFragment = new BestFitHomeFragment();
        // The home fragment receives this activity's extras as its arguments.
        homeFragment.setArguments(getIntent().getExtras());
        homeFragment.setPresenter(presenter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_bestfit_container, homeFragment, BestFitHomeFragment.class.getName()).commit();
    }

    public Toolbar getActivityToolbar() {
        return toolbar;
    }

    /** One location screen for the whole flow, so the fetched locations are kept. */
    public BestFitLocationFragment getLocationFragment() {
        // Created lazily and then reused, so every call returns the same instance.
        if (locationFragment == null)
            locationFragment = new BestFitLocationFragment();
        return locationFragment;
    }

    /**
     * Same rule as the location fragment: one instance for the whole flow.
     */
    public BestfitOwnershipTypeFragment getOwnershipFragment() {
        if (ownershipFragment == null)
            ownershipFragment = new BestfitOwnershipTypeFragment();
        return ownershipFragment;
    }

    @Override
    public void onResponse(Reader data, final int requestId) {
        // All three parsers are built because run() reads whichever one matches requestId.
        final BestFitDegreeExamParser degreeParser = new BestFitDegreeExamParser();
        final BestFitLocationParser locationParser = new BestFitLocationParser();
        final BestFitOwnershipTypeParser ownershipParser = new BestFitOwnershipTypeParser();
        final int status;
        switch (requestId) {
            case 1:
                status = degreeParser.parseDegreeJson(data, this);
                break;
            case 2:
                status = degreeParser.parseCourseJson(data, this);
                break;
            case 3:
                status = degreeParser.parseExamJson(data, this);
                break;
            case 4:
                status = locationParser.parseLocation(data, this);
                break;
            // Any request id other than 1 to 4 is parsed as ownership types.
            default:
                status = ownershipParser.parseOwnershipTypeJson(data, this);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 5 is success and status 0 shows a toast. Other statuses are dropped
                // silently.
                if (status != 5) {
                    if (status == 0)
                        setToastMethod(getString(R.string.generalError3));
                    return;
                }
                switch (requestId) {
                    case 1:
                        homeFragment.setDegreeResponse(degreeParser.getDegreeBean());
                        break;
                    case 2:
                        homeFragment.setCourseResponse(degreeParser.getCourseList());
                        break;
                    case 3:
                        homeFragment.setExamResponse(degreeParser.getExamMap());
                        break;
                    case 4:
                        homeFragment.callLocationFragment(locationParser.getLocation());
                        break;
                    default:
                        // The ownership list goes to the location fragment, the step that asked
                        // for it, not to the home fragment.
                        getLocationFragment().callOwnershipFragment(ownershipParser.getOwnershipList());
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // Callers must pass at least one value in shouldHandle.
        setToastMethod(Utils.onViewError(this, t, BestFitHomeFragment.SCREEN_ID, String.valueOf(shouldHandle[0])));
    }

    @Override
    public void startProgress() {
        // The dialog is created once and cannot be cancelled, so the user cannot dismiss it while
        // a request runs.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the activity's own teardown in super.onDestroy.
        presenter.unsubscribe();
        super.onDestroy();
    }
}
