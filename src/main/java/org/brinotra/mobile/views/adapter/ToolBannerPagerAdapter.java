/*
 * Feeds a ViewPager with one page per banner: each page is inflated fresh, filled with a title,
 * three message lines and an image, then added to the container. The page view itself is the key
 * object ViewPager tracks, so destroyItem and isViewFromObject work on that same view.
 */
package org.brinotra.mobile.views.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.fragments.ToolHomeBaseFragment;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ToolBannerPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, so the page count follows this list's current size.
     */
    private final List<ToolHomeBaseFragment.Banner> banners;

    public ToolBannerPagerAdapter(Context mContext, List<ToolHomeBaseFragment.Banner> banners) {
        this.banners = banners;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // An empty banner list gives no pages.
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        View layout = mInflater.inflate(R.layout.layout_tool_banner, container, false);
        ToolHomeBaseFragment.Banner banner = banners.get(pos);
        ImageView banner_img = (ImageView) layout
                .findViewById(R.id.image_view_banner_img);
        TextView txtBannerTitle = (TextView) layout.findViewById(R.id.banner_title);
        TextView txtMsg1 = (TextView) layout.findViewById(R.id.text_view_msg1);
        TextView txtMsg2 = (TextView) layout.findViewById(R.id.text_view_msg2);
        TextView txtMsg3 = (TextView) layout.findViewById(R.id.text_view_msg3);

        txtBannerTitle.setTypeface(TypefaceUtils.getRobotoMedium(mContext));
        txtMsg1.setTypeface(TypefaceUtils.getRobotoMedium(mContext));
        txtMsg2.setTypeface(TypefaceUtils.getRobotoMedium(mContext));
        txtMsg3.setTypeface(TypefaceUtils.getRobotoMedium(mContext));

        txtBannerTitle.setText(banner.bannerName);
        txtMsg1.setText(banner.msg1);
        txtMsg2.setText(banner.msg2);
        txtMsg3.setText(banner.msg3);
        banner_img.setImageResource(banner.imageResource);
        // Wraps the image view's layout background, which must be a GradientDrawable, in a
        // light-blue shape; mContext must be an Activity, or the casts here throw
        // ClassCastException.
        banner_img.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) banner_img.getBackground())
                .shapeColor(ContextCompat.getColor(mContext, R.color.color_light_blue))
                .createShape((Activity) mContext));
        // ViewPager expects instantiateItem to attach the page itself; the returned view is then
        // matched by identity in isViewFromObject.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int pos, Object obj) {
        // Removes the same view that instantiateItem returned for this position.
        container.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }
}
