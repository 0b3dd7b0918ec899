/*
 * Base activity for premium screens that carry a left navigation drawer with a profile header and
 * an expandable menu. A subclass first sets a layout holding the drawer ids and calls
 * findViewByIds, which wires the DrawerLayout, toggle and list. It then calls setUserHeader, which
 * stores the user name and builds the adapter and header through setValues. Lifecycle overrides
 * keep the toggle in step, refresh the menu on resume and re-apply the profile name on start. Only
 * one menu group stays expanded at a time.
 */
package org.brinotra.mobile.premium.home;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.RatingPromptHelperNew;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public abstract class PremiumNavBaseActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener {

    private LinearLayout navDrawerLayout;
    public DrawerLayout mDrawerLayout;
    public ActionBarDrawerToggle mDrawerToggle;
    private ExpandableListView navList;
    private TextView profile_name,profile_level_text,profile_dashboard;
    private View headerView;
    private ImageView profile_image;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private String user;
    private PremiumNavigationAdapter navAdapter;
    // track last expanded group position
    private int lastExpandedPosition = -1;
    public String countryTid;
    public RatingPromptHelperNew promptHelper;

    public void setContentView(int layoutResID) {
        Log.d("DEBUG","BaseActivity setContentView");
        super.setContentView(layoutResID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Until setUserHeader has built the header, profile_name is null and setText throws; the
        // catch keeps onStart from failing in that case.
        try {
            setProfileName();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (promptHelper != null)
            promptHelper.onStop();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (mDrawerToggle != null)
            mDrawerToggle.syncState();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null)
            mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onGroupExpand(int groupPosition) {



        // Example: with group 0 open, expanding group 1 collapses group 0 and records 1. Expanding
        // the recorded group again collapses nothing.
        if(lastExpandedPosition != -1
                && groupPosition != lastExpandedPosition){
            navList.collapseGroup(lastExpandedPosition);
        }
        lastExpandedPosition = groupPosition;

    }

    /**
     * Find the views in the layout
     */
    public void findViewByIds() {

        // Run this only after the layout is set, since every lookup reads ids from it.
        // setUserHeader must come after this, because setValues uses navList. The toggle is also
        // the drawer listener, so its indicator follows drawer slides.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout, R.string.drawer_open, R.string.drawer_close);
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        navDrawerLayout = (LinearLayout) findViewById(R.id.navdrawer);
        // The drawer width is 80% of UIHelper.SCREEN_SIZE, truncated to an int; a SCREEN_SIZE of
        // 1080 gives 864.
        navDrawerLayout.getLayoutParams().width = (int) (UIHelper.SCREEN_SIZE * 0.80);
        navList = (ExpandableListView) findViewById(R.id.navList);

    }

    /**
     * Set values for the drawer
     */
    private void setValues() {

        Utils.printLog("nav_adapter","setValues");
        // The adapter constructor attaches its own click listeners to navList, so navList must
        // already be found.
        navAdapter = new PremiumNavigationAdapter(this, navList);

        headerView = inflateHeader();
        profile_image = headerView.findViewById(R.id.profile_image);
        profile_name = headerView.findViewById(R.id.profile_name_text);
        profile_level_text = headerView.findViewById(R.id.profile_level_text);
        profile_dashboard = headerView.findViewById(R.id.tv_dashboard);
        profile_dashboard.setTypeface(TypefaceUtils.getRobotoLight(this));
        // Outline for the dashboard label: transparent fill, 1dp light-grey stroke and 10dp
        // corners, with each dp value converted to pixels by Utils.dpToPx.
        profile_dashboard.setBackground(new ShapeDrawable().shapeType(0)
                .shapeColor(
                        ContextCompat.getColor(this, R.color.transparent))
                .strokeColor(
                        ContextCompat.getColor(this, R.color.color_light_grey_25))
                .strokeWidth(Utils.dpToPx(1)).
                        cornerRadius(Utils.dpToPx(10)).createShape(this));
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        navList.addHeaderView(headerView);

        setHeaderValues();

        navList.setAdapter(navAdapter);
        navList.setOnGroupExpandListener(this);

    }

    private void setTextViewDrawableColor(TextView textView) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // Tints each non-null compound drawable with color_green_7; SRC_IN keeps each
                // drawable's shape and replaces its colors.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.color_green_7), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the menu rows. This is skipped until setUserHeader has created the adapter.
        if (navAdapter!=null)
            navAdapter.notifyDataSetChanged();
    }

    /**
     * Set values for header
     */
    private void setHeaderValues() {
        profile_name.setTypeface(TypefaceUtils.getRobotoMedium(this));
        profile_level_text.setTypeface(TypefaceUtils.getRobotoLight(this));

        // The three setters share one catch, so an exception in setProfileImage also skips the
        // name and the level text.
        try{
            setProfileImage();
            setProfileName();
            setProfileLevelText();
        }catch (Exception e){
            e.printStackTrace();
        }

        navList.setGroupIndicator(null);
        navList.setDivider(new ColorDrawable(getResources().getColor(R.color.transparent)));
        navList.setDividerHeight(0);
    }


    /**
     * Inflates the drawer header view
     */
    private View inflateHeader() {
        return View.inflate(this, R.layout.nav_list_header, null);
    }

    /**
     * Prepares the image loader options for the profile image and
     * finishes the screen when no user is set
     */
    public void setProfileImage() throws Exception {
        Utils.printLog("LeftNav","setProfileImage");
        // The loader and its options are built once and reused on later calls. The placeholder
        // covers loading, an empty URI and failure, and RGB_565 with IN_SAMPLE_INT keeps decoded
        // bitmaps small. Images show as a circle with a white stroke of width 5.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();

            displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.user_placeholder)
                    .showImageForEmptyUri(R.drawable.user_placeholder)
                    .showImageOnFail(R.drawable.user_placeholder)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new CircleBitmapDisplayer(Integer.valueOf(Color.WHITE),5)).build();
        }
        // With no user set, finishView is called with this screen tag, and the method still
        // returns normally.
        if(user==null){
            finishView("LeftNavScreen");
        }

    }

    /**
     * Set profile name
     */
    public void setProfileName() throws Exception {
        Utils.printLog("PROFILE_NAME", "profile_name="+ profile_name);

        profile_name.setText(user);
    }

    /**
     * Used to set the user name and build the drawer
     */
    public void setUserHeader(String user) {
        Utils.printLog("LeftNavBaseActivity", "User is set");
        // The user must be stored before setValues, because setValues reads it through
        // setProfileImage and setProfileName.
        this.user = user;
        setValues();
    }

    /**
     * Returns the user name
     */
    public String getUserHeader() {
        return user;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer; when the drawer is closed the default back handling runs.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Uses the same drawer check as onBackPressed but never falls through to back handling; the
     * adapter calls it before starting a screen.
     */
    public void closeDrawer(){
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }


    /**
     * Empty here; it is called from setHeaderValues inside the shared try block.
     */
    public void setProfileLevelText() throws Exception{
    }


}
