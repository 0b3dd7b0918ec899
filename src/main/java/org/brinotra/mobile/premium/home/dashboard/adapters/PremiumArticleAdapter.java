/*
 * Binds a growable list of article feed entries to RecyclerView rows, each inflated from the
 * premium_article_view layout. The view holder looks up the row's views once. onBindViewHolder
 * fills them from the entry's ObjectContent and attaches a click handler. loadMoreItems appends
 * further entries and redraws. Taps go to the ArticleItemSelectListener given at construction,
 * with the article's slug, category name and id.
 */
package org.brinotra.mobile.premium.home.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.home.dashboard.listener.ArticleItemSelectListener;
import org.brinotra.mobile.premium.home.dashboard.models.ArticleUserFeedData;
import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;
import org.brinotra.mobile.util.TypefaceUtils;

public class PremiumArticleAdapter extends RecyclerView.Adapter<PremiumArticleAdapter.PremiumArticleViewHolder> {
    /**
     * Held by reference, not copied, so this is the same instance the caller passed in and the one
     * loadMoreItems grows.
     */
    private List<ArticleUserFeedData> articleUserFeedData;
    private Context context;
    private ImageLoader imageLoader;
    private ArticleItemSelectListener articleItemSelectListener;

    public PremiumArticleAdapter(Context context, List<ArticleUserFeedData> articleUserFeedData, ArticleItemSelectListener articleItemSelectListener) {
        this.articleUserFeedData = articleUserFeedData;
        this.context = context;
        // All rows share this one loader instance, which fetches each image URL into its
        // ImageView.
        imageLoader = ImageLoader.getInstance();
        this.articleItemSelectListener =  articleItemSelectListener;

    }

    /**
     * Appends to the list given to the constructor, so the caller's list grows as well.
     * notifyDataSetChanged then rebinds every visible row, not only the new range.
     */
    public void loadMoreItems(List<ArticleUserFeedData> list) {
        this.articleUserFeedData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public PremiumArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_article_view, parent, false);
        return new PremiumArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PremiumArticleViewHolder holder, int position) {
        // Read afresh on each bind because holders are recycled. It is final so the click handler
        // below can capture it.
        final ObjectContent objectContent = articleUserFeedData.get(position).getObjectContent();
        holder.tv_article_title.setText(objectContent.getCtaTitle());
        holder.tv_article_title.setTypeface(TypefaceUtils.getOpenSensBold(context));
        holder.tv_article_category.setText(objectContent.getCategoryName());
        holder.tv_safe_synopsis.setText(objectContent.getSafeSynopsis());
        // The read time gets a " read" suffix, so a value of 5 appears as "5 read".
        holder.read_time.setText(objectContent.getTimeToRead()+" read");
        holder.author_name.setText(objectContent.getAuthorName());
        imageLoader.displayImage(objectContent.getArticleImage(), holder.article_image);
        // Prefixes the publish date with a spaced asterisk used as a separator.
        holder.published_on.setText("  *  "+objectContent.getPublishedOn());

        // A new listener replaces the old one on every bind, so a recycled row always reports the
        // item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                articleItemSelectListener.onItemSelected(objectContent.getSlug(),objectContent.getCategoryName(),objectContent.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return articleUserFeedData.size();
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    static class PremiumArticleViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_article_title;
        private TextView tv_safe_synopsis;
        private TextView published_on;
        private TextView author_name;
        private TextView tv_article_category;
        private ImageView article_image;
        private ImageView img_article_header;
        private TextView tv_author;
        private TextView read_time;


        public PremiumArticleViewHolder(View itemView) {
            super(itemView);
            this.tv_article_title = (TextView) itemView.findViewById(R.id.tv_article_title);
            this.tv_safe_synopsis = (TextView) itemView.findViewById(R.id.idArticleDescription);
            this.read_time = (TextView) itemView.findViewById(R.id.tv_article_read_time);
            this.author_name = (TextView) itemView.findViewById(R.id.tv_article_author_name);
            this.published_on = (TextView) itemView.findViewById(R.id.tv_published_date);
            this.article_image = (ImageView) itemView.findViewById(R.id.article_image);
            this.tv_author = (TextView) itemView.findViewById(R.id.tv_author);
            this.tv_article_category = (TextView) itemView.findViewById(R.id.tv_article_category);
            this.img_article_header = (ImageView) itemView.findViewById(R.id.img_article_header);
        }
    }
}
