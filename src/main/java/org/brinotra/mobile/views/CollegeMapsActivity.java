/*
 * Shows a college's location on a map and lists nearby places of one chosen category at a time.
 * onCreate reads the college name, coordinates and address from the intent, starts a nearby search
 * for the first category, then builds the toolbar, the map and a row of category chips. Each chip
 * click sends a new search for its category and moves the highlight to that chip. Results arrive
 * through onResponse: they are parsed on the delivering thread and shown in the RecyclerView on
 * the UI thread. The presenter is shared by the requests, by the resume check that reopens the
 * progress dialog, and by onDestroy, which unsubscribes it.
 */
package org.brinotra.mobile.views;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.NearbyResponseParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.PlaceItem;
import org.brinotra.mobile.presenters.NearbyPresenter;
import org.brinotra.mobile.presenters.impl.NearbyPresenterImp;
import org.brinotra.mobile.services.MapService;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.NearbyPlacesAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegeMapsActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener,ResponseListener {

    private static final String LOG_TAG = CollegeMapsActivity.class.getSimpleName();
    /**
     * types and titles are parallel arrays, so index i gives both the request type and the chip
     * label. Both must keep the same length and order, because the chip loop indexes titles with
     * the bound of types.
     */
    private static final String[] types = {"hospital", "atm", "cafe", "restaurant", "shopping_mall", "train_station"};
    private static final String[] titles = {"Hospital", "ATM", "Cafe", "Restaurant", "Shopping Mall", "Train Station"};
    /**
     * Passed unchanged to the parser in onResponse as its limit argument.
     */
    private static final int limit = -1;
    /**
     * Passed unchanged as the radius argument of every nearby request.
     */
    private static final int radius = 5000;
    private String college_name, address;
    /**
     * Zoom used when the camera first centers on the college marker.
     */
    private static final float zoomLevel = 8f;
    /**
     * Boxed so that an absent or rejected intent extra leaves the field null; onMapReady then
     * skips the marker.
     */
    private Double lat, lng;
    private NearbyPresenter presenter;
    private RecyclerView recyclerView_places;
    private LinearLayout layout_loc_types;
    private CustomProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_maps);

        //Lay out the content behind the status bar
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Intent arguments are read first because the request sent by getMapsData builds its
        // location string from lat and lng.
        getIntentArguements();
        getMapsData();
        initialize();
    }

    private void getMapsData() {
        presenter = new NearbyPresenterImp(new MapService(),this);
        // The first search uses types[0], which matches the chip that initialize marks as
        // selected.
        makeRequest(types[0],1);
    }

    /**
     * Builds the location as "lat,lng" (12.97 and 77.59 give "12.97,77.59") and asks the presenter
     * for results of the given type and page. Any exception is logged and the method returns
     * without a request.
     */
    private void makeRequest(String type, int page) {
        try {
            if (presenter != null) {
                presenter.getNearby(lat + "," + lng, radius,type,"YOUR_GOOGLE_PLACES_API_KEY",page);
            }
        }catch (Exception e){
            Utils.printLog(LOG_TAG,"Exception: "+e.toString());
        }
    }

    private void getIntentArguements() {
        if (getIntent() != null) {
            college_name = getIntent().getStringExtra("name");
            String lat_str = getIntent().getStringExtra("lat");
            String lng_str = getIntent().getStringExtra("lng");
            // Only text that StringUtils.isTextValid accepts is parsed; otherwise the coordinate
            // stays null.
            if (StringUtils.isTextValid(lat_str)) {
                lat = Double.parseDouble(lat_str);
            }
            if (StringUtils.isTextValid(lng_str)) {
                lng = Double.parseDouble(lng_str);
            }

            address = getIntent().getStringExtra("college_address");
        }
    }

    private void initialize() {
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle("");
        TextView toolbar_title = findViewById(R.id.toolbarTitle);
        toolbar_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        toolbar_title.setText(college_name);

        //Pad the toolbar by the status bar height
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback of 24dp on Marshmallow and later, 25dp before, converted to pixels and
            // rounded up. At density 2.75 this gives ceil(66.0) = 66 px or ceil(68.75) = 69 px.
            float val = getResources().getDisplayMetrics().density * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 24 : 25);
            statusBarHeight = (int) Math.ceil(val);
        }
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        setSupportActionBar(toolbar);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map calls onMapReady on this activity once it is ready.
        mapFragment.getMapAsync(this);

        layout_loc_types = findViewById(R.id.layout_loc_types);
        // One LayoutParams object with 6dp side margins is shared by every chip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = Utils.dpToPx(6);
        params.rightMargin = Utils.dpToPx(6);

        for (int i = 0; i < types.length; i++) {
            layout_loc_types.addView(getLocTypeView(titles[i],types[i]),params);
        }
        recyclerView_places = findViewById(R.id.recyclerView_places);
        recyclerView_places.setLayoutManager(new LinearLayoutManager(this));

        // Highlights the first chip so the row matches the first search started in getMapsData.
        setTextViewLayout((TextView)layout_loc_types.getChildAt(0),true);

    }

    /**
     * Creates a chip for one category in the unselected style. The category type is stored in the
     * tag, where onClick reads it back.
     */
    private TextView getLocTypeView(String title, String type){
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTypeface(TypefaceUtils.getOpenSens(this));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setPadding(Utils.dpToPx(10),Utils.dpToPx(5),Utils.dpToPx(10),Utils.dpToPx(5));
        // Every chip gets id 1, which is the only case onClick handles.
        textView.setId(1);
        textView.setOnClickListener(this);
        textView.setTag(type);
        setTextViewLayout(textView,false);

        return textView;
    }

    /**
     * Selected chips get blue text and a blue 1dp outline with 4dp corners; unselected chips get
     * the same in grey. One color resource drives both the text and the stroke.
     */
    private void setTextViewLayout(TextView textView,boolean isSelected){

        int color_id = isSelected ? R.color.color_blue_16 : R.color.color_grey;
        textView.setTextColor( ContextCompat.getColor(this,color_id));

        Drawable drawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE).strokeColor(getResources().getColor(color_id))
                .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(4)).createShape(this);
        textView.setBackground(drawable);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The marker, the info window adapter and the camera move apply only when both coordinates
        // were parsed.
        if (lat != null && lng != null) {
            LatLng pos = new LatLng(lat, lng);
            // The title joins name and address, for example "ABC College, Main Road";
            // MyInfoWindowAdapter shows this title.
            googleMap.addMarker(new MarkerOptions().title(college_name + ", " + address)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_college_icon))
                    .position(pos));
            googleMap.setInfoWindowAdapter(new MyInfoWindowAdapter());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, zoomLevel));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case 1:
                TextView textView = (TextView)v;
                String type = textView.getTag().toString();
                // A click always asks for page 1 of the newly chosen category.
                makeRequest(type,1);
                // All chips are reset before the clicked one is highlighted, so exactly one chip
                // stays selected.
                for(int i=0;i<layout_loc_types.getChildCount();i++){
                    setTextViewLayout((TextView)layout_loc_types.getChildAt(i),false);
                }
                setTextViewLayout(textView,true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the progress dialog on resume while the presenter still reports that it is
        // subscribed.
        if(presenter != null && !presenter.isUnSubscribe()){
            startProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the progress dialog whenever the activity leaves the foreground.
        stopProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(presenter != null){
            // Unsubscribes the presenter when the activity is destroyed; onResume reads the same
            // state through isUnSubscribe.
            presenter.unSubscribe();
        }
    }

    /**
     * Supplies a custom info window, inflated from layout_map_marker, that shows only the marker
     * title.
     */
    private class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            // Getting view from the layout file layout_map_marker
            View v = getLayoutInflater().inflate(R.layout.layout_map_marker,null);
            // Getting the college name and the college address and set it to the TextView
            TextView collegeTitle = v.findViewById(R.id.txt_college_title);
            collegeTitle.setText(marker.getTitle());

            // Returning the view containing InfoWindow contents
            return v;

        }

        @Override
        public View getInfoContents(Marker marker) {

            // Hiding and reshowing an info window that is already open makes the map draw it
            // again. The null return leaves the contents to the map's default.
            if (marker != null
                    && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                marker.showInfoWindow();
            }

            return null;
        }

    }

    @Override
    public void onError(Throwable e, Object... params) {

    }

    @Override
    public void startProgress() {
        // The dialog is created once, made non-cancelable, and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if(progressDialog !=null){
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader reader, int mRequestType) {
        final NearbyResponseParser parser = new NearbyResponseParser();
        // Parsing runs on the thread that delivered the response; only the view updates are posted
        // to the UI thread.
        final int status = parser.parseResponse(reader,limit);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 fills the list and shows the chip row; any other status leaves the
                // current views unchanged.
                if (status == 5) {
                  final ArrayList<PlaceItem> items = parser.getPlaceItems();
                  // The adapter receives the college coordinates along with the parsed items.
                  final NearbyPlacesAdapter placesAdapter = new NearbyPlacesAdapter(CollegeMapsActivity.this,items,lat,lng);
                  layout_loc_types.setVisibility(View.VISIBLE);
                  recyclerView_places.setAdapter(placesAdapter);
                }
            }
        });
    }

    @Override
    public void stopProgress() {
        // Dismisses only a dialog that is showing, so onPause with no open dialog does nothing.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
