/*
 * Shows search keywords as rows whose icon is a tick on a green circle when the keyword's id is a
 * key in the shared selection map, and a plus on a light circle otherwise. Only plus icons react
 * to taps, handing the keyword to the listener set with addKeyWordClickListner. The map is held by
 * reference, so an icon reflects a caller's change to the map only once that row is bound again,
 * for example after setData. setData replaces the row list by reference and redraws all rows.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.KeywordsClickLister;
import org.brinotra.mobile.qna.model.SearchQuestionKeyword;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class KeywordAdapter extends
        RecyclerView.Adapter<KeywordAdapter.ItemViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context context;
    private KeywordsClickLister mListner;
    /**
     * Selection state, keyed by the keyword id as a decimal string and read at bind time.
     */
    private LinkedHashMap<String, SearchQuestionKeyword> keywordsMap;

    /**
     * Two 24dp oval backgrounds built once in the constructor and shared by every row.
     */
    private Drawable mDefaultItmeShape;
    private Drawable mCheckedItemShape;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TextView textViewLabel;
        final ImageView imgCheckedKeyword;

        public ItemViewHolder(View v) {
            super(v);
            textViewLabel = (TextView) v.findViewById(R.id.text_keyword);
            textViewLabel.setTypeface(TypefaceUtils.getOpenSensSemiBold(v.getContext()));
            imgCheckedKeyword = (ImageView) v.findViewById(R.id.imgChecked);
        }
    }

    private List<SearchQuestionKeyword> values;

    public KeywordAdapter(Context context,LinkedHashMap<String, SearchQuestionKeyword> keywordsMap) {
        this.context = context;
        this.keywordsMap = keywordsMap;
        mInflater = LayoutInflater.from(context);

        mDefaultItmeShape = new ShapeDrawable().shapeType(GradientDrawable.OVAL)
                .shapeColor(ContextCompat.getColor(context,R.color.color_white_7))
                .height(Utils.dpToPx(context, 24))
                .width(Utils.dpToPx(context, 24))
                .createShape(context);

        mCheckedItemShape = new ShapeDrawable().shapeType(GradientDrawable.OVAL)
                .shapeColor(ContextCompat.getColor(context,R.color.color_green_10))
                .height(Utils.dpToPx(context, 24))
                .width(Utils.dpToPx(context, 24))
                .createShape(context);
    }

    /**
     * Null is ignored; otherwise the caller's list becomes the held list and all rows are redrawn.
     */
    public void setData(List<SearchQuestionKeyword> data) {
        if (data == null)
            return;

        if(values == null){
            values = new ArrayList<>();
        }

        if(values != null) {
            values = new ArrayList<>();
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
        return position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_keyword_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final SearchQuestionKeyword keyword = values.get(position);
        holder.textViewLabel.setText(keyword.getKeyword().trim());

        int id = keyword.getId();

        // The id is looked up as a string, so id 42 checks key "42"; a missing key, or a key
        // mapped to null, shows the plus icon.
        int imgResoure = keywordsMap.get(""+id) == null ?
                R.drawable.plus_white:R.drawable.tick_white;

        holder.imgCheckedKeyword.setImageResource(imgResoure);

        // A selected keyword's icon gets no listener so it cannot be added again; the listener is
        // set or cleared on every bind because holders are recycled.
        holder.imgCheckedKeyword.setOnClickListener(imgResoure == R.drawable.plus_white ?
                this:null);

        // The background follows the same choice as the icon: light oval for plus, green oval for
        // tick.
        holder.imgCheckedKeyword.setBackground(imgResoure == R.drawable.plus_white?
                mDefaultItmeShape:mCheckedItemShape);

        // The keyword in the tag is what onClick hands to the listener.
        holder.imgCheckedKeyword.setTag(keyword);
    }

    @Override
    public int getItemCount() {
        return values != null? values.size() : 0;
    }

    @Override
    public void onClick(View view) {
        // Only plus icons have this listener, so any keyword reaching here is one not yet in the
        // map.
        Object keyword = view.getTag();
        if(keyword == null)
            return;
        // The adapter leaves the map unchanged; the listener is handed the tapped keyword.
        mListner.onKeywordAdd((SearchQuestionKeyword) keyword);
    }

    public void addKeyWordClickListner(KeywordsClickLister listener){
        this.mListner = listener;
    }

}
