package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.IntroPagerAdapter;
import org.brinotra.mobile.views.fragments.dialogfragments.PrivacyPoliciesDialogFragment;

/**
 * First-run walkthrough: three swipeable pages with dots. Next moves a page and, on the last
 * page, opens sign-in; sign-up starts onboarding at the education level.
 */
public class IntroActivity extends BaseActivity implements View.OnClickListener {

    private static final int PAGE_COUNT = 3;
    private ViewPager pagerIntro;
    private LinearLayout layoutDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        pagerIntro = findViewById(R.id.pagerIntro);
        layoutDots = findViewById(R.id.layout_dots);
        pagerIntro.setAdapter(new IntroPagerAdapter(getSupportFragmentManager(), PAGE_COUNT));
        pagerIntro.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
        showDots(0);
        ((TextView) findViewById(R.id.button_next)).setText("Next");
        ((TextView) findViewById(R.id.textView_signin)).setText("Sign in");
        findViewById(R.id.button_next).setOnClickListener(this);
        findViewById(R.id.button_signup).setOnClickListener(this);
        findViewById(R.id.textView_signin).setOnClickListener(this);
        findViewById(R.id.btn_privacy_terms).setOnClickListener(this);
    }

    private void showDots(int selected) {
        layoutDots.removeAllViews();
        for (int i = 0; i < PAGE_COUNT; i++) {
            ImageView dot = new ImageView(this);
            int color = i == selected ? R.color.color_blue_16 : R.color.color_light_grey_2;
            dot.setImageDrawable(createCircle(this, 8, 8, 1, color, color));
            dot.setPadding(Utils.dpToPx(4), 0, Utils.dpToPx(4), 0);
            layoutDots.addView(dot);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                if (pagerIntro.getCurrentItem() < PAGE_COUNT - 1) {
                    pagerIntro.setCurrentItem(pagerIntro.getCurrentItem() + 1);
                } else {
                    startActivity(new Intent(this, SignInActivityNew.class));
                }
                break;
            case R.id.textView_signin:
                startActivity(new Intent(this, SignInActivityNew.class));
                break;
            case R.id.button_signup:
                Intent intent = new Intent(this, UserOnboardingActivity.class);
                intent.putExtra("launch_tag", "user_level");
                startActivity(intent);
                break;
            case R.id.btn_privacy_terms:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    getSupportFragmentManager().beginTransaction()
                            .add(PrivacyPoliciesDialogFragment.newInstance("passingYearFragment"), "dialog")
                            .commitAllowingStateLoss();
                } else {
                    setToastMethod(getResources().getString(R.string.generalError1));
                }
                break;
        }
    }
}
