/*
 * An ArrayAdapter for place suggestions that keeps its rows in mPlaces instead of ArrayAdapter's
 * own storage, so getCount, getItem and getView all read that list. As text is typed, FilterImpl
 * asks the injected LocationFilter for matches to a non-empty constraint. On publish it replaces
 * mPlaces only when at least one match came back. Empty input or zero matches leave the previous
 * suggestions showing.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.fragments.UserSignUpFragment;

public class LocationAdapter extends ArrayAdapter<String> implements Filterable {
    public static final String LOG_TAG = UserSignUpFragment.class.getSimpleName();

    private ArrayList<String> resultList = new ArrayList<String>();

    private Filter mFilter;

    /**
     * The rows the dropdown shows; publishResults clears and refills it in place.
     */
    public ArrayList<String> mPlaces;

    private LocationFilter mLocationFilter;

    private int mResource;

    private LayoutInflater mInflater;

    /**
     * The resource is the row layout, and it must contain txt_name and txt_location TextViews,
     * since ViewHolder looks both up.
     */
    public LocationAdapter(Context context, int resource, LocationFilter locationFilter) {
        super(context, resource);
        this.mLocationFilter = locationFilter;
        mPlaces = new ArrayList<String>();
        mResource = resource;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mPlaces != null ? mPlaces.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the lookups run once per inflated
        // row.
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String place = getItem(position);
        holder.txtName.setText(place);
        // The second line is always cleared, so only the place name is shown.
        holder.txtLocation.setText("");

        return convertView;
    }

    @Override
    public String getItem(int index) {
        return mPlaces.get(index);
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused afterwards.
        if (mFilter == null) {
            mFilter = new FilterImpl(this);
        }
        return mFilter;
    }

    private static class ViewHolder {
        final TextView txtName;
        final TextView txtLocation;

        ViewHolder(View view) {
            txtName = (TextView) view.findViewById(R.id.txt_name);
            txtLocation = (TextView) view.findViewById(R.id.txt_location);
            txtName.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
        }
    }

    private static class FilterImpl extends Filter {

        private LocationAdapter mOuter;

        public FilterImpl(LocationAdapter adapter) {
            mOuter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (!TextUtils.isEmpty(constraint)) {
                FilterResults results = new FilterResults();
                List<String> places = mOuter.mLocationFilter.filter(constraint);
                results.values = places;
                results.count = places.size();
                return results;
            } else {
                return null;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. A result with zero matches keeps the old list, and otherwise
            // the whole list is swapped before one change notice.
            if (results != null && results.values instanceof List && results.count > 0) {
                mOuter.mPlaces.clear();
                mOuter.mPlaces.addAll((Collection<? extends String>) results.values);
                mOuter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Supplied by the caller; it returns the place names matching the typed text.
     */
    public interface LocationFilter {
        List<String> filter(CharSequence constraint);
    }

}
