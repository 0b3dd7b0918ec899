/*
 * Shows expert profiles as a horizontal pager, one page per expert, requested through the chat
 * presenter when the screen is created. The presenter answers through the ResponseListener
 * callbacks. onResponse parses the reply on the calling thread and fills the adapter on the UI
 * thread. onError reveals an error panel whose button repeats the request. Launch extras decide
 * whether a pushed expert id picks the opening page and whether leaving opens the home screen. The
 * progress dialog is shown on resume unless the presenter reports it is unsubscribed, and it is
 * dismissed on pause and stop.
 */
package org.brinotra.mobile.expertchat.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.adapter.ExpertFragmentPagerAdapter;
import org.brinotra.mobile.expertchat.parser.ExpertDataParser;
import org.brinotra.mobile.expertchat.presenter.ChatPresenter;
import org.brinotra.mobile.expertchat.presenter.ChatPresenterImpl;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class ExpertListActivity extends BaseActivity implements ResponseListener {

    private  ChatPresenter mChatPresenter;
    ViewPager viewPager;
    View layoutError;
    ExpertFragmentPagerAdapter adapter;
    private boolean isFromBranch,isFromPush;
    private String expertId;
    private static final String SCREEN_ID = "choose_expert";
    private String userInfo;
    private boolean isOffSetSettable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_list);
        mChatPresenter = new ChatPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        mChatPresenter.getExperts(1);
        adapter = new ExpertFragmentPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        viewPager.setClipToPadding(false);
        // Domain and education level default to 0 and are read here only for the analytics screen
        // event.
        int domain = PreferenceUtils.getInstance(ExpertListActivity.this).getInt("domain", 0);
        int level = PreferenceUtils.getInstance(ExpertListActivity.this).getInt("education_level", 0);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() returns null when the activity is started with no extras; an empty bundle
        // then supplies the defaults below.
        if (bundle == null) {
            bundle = new Bundle();
        }
        isFromBranch = bundle.getBoolean("branch_screen", false);
        isFromPush = bundle.getBoolean("isPushedData", false);
        expertId = bundle.getString("expert_id","");
        if(intent != null ) {
            GTMUtils.gtmScreenTypeEvent(ExpertListActivity.this, SCREEN_ID, MappingUtils.getDomainString(domain, ExpertListActivity.this),
                    MappingUtils.getLevelString(level), "", intent.getStringExtra("launch_from"));
        }

        // maxMemory is in bytes, so dividing by 1024 * 1024 gives MiB. For example, 268435456
        // bytes gives 256 and sets the flag, while 67108864 bytes gives 64 and clears it.
        long totalMemorySize = (Runtime.getRuntime().maxMemory())/ (1024 * 1024);
        isOffSetSettable = totalMemorySize >= 96;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageSelected(int position) {
                // Lets every page other than the newly selected one reset itself through
                // showThumbnail.
                adapter.showThumbnailsExcept(position);
            }
        });

        // Leaves a 5dp gap between pages.
        viewPager.setPageMargin(Utils.dpToPx(5));
        Toolbar toolbarView = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbarView);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle("Choose Expert");
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Because clipping to padding was turned off, the 22dp and 18dp side padding lets the
            // neighbouring pages show at the edges. The padding is applied only when an action bar
            // exists.
            viewPager.setPadding(Utils.dpToPx(22), 0, Utils.dpToPx(18), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // This may first open the home screen for branch or push launches, then finish closes
            // this screen.
            handleBackpressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startProgress() {
        // The dialog is created lazily and kept for reuse. It is shown only when it has a window,
        // is not already showing and the activity is not finishing, and it is made non-cancelable
        // so the user cannot dismiss it mid-load.
        if(progressDialog == null) {
            progressDialog = new CustomProgressDialog(ExpertListActivity.this);
        }
        if(progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    @Override
    public void stopProgress() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(final Reader jsonResponse, int requestCode) {
        final ExpertDataParser parser = new ExpertDataParser();
        final int status = parser.parseExpertProfiles(ExpertListActivity.this, jsonResponse);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The pager is filled only for status 5 with isResult true. Any other outcome
                // leaves it empty and raises no error panel from here.
                if (status == 5) {
                    if (parser.isResult()) {
                        adapter.create(parser.getExpertProfiles());
                        // The adapter is attached after create so that getCount already reflects
                        // every profile.
                        viewPager.setAdapter(adapter);
                        if(StringUtils.isTextValid(expertId) && isFromPush) {
                            // A pushed id is 1-based. For example, id 3 with 5 pages opens index
                            // 2, and id 9 with 4 pages falls back to 1, which opens index 0.
                            int id = Utils.getInt(expertId) > adapter.getCount() ? 1 : Utils.getInt(expertId);
                            viewPager.setCurrentItem(id -1 );
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onError(Throwable throwable, Object... objects) {
       // Expects at least one extra argument, whose string form is passed along as context for the
       // error text.
       showErrorLayout(View.VISIBLE, Utils.onViewError(this,throwable,SCREEN_ID,objects[0]+""));
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mChatPresenter != null) {
            // Reopening the screen while the request is still subscribed brings the dialog back
            // after onPause dismissed it.
            if(!mChatPresenter.isUnSubscribe())
                startProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopProgress();
    }

    private void showErrorLayout(int visibility, String message) {
        // A ViewStub can be inflated only once, so styling and the retry listener are set up on
        // the first error only, and later calls reuse the inflated panel.
        if (layoutError == null) {
            ViewStub viewStub = (ViewStub) this.findViewById(R.id.stub_error_layout);
            layoutError = viewStub.inflate();
            TextView textHeading = (TextView) layoutError.findViewById(R.id.text_error_heading);
            textHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            TextView errorButton = (TextView) layoutError.findViewById(R.id.error_button);
            errorButton.setTypeface(TypefaceUtils.getRobotoMedium(this));
            GradientDrawable gradientDrawable = (GradientDrawable) errorButton.getBackground();
            // mutate gives this button its own drawable state, so the stroke and fill changes do
            // not spread to other views sharing the same background.
            gradientDrawable.mutate();
            gradientDrawable.setStroke(Utils.dpToPx(2), ContextCompat.getColor(this, R.color.color_blue_16));
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.color_blue_16));
            errorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                if(mChatPresenter != null) {
                    // Retry hides the panel and repeats the same getExperts(1) request made in
                    // onCreate.
                    layoutError.setVisibility(View.GONE);
                    mChatPresenter.getExperts(1);
                }
                }
            });
        }
        layoutError.setVisibility(visibility);
        if (visibility== View.VISIBLE) {
            // The subheading is refreshed with the latest message every time the panel is shown.
            TextView textHeading = (TextView) layoutError.findViewById(R.id.text_error_subheading);
            textHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            textHeading.setVisibility(View.VISIBLE);
            textHeading.setText(message);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackpressed();
        super.onBackPressed();
    }

    private void handleBackpressed() {
        if(isFromBranch || isFromPush) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing home screen to the front and removes
            // the activities above it, rather than stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
