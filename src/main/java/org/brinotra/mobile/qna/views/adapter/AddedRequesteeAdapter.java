/*
 * Shows the requestees chosen so far as a list, one row per value of the keyed map given to
 * setData, which copies those values into a flat list that binding, counting and lookup all read.
 * Each row's remove icon carries its Requestee as the view tag, and a tap on it goes through the
 * shared onClick to the listener registered with addRequesteeClickListner. Until setData is first
 * called with a non-null map the list has zero rows.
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
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.RequesteeClickLister;
import org.brinotra.mobile.qna.model.Requestee;
import org.brinotra.mobile.util.TypefaceUtils;

public class AddedRequesteeAdapter extends
        RecyclerView.Adapter<AddedRequesteeAdapter.ItemViewHolder> implements View.OnClickListener {
    private RequesteeClickLister mListner;
    /**
     * Last map handed to setData; the rows are built from its values, not read from it directly.
     */
    private Map<String,Requestee> keywordsMap;


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View itemView;
        final TextView textViewLabel;
        final ImageView imgRemoveKeyword;

        public ItemViewHolder(View v) {
            super(v);
            itemView = v;
            textViewLabel = (TextView) v.findViewById(R.id.text_keyword_lable);
            textViewLabel.setTypeface(TypefaceUtils.getOpenSensSemiBold(v.getContext()));
            imgRemoveKeyword = (ImageView) v.findViewById(R.id.imgTaggedRemove);
        }
    }

    /**
     * Null until the first setData, which is why getItem and getItemCount check for null.
     */
    private List<Requestee> values;

    public AddedRequesteeAdapter(Context context) {

    }

    /**
     * A null map is ignored and the current rows stay. Otherwise the list is rebuilt in the map's
     * iteration order: a map of three entries leaves exactly three rows, and the whole list is
     * redrawn.
     */
    public void setData(Map<String,Requestee> keywordsMap) {
        if (keywordsMap == null)
            return;

        this.keywordsMap = keywordsMap;

        if(values == null){
            values = new ArrayList<>();
        }

        if(values != null) {
            values.clear();
        }

        for(Map.Entry<String,Requestee> entry : this.keywordsMap.entrySet()) {
            values.add(entry.getValue());
        }

        notifyDataSetChanged();
    }

    public Requestee getItem(int position) {
        // Gives null only before the first setData; a position outside the list still throws from
        // the list itself.
        return values == null? null : values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows before it disappear.
        return position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_added_requestee_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final Requestee keyword = values.get(position);
        holder.textViewLabel.setText(keyword.getUser_name().trim());
        // The shared onClick finds out which requestee was tapped from this tag.
        holder.imgRemoveKeyword.setTag(keyword);
        holder.imgRemoveKeyword.setOnClickListener(this);
        // A requestee flagged as already added gets no remove icon, so it cannot be removed from
        // this list.
        holder.imgRemoveKeyword.setVisibility(keyword.isRequestee_added()?View.GONE:View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return values != null? values.size() : 0;
    }

    @Override
    public void onClick(View view) {
        // A null tag means the icon was never bound, so there is nothing to report.
        Object keyword = view.getTag();
        if(keyword == null)
            return;
        mListner.onRequesteeRemoved((Requestee)keyword);
    }

    public void addRequesteeClickListner(RequesteeClickLister listener){
        this.mListner = listener;
    }
}
