package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.adapter.ProfilePagerAdapter;
import org.brinotra.mobile.views.uicomponent.SlidingTabLayout;

/**
 * The user's profile: Personal, Academic and Preference tabs read from the stored user. Each tab
 * opens ProfileEditActivity (code 101); the tab is reloaded when the editor saved.
 */
public class ProfileActivity extends BaseActivity {

    private ViewPager viewPager;
    private ProfilePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.title)).setText("Profile");

        String launchFrom = getIntent().getStringExtra("launch_from");
        pagerAdapter = new ProfilePagerAdapter(this, getSupportFragmentManager(),
                Arrays.asList("Personal", "Academic", "Preference"), launchFrom == null ? "" : launchFrom);
        viewPager = findViewById(R.id.profile_viewpager);
        viewPager.setAdapter(pagerAdapter);
        ((SlidingTabLayout) findViewById(R.id.profile_sliding_tabs)).setViewPager(viewPager);
    }

    /**
     * 101 comes back from ProfileEditActivity with the edited tab's position; 111 from the phone
     * verification opened by the Personal tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every tab as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 101 && data != null) {
            // If the editor sent no position, the tab now on screen is reloaded.
            pagerAdapter.update(data.getIntExtra("position", viewPager.getCurrentItem()));
        } else if (requestCode == 111) {
            // Phone verification returns no position, so the current tab is reloaded.
            pagerAdapter.update(viewPager.getCurrentItem());
        }
    }
}
