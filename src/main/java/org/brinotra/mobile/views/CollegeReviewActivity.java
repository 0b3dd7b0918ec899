/*
 * Hosts the two steps of writing a review in rootLayout. onCreate adds the rating step only when
 * no fragment is already there, and in both cases hands the shared presenter to the fragment on
 * screen. showDescriptionFragment swaps in the description step on the back stack. Every presenter
 * callback (response, error, start and stop of progress) goes to whichever step is currently in
 * rootLayout. Both steps implement FragmentListener.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.camera.Crop;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ReviewCoursePresenter;
import org.brinotra.mobile.presenters.impl.ReviewCoursePresenterImpl;
import org.brinotra.mobile.views.fragments.ReviewDescriptionFragment;
import org.brinotra.mobile.views.fragments.ReviewRatingFragment;

/**
 * Write-a-review screen: ReviewRatingFragment (course, year and ratings) then
 * ReviewDescriptionFragment (title, text and photos). The intent extras (domain, nid, colg_name,
 * isPushedData) are the rating step's arguments; the presenter's answers go to the step on screen.
 */
public class CollegeReviewActivity extends BaseActivity implements ResponseListener {

    /**
     * A new presenter is made in each onCreate and shared by both steps through setData.
     */
    private ReviewCoursePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_review);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getIntent().getStringExtra("colg_name"));
        findViewById(R.id.semi_transparent_over_view).setVisibility(View.GONE);
        presenter = new ReviewCoursePresenterImpl(this);
        Fragment fragment = getCurrentFragment();
        // A fragment restored by the fragment manager after recreation is kept, but it still
        // receives the new presenter below.
        if (fragment == null) {
            fragment = new ReviewRatingFragment();
            fragment.setArguments(getIntent().getExtras());
            // commit is asynchronous, so setData on the next line runs before the fragment is
            // attached.
            getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, fragment).commit();
        }
        ((FragmentListener) fragment).setData(presenter);
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /**
     * The step is added to the back stack, so back returns to the rating step.
     */
    public void showDescriptionFragment(Bundle bundle) {
        ReviewDescriptionFragment fragment = new ReviewDescriptionFragment();
        fragment.setArguments(bundle);
        fragment.setData(presenter);
        getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, fragment)
                .addToBackStack(null).commit();
    }

    /**
     * Dims the screen behind the thank-you dialog.
     */
    public void setVisibleOverView() {
        findViewById(R.id.semi_transparent_over_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Each step saves its part of the draft; the rating step also closes the screen.
        ((FragmentListener) getCurrentFragment()).onBackpressed();
        // super runs only when there is a step to pop. On the first step the fragment's callback
        // is all that happens here.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop screen is started on this activity, so its answer is handed to the photo step.
        if (requestCode == Crop.REQUEST_CROP && getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The reply is given to the current step, which handles it in submitReview.
     */
    @Override
    public void onResponse(Reader data, int requestId) {
        ((FragmentListener) getCurrentFragment()).submitReview(data);
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        ((FragmentListener) getCurrentFragment()).onError(t, (String) shouldHandle[0]);
    }

    @Override
    public void startProgress() {
        Fragment fragment = getCurrentFragment();
        // Each step shows its own progress indicator. A fragment of any other type is ignored.
        if (fragment instanceof ReviewRatingFragment) {
            ((ReviewRatingFragment) fragment).startProgressBar("");
        } else if (fragment instanceof ReviewDescriptionFragment) {
            ((ReviewDescriptionFragment) fragment).startProgress();
        }
    }

    @Override
    public void stopProgress() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof ReviewRatingFragment) {
            ((ReviewRatingFragment) fragment).stopProgressBar();
        } else if (fragment instanceof ReviewDescriptionFragment) {
            ((ReviewDescriptionFragment) fragment).stopProgress();
        }
    }

    /**
     * Implemented by both review steps.
     */
    public interface FragmentListener {
        void onBackpressed();

        void setData(ReviewCoursePresenter presenter);

        void onError(Throwable e, String s);

        void submitReview(Reader reader);
    }
}
