/*
 * Shows a list of tagged keywords, each with a label and a remove icon. setData copies the map's
 * values, in the map's order, into the list that backs the count and binding. Tapping a remove
 * icon passes the keyword stored in that icon's tag to the registered KeywordsClickLister.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.KeywordsClickLister;
import org.brinotra.mobile.qna.model.SearchQuestionKeyword;
import org.brinotra.mobile.util.TypefaceUtils;

public class TaggedKeywordAdapter extends RecyclerView.Adapter<TaggedKeywordAdapter.ItemViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater mInflater;
    public static class ItemViewHolder extends RecyclerView.ViewHolder  {
        final View itemView;
        final TextView textViewLabel;
        final ImageView imgRemoveKeyword;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.textViewLabel = (TextView) itemView.findViewById(R.id.text_keyword_lable);
            this.textViewLabel.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            this.imgRemoveKeyword = (ImageView) itemView.findViewById(R.id.imgTaggedRemove);
        }
    }

    private LinkedHashMap<String, SearchQuestionKeyword> keywordsMap;
    /**
     * Holds the map values in insertion order. It stays null until the first non-null setData, so
     * the item count is 0 until then.
     */
    private List<SearchQuestionKeyword> values;
    public TaggedKeywordAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * A null map is ignored and the current rows stay on screen. Otherwise the same list is
     * cleared and refilled. For example, for a map with keys "a" then "b", positions 0 and 1 hold
     * their values, and every row is then rebound.
     */
    public void setData(LinkedHashMap<String, SearchQuestionKeyword> keywordsMap) {
        if(keywordsMap == null) return;
        this.keywordsMap = keywordsMap;
        if(values == null) {
            values = new ArrayList<>();
        }
        if(values != null) values.clear();
        for (Map.Entry<String, SearchQuestionKeyword> entry : keywordsMap.entrySet()) {
            values.add(entry.getValue());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null before any data is set. A position outside 0..size-1 throws from ArrayList.get.
     */
    public SearchQuestionKeyword getItem(int position){
        if(values == null) return null;
        return values.get(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_tagged_keyword_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final SearchQuestionKeyword data = values.get(position);
        holder.textViewLabel.setText(data.getKeyword().trim());
        // The keyword is stored on the icon's tag, so the one adapter-wide onClick can tell which
        // row was tapped.
        holder.imgRemoveKeyword.setTag(data);
        holder.imgRemoveKeyword.setOnClickListener(this);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return values != null ? values.size() : 0;
    }

    @Override
    public void onClick(View view) {
        Object data = view.getTag();
             // A view without a tag is ignored. A listener must be registered through
             // addKeyWordClickListner before any remove icon is tapped.
             if(data == null) return;
            mListner.onKeyWordRemoved((SearchQuestionKeyword) data);
    }

    private KeywordsClickLister mListner;
    public void addKeyWordClickListner(KeywordsClickLister listner){
        this.mListner = listner;
    }

}
