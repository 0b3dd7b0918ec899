/*
 * Lists a college's courses from the launching intent, narrows them as the user types in the
 * search box, and hands the selected course id to one of two helpers when the action button is
 * pressed. The "is_shortlist" extra fixes the mode for the whole screen: it sets the button label
 * and decides which helper gets created. Exactly one helper field is non-null, so every later
 * callback checks for null before forwarding pause, resume and permission events. The button
 * starts disabled, and handleShortlistButton is the public switch that turns it on or off.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.helper.ShortlistHelper;
import org.brinotra.mobile.models.ShortlistBean;
import org.brinotra.mobile.views.adapter.ShortlistCourseAdapter;

/**
 * Picks one course of a college, then shortlists it ("is_shortlist" true, started by ShortlistHelper)
 * or fetches its brochure (started by CollegeBrochureHelper). The helpers answer the caller with this
 * screen's result and close it.
 */
public class ShortlistCourseActivity extends BaseActivity implements View.OnClickListener, SearchView.OnQueryTextListener {

    public static final int REQ_CODE_SHORTLIST = 201;
    public static final int REQ_CODE_BROCHURE = 202;

    private ShortlistCourseAdapter adapter;
    private View btnShortlist;
    /**
     * Mode flag read once in onCreate: true selects shortlisting, false the brochure download.
     */
    private boolean isShortlist;
    /**
     * Passed unchanged to whichever helper runs; eventBundle is read only on the brochure path.
     */
    private String actionLocation;
    private Bundle eventBundle;
    /**
     * Only one of these two helpers is created, chosen by isShortlist; the other stays null for
     * the life of the screen.
     */
    private ShortlistHelper shortlistHelper;
    private CollegeBrochureHelper brochureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shortlist_course_activity);
        Bundle bundle = getIntent().getExtras();
        // Precondition: the launching intent must carry extras, because bundle is used directly;
        // course_list supplies the rows handed to the adapter.
        ArrayList<ShortlistBean> list = bundle.getParcelableArrayList("course_list");
        isShortlist = bundle.getBoolean("is_shortlist");
        actionLocation = bundle.getString("action_location");
        eventBundle = bundle.getBundle("event_bundle");

        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbarTitle)).setText("Select Course");
        RecyclerView recyclerView = findViewById(R.id.list_courses);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShortlistCourseAdapter(this, list, bundle.getInt("College_count"));
        recyclerView.setAdapter(adapter);
        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(this);

        btnShortlist = findViewById(R.id.btnShortlist);
        ((TextView) btnShortlist).setText(isShortlist ? getString(R.string.shortlist) : "Download Brochure");
        btnShortlist.setOnClickListener(this);
        // Starts disabled so onClick, which reads the adapter's selected id, cannot run before
        // something enables the button.
        handleShortlistButton(false);
        if (isShortlist) {
            shortlistHelper = new ShortlistHelper(this, null);
        } else {
            brochureHelper = new CollegeBrochureHelper(this);
        }
    }

    /**
     * The button works once a course is chosen.
     */
    public void handleShortlistButton(boolean enable) {
        btnShortlist.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // The id comes from the adapter's current selection; the shortlist path sends it as a
        // string, the brochure path as an int.
        int courseId = adapter.getSelectedCourseId();
        if (isShortlist) {
            shortlistHelper.shortlistCourse(1, actionLocation, String.valueOf(courseId));
        } else {
            brochureHelper.getCollegeRecommendations(courseId, actionLocation, eventBundle);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already runs on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke queues a filter on the adapter; Android's Filter works off the UI thread
        // and publishes its results later, so the list can trail the typed text briefly.
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle events go only to the helper that exists for this mode.
        if (shortlistHelper != null) shortlistHelper.onPause();
        if (brochureHelper != null) brochureHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shortlistHelper != null) shortlistHelper.onResume();
        if (brochureHelper != null) brochureHelper.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the brochure helper takes permission results, and it sees them before the base
        // class does.
        if (brochureHelper != null) brochureHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
