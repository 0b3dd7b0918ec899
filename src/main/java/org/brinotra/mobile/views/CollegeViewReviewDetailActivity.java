/*
 * Hosts one of two review fragments in a single container, chosen by an int extra: the review list
 * detail or the explore review screen. onCreate reads the view type, domain and education level
 * extras, then calls showFragment. showFragment sets the toolbar text and, unless a fragment with
 * the matching tag already exists, adds a new one. Its arguments are the intent extras plus the
 * college name and, for the explore screen, domain and level. setToolbar must run before the
 * fragment is built, because it stores colgName, which is then copied into the arguments.
 * addHorizontalLine and getProgressSpan are public helpers that build a divider view and a
 * two-colour rating span.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.text.Spannable;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.CollegeViewExploreReviewFragment;
import org.brinotra.mobile.views.fragments.CollegeViewReviewListDetailFragment;

public class CollegeViewReviewDetailActivity extends BaseActivity {

    /**
     * Values of the KEY_VIEW_TYPE extra; any other value shows no fragment and leaves the toolbar
     * unset.
     */
    public static final int KEY_TYPE_REVIEW_LIST_DETAIL = 0;
    public static final int KEY_TYPE_REVIEW_EXPLORE = 1;
    public static final String KEY_VIEW_TYPE = "fragment_type";

    private int type;
    private FragmentManager frgmentManager;
    private int domain;
    private int level;
    private String colgName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_college_view_review_detail);

        // A missing extra falls back to the review list detail screen.
        type = getIntent().getIntExtra(KEY_VIEW_TYPE, KEY_TYPE_REVIEW_LIST_DETAIL);
        frgmentManager = getSupportFragmentManager();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Both values default to -1 when the key is absent; if there are no extras at all
                // they keep the field default of 0.
                domain = bundle.getInt("domain", -1);
                level = bundle.getInt("education_level", -1);
            }
        }
        Utils.printLog("DomainLevel", "CollegeExamListActivity home ->  Domain : " + domain + " LevelID : " + level);

        showFragment();
    }

    private void  setToolbar(String colgReviewTitle){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        TextView tv_toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        tv_toolbarTitle.setTypeface(TypefaceUtils.getRobotoRegular(this));

        // colgName is filled here and read later by showFragment, so this method has to run before
        // the fragment arguments are built; an invalid name leaves the toolbar title as laid out.
        colgName = getIntent().getStringExtra("colg_name");
        if(StringUtils.isTextValid(colgName))
            tv_toolbarTitle.setText(colgName);

        // The view with id rating shows the caption passed in ("Review" or "Rating"), not the
        // college name.
        TextView tv_colgname = (TextView)findViewById(R.id.rating);
        tv_colgname.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tv_colgname.setText(colgReviewTitle);
    }

    private void showFragment() {
        if (type == KEY_TYPE_REVIEW_LIST_DETAIL) {
            setToolbar("Review");
            // The tag lookup finds a fragment the manager already holds, such as one restored
            // after the activity is recreated, so a second copy is not added on top of it.
            CollegeViewReviewListDetailFragment collegeViewReviewListDetailFragment = (CollegeViewReviewListDetailFragment) frgmentManager.findFragmentByTag("REVIEW_LIST_FRAGMENT");

            if(collegeViewReviewListDetailFragment == null) {
                collegeViewReviewListDetailFragment = new CollegeViewReviewListDetailFragment();
                Bundle bundle = getIntent().getExtras();
                if(StringUtils.isTextValid(colgName))
                    bundle.putString("colg_name", colgName);
                collegeViewReviewListDetailFragment.setArguments(bundle);
                frgmentManager.beginTransaction().replace(R.id.fragment_container, collegeViewReviewListDetailFragment, "REVIEW_LIST_FRAGMENT").commit();
            }

        } else if (type == KEY_TYPE_REVIEW_EXPLORE) {
            setToolbar("Rating");
            CollegeViewExploreReviewFragment collegeViewReviewExploreFragment = (CollegeViewExploreReviewFragment) frgmentManager.findFragmentByTag("EXPLORE_REVIEW_FRAGMENT");

            if(collegeViewReviewExploreFragment == null) {
                collegeViewReviewExploreFragment = new CollegeViewExploreReviewFragment();
                Bundle bundle = getIntent().getExtras();
                if(StringUtils.isTextValid(colgName))
                    bundle.putString("colg_name", colgName);
                // domain and level are written back as read in onCreate, so the fragment sees -1
                // (or 0 with no extras) when they were not supplied.
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                collegeViewReviewExploreFragment.setArguments(bundle);
                frgmentManager.beginTransaction().replace(R.id.fragment_container, collegeViewReviewExploreFragment, "EXPLORE_REVIEW_FRAGMENT").commit();
            }
        }
    }

    /**
     * Builds a full-width divider 1 dp high with a 10 dp top margin, for use inside a
     * LinearLayout; each call returns a new view carrying the same id rating_divider.
     */
    public View addHorizontalLine() {
        View header_horizontal_line = new View(this);
        header_horizontal_line.setId(R.id.rating_divider);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));

        header_horizontal_line.setLayoutParams(params);
        params.topMargin = Utils.dpToPx(10);
        header_horizontal_line.setBackgroundColor(ContextCompat.getColor(this,R.color.color_light_grey_2));
        return header_horizontal_line;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //Called when home icon on tool bar is clicked
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public Spannable getProgressSpan(String rating){
                /*To set color start*/
        SpannableBuilder builder = SpannableBuilder.getBuilderForSingleTextWithBreakPoint(rating);
        // For "4.5/5" the first break point is 3, the index of the slash, paired with blue, and
        // the second is 5, the string length, paired with black; with no slash indexOf gives -1
        // and that is passed on as is.
        int first_index_of = rating.indexOf("/");
        builder.addBreakPoint(first_index_of, ContextCompat.getColor(this,R.color.blue_color), 0);
        builder.addBreakPoint(rating.length(), ContextCompat.getColor(this, R.color.black_color), 0);
        Spannable finalSpan = builder.build();
                /*To set color end*/
        return finalSpan;
    }
}
