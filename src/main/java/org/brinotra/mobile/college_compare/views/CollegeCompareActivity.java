/*
 * Screen that lists the colleges picked for comparison above a horizontal strip of popular
 * comparison pairs. onCreate reads domain and education level from the intent and fills the
 * adapter from the compare list saved in preferences. It then asks the presenter for popular
 * pairs, which arrive in onResponse and are drawn as equal-height cards. A card or the compare
 * button opens CollegeCompareResultActivity; the button uses request code 337, whose result clears
 * the saved list through CompareWidgetHelper and then finishes or resets this screen. The static
 * requestcode records whether this screen was itself started for a result.
 */
package org.brinotra.mobile.college_compare.views;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.CompareHelper;
import org.brinotra.mobile.college_compare.algo.CollegeCompareParser;
import org.brinotra.mobile.college_compare.models.CollegeCompareBean;
import org.brinotra.mobile.college_compare.presenter.CollegeComparePresenter;
import org.brinotra.mobile.college_compare.presenter.Impl.CollegeComparePresenterImpl;
import org.brinotra.mobile.college_compare.views.adapter.CollegeCompareAdapter;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.helper.RatingPromptHelperNew;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeCompareActivity extends BaseActivity implements ResponseListener, View.OnClickListener
{

    private TextView tv_compare_btn;
    private int domain_value;

    private CollegeCompareAdapter adapter;

    private CollegeComparePresenter presenter;
    private ProgressBar progress_bar;
    private RatingPromptHelperNew promptHelper;

    /**
     * Pairs of colleges from the popular-compare response; each inner list must hold at least two
     * beans, since showPopularCompareView reads indexes 0 and 1.
     */
    private List<List<CollegeCompareBean>> popular_list;
    private int level_value;

    private String SCREEN_ID = "";
    private String TAG = CollegeCompareActivity.class.getSimpleName();
    /**
     * Static, so it holds the request code of the latest launch across all instances;
     * onActivityResult reads it to choose between finishing and resetting. Values of 0 or below
     * mean a plain launch.
     */
    private static int requestcode = -1;

    public static void startActivity(BaseActivity activity, int domain, int education_level)
    {
        // Forces -1 so this overload always does a plain launch that waits for no result.
        requestcode = -1;
        Utils.printLog("CollegeCompareActivity"," startActivity   "+requestcode);

        startActivity(activity, domain, education_level, requestcode);
    }

    public static void startActivity(BaseActivity activity, int domain, int education_level, int req_code)
    {
        Intent intent = new Intent(activity, CollegeCompareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", education_level);
        intent.putExtras(bundle);
        // Only a positive code uses startActivityForResult; for example 5 returns a result to the
        // caller, while 0 or -1 does a normal start.
        if (req_code>0)
            activity.startActivityForResult(intent,req_code);
        else
            activity.startActivity(intent);

        requestcode=req_code;

        Utils.printLog("CollegeCompareActivity","request code on start "+req_code +"       :  "+requestcode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layput_college_compare);
        initScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initScreen()
    {
        initToolbar();
        // Must run before the adapter is built, because the adapter takes domain_value and
        // level_value.
        getBundleData();

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new CollegeCompareAdapter(this, domain_value, level_value);
        mRecyclerView.setAdapter(adapter);

        tv_compare_btn = (TextView) findViewById(R.id.tv_compare_btn);
        tv_compare_btn.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        tv_compare_btn.setBackground(CompareHelper.getShapeDrawable(this, 0, ContextCompat.getColor(this, R.color.color_blue_16), Utils.dpToPx(4)));
        tv_compare_btn.setOnClickListener(this);


        // The selection is stored as serialized text under compare_widget_list and read back as a
        // bean list through a Gson TypeToken; when the text fails StringUtils.isTextValid the
        // adapter gets null.
        String list_string = PreferenceUtils.getInstance(this).getString("compare_widget_list",null);
        ArrayList<CollegeCompareBean>  compare_list = null;
        if (StringUtils.isTextValid(list_string))
            compare_list = (ArrayList<CollegeCompareBean>) Utils.read(list_string,new TypeToken<ArrayList<CollegeCompareBean>>(){}.getType());

        adapter.setData(compare_list);

        progress_bar = (ProgressBar) findViewById(R.id.pb_popular_compare);
        progress_bar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(this, R.color.color_blue_16), PorterDuff.Mode.SRC_IN);

        // The presenter reports back to this activity as its ResponseListener.
        presenter = new CollegeComparePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        // On a fresh instance popular_list is still null, so the fetch depends only on network
        // availability; request code 1 tells onResponse to parse popular pairs.
        if ((popular_list == null || popular_list.isEmpty()) && NetworkUtils.isNetworkAvailable(this))
        {
            presenter.getPopularCompares(domain_value, 1);
        }

        // The rating prompt takes domain and education level from preferences, not from the intent
        // extras.
        promptHelper = new RatingPromptHelperNew(this, "college_compare", 0, PreferenceUtils.getInstance(this).getInt("domain", 0), PreferenceUtils.getInstance(this).getInt("education_level", 0));
    }

    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
    }

    private void getBundleData()
    {
        Intent mIntent = getIntent();
        if (mIntent != null)
        {
            Bundle bundle = mIntent.getExtras();
            if (bundle != null)
            {
                // Missing extras become -1; with no extras bundle at all both fields stay 0.
                domain_value = bundle.getInt("domain", -1);
                level_value = bundle.getInt("education_level", -1);
            }
        }
    }

    @Override
    public void startProgress()
    {
        progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader response, int req_code)
    {
        // Only request code 1, the popular-compare fetch, is handled; responses with other codes
        // are ignored.
        if (req_code == 1)
        {
            CollegeCompareParser parser = new CollegeCompareParser();
            int result_code = parser.parsePopularCompare(this, response);
            // The list is read only when parsePopularCompare returns 2; any other result leaves
            // popular_list unchanged and draws nothing.
            if (result_code == 2)
            {
                popular_list = parser.getPopularCompareList();

                // Parsing runs on whichever thread delivers the response; view changes are posted
                // to the UI thread.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (popular_list != null && !popular_list.isEmpty())
                        {
                            showPopularCompareView();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void stopProgress()
    {
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e, Object... o)
    {
        // Expects o[0] to be a String label; an empty varargs array or a non-String first value
        // throws here, before the progress bar is hidden.
        Utils.onViewError(this, e, SCREEN_ID, (String) o[0]);
        progress_bar.setVisibility(View.GONE);
    }

    private void showPopularCompareView()
    {
        TextView tv_popular_label = (TextView) findViewById(R.id.tv_popular_compare);
        tv_popular_label.setVisibility(View.VISIBLE);
        tv_popular_label.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        findViewById(R.id.hsv_popular).setVisibility(View.VISIBLE);
        LinearLayout ll_popular_compare = (LinearLayout) findViewById(R.id.ll_popular_compare);
        int max_cell_height = 0;
        // Cards are two thirds of the screen width, so a 1080px screen gives 720px cells.
        int max_cell_width = (int) (getResources().getDisplayMetrics().widthPixels / 1.5f);
        LinearLayout.LayoutParams params;
        LayoutInflater inflater = getLayoutInflater();
        // Text is measured with its width capped at the cell width and its height unbounded, so
        // long names that wrap give taller measurements.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(max_cell_width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int item_height;
        for (int i = 0; i < popular_list.size(); i++)
        {
            item_height = 0;
            final List<CollegeCompareBean> compareList = popular_list.get(i);
            // Inflated without a parent, so the XML root's layout params are dropped and the
            // params built below apply.
            LinearLayout ll_view = (LinearLayout) inflater.inflate(R.layout.content_layout_popular_compare, null, false);
            ll_view.setBackground(CompareHelper.getDottedShapeDrawable(this, ContextCompat.getColor(this, R.color.color_light_grey_19)));
            // Only the first two beans of each pair are shown; a pair with fewer throws
            // IndexOutOfBoundsException.
            CollegeCompareBean collegeCompareBeanA = compareList.get(0);
            CollegeCompareBean collegeCompareBeanB = compareList.get(1);
            TextView tv_college_a = (TextView) ll_view.findViewById(R.id.tv_colg1);
            TextView tv_college_b = (TextView) ll_view.findViewById(R.id.tv_colg2);
            TextView tv_text_vs = (TextView) ll_view.findViewById(R.id.tv_text_vs);
            tv_college_a.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            tv_college_b.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            tv_text_vs.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            tv_text_vs.setBackground(CompareHelper.getShapeDrawable(this, 0, ContextCompat.getColor(this, R.color.color_grey_19), Utils.dpToPx(3)));
            tv_college_a.setText(collegeCompareBeanA.getCollege_name());
            tv_college_a.measure(widthMeasureSpec, heightMeasureSpec);
            tv_college_b.setText(collegeCompareBeanB.getCollege_name());
            tv_college_b.measure(widthMeasureSpec, heightMeasureSpec);
            RelativeLayout rl_divider = (RelativeLayout) ll_view.findViewById(R.id.rl_divider);
            View view_dash_line = ll_view.findViewById(R.id.view_dash_line);
            view_dash_line.setBackground(CompareHelper.getDottedLine(this));
            rl_divider.measure(widthMeasureSpec, heightMeasureSpec);
            // Estimated card height is both measured names plus the divider plus 40dp; for example
            // names of 60px and 90px, a 30px divider and 40dp converting to 120px give 300px.
            item_height = tv_college_a.getMeasuredHeight() + tv_college_b.getMeasuredHeight() + Utils.dpToPx(40) + rl_divider.getMeasuredHeight();
            params = new LinearLayout.LayoutParams(max_cell_width, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Utils.dpToPx(15);
            // Every card gets a 15dp left gap and only the last also gets a right gap, so the
            // strip ends with the same margin it starts with.
            if (i == popular_list.size() - 1)
            {
                params.rightMargin = Utils.dpToPx(15);
            }
            ll_view.setLayoutParams(params);
            ll_view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // This launch passes no request code; only the compare button uses 337.
                    CollegeCompareResultActivity.startActivity(CollegeCompareActivity.this, domain_value, level_value, compareList);
                }
            });
            ll_popular_compare.addView(ll_view);
            if (max_cell_height < item_height)
            {
                max_cell_height = item_height;
            }
        }
        // all cards share the height of the tallest one
        setHeight(ll_popular_compare, max_cell_height);
    }

    private void setHeight(LinearLayout ll_popular_compare, int max_cell_height)
    {
        // Adds 5dp to the tallest estimate and forces every card to that height; a 300px maximum
        // with 5dp converting to 15px gives 315px for each card.
        int height = max_cell_height + Utils.dpToPx(5);
        for (int i = 0; i < ll_popular_compare.getChildCount(); i++)
        {
            LinearLayout ll_view = (LinearLayout) ll_popular_compare.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_view.getLayoutParams();
            params.height = height;
            ll_view.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_compare_btn:
                List<CollegeCompareBean> list = adapter.getList();
                // Nothing happens with a null or empty selection; otherwise code 337 routes the
                // result back to onActivityResult.
                if (list != null && !list.isEmpty())
                {
                    CollegeCompareResultActivity.startActivity(this, domain_value, level_value, list,337);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // A list returned under the key data replaces the adapter's selection; a cancelled
            // result or one without an Intent leaves it as it is.
            case 23:
                if (resultCode == RESULT_OK && data != null)
                {
                    ArrayList<CollegeCompareBean> modifiedlist = data.getParcelableArrayListExtra("data");
                    if (adapter != null)
                    {
                        adapter.setData(modifiedlist);
                    }
                }
                break;

            case 337:

                // The saved selection is cleared and the result is forwarded to this screen's
                // caller for any resultCode, RESULT_CANCELED included.
                CompareWidgetHelper.clearCompareList(this);
                setResult(resultCode,data);

                Utils.printLog(TAG," requestCode "+requestcode);
                // When this screen was itself started for a result it finishes so its caller gets
                // that result; otherwise it stays open, empties the list and hides the compare
                // button.
                if (requestcode>0)
                    finish();
                else
                {
                        if (adapter != null)
                        {
                            adapter.clearList();
                            setCompareBtnVisibility(View.GONE);
                        }

                }


                break;

        }
    }

    /**
     * Public so other classes can show or hide the compare button; the 337 branch hides it after
     * clearing the list.
     */
    public void setCompareBtnVisibility(int visibility)
    {
        tv_compare_btn.setVisibility(visibility);
    }

    @Override
    public void onBackPressed()
    {
        // While the rating prompt is active, back shows the prompt instead of leaving the screen.
        if (promptHelper.getIsActive())
        {
            promptHelper.showPrompt();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (promptHelper != null)
        {
            promptHelper.onStop();
        }
    }
}
