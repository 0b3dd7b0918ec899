/*
 * Shows search results and recent searches as single-text rows in a RecyclerView, and persists the
 * recent searches as a JSON object in preferences. Each SearchBean's view type selects either a
 * plain item row or a header row. Header rows are styled once when their holder is created.
 * showRecent() rebuilds the list from the stored "recent_searches" map, newest first.
 * addToRecent() rewrites that map with the new entry last, keeping at most five entries. Row
 * clicks go to the registered OnClickedListener, and any touch on a row hides the soft keyboard.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.json.JSONArray;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = SearchAdapter.class.getSimpleName();
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    /**
     * Set to true only by showRecent() when stored recents were loaded; reset by clear() and by
     * showRecent() itself.
     */
    public boolean isHeaderAdded;
    private BaseActivity activity;
    private List<SearchBean> items = new ArrayList();
    private OnClickedListener mListener;
    private PreferenceUtils preferenceUtils;

    public static final short FOR_SEARCH_UNIVERSAL = 1;
    public static final short FOR_SEARCH_COLLEGE = 2;

    public SearchAdapter(BaseActivity activity, short selectedForSearch) {
        this.activity = activity;
        preferenceUtils = PreferenceUtils.getInstance(activity);

    }

    public SearchAdapter(BaseActivity activity) {
        this.activity = activity;
        preferenceUtils = PreferenceUtils.getInstance(activity);
        isHeaderAdded = false;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so clear() and showRecent() later
     * mutate that same list, which must therefore be mutable.
     */
    public void updateItems(List<SearchBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * items can be null after updateItems(null); in that case nothing is cleared or redrawn.
     */
    public void clear() {
        if (items != null) {
            isHeaderAdded = false;
            this.items.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.search_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(layoutView);
        // Holders are recycled per view type, so a holder styled as a header here is only ever
        // rebound to header rows.
        if (viewType == VIEW_TYPE_HEADER) {
            ((ViewHolder) viewHolder).searchItem.setTextColor(Color.parseColor("#212121"));
            ((ViewHolder) viewHolder).searchItem.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            ((ViewHolder) viewHolder).searchItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ((ViewHolder) viewHolder).searchItem.setPadding(Utils.dpToPx(10), Utils.dpToPx(12), Utils.dpToPx(10), Utils.dpToPx(12));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the bean's own view type, the same value getItemViewType() reports, so the
        // holder's styling matches the binder.
        SearchBean searchBean = items.get(position);

        if (searchBean.getViewType() == VIEW_TYPE_HEADER) {
            setHeader((ViewHolder) holder, searchBean, position);
        } else {
            setData((ViewHolder) holder, searchBean, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        SearchBean searchBean = items.get(position);
        return searchBean.getViewType();
    }

    @Override
    public int getItemCount() {
        // Guards against a null list set through updateItems().
        if (items != null)
            return items.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView searchItem;

        public ViewHolder(View itemView) {
            super(itemView);
            this.searchItem = (TextView) itemView.findViewById(R.id.search_item);
            // Regular is the default; onCreateViewHolder() overrides it with medium for headers
            // after this constructor runs.
            this.searchItem.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives only the clicked view, not a position or bean.
                    if (mListener != null)
                        mListener.onItemClicked(v);
                }
            });

            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    activity.hideSoftKeyboard();
                    // Returning false leaves the touch unconsumed, so the click listener above
                    // still fires.
                    return false;
                }
            });
        }
    }

    /**
     * Binds the text of a header row.
     */
    private void setHeader(ViewHolder holder, SearchBean searchBean, int position) {
        holder.searchItem.setText(searchBean.getHeader());
    }

    /**
     * Binds the display text of a search item row.
     */
    private void setData(ViewHolder holder, SearchBean searchBean, int position) {
        // Displays the pair's second value, which for recent searches is the value stored under
        // the key.
        holder.searchItem.setText(searchBean.getPair().second);
    }

    public interface OnClickedListener {
        void onItemClicked(View view);
    }

    /**
     * Empties the list first, so on missing data, bad JSON or any exception the adapter ends up
     * empty and the method returns false; it returns true only when at least one stored entry was
     * loaded.
     */
    public Boolean showRecent() {
        Utils.printLog(TAG, "showRecent ");
        this.items.clear();
        isHeaderAdded = false;
        try {
            Gson gson = new GsonBuilder().create();
            LinkedHashMap<String, String> recent = new LinkedHashMap<>();
            String jsonString = preferenceUtils.getString("recent_searches", null);
            if (jsonString != null) {
                Type type = new TypeToken<LinkedHashMap<String, String>>() {
                }.getType();
                // Gson can yield null here, which the check below handles.
                recent = gson.fromJson(jsonString, type);

            }

            if (recent != null) {

                for (String key : recent.keySet()) {
                    // LinkedHashMap keeps the stored order, oldest first, because addToRecent()
                    // always appends the newest key last.
                    this.items.add(new SearchBean(Pair.create(key, recent.get(key))));
                }

                if (this.items != null && !this.items.isEmpty()) {
                    Utils.printLog(TAG, "showRecent .. " + this.items.size());
                    // most recent searches first
                    Collections.reverse(this.items);
                    isHeaderAdded = true;
                    notifyDataSetChanged();
                    return true;
                }
            }

        } catch (Exception e) {
            Utils.printLog(TAG, "Exception showRecent: " + e.toString());
        }

        // Redraws even on failure so the rows cleared above disappear from the screen.
        notifyDataSetChanged();
        return false;
    }

    public List<SearchBean> getItems() {
        return items;
    }

    /**
     * Moves a repeated key to the newest position by removing it before re-adding it, and caps the
     * stored map at five entries; it changes only preferences, not the displayed items.
     */
    public Boolean addToRecent(String key, String value) {
        try {
            Gson gson = new GsonBuilder().create();
            LinkedHashMap<String, String> recent = new LinkedHashMap<>();

            // Built only for the log line below; it plays no part in what is saved.
            JSONArray jsonArray = new JSONArray(items);
            Utils.printLog("DATA", jsonArray.toString());

            String jsonString = preferenceUtils.getString("recent_searches", null);

            Type type = new TypeToken<LinkedHashMap<String, String>>() {
            }.getType();
            if (jsonString != null) {
                recent = gson.fromJson(jsonString, type);
            }

            LinkedHashMap<String, String> toSave = new LinkedHashMap<>();

            if (recent != null) {
                recent.remove(key);
                // The oldest entries come first in iteration order, so this skips them and keeps
                // the 4 newest remaining ones before the new key goes in.
                int counter = 0;
                // keep at most 4 stored entries besides the new one
                for (String keyToBeSaved : recent.keySet()) {
                    counter++;
                    // Example: six stored entries, with the new key among them. Removal leaves
                    // five, so the threshold is 5 - 4 = 1 and counters 2 to 5 are kept; with the
                    // new key that makes five. With three entries the threshold is -1 and all are
                    // kept.
                    if (counter > recent.size() - 4) {
                        toSave.put(keyToBeSaved, recent.get(keyToBeSaved));
                    }
                }
            }

            // Inserted last so it becomes the newest entry in iteration order.
            toSave.put(key, value);

            String someJson = gson.toJson(toSave);
            // Replaces the whole stored map in one write.
            preferenceUtils.saveString("recent_searches", someJson);
            return true;
        } catch (Exception e) {
            Utils.printLog(TAG, "Exception addToRecent: " + e.toString());
        }
        return false;
    }

    public void setOnItemClickedListener(OnClickedListener listener) {
        mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the row slot, not the bean in it.
        return position;
    }

}
