/*
 * Binds a list of category sub-menu items into a RecyclerView as name labels, one per item. A tap
 * on a label is forwarded to ArticleCategoryListener with that item's slug and name. The adapter
 * keeps the list reference it was given and getItemCount reads it directly, so changes to that
 * list appear once the RecyclerView rebinds.
 */
package org.brinotra.mobile.premium.article.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.article.listerners.ArticleCategoryListener;
import org.brinotra.mobile.premium.article.models.ArticleSubMenuItems;
import org.brinotra.mobile.util.TypefaceUtils;

public class ArticleCategoryAdapter extends RecyclerView.Adapter<ArticleCategoryAdapter.ArticleFilterViewHolder> {
    List<ArticleSubMenuItems> list;
    private Context context;
    ArticleCategoryListener listener;

    public ArticleCategoryAdapter(Context context, List<ArticleSubMenuItems> list, ArticleCategoryListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ArticleFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_category_view, parent, false);
        return new ArticleFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleFilterViewHolder holder, int position) {
        // Slug and name are captured at bind time, so the click reports the item this holder
        // showed when it was last bound.
        String slug = list.get(position).getSlug();
        String catName = list.get(position).getName();
        holder.tv_article_category.setText(list.get(position).getName());
        holder.tv_article_category.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
        // Each rebind of a recycled holder sets a new listener that replaces the old one, so a tap
        // never reports a stale item.
        holder.tv_article_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelect(slug, catName);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the label view once per inflated row, so binding skips the findViewById call.
     */
    static class ArticleFilterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_article_category;

        public ArticleFilterViewHolder(View itemView) {
            super(itemView);
            tv_article_category = itemView.findViewById(R.id.tv_article_category);
        }
    }
}
