/*
 * Shows premium webinars in a four-page ViewPager2, one PremiumWebinarListFragment per tab, linked
 * to a TabLayout whose tabs carry custom TextViews instead of plain text. The mediator creates the
 * tabs with empty text, and createTab then installs a TextView on each, so the tab indices, the
 * tabsTitle order and the order of pages added to the adapter must all line up. A selection
 * listener paints the selected tab's text, and for the Live tab its icon, in the premium colour
 * and resets unselected tabs to white.
 */
package org.brinotra.mobile.premium.webinar.activities;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.webinar.adapters.WebinarViewPageAdapter;
import org.brinotra.mobile.premium.webinar.fragments.PremiumWebinarListFragment;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class PremiumWebinarListActivity extends BaseActivity {
    private Toolbar toolbar_premium_webinar_details;
    private TabLayout webinarsFragmentTabLayout;
    FragmentManager fragmentManager;
    private WebinarViewPageAdapter fragmentPagerAdapter;
    private ViewPager2 viewPager;
    private TextView tv_title;
    /**
     * Index order matches the pages and tabs 0 to 3; index 2 is the Live tab, the only one given
     * an icon.
     */
    private String[] tabsTitle = new String[]{"All", "Upcoming", "Live", "Streamed"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_webinar_list);
        initViews();
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager_webinar_fragments);
        tv_title = findViewById(R.id.tv_title);
        webinarsFragmentTabLayout = findViewById(R.id.tab_layout_webinar);
        tv_title.setTypeface(TypefaceUtils.getOpenSensBold(this));
        StringUtils.customSpanText(this, tv_title, "Interactive Webinars", R.color.black_color, R.color.premium_primary);

        fragmentManager = getSupportFragmentManager();
        toolbar_premium_webinar_details = findViewById(R.id.toolbar_premium_webinar_details);

        toolbar_premium_webinar_details.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fragmentPagerAdapter = new WebinarViewPageAdapter(getSupportFragmentManager(), getLifecycle());
        // Pages are added and the adapter set before the mediator attaches, because
        // TabLayoutMediator.attach requires ViewPager2 to have an adapter and builds one tab per
        // page.
        addFragmentInPager();
        setTabLayoutMediator();
        webinarsFragmentTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tab_icon = (TextView) tab.getCustomView();
                // Position 2 is the Live tab, the only tab with a compound drawable to tint.
                if (tab.getPosition() == 2) {
                    setTextViewDrawableColor(tab_icon, R.color.premium_primary);
                }
                if (tab_icon != null) {
                    tab_icon.setTextColor(getResources().getColor(R.color.premium_primary));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tab_icon = (TextView) tab.getCustomView();
                if (tab.getPosition() == 2) {
                    setTextViewDrawableColor(tab_icon, R.color.white);
                }
                if (tab_icon != null) {
                    tab_icon.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void addFragmentInPager() {
        // The value passed to newInstance differs from the tab index: All gets 0, Upcoming 2, Live
        // 1 and Streamed 3, so reordering tabs means moving these values with them.
        fragmentPagerAdapter.add(PremiumWebinarListFragment.newInstance(0, ""), tabsTitle[0]);
        fragmentPagerAdapter.add(PremiumWebinarListFragment.newInstance(2, ""), tabsTitle[1]);
        fragmentPagerAdapter.add(PremiumWebinarListFragment.newInstance(1, ""), tabsTitle[2]);
        fragmentPagerAdapter.add(PremiumWebinarListFragment.newInstance(3, ""), tabsTitle[3]);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 4 on each side of the current page covers all four pages, so every page is
        // created and kept alive.
        viewPager.setOffscreenPageLimit(4);
    }

    private void setTabLayoutMediator() {
        new TabLayoutMediator(webinarsFragmentTabLayout, viewPager,
                (tab, position) -> tab.setText(""))
                .attach();
        // Must run after attach, which creates the tabs; before that getTabAt would return null.
        createTab();

    }

    private void createTab() {
        TextView tv = null;

        tv = (TextView) LayoutInflater.from(this).inflate(R.layout.webinar_tab_view, null);
        tv.setText(tabsTitle[0]);
        // Only the first tab starts in the selected colour, matching page 0 being shown first; the
        // others keep the layout's colour until the selection listener recolours them.
        tv.setTextColor(getResources().getColor(R.color.premium_primary));
        webinarsFragmentTabLayout.getTabAt(0).setCustomView(tv);

        tv = (TextView) LayoutInflater.from(this).inflate(R.layout.webinar_tab_view, null);
        tv.setText(tabsTitle[1]);
        webinarsFragmentTabLayout.getTabAt(1).setCustomView(tv);

        tv = (TextView) LayoutInflater.from(this).inflate(R.layout.webinar_tab_view, null);
        tv.setText("Live");
        // setCompoundDrawables draws the icon at the bounds set in getLiveIconDrawable, and it is
        // then tinted white as an unselected tab.
        tv.setCompoundDrawables(getLiveIconDrawable(), null, null, null);
        setTextViewDrawableColor(tv, R.color.white);
        // These values are raw pixels, not dp, so the padding does not scale with screen density.
        tv.setPadding(25, 0, 25, 0);
        webinarsFragmentTabLayout.getTabAt(2).setCustomView(tv);

        tv = (TextView) LayoutInflater.from(this).inflate(R.layout.webinar_tab_view, null);
        tv.setText(tabsTitle[3]);
        webinarsFragmentTabLayout.getTabAt(3).setCustomView(tv);

    }

    private void setTextViewDrawableColor(TextView textView, int color) {
        // getCompoundDrawables returns the left, top, right and bottom slots; empty slots are null
        // and skipped.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_IN keeps the icon's shape and replaces its colours with the resolved colour.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    private Drawable getLiveIconDrawable() {
        float scale = getResources().getDisplayMetrics().density;
        // Converts 15 by 12 dp to pixels; for example, at density 2.0 the bounds become 30 by 24
        // px.
        int drawableIconWidth = Math.round(15.0F * scale);
        int drawableIconHeight = Math.round(12.0F * scale);
        Drawable liveIconDraw = ContextCompat.getDrawable(this, R.drawable.ic_premium_live_img);
        liveIconDraw.setBounds(0, 0, drawableIconWidth, drawableIconHeight);
        return liveIconDraw;
    }
}
