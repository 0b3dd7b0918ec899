/*
 * Runs the premium dashboard: on creation it builds the layout, toolbar and user header, then asks
 * a presenter for a premium token before showing any content. The presenter reports back through
 * startProgress, stopProgress, onResponse and onError. A successful token response stores the
 * token in preferences and only then fills a ViewPager2 with three fragments whose tabs use custom
 * text-and-icon views. Offline starts, failed parses and errors share one lazily inflated error
 * layout, whose button hides it and repeats the request.
 */
package org.brinotra.mobile.premium.home.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.premium.home.dashboard.fragments.PremiumArticleFragment;
import org.brinotra.mobile.premium.home.dashboard.fragments.PremiumFeedWebinarFragment;
import org.brinotra.mobile.premium.home.dashboard.fragments.PremiumResourceFragment;
import org.brinotra.mobile.premium.home.dashboard.listener.NetworkErrorListener;
import org.brinotra.mobile.premium.home.dashboard.parser.PremiumTokenParser;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumTokenPresenter;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumTokenPresenterImpl;
import org.brinotra.mobile.premium.webinar.adapters.DashboardPagerAdapter;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.LeftNavBaseActivity;

public class PremiumDashboardActivity extends LeftNavBaseActivity implements NetworkErrorListener,
        ResponseListener, View.OnClickListener {

    private FragmentManager fragmentManager;
    private DashboardPagerAdapter dashboardPagerAdapter;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ProgressBar pb_loading;
    private RelativeLayout mErrorLayout;
    private TextView mErrorMessage;
    private Button mRefereshBtn;
    private View parentView;
    private ViewStub viewStub;
    /**
     * Created in onCreate after the views exist, because makeNetworkRequest and the refresh button
     * both call it.
     */
    private PremiumTokenPresenter premiumTokenPresenter;
    /**
     * Tab titles by position; addFragmentInViewPager and createTabIcons both index this array with
     * 0 to 2, so page order and tab labels must stay aligned.
     */
    private String[] tabsTitle = {"Premium Stories", "Premium Webinars", "Resources"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_dashboard);

        initViews();
        initToolbar();
        setToolbarTitle();
        getUserProperties();

        // The token service is built from tokens already saved in preferences, and the presenter
        // is handed this activity, which implements the ResponseListener callbacks.
        premiumTokenPresenter = new PremiumTokenPresenterImpl(this,
                new PremiumTokenService(PreferenceUtils.getInstance(this).getTokens()));

        makeNetworkRequest();
    }

    /**
     * Checks connectivity before each token request. Offline, it shows the generic error and sends
     * nothing. Online, it hides any error layout and requests the token with request code 1, the
     * code onResponse checks for.
     */
    private void makeNetworkRequest() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
        } else {
            showErrorLayout(View.GONE, "");
            premiumTokenPresenter.getPremiumToken(true, 1);
        }
    }

    private void initViews() {
        parentView = findViewById(R.id.drawer_layout);
        tabLayout = findViewById(R.id.tab_layout_dashboard);
        viewPager = findViewById(R.id.view_pager_dashboard_fragments);
        pb_loading = findViewById(R.id.pb_loading);
        fragmentManager = getSupportFragmentManager();
        // The pager adapter is created here but receives its fragments only in loadFragments,
        // after a token has been saved.
        dashboardPagerAdapter = new DashboardPagerAdapter(fragmentManager, getLifecycle());
        viewStub = findViewById(R.id.error_stub_layout);
        // The drawer root is made visible here; onError hides it.
        parentView.setVisibility(View.VISIBLE);
    }

    /**
     * Called only after a successful token response, so the fragments are created after the token
     * is saved. The pager gets its adapter before the mediator attaches, and the tab listener is
     * added after the custom tab views exist.
     */
    private void loadFragments() {
        addFragmentInViewPager();
        setTabLayoutMediator();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets the primary colour for its text and icon; onTabUnselected
                // switches both to grey.
                TextView customView = tab.getCustomView().findViewById(R.id.tv_tab);
                customView.setTextColor(ContextCompat
                        .getColor(PremiumDashboardActivity.this, R.color.premium_primary));
                setTextViewDrawableColor(customView,R.color.premium_primary);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = tab.getCustomView().findViewById(R.id.tv_tab);
                customView.setTextColor(ContextCompat
                        .getColor(PremiumDashboardActivity.this, R.color.color_grey_8));
                setTextViewDrawableColor(customView,R.color.color_grey_8);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getUserProperties() {
        findViewByIds();
        User user = AppDBAdapter.getInstance(this).getUser();
        // Without a stored user the activity finishes; otherwise the navigation header shows that
        // user.
        if (user == null) {
            finish();
            return;
        } if (user != null) {
            setUserHeader(user);
        }
    }

    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_premium_dashboard));
    }

    private void setToolbarTitle() {
        LinearLayout toolbarHeading = findViewById(R.id.headerToolbarTitle);
        // The header container is cleared so that only the premium logo image shows in the toolbar
        // title area.
        toolbarHeading.removeAllViews();
        ImageView imgHeader = new ImageView(this);
        imgHeader.setImageDrawable(DrawableCompat.wrap(ContextCompat
                .getDrawable(this, R.drawable.premium_logo)));
        imgHeader.setBackgroundResource(R.color.transparent);
        toolbarHeading.addView(imgHeader);
        findViewById(R.id.action_search).setVisibility(View.VISIBLE);
    }

    private void addFragmentInViewPager() {
        // Pages are added in tab order, each fragment created with this activity passed in, and
        // the adapter is set only once all three are present.
        dashboardPagerAdapter.add(PremiumArticleFragment.newInstance(this), tabsTitle[0]);
        dashboardPagerAdapter.add(PremiumFeedWebinarFragment.newInstance(this), tabsTitle[1]);
        dashboardPagerAdapter.add(PremiumResourceFragment.newInstance(this), tabsTitle[2]);
        viewPager.setAdapter(dashboardPagerAdapter);
    }

    private void setTabLayoutMediator() {
        // The mediator's text callback leaves every tab label empty. createTabIcons runs after
        // attach because attach creates the tabs that getTabAt then returns.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText("")).attach();

        createTabIcons();
    }

    private void createTabs(TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.premium_custom_tab);
        TextView customView = (TextView) tab.getCustomView();
        customView.setText(tabsTitle[position]);
        customView.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        customView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_premium_stories, 0, 0);
        customView.setTextColor(ContextCompat
                .getColor(PremiumDashboardActivity.this, R.color.premium_primary));
        setTextViewDrawableColor(customView, R.color.premium_primary);
    }

    private void createTabIcons() {
        // Each tab gets its own inflated TextView with its title and a top icon. Only tab 0,
        // selected at first, is tinted primary here; tabs 1 and 2 keep the layout's colours until
        // the selection listener recolours them.
        TextView customView = (TextView) LayoutInflater.from(this).inflate(R.layout.premium_custom_tab, null);
        customView.setText(tabsTitle[0]);
        customView.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        customView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_premium_stories, 0, 0);
        customView.setTextColor(ContextCompat
                .getColor(PremiumDashboardActivity.this, R.color.premium_primary));
        setTextViewDrawableColor(customView, R.color.premium_primary);
        tabLayout.getTabAt(0).setCustomView(customView);

        TextView webinarCustomView = (TextView) LayoutInflater.from(this).inflate(R.layout.premium_custom_tab, null);
        webinarCustomView.setText(tabsTitle[1]);
        webinarCustomView.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        webinarCustomView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_premium_webinar, 0, 0);
        tabLayout.getTabAt(1).setCustomView(webinarCustomView);

        TextView feature = (TextView) LayoutInflater.from(this).inflate(R.layout.premium_custom_tab, null);
        feature.setText(tabsTitle[2]);
        feature.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        feature.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_premium_feature, 0, 0);
        tabLayout.getTabAt(2).setCustomView(feature);
    }

    /**
     * Static entry point that starts the dashboard from a given Context.
     */
    public static void startActivity(Context activity){
        activity.startActivity(new Intent(activity, PremiumDashboardActivity.class));
    }

    /**
     * getCompoundDrawables returns the left, top, right and bottom drawables, with null for unset
     * sides. SRC_IN paints each present drawable in the given colour while keeping its alpha
     * shape, so the top tab icon follows the text colour.
     */
    private void setTextViewDrawableColor(TextView customView, int color) {
        for (Drawable drawable : customView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat
                        .getColor(customView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle from the base activity gets the first chance at the item, and an item
        // it handles stops here.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void startProgress() {
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader respReader, int requestCode) {
        // The response is handled on the UI thread because it touches views and fragments,
        // whatever thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestCode == 1) {
                    PremiumTokenParser premiumTokenParser = new PremiumTokenParser();
                    // Only a parse result of 5 counts as success: the token is saved under
                    // premium_token and the pages load; any other result shows the generic error.
                    if (premiumTokenParser.parseDataReader(PremiumDashboardActivity.this,
                            respReader) == 5) {
                        String token = premiumTokenParser.getPremiumToken();
                        Utils.printLog("PremiumDashboard", "Token received");
                        PreferenceUtils.getInstance(PremiumDashboardActivity.this)
                                .saveString("premium_token", token);
                        loadFragments();
                    } else {
                        showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                    }
                }
            }
        });
    }

    @Override
    public void stopProgress() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // Any error hides the drawer root and shows the generic error message in its place.
        parentView.setVisibility(View.GONE);
        showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
    }

    private void showErrorLayout(int visibility, String message) {
        // A ViewStub can be inflated only once, so the first call caches the inflated layout and
        // its child views in fields; later calls just change visibility.
        if (mErrorLayout == null) {
            ViewStub stubError =  findViewById(R.id.stub_home_error);
            mErrorLayout = (RelativeLayout) stubError.inflate();
            mErrorMessage = mErrorLayout.findViewById(R.id.error_msg);
            mRefereshBtn = mErrorLayout.findViewById(R.id.error_button);
            mErrorMessage.setTypeface(TypefaceUtils.getRobotoRegular(this));
            mRefereshBtn.setTypeface(TypefaceUtils.getRobotoRegular(this));
            mRefereshBtn.setOnClickListener(this);
        }

        mErrorLayout.setVisibility(visibility);
        // The message is set only when showing, so callers that hide the layout can pass an empty
        // string or null.
        if (visibility == View.VISIBLE) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // The refresh button hides the error layout and repeats the connectivity check and token
        // request.
        if (v.getId() == R.id.error_button) {
            showErrorLayout(View.GONE, null);
            makeNetworkRequest();
        }
    }
}
