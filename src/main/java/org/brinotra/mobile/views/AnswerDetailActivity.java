/*
 * Shows a list of answers as swipeable pages and opens the page whose answer id matches "ans_nid"
 * from the intent extras. Each page change updates a toolbar title of the form "Answers (n of m)".
 * The toolbar starts hidden until showActionBar is called. When the screen was opened from a push
 * ("isPushedData"), back sends the user to a landing screen rather than returning to the previous
 * one.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.adapter.AnswerDetailAdapter;

public class AnswerDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private Toolbar toolbar;
    private TextView txtToolBar;
    private int answerCount;
    private Bundle bundle;
    private boolean isPushedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail);
        getBundleData();
        setToolBar();
        // The toolbar is set up first so the title can be written, then hidden until showActionBar
        // runs.
        toolbar.setVisibility(View.GONE);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The extras must hold "answer_list", because its size sets both answerCount and the
        // offscreen limit.
        ArrayList<AnswerListBean> ansList = bundle.getParcelableArrayList("answer_list");
        int nid = bundle.getInt("ans_nid");
        answerCount = ansList.size();
        AnswerDetailAdapter adapter = new AnswerDetailAdapter(getSupportFragmentManager(), bundle, ansList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Setting the offscreen limit to the answer count keeps every page alive, so swiping never
        // rebuilds an answer.
        viewPager.setOffscreenPageLimit(answerCount);
        viewPager.setCurrentItem(getPage(ansList,nid));
        // Pager positions are zero-based, so 1 is added to get the displayed number.
        setToolBarTitle(viewPager.getCurrentItem()+1);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved.
    }

    private void getBundleData(){
        bundle = getIntent().getExtras();
        if(bundle == null)
            return;

        // The default is false, so a normal launch gets ordinary back behaviour.
        isPushedUrl = getIntent().getBooleanExtra("isPushedData", false);
    }

    public void showActionBar(){
        toolbar.setVisibility(View.VISIBLE);
    }

    private void setToolBar(){
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        txtToolBar = (TextView) findViewById(R.id.toolbarTitle);
        txtToolBar.setTypeface(TypefaceUtils.getRobotoLight(this));
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            displayBackButtonOnToolbar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        onBackEventForPushNotification();
    }

    private void onBackEventForPushNotification(){
        if(this.isPushedUrl){
            // A push launch may have no screen below it, so the user is redirected to a landing
            // screen and this screen finishes.
            LandingScreenDecision.redirectUserToScreen(AnswerDetailActivity.this, "AnswerDetail", -1);
            finish();
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setToolBarTitle(position+1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setToolBarTitle(int position){
        StringBuilder title = new StringBuilder("Answer");
        if(answerCount > 1){
            title.append("s");
        }
        // With 3 answers and position 2 the title is "Answers (2 of 3)", and a single answer gives
        // "Answer (1 of 1)".
        title.append(" ("+position+" of "+answerCount+")");
        txtToolBar.setText(title.toString());
    }

    private int getPage(ArrayList<AnswerListBean> ansList,int id){
        for(int i =0;i<ansList.size(); i++){
            AnswerListBean bean = ansList.get(i);
            if(bean != null && id == bean.getAnswerId() ){
                return i;
            }
        }
        // If no answer matches the id, the pager opens on the first page.
        return 0;
    }
}
