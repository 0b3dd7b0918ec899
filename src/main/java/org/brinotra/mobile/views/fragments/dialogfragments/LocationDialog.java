/*
 * Lists the given locations through SearchLocationAdapter. Submit passes the adapter's selected
 * item to the listener and closes the dialog; cancel only closes it. Instances come from
 * getInstance, which sets the activity, listener and list as plain fields instead of fragment
 * arguments.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CompanionLocationModel;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.adapter.SearchLocationAdapter;

/**
 * Lets the user pick the city of an offline counselling from the companion's locations; the
 * picked location goes to the listener on submit.
 */
public class LocationDialog extends DialogFragment {

    /**
     * These three fields are set only by getInstance.
     */
    private BaseActivity activity;
    private LocationDialogInterfce listener;
    private ArrayList<CompanionLocationModel> locations;

    public interface LocationDialogInterfce {
        /**
         * Receives the location picked when submit is pressed.
         */
        void onSubmited(CompanionLocationModel locationModel);
    }

    public static LocationDialog getInstance(BaseActivity activity, LocationDialogInterfce listener,
                                             ArrayList<CompanionLocationModel> locations) {
        LocationDialog dialog = new LocationDialog();
        dialog.activity = activity;
        dialog.listener = listener;
        // A null list becomes an empty one, so the adapter always gets a list.
        dialog.locations = locations != null ? locations : new ArrayList<CompanionLocationModel>();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_location_dailog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener and list are not kept across a re-creation, so a restored dialog closes.
        if (listener == null) {
            dismiss();
            return;
        }
        final SearchLocationAdapter adapter = new SearchLocationAdapter(locations, activity);
        RecyclerView recyclerView = view.findViewById(R.id.rv_location);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Cancel closes the dialog without calling the listener.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Nothing is sent until a location is picked.
            if (adapter.getSelectedItem() != null) {
                listener.onSubmited(adapter.getSelectedItem());
                dismiss();
            }
        });
    }
}
