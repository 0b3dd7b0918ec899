/*
 * Renders premium article rows in a RecyclerView and opens ArticleDetailsActivity for a tapped
 * row, passing its slug, id and category name as extras. Each row fills title, synopsis, read
 * time, author, date and image, and loads the image through Universal Image Loader's shared
 * instance. When the source is "Premium-home", every row after the first collapses to a
 * call-to-action title of at most two lines, with no synopsis, image or author. addMoreItems
 * appends a further batch to the same list and rebinds every row.
 */
package org.brinotra.mobile.premium.article.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.article.activities.ArticleDetailsActivity;
import org.brinotra.mobile.premium.article.models.PremiumArticleList;
import org.brinotra.mobile.util.TypefaceUtils;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleViewHolder> {
    private List<PremiumArticleList> premiumArticleLists;
    private ImageLoader imageLoader;
    private String source;
    Context context;

    public ArticleListAdapter(Context context, List<PremiumArticleList> premiumArticleLists, String source) {
        this.context = context;
        this.premiumArticleLists = premiumArticleLists;
        // The shared ImageLoader must be initialised with a configuration before displayImage is
        // called in setData.
        this.imageLoader = ImageLoader.getInstance();
        // setData calls equals on source, so it must not be null.
        this.source = source;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_view, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, final int pos) {
        setData(holder, premiumArticleLists.get(pos), pos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ArticleDetailsActivity.class);
                // pos is the position at bind time. addMoreItems only appends and then rebinds
                // every row, so the item at pos is still the one this row shows.
                intent.putExtra("slug", premiumArticleLists.get(pos).getSlug());
                intent.putExtra("id", premiumArticleLists.get(pos).getId());
                intent.putExtra("category", premiumArticleLists.get(pos).getCategory_name());
                context.startActivity(intent);
            }
        });
    }

    private void setData(ArticleViewHolder holder, PremiumArticleList model, int position) {
        // For example, with source "Premium-home" and five items, row 0 is drawn in full and rows
        // 1 to 4 are collapsed. Any other source draws every row in full.
        if (source.equals("Premium-home") && position > 0) {
            holder.tv_safe_synopsis.setVisibility(View.GONE);
            holder.tv_safe_synopsis.setVisibility(View.GONE);
            holder.article_image.setVisibility(View.GONE);
            holder.author_name.setVisibility(View.GONE);
            holder.tv_author.setVisibility(View.GONE);
            // Collapsed rows show the call-to-action title instead of the article title.
            holder.tv_article_title.setText(model.getCta_title());
            holder.tv_article_title.setMaxLines(2);
        } else {
            holder.tv_article_title.setText(model.getTitle());
            holder.tv_safe_synopsis.setVisibility(View.VISIBLE);
            holder.article_image.setVisibility(View.VISIBLE);
            holder.author_name.setVisibility(View.VISIBLE);
            holder.tv_author.setVisibility(View.VISIBLE);
        }
        // Full rows set visibility back to VISIBLE, so a recycled holder that once showed a
        // collapsed row is shown in full when it later binds row 0.
        holder.tv_safe_synopsis.setText(model.getSafe_synopsis());
        // Appends " read" to whatever getTime_to_read returns, so a value of 5 shows as "5 read".
        holder.read_time.setText(model.getTime_to_read() + " read");
        holder.author_name.setText(model.getAuthor_name());
        // The date is shown after an asterisk and two spaces.
        holder.published_on.setText("*  " + model.getPublished_on());
        // The image is requested even for collapsed rows, where the ImageView is hidden.
        imageLoader.displayImage(model.getArticle_image(), holder.article_image);
        holder.tv_article_title.setTypeface(TypefaceUtils.getOpenSensBold(context));
        holder.tv_safe_synopsis.setTypeface(TypefaceUtils.getOpenSens(context));
        holder.read_time.setTypeface(TypefaceUtils.getOpenSens(context));
        holder.author_name.setTypeface(TypefaceUtils.getOpenSens(context));
        holder.published_on.setTypeface(TypefaceUtils.getOpenSens(context));
        holder.tv_author.setTypeface(TypefaceUtils.getOpenSens(context));
    }

    @Override
    public int getItemCount() {
        return premiumArticleLists.size();
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_article_header;
        private TextView tv_article_title;
        private TextView tv_safe_synopsis;
        private TextView read_time;
        private TextView author_name;
        private TextView published_on;
        private ImageView article_image;
        private TextView tv_author;

        public ArticleViewHolder(View itemView) {

            super(itemView);
            tv_article_title = itemView.findViewById(R.id.tv_article_title);
            tv_safe_synopsis = itemView.findViewById(R.id.idArticleDescription);
            read_time = itemView.findViewById(R.id.tv_article_read_time);
            author_name = itemView.findViewById(R.id.tv_article_author_name);
            published_on = itemView.findViewById(R.id.tv_published_date);
            article_image = itemView.findViewById(R.id.article_image);
            tv_author = itemView.findViewById(R.id.tv_author);
        }
    }

    /**
     * Appends to the list reference given to the constructor, so the caller's list grows too.
     * notifyDataSetChanged rebinds every row, not only the new range.
     */
    public void addMoreItems(List<PremiumArticleList> premiumArticleLists) {
        this.premiumArticleLists.addAll(premiumArticleLists);
        notifyDataSetChanged();
    }
}
