/*
 * Builds the whole dashboard once in onCreate from the intent extras, the stored user and saved
 * preferences, then leaves the tab fragments to fill their own content. Domain and education level
 * come from the extras, falling back to saved preferences and then to -1. Together they set the
 * header texts and, with the purchase lookup, decide whether the buy card and the pack tab appear.
 * With no stored user, the screen exits through finishViewUser before any view is filled. Back
 * behaviour depends on whether the launch came from a deep link.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.fragments.UserOverViewFragment;
import org.brinotra.mobile.views.fragments.UserQnAFragment;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * The user's dashboard: education level and interest, the companion pack items (only when the
 * stored purchase rows hold a bought pack for the domain, otherwise a card that leads to the pack's
 * landing page) and the user's QnA activity.
 */
public class UserDashboardActivity extends BaseActivity {

    /** Action of the broadcast that the onboarding screens send when the user changes exams or countries. */
    public static final String DATA_RECEIVER_ACTION = "org.brinotra.mobile.action.dashboard.data";
    private static final String SCREEN_ID = "my_dashboard";
    /**
     * Set from the "source_screen" extra and read only by onBackPressed.
     */
    private boolean isFromDeepLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((CollapsingToolbarLayout) findViewById(R.id.toolbar_layout)).setTitle("My Dashboard");

        // Falls back to an empty Bundle when the intent has no extras, so every lookup below
        // returns its default.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        isFromDeepLink = "deeplink".equals(extras.getString("source_screen"));
        User user = AppDBAdapter.getInstance(this).getUser();
        if (user == null) {
            // No stored user: the screen hands off to finishViewUser and returns with none of the
            // views bound.
            finishViewUser(SCREEN_ID);
            return;
        }
        // Example: with no "domain" extra and a saved domain of 3 the result is 3; with neither
        // present it is -1.
        int domain = extras.getInt("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        int level = extras.getInt("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
        ((TextView) findViewById(R.id.txt_education_level)).setText(MappingUtils.getLevelString(level));
        ((TextView) findViewById(R.id.txt_education_interest)).setText(MappingUtils.getDomainString(domain, this));
        if (StringUtils.isTextValid(user.getPicture_url())) {
            ImageLoader.getInstance().displayImage(user.getPicture_url(), (ImageView) findViewById(R.id.thumbnail));
        }
        findViewById(R.id.edit_image).setOnClickListener(v -> {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("launch_from", SCREEN_ID);
            startActivity(intent);
        });

        // A pack counts as bought when the stored pack string for this domain passes isTextValid.
        boolean isPurchased = StringUtils.isTextValid(CompanionUtils.getPurchasedPack(this, domain));
        View card = findViewById(R.id.card_view);
        // The buy card shows only when nothing is bought and the companion is active for this
        // domain and level; a bought pack or an inactive companion hides it.
        if (!isPurchased && CompanionUtils.isCompanionActive(this, domain, level)) {
            ((TextView) findViewById(R.id.txt_card_header)).setText(CompanionUtils.getCompanionTitle(domain));
            ((TextView) findViewById(R.id.txt_card_description)).setText("Get the " + CompanionUtils.getCompanionTitle(domain) + " pack to unlock its items here.");
            findViewById(R.id.btn_buy).setOnClickListener(v -> {
                Intent intent = new Intent(this, CompanionLandingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("launch_from", SCREEN_ID);
                intent.putExtras(bundle);
                startActivity(intent);
            });
            card.setVisibility(View.VISIBLE);
        } else {
            card.setVisibility(View.GONE);
        }

        final List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        // Tab order follows list order: with a pack, "My Pack" is tab 0 and "My QnA" tab 1;
        // without one, "My QnA" is the only tab.
        if (isPurchased) {
            Fragment overview = new UserOverViewFragment();
            // The overview fragment receives the full extras bundle as its arguments.
            overview.setArguments(extras);
            titles.add("My Pack");
            fragments.add(overview);
        }
        titles.add("My QnA");
        fragments.add(new UserQnAFragment());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // getItem hands back the prebuilt instances by index, so titles and fragments must be
        // filled in the same order for each page to get the right title.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    public void startProgress() {
        // The dialog is created on the first call and reused after that.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // It is not shown a second time, nor while the activity is finishing.
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void stopProgress() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opened from a deep link in a fresh task, back goes to the landing screen instead of closing
     * the app.
     */
    @Override
    public void onBackPressed() {
        if (isFromDeepLink) {
            // finish runs before the redirect, so this screen leaves the stack as the landing
            // screen opens.
            finish();
            LandingScreenDecision.redirectUserToScreen(this, SCREEN_ID, -1);
        } else {
            super.onBackPressed();
        }
    }
}
