/*
 * Shows suggested questions as a list of single text rows, each showing a question's trimmed text.
 * setData swaps in the caller's list by reference and redraws; before the first non-null call the
 * list has zero rows.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.model.SearchQuestionKeyword;
import org.brinotra.mobile.util.TypefaceUtils;

public class HintQuestionAdapter extends
        RecyclerView.Adapter<HintQuestionAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    private Context context;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TextView textViewLabel;

        public ItemViewHolder(View v) {
            super(v);
            textViewLabel = (TextView) v.findViewById(R.id.text_label);
            textViewLabel.setTypeface(TypefaceUtils.getOpenSensSemiBold(v.getContext()));
        }
    }

    /**
     * Holds the list given to setData itself, not a copy.
     */
    private List<SearchQuestionKeyword> values;

    public HintQuestionAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null is ignored. A different list replaces the held one after the previously held list is
     * emptied; passing the same list again keeps its contents and only redraws.
     */
    public void setData(List<SearchQuestionKeyword> data) {
        if (data == null)
            return;

        if(values == null){
            values = new ArrayList<>();
        }

        if(values != null && values != data) {
            values.clear();
        }

        this.values = data;
        notifyDataSetChanged();
    }

    public SearchQuestionKeyword getItem(int position) {
        // Null only before the first setData; an out-of-range position still throws.
        return values == null? null : values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_question_hint, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final SearchQuestionKeyword hintSearches = values.get(position);
        // Surrounding whitespace of the question is trimmed before display.
        holder.textViewLabel.setText(hintSearches.getQuestion().trim());
    }

    @Override
    public int getItemCount() {
        return values != null? values.size() : 0;
    }
}
