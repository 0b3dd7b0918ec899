/*
 * Hosts the career advisor flow in one container: it starts with the home fragment and then shows
 * a skills or degree-course fragment, picked by tag. Fragment requests that arrive after the
 * activity pauses are deferred. onPause tells visible fragments that implement
 * onActivityStopListener, and that sets isOnStopCalled. showFragments then only records the tag
 * and bundle, and onResumeFragments replays them once fragment transactions are allowed again.
 * Back pops the stack until only home is left, then finishes, and redirects elsewhere when the
 * screen was opened from pushed data.
 */
package org.brinotra.mobile.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.OnToolbarColorChangeListener;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.CareerAdvisorDegreeCourseFragment;
import org.brinotra.mobile.views.fragments.CareerAdvisorHomeFragment;
import org.brinotra.mobile.views.fragments.CareerAdvisorSkillsFragment;

public class CareerAdviserActivity extends BaseActivity implements OnToolbarColorChangeListener {

    public static final String KEY_SKILL_MAP                    = "skill_map";
    public static final String KEY_EDUCATION_INTEREST_MAP       = "education_interest_map";
    public static final String KEY_SELECTED_PRIMARY_SKILLS      = "selected_primary_skills";
    private FragmentManager fragmentManager;
    private Toolbar toolBar;
    /**
     * Read from the launch extras. When true, closing from home sends the user on through
     * LandingScreenDecision.
     */
    private boolean isPushedData;
    /**
     * These hold the fragment request deferred while paused, and showFragments clears them once it
     * runs a request for real.
     */
    private Bundle fragment_bundle;
    private String fragment_tag;
    /**
     * Set only when at least one visible fragment implements onActivityStopListener, so pausing
     * with none of them showing defers nothing.
     */
    private boolean isOnStopCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_career_adviser);
        setToolbar();
        getBundleData();
        fragmentManager = getSupportFragmentManager();
        showHomeFragment();

    }


    private void getBundleData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            isPushedData = bundle.getBoolean("isPushedData", false);
        }
    }

    private void setToolbar(){
        toolBar = findViewById(R.id.advisor_toolbar);
        toolBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_light_blue_1));
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
           actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The up arrow follows the same back-stack rules as the hardware back key.
                onBackPressed();
                return true;
            default:return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        notifyFragments();
    }

    private void notifyFragments(){
        if(fragmentManager == null){
            return;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for(Fragment fragment:fragmentList){
            if(fragment != null && fragment.isVisible() && fragment instanceof onActivityStopListener){
                ((onActivityStopListener) fragment).onActivityStop();
                isOnStopCalled = true;
            }
        }
    }

    private void showHomeFragment(){
        CareerAdvisorHomeFragment fragment = (CareerAdvisorHomeFragment) fragmentManager.
                findFragmentByTag("FRAGMENT_CAREER_ADVISER_HOME");
        if(fragment == null){
            fragment = new CareerAdvisorHomeFragment();
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                fragment.setArguments(bundle);
            }
            // Home is put on the back stack, so a stack count of 1 means only home is showing.
            fragmentManager.beginTransaction().add(R.id.fragment_container,fragment, "FRAGMENT_CAREER_ADVISER_HOME").
                    addToBackStack("FRAGMENT_CAREER_ADVISER_HOME").commit();
        }

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Replays the request stored while paused. The flag is cleared first so showFragments
        // takes its normal path.
        if(isOnStopCalled){
            isOnStopCalled = false;
            Utils.printLog("CareerAdvisor","onResumeFragment() " + fragment_tag);
            showFragments(fragment_tag, fragment_bundle);
        }
    }

    public void showFragments(String fragmentTag, Bundle bundle){
        if(isOnStopCalled){
            fragment_tag = fragmentTag;
            fragment_bundle = bundle;
        }else{
            fragment_tag = null;
            fragment_bundle = null;
            // The two skills tags, matched without regard to case, open the skills fragment. Any
            // other non-null tag opens the degree-course fragment, and a null tag does nothing
            // beyond clearing the pending request.
            if(fragmentTag != null && ( fragmentTag.equalsIgnoreCase("fragment_primary_skills")||
                    fragmentTag.equalsIgnoreCase("fragment_secondary_skills"))){
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
                // An existing fragment with this tag causes no transaction at all.
                if(fragment == null){
                    fragment = new CareerAdvisorSkillsFragment();
                    if(bundle != null ){
                        fragment.setArguments(bundle);
                    }
                    fragmentManager.beginTransaction().replace(R.id.fragment_container,fragment,fragmentTag).addToBackStack(fragmentTag).commit();
                }
            }else if(fragmentTag != null){
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
                Utils.printLog("CareerAdvisor", "showFragment   ->  "+fragmentTag);
                if(fragment == null){
                    fragment = new CareerAdvisorDegreeCourseFragment();
                    if(bundle != null){
                        fragment.setArguments(bundle);
                    }
                    fragmentManager.beginTransaction().replace(R.id.fragment_container,fragment,fragmentTag).addToBackStack(fragmentTag).commit();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // An empty back stack makes back do nothing. With home plus one more entry (count 2), back
        // pops to home, and with home alone (count 1), it finishes.
        if(fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0){
            if(fragmentManager.getBackStackEntryCount() == 1){
                finish();
                if(isPushedData){
                    LandingScreenDecision.redirectUserToScreen(this,"CareerAdviser",-1);
                }
            }else{
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Slides the view up from an offset of screen height minus its own measured height to its
     * resting place. For example, a 1920-pixel screen and a 400-pixel view start it 1520 pixels
     * down and move it up over 300 ms.
     */
    public void animateView(LinearLayout llContact) {
        llContact.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        int height = getResources().getDisplayMetrics().heightPixels;
        llContact.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contactHeight  = llContact.getMeasuredHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(llContact, "translationY", height - contactHeight, 0);
        animatorSet.playTogether(animator);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    @Override
    public int getMinActionBarHeight(){
        if(toolBar != null){
            toolBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Utils.printLog(CareerAdviserActivity.class.getSimpleName(), "getMinParallexHeaderHeight(): toolbar.height() :- " + toolBar.getMeasuredHeight());
            return toolBar.getMeasuredHeight();
        }
       return 0;
    }



    public interface onActivityStopListener{
         void onActivityStop();
    }

    @Override
    public void changeToolBarColor(String fragmentTag){
        if(toolBar != null){

            if(fragmentTag.equalsIgnoreCase("FRAGMENT_CAREER_ADVISER_HOME")){
                toolBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_light_blue_1));
            }else{
                toolBar.setBackgroundColor(ContextCompat.getColor(this,R.color.white_color));
            }
        }
    }
}
