/*
 * Serves two skill-selection screens from one class, and the fragment's tag decides which one it
 * is. On the primary screen it lists the top-level keys of the skill map from its arguments. Next
 * then opens a new secondary instance with the chosen groups and the same map. On the secondary
 * screen it merges the inner maps of the chosen groups into one label-to-key map and lists the
 * labels. Next then turns the selected labels back into inner keys and starts the job list
 * activity with them. The tag is captured in onCreate before the arguments are read, because
 * reading the selected groups depends on it.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.OnToolbarColorChangeListener;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CAdvisorJobListActivity;
import org.brinotra.mobile.views.CareerAdviserActivity;
import org.brinotra.mobile.views.adapter.CareerAdvisorAdapter;
import org.brinotra.mobile.views.uicomponent.HorizontalDividerItemDecoration;

public class CareerAdvisorSkillsFragment extends Fragment implements View.OnClickListener {
    private final String LOG_TAG = CareerAdvisorSkillsFragment.class.getSimpleName();
    public static final String TAG_FRAGMENT_PRIMARY_SKILLS = "fragment_primary_skills";
    public static final String TAG_FRAGMENT_SECONDARY_SKILLS = "fragment_secondary_skills";
    private CareerAdviserActivity activity;
    private View mRootView;
    private int domain, level;
    private RecyclerView recyclerView;
    /**
     * Outer key is a group name. Each inner map goes from a key that is later sent on, to the
     * label that is displayed.
     */
    private HashMap<String, LinkedHashMap<String, String>> skillMap;
    /**
     * Maps a displayed label back to its inner key. It is rebuilt on the secondary screen each
     * time its view is set up.
     */
    private HashMap<String, String> secondarySkillsMap;
    private ArrayList<String> selectedPrimarySkills;
    private LinearLayout parentContainer;
    private String tag_value = null;
    /**
     * Ensures the bottom bar is animated only once, since the global layout listener fires on
     * every layout pass.
     */
    private boolean isAnimationRunning = false;
    private OnToolbarColorChangeListener mToolbarListener;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        Utils.printLog(LOG_TAG, "FRAGMENT TAG VALUE :- "+getTag());
        // The tag must be stored before retrieveBundleData, which reads tag_value to decide
        // whether to load the selected groups.
        tag_value = getTag();
        retrieveBundleData();
        setRetainInstance(true);
    }
    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        if(context instanceof OnToolbarColorChangeListener) {
            mToolbarListener = ((OnToolbarColorChangeListener) context);
        }
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        mRootView = inflater.inflate ( R.layout.fragment_layout_career_skills, container, false );
        return mRootView;
    }

    private void retrieveBundleData() {
        Bundle bundle = getArguments();
        if(bundle!=null) {
            domain = bundle.getInt("domain");
            level = bundle.getInt("education_level", -1);
            // An unchecked cast. A missing key leaves skillMap null, which the primary screen
            // shows as empty data.
            skillMap = (HashMap<String, LinkedHashMap<String, String>>) bundle.getSerializable("skill_map");
            if (tag_value!=null && tag_value.equalsIgnoreCase(TAG_FRAGMENT_SECONDARY_SKILLS)){
                selectedPrimarySkills = (ArrayList<String>) bundle.getSerializable("selected_primary_skills");
            }
        }
    }

    @Override
    public void onActivityCreated ( Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
        activity = (CareerAdviserActivity) getActivity();

        recyclerView = ( RecyclerView ) mRootView.findViewById ( R.id.recycler_view_skills );
        final CareerAdvisorAdapter advisorAdapter = new CareerAdvisorAdapter ( activity ,tag_value );
        recyclerView.setAdapter ( advisorAdapter );
        LinearLayoutManager layoutManager = new LinearLayoutManager ( activity );
        recyclerView.setLayoutManager ( layoutManager );
        recyclerView.addItemDecoration ( new HorizontalDividerItemDecoration.Builder ( activity )
                .color (  ContextCompat.getColor(activity, R.color.white_color) )
                .size ( Utils.dpToPx ( 20 ) )
                .build () );
        parentContainer = ( LinearLayout ) mRootView.findViewById ( R.id.container_bottom_view );
        // This dereferences tag_value directly, so the fragment must have been added with a tag or
        // a NullPointerException follows.
        if(tag_value.equalsIgnoreCase(TAG_FRAGMENT_PRIMARY_SKILLS)) {
            if (skillMap != null) {
                // Group names are listed in HashMap key order, which need not match the order the
                // map was filled in.
                advisorAdapter.setAdapterData( 2, "Select Your Key Skills", new ArrayList<>(skillMap.keySet()));
            }else{
                // With no map, the list and the bottom bar are hidden and an empty view is shown.
                // Since the bar is then gone, the Next listener below is never set.
                recyclerView.setVisibility(View.GONE);
                parentContainer.setVisibility(View.GONE);
                mRootView.findViewById(R.id.emptydata).setVisibility(View.VISIBLE);
            }
        }else if(tag_value.equalsIgnoreCase(TAG_FRAGMENT_SECONDARY_SKILLS)) {
            secondarySkillsMap = new HashMap<>();
            if(selectedPrimarySkills!=null) {
                // Records, for each label, the group where it was first seen, so a later clash can
                // prefix the earlier entry with that group's name.
                HashMap<String, String> groupOfSkill = new HashMap<>();
                for (int i=0; i<selectedPrimarySkills.size();i++) {
                    // This assumes skillMap holds every selected group. A missing group gives a
                    // null localMap and the log call below throws.
                    HashMap<String, String> localMap = skillMap.get(selectedPrimarySkills.get(i));
                    Utils.printLog(LOG_TAG," localMap : "+localMap.toString());
                    ArrayList<String> keys = new ArrayList<>(localMap.keySet());
                    for (int j = 0; j < keys.size(); j++) {
                        String val = localMap.get(keys.get(j));
                        Utils.printLog(LOG_TAG, " VAL : " + val + "------"+secondarySkillsMap.containsKey(val));
                        // For a clash, the earlier entry is re-keyed with the name of the group
                        // it came from.
                        if(secondarySkillsMap.containsKey(val)){
                            // Trace: groups A and B both map a label to keys a1 and b1. After A
                            // the map is {label: a1}. At B it becomes {A_label: a1, B_label: b1}.
                            // A third group C then finds the plain label absent again, so it
                            // stores {label: c1} and records C for that label.
                            String key = secondarySkillsMap.get(val);
                            secondarySkillsMap.remove(val);
                            secondarySkillsMap.put(groupOfSkill.get(val)+"_"+val, key);
                            secondarySkillsMap.put(selectedPrimarySkills.get(i)+"_"+val, keys.get(j));

                        }else {
                            secondarySkillsMap.put(val, keys.get(j));
                            groupOfSkill.put(val, selectedPrimarySkills.get(i));
                        }
                    }
                }
            }
            // If no groups were passed, secondarySkillsMap is empty and the list shows no rows.
            advisorAdapter.setAdapterData(4, "Select Your Basic Skills", new ArrayList<>(secondarySkillsMap.keySet()));
        }
        // The Next button is wired only when the bar is visible, which means only when there is
        // data to act on.
        if(parentContainer.getVisibility() == View.VISIBLE) {
            TextView textView = (TextView) mRootView.findViewById(R.id.button_next);
            textView.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            textView.setOnClickListener(CareerAdvisorSkillsFragment.this);
        }
        // The listener is never removed, so this check reruns on every layout of the list.
        recyclerView.getViewTreeObserver ().addOnGlobalLayoutListener ( new ViewTreeObserver.OnGlobalLayoutListener () {
            @Override
            public void onGlobalLayout () {
                // Space for the list is the screen height minus the action bar minimum height
                // minus the bar's natural height. For example, 1920 − 112 − 300 = 1508, and a
                // scroll range of 1600 exceeds it, so the bar's image is hidden.
                int availableHeight = activity.getResources ().getDisplayMetrics ().heightPixels - activity.getMinActionBarHeight ();
                parentContainer.measure ( 0, 0 );
                int tempHeight = parentContainer.getMeasuredHeight ();
                tempHeight = availableHeight - tempHeight;
                if ( recyclerView.computeVerticalScrollRange () > tempHeight ) {
                    ImageView view = ( ImageView ) parentContainer.findViewById ( R.id.image );
                    if ( view != null ) {
                        view.setVisibility ( View.GONE );
                    }
                }
                if(!isAnimationRunning) {
                    // The flag is set before starting the animation, so layout passes triggered by
                    // the animation do not start it again.
                    isAnimationRunning = true;
                    activity.animateView(parentContainer);
                }
            }
        } );
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mToolbarListener!=null){
            Utils.printLog(LOG_TAG," skills Visibile "+tag_value);
            // The tag, primary or secondary, lets the activity choose the toolbar color for this
            // screen.
            mToolbarListener.changeToolBarColor(tag_value);
        }
    }

    @Override
    public void onClick ( View v ) {
        switch ( v.getId () ){
            case R.id.button_next : {
                // The adapter is read back from the list because it is only held as a local in
                // onActivityCreated.
                CareerAdvisorAdapter advisorAdapter = ( CareerAdvisorAdapter ) recyclerView.getAdapter ();
                if(tag_value!=null && tag_value.equalsIgnoreCase ( TAG_FRAGMENT_PRIMARY_SKILLS )) {
                    if ( advisorAdapter != null ) {
                        ArrayList < String > selectedItems = advisorAdapter.getSelectedItems ();
                        // At least one group must be chosen before moving on. Otherwise a toast
                        // asks for a selection.
                        if ( selectedItems != null && selectedItems.size () > 0 ) {
                            Bundle bundle = new Bundle ();
                            bundle.putInt ( "domain", domain );
                            bundle.putInt ( "education_level", level);
                            // The whole map is passed forward so the secondary instance can look
                            // up each chosen group's inner map.
                            bundle.putSerializable ( "skill_map", skillMap );
                            bundle.putSerializable ( "selected_primary_skills", selectedItems );
                            activity.showFragments( TAG_FRAGMENT_SECONDARY_SKILLS, bundle);
                        } else {
                            activity.setToastMethod ( "Please select at least one skill" );
                        }
                    }
                }else if(tag_value!=null && tag_value.equalsIgnoreCase( TAG_FRAGMENT_SECONDARY_SKILLS )) {
                    if ( advisorAdapter != null ) {
                        ArrayList < String > selectedItems = advisorAdapter.getSelectedItems ();
                        ArrayList<String> skillIdList = new ArrayList<>();
                        // This loop runs before the size check below, so it relies on
                        // getSelectedItems returning a list rather than null.
                        for(String key : selectedItems) {
                            // Each selected label, including a group-prefixed one such as
                            // "A_label", is mapped back to its inner key.
                            skillIdList.add(secondarySkillsMap.get(key));
                        }
                        if ( selectedItems != null && selectedItems.size () > 0 ) {
                            Utils.printLog(LOG_TAG," selected Skill ids "+skillIdList.toString());
                            Intent intent = new Intent(activity,CAdvisorJobListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("domain", domain);
                            bundle.putInt("education_level", level);
                            // The job list receives the mapped inner keys, not the labels, under
                            // the key "selected_primary_skills".
                            bundle.putSerializable ( "selected_primary_skills", skillIdList);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);

                        } else {
                            activity.setToastMethod ( "Please select at least one skill " );
                        }
                    }
                }
            }
            break;
        }
    }

}
