/*
 * Provides an abstract base screen with a left navigation drawer that holds an expandable menu and
 * a profile header showing the user's picture, name and study level. Subclasses must call
 * findViewByIds after their layout is set, then setUserHeader, which builds the menu adapter and
 * the header on top of the views found. The shared user and levelValue fields feed the header, and
 * the level and domain are handed to the dashboard screen. onStart rebuilds the header text and
 * image when the static Utils.SHOULD_REFRESH_PROFILE flag is raised. Only one menu group stays
 * expanded at a time.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.RatingPromptHelperNew;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.NavigationAdapter;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public abstract class LeftNavBaseActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener {

    /**
     * Null until findViewByIds runs; the lifecycle callbacks below check for null, so they do
     * nothing before the drawer has been set up.
     */
    public ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout navDrawerLayout;
    /**
     * -1 means no group has been expanded yet; it is not reset on collapse, and collapseGroup on a
     * group that is already closed just returns false.
     */
    private int lastExpandedPosition = -1;
    private NavigationAdapter navAdapter;
    private ExpandableListView navList;
    private TextView profile_name, profile_level_text, profile_dashboard;
    public DrawerLayout mDrawerLayout;
    public RatingPromptHelperNew promptHelper;
    /**
     * Profile shown in the header; replaced by setUserHeader and reloaded from the local database
     * by onStart and setProfileImage.
     */
    private User user;
    private ImageView profile_image;
    private ImageLoader imageLoader;
    public String countryTid;
    private DisplayImageOptions displayImageOptions;
    private View headerView;
    /**
     * Both values travel to the dashboard screen as extras; levelValue also decides whether the
     * level line in the header is shown.
     */
    private int domainValue;
    private int levelValue;

    /**
     * Only adds a debug log before the normal inflation; the drawer views are looked up later by
     * findViewByIds.
     */
    @Override
    public void setContentView(final int layoutResID) {
        Log.d("DEBUG", "BaseActivity setContentView");
        super.setContentView(layoutResID);
    }

    /**
     * Forwards onStop to the rating prompt helper, but only when one has been assigned to the
     * public promptHelper field.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (promptHelper != null) {
            promptHelper.onStop();
        }
    }

    /**
     * Syncs the drawer indicator with the drawer's open or closed state once the activity's own
     * post-create work has finished.
     */
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Keeps at most one group open: expanding group 3 while 1 is open collapses 1 and records 3,
     * and re-expanding the recorded group collapses nothing.
     */
    @Override
    public void onGroupExpand(final int groupPosition) {
        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
            navList.collapseGroup(lastExpandedPosition);
        }
        lastExpandedPosition = groupPosition;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is a static shared by the whole process and is cleared before reloading, so
        // only the first activity to start after it is raised refreshes its header.
        if (Utils.SHOULD_REFRESH_PROFILE) {
            Utils.SHOULD_REFRESH_PROFILE = false;
            user = AppDBAdapter.getInstance(getApplicationContext()).getUser();
            if (user != null) {
                levelValue = user.getEducationLevel();
            }
            // An exception from any of the three steps is printed, and the steps after it are
            // skipped for this start.
            try {
                setProfileName();
                setProfileImage();
                setProfileLevelText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after the subclass's setContentView, because it looks up the drawer views in the
     * inflated layout, and before setUserHeader, which needs navList.
     */
    public void findViewByIds() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open,
                R.string.drawer_close);
        mDrawerToggle.setDrawerIndicatorEnabled(true);

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // Registering the toggle as the drawer listener is what animates the indicator as the
        // drawer opens and closes.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        navDrawerLayout = (LinearLayout) findViewById(R.id.navdrawer);
        // The drawer panel takes 80% of UIHelper.SCREEN_SIZE, truncated to a whole number of
        // pixels: 1080 gives 864.
        navDrawerLayout.getLayoutParams().width = (int) (0.8 * UIHelper.SCREEN_SIZE);
        navList = (ExpandableListView) findViewById(R.id.navList);

    }

    /**
     * Builds the menu adapter from the stored domain (default -1) and the user's education level,
     * inflates the profile header and wires its dashboard button, then attaches header and adapter
     * to navList.
     */
    private void setValues() {
        Utils.printLog("nav_adapter", "setValues");
        int domain = PreferenceUtils.getInstance(this).getInt("domain", -1);
        if (user != null) {
            levelValue = user.getEducationLevel();
        }
        navAdapter = new NavigationAdapter(this, navList, domain, levelValue);

        headerView = inflateHeader();
        profile_image = (ImageView) headerView.findViewById(R.id.profile_image);
        profile_name = (TextView) headerView.findViewById(R.id.profile_name_text);
        profile_level_text = (TextView) headerView.findViewById(R.id.profile_level_text);
        profile_dashboard = (TextView) headerView.findViewById(R.id.tv_dashboard);
        profile_dashboard.setTypeface(TypefaceUtils.getRobotoLight(this));

        // Dashboard button background: transparent fill, a 1 dp stroke and 10 dp corners.
        Drawable shapeDrawable = new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(this, R.color.transparent))
                .strokeColor(ContextCompat.getColor(this, R.color.color_light_grey_25))
                .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(10)).createShape(this);
        profile_dashboard.setBackground(shapeDrawable);

        // Closes the drawer and opens the dashboard with the current domain and level. CLEAR_TOP
        // with SINGLE_TOP reuses an existing dashboard in the task instead of stacking a new copy.
        profile_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeftNavBaseActivity.this.closeDrawer();
                Intent userDashboardIntent = new Intent(LeftNavBaseActivity.this, UserDashboardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domainValue);
                bundle.putInt("education_level", levelValue);
                userDashboardIntent.putExtras(bundle);
                userDashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(userDashboardIntent);
            }
        });

        // The header view is added before setAdapter, which older Android versions require for
        // list headers.
        navList.addHeaderView(headerView);
        setHeaderValues();

        navList.setAdapter(navAdapter);
        navList.setOnGroupExpandListener(LeftNavBaseActivity.this);
    }

    private void setTextViewDrawableColor(TextView textView) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(
                        ContextCompat.getColor(this, R.color.color_green_7), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Makes the menu re-read its data each time the screen comes back to the front; nothing
     * happens before setUserHeader has created the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (navAdapter != null) {
            navAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads domain with a default of 0 instead of the adapter's -1, so the dashboard gets 0 when
     * none is stored. The image step runs first because setProfileImage reloads user, which
     * setProfileName then reads.
     */
    private void setHeaderValues() {
        profile_name.setTypeface(TypefaceUtils.getRobotoMedium(this));
        profile_level_text.setTypeface(TypefaceUtils.getRobotoLight(this));
        domainValue = PreferenceUtils.getInstance(this).getInt("domain", 0);

        try {
            setProfileImage();
            setProfileName();
            setProfileLevelText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the default group arrow and the dividers, which are transparent with a height of
        // 0.
        navList.setGroupIndicator(null);
        navList.setDivider(new ColorDrawable(getResources()
                .getColor(R.color.transparent)));
        navList.setDividerHeight(0);
    }

    private View inflateHeader() {
        return View.inflate(this, R.layout.nav_list_header, null);
    }

    /**
     * Picks the picture URL first, then the local image path, and otherwise the placeholder. With
     * no stored user at all it closes the screen through finishView instead.
     */
    public void setProfileImage() throws Exception {
        Utils.printLog("LeftNav", "setProfileImage");
        // The loader and its options are built once and reused; the placeholder covers loading,
        // empty URIs and failures, and the image is drawn as a circle with a stroke width of 5.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
            displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.user_placeholder)
                    .showImageForEmptyUri(R.drawable.user_placeholder)
                    .showImageOnFail(R.drawable.user_placeholder).bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new CircleBitmapDisplayer(0xFFFFFFFF, 5)).build();
        }
        user = AppDBAdapter.getInstance(this).getUser();
        if (user == null) {
            finishView("LeftNavScreen");
        } else {
            if (!StringUtils.isTextValid(user.getPicture_url())) {
                if (StringUtils.isTextValid(user.getUserImagePath())) {
                    imageLoader.displayImage(user.getUserImagePath(), profile_image, displayImageOptions);
                } else {
                    imageLoader.displayImage("drawable://" + R.drawable.user_placeholder, profile_image,
                            displayImageOptions);
                }
            } else {
                imageLoader.displayImage(user.getPicture_url(), profile_image, displayImageOptions);
            }
        }
    }


    /**
     * Hides the name view when the user has no name; user must be non-null here, and callers catch
     * the exception thrown when it is not.
     */
    public void setProfileName() throws Exception {
        Utils.printLog("PROFILE_NAME", "profile_name=" + profile_name);
        if (this.profile_name != null && this.user.getUser_name() != null) {
            this.profile_name.setVisibility(View.VISIBLE);
            this.profile_name.setText(this.user.getUser_name());
        } else if (this.profile_name != null) {
            this.profile_name.setVisibility(View.GONE);
        }
    }

    /**
     * A level of 0 or less hides the line; level 3, for example, shows "Studying in " followed by
     * MappingUtils' text for 3.
     */
    public void setProfileLevelText() throws Exception {
        if (this.profile_level_text != null && levelValue > 0) {
            this.profile_level_text.setVisibility(View.VISIBLE);
            this.profile_level_text
                    .setText("Studying in " + MappingUtils.getLevelString(levelValue));
        } else if (this.profile_level_text != null) {
            this.profile_level_text.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for subclasses after findViewByIds: stores the given user and builds the menu
     * and header from it.
     */
    public void setUserHeader(User user) {
        Utils.printLog("LeftNavBaseActivity", "User is set");
        this.user = user;
        setValues();
    }

    /**
     * Returns whichever user was stored last, whether by setUserHeader or by a database reload in
     * onStart or setProfileImage.
     */
    public User getUserHeader() {
        return this.user;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer; with the drawer closed it takes the default back handling.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unlike onBackPressed, this does nothing when the drawer is already closed and never falls
     * back to leaving the screen.
     */
    public void closeDrawer() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
