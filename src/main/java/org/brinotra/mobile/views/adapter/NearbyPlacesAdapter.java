/*
 * Lists nearby places in a RecyclerView, each row showing the place's name, vicinity and distance
 * from one fixed start point given to the constructor. onCreateViewHolder inflates a row and sets
 * its fonts once, and onBindViewHolder fills in the text for a position, computing the distance
 * through getDistance.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PlaceItem;
import org.brinotra.mobile.util.TypefaceUtils;

public class NearbyPlacesAdapter extends RecyclerView.Adapter<NearbyPlacesAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PlaceItem> mPlaceItems;
    /**
     * Start coordinates shared by every row. They are unboxed when passed to getDistance, so a
     * null here throws on bind.
     */
    private Double startLat;
    private Double startLng;

    public NearbyPlacesAdapter(Context context, ArrayList<PlaceItem> placeItems, Double startLat, Double startLng) {

        this.mContext = context;
        this.mPlaceItems = placeItems;
        this.startLat = startLat;
        this.startLng = startLng;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nearby_place_item, parent, false);
        ViewHolder holder = new ViewHolder(v);

        // Fonts are set once per created holder, so binding only changes text.
        holder.textView_place_name.setTypeface(TypefaceUtils.getOpenSens(mContext));
        holder.textView_vicinity.setTypeface(TypefaceUtils.getOpenSens(mContext));
        holder.textView_distance.setTypeface(TypefaceUtils.getOpenSens(mContext));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PlaceItem placeItem = mPlaceItems.get(position);

        holder.textView_place_name.setText(placeItem.getName());
        holder.textView_vicinity.setText(placeItem.getVicinity());
        // Shown as the rounded kilometre value followed by " Km", for example "1.2 Km".
        float distance = getDistance(startLat, startLng, placeItem.getLocation().getLat(), placeItem.getLocation().getLng());
        holder.textView_distance.setText(distance + " Km");
    }


    @Override
    public int getItemCount() {
        return mPlaceItems.size();
    }

    // Distance in kilometres, rounded to one decimal place
    private float getDistance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        // distanceBetween writes metres into results[0]; dividing by 1000 gives kilometres.
        float distance = results[0]/1000;
        // Float.toString gives the short decimal form, so rounding works on the digits a person
        // would read rather than the float's binary expansion. For example, 1250 m becomes 1.25
        // and rounds half up to 1.3, while 1234 m becomes 1.234 and rounds to 1.2.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(distance));
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_place_name, textView_vicinity, textView_distance;

        public ViewHolder(View view) {
            super(view);
            textView_place_name = (TextView) view.findViewById(R.id.txtView_place_name);
            textView_vicinity = (TextView) view.findViewById(R.id.txtView_vicinity);
            textView_distance = (TextView) view.findViewById(R.id.txtView_distance);

        }
    }
}
