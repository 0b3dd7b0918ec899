/*
 * Hosts one picker fragment in fragment_container, chosen by the "fragment_screen_name" extra, and
 * passes it the activity's intent extras as its arguments. For code that holds this activity, it
 * offers the toolbar, the live list of selected tids and the common user JSON. onBackPressed hands
 * the back key to the hosted fragment when that fragment implements FragmentListener.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.views.fragments.CountrySelectionFragment;
import org.brinotra.mobile.views.fragments.FragmentExamInterested;

/**
 * Hosts the study-abroad country picker ("fragment_screen_name" country_screen) or the exam
 * interest picker (exam_interest_screen, the default). The intent extras (domain,
 * education_level, screen_name, launch_from, exam_interested, ...) are the fragment's arguments;
 * "country_tid" pre-selects countries.
 */
public class ExamCountryInterestActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Pre-filled from "country_tid" and handed out by reference through getSelectedTids, so
     * changes made through that getter show up here.
     */
    private ArrayList<String> selectedTids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_country_intrest);
        toolbar = findViewById(R.id.examcountryinterest_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        // The country picker shows the reset action; it stays hidden for exams.
        ((TextView) findViewById(R.id.reset)).setText("RESET");
        findViewById(R.id.reset).setVisibility(View.GONE);

        // With no extras, an empty bundle is used, and that selects the exam picker.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (bundle.getStringArrayList("country_tid") != null)
            selectedTids.addAll(bundle.getStringArrayList("country_tid"));
        boolean isCountryScreen = "country_screen".equals(bundle.getString("fragment_screen_name"));
        ((TextView) findViewById(R.id.toolbarTitle)).setText(isCountryScreen ? "Select Country" : "Select Exams");
        // The fragment is added only on a fresh start. After a restore, the fragment manager has
        // already put the fragment back, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            Fragment fragment = isCountryScreen ? new CountrySelectionFragment() : new FragmentExamInterested();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The live list: the country picker adds and removes on it directly.
     */
    public ArrayList<String> getSelectedTids() {
        return selectedTids;
    }

    /**
     * User fields every update-user request starts with; "" when no user is stored.
     */
    public String getCommonJson() {
        // With no stored user, finishViewUser is called with this class's name and "" is returned,
        // so callers must handle an empty string.
        User user = AppDBAdapter.getInstance(this).getUser();
        if (user == null) {
            finishViewUser("ExamCountryInterestActivity");
            return "";
        }
        // On an IOException the trace is printed and the text written so far is returned.
        StringWriter writer = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.beginObject();
            jsonWriter.name("email").value(user.getEmail());
            jsonWriter.name("phone_number").value(user.getPhone_number());
            jsonWriter.name("phone_verified").value(user.getVerifiedStatus(this));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return writer.toString();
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
    public void onBackPressed() {
        // When the hosted fragment implements FragmentListener, the activity's own back handling
        // is skipped entirely, so only the fragment decides whether the screen closes.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof FragmentListener)
            ((FragmentListener) fragment).onBackPressed();
        else
            super.onBackPressed();
    }

    /**
     * A hosted screen that decides itself what back does.
     */
    public interface FragmentListener {
        void onBackPressed();
    }
}
