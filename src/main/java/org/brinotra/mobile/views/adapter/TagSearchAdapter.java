/*
 * Shows a flat list of search rows in which each SearchBean's view type decides whether it renders
 * as a header or as a tappable topic entry with a leading icon. Data arrives through updateItems,
 * which keeps the caller's list itself. Each row's clicks are forwarded as the bare view to the
 * one listener set by setOnItemClickedListener.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class TagSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "TagSearchAdapter";
    public static final int VIEW_TYPE_HEADER = 1;
    /**
     * Reset to false by clear(); nothing else in this adapter sets or reads it.
     */
    public boolean isHeaderAdded;
    private ArrayList<SearchBean> tagList = new ArrayList<>();
    private BaseActivity activity;
    private SearchAdapter.OnClickedListener mListener;
    private PreferenceUtils preferenceUtils;

    public TagSearchAdapter(BaseActivity activity) {
        this.activity = activity;
        preferenceUtils = PreferenceUtils.getInstance(activity);
    }

    /**
     * Method to update items in the list
     *
     * @param items items to set
     */
    public void updateItems(ArrayList<SearchBean> items) {
        // Keeps the caller's list itself, so a later clear() also empties that same list; passing
        // null leaves getItemCount at 0.
        tagList = items;
        notifyDataSetChanged();
    }

    public void clear() {
        // After updateItems(null) there is nothing to clear and no notify is sent.
        if (tagList != null) {
            isHeaderAdded = false;
            tagList.clear();
            notifyDataSetChanged();
        }
    }

    public ArrayList<SearchBean> getItems() {
        return tagList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view;
        // Every view type inflates the same row layout; only header holders are restyled below,
        // once per holder, since RecyclerView creates and recycles holders per view type.
        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.search_list_item, parent, false);
        holder = new ViewHolder(view);
        holder.searchItem.setTextColor(Color.parseColor("#000000"));
        // Header styling is a medium typeface, 14sp text, 10dp side padding and 12dp vertical
        // padding; item rows keep the regular typeface set in ViewHolder.
        if (viewType == VIEW_TYPE_HEADER) {
            holder.searchItem.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            holder.searchItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.searchItem.setPadding(Utils.dpToPx(10), Utils.dpToPx(12), Utils.dpToPx(10), Utils.dpToPx(12));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean's own view type picks the binding, matching what getItemViewType reported for
        // this position.
        SearchBean item = tagList.get(position);
        if (item.getViewType() == VIEW_TYPE_HEADER) {
            setHeader((ViewHolder) holder, item, position);
        } else {
            setData((ViewHolder) holder, item, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1 (VIEW_TYPE_HEADER) is bound as a normal data row by
        // onBindViewHolder.
        return tagList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return tagList != null ? tagList.size() : 0;
    }

    private void setHeader(ViewHolder holder, SearchBean item, int position) {
        holder.searchItem.setText(item.getHeader());
        // Passing 0 for all four sides removes any compound drawable, so a header shows text only.
        holder.searchItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void setData(ViewHolder holder, SearchBean item, int position) {
        // Item rows display the second element of the bean's pair, cast to text.
        holder.searchItem.setText((CharSequence) item.getPair().second);
        holder.searchItem.setCompoundDrawablePadding(Utils.dpToPx(5));
        // Puts the topic icon on the left, kept 5dp from the text by the padding set on the line
        // before.
        holder.searchItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_search_icon, 0, 0, 0);
    }

    public void setOnItemClickedListener(SearchAdapter.OnClickedListener listener) {
        this.mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an item's id changes whenever the list shifts.
        return position;
    }

    public interface OnClickedListener {
        void onItemClicked(View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView searchItem;

        public ViewHolder(View view) {
            super(view);
            searchItem = (TextView) view.findViewById(R.id.search_item);
            searchItem.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            // Every row, header or item, forwards its clicks; the listener receives only the view
            // and must work out the item itself.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(view);
                    }
                }
            });
        }
    }
}
