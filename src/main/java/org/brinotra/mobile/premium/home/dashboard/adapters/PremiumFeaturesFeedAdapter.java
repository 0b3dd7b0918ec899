/*
 * Shows feature entries as RecyclerView rows, each with a bold title, an icon loaded by URL and a
 * description rendered as HTML in a WebView. Rows come from a list shared by reference with the
 * caller, which loadMoreItems extends in place before a full refresh. A tap hands the whole
 * FeatureObjectContent to the FeatureItemSelectListener, rather than selected fields.
 */
package org.brinotra.mobile.premium.home.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.home.dashboard.listener.FeatureItemSelectListener;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureObjectContent;
import org.brinotra.mobile.premium.home.dashboard.models.FeaturesUserFeedData;
import org.brinotra.mobile.util.TypefaceUtils;

public class PremiumFeaturesFeedAdapter extends RecyclerView
        .Adapter<PremiumFeaturesFeedAdapter.FeaturesFeedViewHolder> {

    private Context context;
    private List<FeaturesUserFeedData> featuresUserFeedData;
    private ImageLoader imageLoader;
    private FeatureItemSelectListener featureItemSelectListener;

    public PremiumFeaturesFeedAdapter(Context context,
                                      List<FeaturesUserFeedData> featuresUserFeedData,
                                      FeatureItemSelectListener featureItemSelectListener) {
        this.context = context;
        this.featuresUserFeedData = featuresUserFeedData;
        this.imageLoader = ImageLoader.getInstance();
        this.featureItemSelectListener = featureItemSelectListener;

    }

    @Override
    public FeaturesFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.premium_feed_feature_view, parent, false);
        return new FeaturesFeedViewHolder(view);
    }

    /**
     * Appends to the constructor's list instance itself, then signals a full data change so every
     * visible row rebinds.
     */
    public void loadMoreItems(List<FeaturesUserFeedData> featuresList) {
        this.featuresUserFeedData.addAll(featuresList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return featuresUserFeedData.size();
    }

    @Override
    public void onBindViewHolder(FeaturesFeedViewHolder holder, int position)
    {
        final FeatureObjectContent objectContent = featuresUserFeedData.get(position).getObjectContent();
        holder.tv_feature_title.setText(objectContent.getName());
        holder.tv_feature_title.setTypeface(TypefaceUtils.getOpenSensBold(context));
        imageLoader.displayImage(objectContent.getIconMobile(), holder.img_feature_image);
        // The description is loaded as UTF-8 HTML rather than plain text, so its tags are
        // rendered. The base URL is null and so is the history URL.
        holder.web_view_feature_description.loadDataWithBaseURL(null, objectContent.getDescription(), "text/html", "UTF-8", null);
        // Assigned on each bind so a recycled row's click always carries the item now bound to it.
        holder.itemView.setOnClickListener(view -> {
            featureItemSelectListener.onItemSelect(objectContent);

        });
    }

    /**
     * Holds the three views looked up once, when the row layout is inflated.
     */
    static class FeaturesFeedViewHolder extends RecyclerView.ViewHolder {

        TextView tv_feature_title;
        WebView web_view_feature_description;
        ImageView img_feature_image;

        public FeaturesFeedViewHolder(View itemView) {
            super(itemView);
            tv_feature_title = (TextView) itemView.findViewById(R.id.tv_feature_title);
            web_view_feature_description = (WebView) itemView.findViewById(R.id.web_view_feature_description);
            img_feature_image = (ImageView) itemView.findViewById(R.id.img_feature_image);
        }
    }
}
