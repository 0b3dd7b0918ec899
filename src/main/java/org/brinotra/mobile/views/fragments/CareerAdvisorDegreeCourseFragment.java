/*
 * Drives one step of a multi-step career-guidance questionnaire, chosen by the fragment's tag:
 * education level, stream, education interest, degree, course, or a final screen that offers a job
 * search or a further-education path. Each step reads earlier choices from its arguments and fills
 * a CareerAdvisorAdapter list. A click builds a fresh Bundle with domain, education_level and the
 * choices so far, then either asks the host CareerAdviserActivity to show the next step or starts
 * CAdvisorJobListActivity. Level and stream picks first post a JSON request through
 * CareerAdviserPresenterImpl, and onResponse parses the reply and moves on, on the UI thread. The
 * host must be a CareerAdviserActivity, because onActivityCreated casts to it.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CareerAdviserDataParser;
import org.brinotra.mobile.listeners.OnToolbarColorChangeListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CareerAdvisorBean;
import org.brinotra.mobile.presenters.impl.CareerAdviserPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CAdvisorJobListActivity;
import org.brinotra.mobile.views.CareerAdviserActivity;
import org.brinotra.mobile.views.adapter.CareerAdvisorAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.HorizontalDividerItemDecoration;

/**
 * Serves as the adapter's item listener, the click listener for the two buttons of the
 * job-selection layout, the presenter's callback for progress, errors and responses, and the
 * host's stop listener so a visible dialog is dismissed.
 */
public class CareerAdvisorDegreeCourseFragment extends Fragment implements CareerAdvisorAdapter.onItemSelectedListener, View.OnClickListener, ResponseListener,CareerAdviserActivity.onActivityStopListener
{
    private final String LOG_TAG = CareerAdvisorDegreeCourseFragment.class.getSimpleName();

    /**
     * Public bundle keys for the chosen degree, course and stream. This fragment reads them from
     * its arguments and writes them into the bundles handed to the next step or to the job list.
     * Between steps KEY_DEGREE holds the degree label, and setBundleForDegreeData replaces it with
     * the degree id.
     */
    public static final String KEY_DEGREE = "degree";
    public static final String KEY_COURSE = "course";
    public static final String KEY_STREAM = "stream";
    /**
     * Field name in the request JSON; handleLevelSelection sends "no" and handleStreamSelection
     * sends "yes".
     */
    private final String KEY_MAPPING = "mapping";
    /**
     * Holds the chosen education-interest label, which is a key of the education_interest_map.
     */
    private final String KEY_EI = "ei";
    /**
     * Its presence in the arguments switches list titles to the further-education wording, and
     * handleEISelection and handleDegreeSelection pass it on to the next step.
     */
    private final String KEY_FURTHER_EDUCATION = "further_education";

    /* FRAGMENT */

    private static final String TAG_FRAGMENT_DEGREE_NEW = "fragment_degree1";
    /**
     * Fragment tags. tag_value is compared against these without regard to case to pick the
     * layout, list contents, analytics screen and click handler. The variants ending in 1 form a
     * separate path, entered from the job-selection screen's preference button when the arguments
     * carry an education_interest_map but no stream.
     */
    private static final String TAG_FRAGMENT_COURSES_NEW = "fragment_courses1";
    private static final String TAG_FRAGMENT_STREAM = "fragment_stream";
    private static final String TAG_FRAGMENT_DEGREE = "fragment_degree";
    private static final String TAG_FRAGMENT_COURSES = "fragment_courses";
    private static final String TAG_FRAGMENT_JOB_SELECTION_VIEW = "fragment_job_selection";
    private static final String TAG_FRAGMENT_EDUCATION_INTEREST = "fragment_education_interest";
    private static final String TAG_FRAGMENT_EDUCATION_INTEREST_NEW = "fragment_education_interest1";

    /**
     * Tag of the first step; setRecyclerView fills it from resource arrays rather than from the
     * arguments.
     */
    public static final String TAG_FRAGMENT_EDUCATION_LEVEL = "fragment_education_level";

    /* ALL UI RELATED VARIABLE  */
    private View mRootView;
    /**
     * Host cast in onActivityCreated; used for showFragments, toasts, animateView and starting the
     * job list.
     */
    private CareerAdviserActivity activity;
    private RecyclerView recyclerView;
    /**
     * Copied from getTag in onCreate, and every branch in the class depends on it. The fragment
     * must be added with a tag, because setScreenName calls equalsIgnoreCase on it without a null
     * check.
     */
    private String tag_value;
    /**
     * Labels currently shown, in adapter order. Every handler indexes it with the clicked
     * position, so it must be the same list that setAdapterData received.
     */
    private ArrayList<String> skillsList;
    /**
     * Cached education-interest map from the arguments, keyed by label.
     */
    private HashMap<String, CareerAdvisorBean> ei_Map;
    /**
     * Built in onActivityCreated; handleEISelection uses it to swap the domain by
     * education-interest id.
     */
    private HashMap<String,Integer> parentDegreeMap;
    private OnToolbarColorChangeListener mToolbarListener;
    /**
     * Arguments of this fragment. handleLevelSelection also writes education_level into it, so
     * later reads through getSelectedEducationLevel see the picked level.
     */
    private Bundle bundle;

    /* ALL PROGRESS RELATED */
    private CustomProgressDialog progressDialog;
    /**
     * Created with this fragment as its listener, so startProgress, stopProgress, onError and
     * onResponse are called back here.
     */
    private CareerAdviserPresenterImpl presenter;

    /**
     * Passed to the parser and to error reporting; it stays empty for the stream and job-selection
     * tags, which setScreenName does not match.
     */
    private String screenName = "";

    /* ALL GET DATA RELATED */
    private int domain;
    /**
     * -1 until a stream is picked; getJson sends it for levels 959 and 960, and onResponse
     * forwards it.
     */
    private int selectedStream = -1;
    /**
     * Last clicked degree or course label. setBundleForDegreeData and getJson treat it as the
     * degree label only when the tag is TAG_FRAGMENT_DEGREE.
     */
    private String selectedString;

    /**
     * Set once the bottom-container animation starts. The layout listener fires on every layout
     * pass, and this flag keeps the animation from starting again; nothing resets it.
     */
    private boolean isAnimationRunning = false;

    /* ALL ANALYTICS RELATED DATA */

    private final String SCREEN_ID_LEVEL = "Career Adviser - Guide me 1 (Level)";
    /**
     * Analytics screen names, one per numbered step; setScreenName picks one of them for error
     * reporting as well.
     */
    private final String SCREEN_ID_EI = "Career Adviser - Guide me 2 (Education Interest)";
    private final String SCREEN_ID_DEGREE = "Career Adviser - Guide me 3 (Degree)";
    private final String SCREEN_ID_COURSE = "Career Adviser - Guide me 4 (Course)";

    /**
     * The tag is read before setScreenName, which depends on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag_value = getTag();
        retrieveBundleData();
        setScreenName();
        presenter = new CareerAdviserPresenterImpl(this, getActivity());
        // Retained across configuration changes, so the presenter and selections survive
        // rotation. onCreate therefore runs once per logical screen.
        setRetainInstance(true);
    }

    /**
     * The toolbar listener is set only when the host implements it; otherwise onResume skips the
     * colour change.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnToolbarColorChangeListener)
        {
            mToolbarListener = (OnToolbarColorChangeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // The job-selection tag gets the heading layout with its two buttons. All other tags get
        // the list layout, whose recycler_view_skills, container_bottom_view and button_next are
        // required by setRecyclerView.
        if (tag_value != null && tag_value.equalsIgnoreCase(TAG_FRAGMENT_JOB_SELECTION_VIEW))
           mRootView = inflater.inflate(R.layout.fragment_layout_career_heading, container, false);
        else
           mRootView = inflater.inflate(R.layout.fragment_layout_career_skills, container, false);

        return mRootView;
    }

    /**
     * Recolours the toolbar for this step on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mToolbarListener != null)
        {
            mToolbarListener.changeToolBarColor(tag_value);
        }
        // Shows the dialog again while the presenter's isUnSubscribe is false, so a dialog
        // dismissed by onActivityStop comes back on return.
        if (presenter != null && !presenter.isUnSubscribe())
        {
            startProgress();
        }

    }

    /**
     * Maps both the plain and the "1" variant of a step to the same screen name.
     */
    private void setScreenName()
    {
        if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_LEVEL))
            screenName = SCREEN_ID_LEVEL;
        else if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_INTEREST) || tag_value.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_INTEREST_NEW))
            screenName = SCREEN_ID_EI;
        else if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_DEGREE) || tag_value.equalsIgnoreCase(TAG_FRAGMENT_DEGREE_NEW))
            screenName = SCREEN_ID_DEGREE;
        else if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_COURSES) || tag_value.equalsIgnoreCase(TAG_FRAGMENT_COURSES_NEW))
            screenName = SCREEN_ID_COURSE;
    }

    /**
     * domain falls back to 0 when the arguments lack it, as Bundle.getInt does for a missing key.
     */
    private void retrieveBundleData()
    {
        bundle = getArguments();
        if (bundle != null)
            domain = bundle.getInt("domain");
    }

    /**
     * Caches the map only once it is found, so a missing map is looked up again on each call and
     * stays null.
     */
    private HashMap<String, CareerAdvisorBean> getEducationInterestMap()
    {
        if(ei_Map == null)
            ei_Map = bundle == null ? null :(HashMap<String, CareerAdvisorBean>) bundle.getSerializable("education_interest_map");

        return ei_Map;
    }

    /**
     * -1 when there are no arguments or the stream key is absent.
     */
    private int getSelectedStream()
    {
        return bundle != null ? bundle.getInt(KEY_STREAM,-1) : -1;
    }

    /**
     * -1 when unset, so none of the 959/960/961/963 checks elsewhere match and those handlers do
     * nothing or take their final branch.
     */
    private int getSelectedEducationLevel()
    {
        return bundle != null ? bundle.getInt("education_level",-1) : -1;
    }

    /**
     * Returns null without arguments and "" when the key is absent; callers test with
     * TextUtils.isEmpty, which covers both.
     */
    private String getSelectedEducationInterest()
    {
        return bundle == null ? null : bundle.getString(KEY_EI,"");
    }

    /**
     * Same null and empty rules; the value is a degree label, a key of the selected interest's
     * degree map.
     */
    private String getSelectedDegree()
    {
        return bundle == null ? null : bundle.getString(KEY_DEGREE,"");
    }

    /**
     * Same rules; the value is a course label, a key of the degree's courses map.
     */
    private String getSelectedCourses()
    {
        return bundle == null ? null : bundle.getString(KEY_COURSE,"");
    }

    /**
     * Runs after the host exists, so the cast and the view setup happen here rather than in
     * onCreate.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        activity = (CareerAdviserActivity) getActivity();
        // The instance is retained, so a dialog built for an earlier activity is dropped and
        // startProgress builds a new one for the current host.
        progressDialog = null;
        parentDegreeMap = degreeParentMap();
        if (tag_value != null && tag_value.equalsIgnoreCase(TAG_FRAGMENT_JOB_SELECTION_VIEW))
            initJobSelectionView();
        else
            setRecyclerView();
    }

    /*initViews for job View*/
    private void initJobSelectionView()
    {
        // The find-jobs button opens the job list, and the preference button leads to an
        // education-interest step; both are routed through onClick.
        final TextView textViewTitle = (TextView) mRootView.findViewById(R.id.text_view_title);
        textViewTitle.setTypeface(TypefaceUtils.getRobotoLight(activity));

        final TextView textViewFindJob = (TextView) mRootView.findViewById(R.id.text_view_jobs);
        // Each button gets its own drawable instance with a white fill, blue border and rounded
        // corners.
        GradientDrawable jobViewDrawable =  getShapeDrawable(ContextCompat.getColor(activity,R.color.white_color),
                ContextCompat.getColor(activity,R.color.blue_color),2);
        textViewFindJob.setBackground(jobViewDrawable);
        textViewFindJob.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        textViewFindJob.setOnClickListener(this);

        final TextView textViewEI = (TextView) mRootView.findViewById(R.id.text_view_preference_job);
        jobViewDrawable = getShapeDrawable(ContextCompat.getColor(activity,R.color.white_color),
                ContextCompat.getColor(activity,R.color.blue_color),2);
        textViewEI.setBackground(jobViewDrawable);
        textViewEI.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        textViewEI.setOnClickListener(this);

    }

    /**
     * strokeSize is in raw pixels, while the corner radius is converted from 4 dp.
     */
    private GradientDrawable getShapeDrawable(int  backgroundColor, int borderColor, int strokeSize)
    {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(Utils.dpToPx(4));
        gradientDrawable.setStroke(strokeSize, borderColor);

        return gradientDrawable;
    }

    /*Setup Recycler view for FurtherEducation also*/
    private void setRecyclerView()
    {
        // Sets up the list, fills it for the current tag, and installs a layout listener that
        // decides whether the bottom container shows.
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view_skills);
        // The adapter is given the tag, and onItemSelected dispatches on the tag it reports back.
        final CareerAdvisorAdapter adapter = new CareerAdvisorAdapter(activity, tag_value);
        adapter.registerOnItemSelectedListener(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                .color(ContextCompat.getColor(activity,R.color.white_color)).size(Utils.dpToPx(20)).build();
        recyclerView.addItemDecoration(dividerItemDecoration);

        if(tag_value.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_LEVEL))
        {
            // Labels come from a string array, and handleLevelSelection reads a parallel int array
            // at the same position, so both resource arrays must keep the same length and order.
            String[] stringArray = getResources().getStringArray(R.array.carrer_advisor_eduLevel);
            skillsList = new ArrayList<>(Arrays.asList(stringArray));
            adapter.setAdapterData(-1, "Where you are?", skillsList);
            /* ANALYTICS */
            GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID_LEVEL,"","","","");
        }
        else if(tag_value.equalsIgnoreCase(TAG_FRAGMENT_STREAM))
        {
            // Labels are the map's values in HashMap iteration order. handleStreamSelection maps a
            // label back to its key with getKeyFromValue, so order does not matter but labels must
            // be unique.
            HashMap<Integer,String> mapStream = MappingUtils.getStream();
            skillsList = new ArrayList<>(mapStream.values());
            adapter.setAdapterData(-1, "Select stream you are pursuing", skillsList);
        }
        else if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_INTEREST))
        {
            /*Check for map and set as it is*/
            if(getEducationInterestMap() != null)
            {
                // Unlike the later branches, this one sends the analytics event only when the map
                // is present.
                skillsList =  new ArrayList<>(getEducationInterestMap().keySet());
                adapter.setAdapterData(-1, bundle.containsKey(KEY_FURTHER_EDUCATION) ?
                        "Select Your Preferred Education Interest" : "Select education you are currently pursuing", skillsList);

                /* ANALYTICS */
                GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID_EI,"","","","");
            }
        }
        else if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_DEGREE))
        {
            /*Check for map and set as it is*/
            LinkedHashMap<String,CareerAdvisorBean.Degree> degreeMap = getDegreeMap();
            // When the selected interest or its degree map is missing, the list stays empty, but
            // the analytics event still fires.
            if(degreeMap != null)
            {
                skillsList = new ArrayList<>(degreeMap.keySet());
                adapter.setAdapterData(-1,bundle.containsKey(KEY_FURTHER_EDUCATION) ?
                        "Select Degree You are Interested For" : "Select Degree you are pursuing", skillsList);
            }

            /* ANALYTICS */
            GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID_DEGREE,"","","","");
        }
        else if(tag_value.equalsIgnoreCase(TAG_FRAGMENT_COURSES))
        {
             /*Check for map and set as it is*/
            LinkedHashMap<String,String> degreeMap =  getCourseMap();
            // Keys of the courses map are labels, and their values become KEY_COURSE in
            // setBundleForDegreeData.
            if (degreeMap != null)
            {
                skillsList = new ArrayList<>(degreeMap.keySet());
                adapter.setAdapterData(-1,bundle.containsKey(KEY_FURTHER_EDUCATION) ?
                        "Select Course You Would Like to Pursue" : "Select course you are pursuing or plan to do", skillsList);
            }

            /* ANALYTICS */
            GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID_COURSE,"","","","");
        }
        else if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_INTEREST_NEW))
        {
            HashMap<String,CareerAdvisorBean> educationInterest = getEducationInterestMap();
            if (educationInterest != null)
            {
                skillsList = new ArrayList<>(educationInterest.keySet());
                adapter.setAdapterData(-1,"Select Your Preferred Education Interest ", skillsList);
            }
            /* ANALYTICS */
            GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID_EI, "", "", "", "");
        }
        else if(tag_value.equalsIgnoreCase(TAG_FRAGMENT_DEGREE_NEW))
        {
            String selectedEducationInterest =  getSelectedEducationInterest();
            HashMap<String,CareerAdvisorBean> educationInterest = getEducationInterestMap();
            // Walks the education-interest map by the chosen interest to reach its degree map.
            if(!TextUtils.isEmpty(selectedEducationInterest) && educationInterest != null && educationInterest.get(selectedEducationInterest) != null)
            {
                LinkedHashMap<String, CareerAdvisorBean.Degree> degreeMap = educationInterest.get(selectedEducationInterest).getDegreeMap();
                if (degreeMap != null)
                {
                    skillsList = new ArrayList<>(degreeMap.keySet());
                    adapter.setAdapterData(-1,"Select Degree You are Interested For", skillsList);
                }
            }
            /* ANALYTICS */
           GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID_DEGREE,"","","","");
        }
        else if(tag_value.equalsIgnoreCase(TAG_FRAGMENT_COURSES_NEW))
        {
            String selectedEducationInterest =  getSelectedEducationInterest();
            String selectedDegree = getSelectedDegree();
            HashMap<String,CareerAdvisorBean> educationInterest = getEducationInterestMap();
            // Reaches the degree through the chosen interest, then the degree label, and lists
            // that degree's course labels.
            if(!TextUtils.isEmpty(selectedEducationInterest) && !TextUtils.isEmpty(selectedDegree) && educationInterest != null && educationInterest.get(selectedEducationInterest) != null)
            {
                CareerAdvisorBean.Degree degree = educationInterest.get(selectedEducationInterest).getDegreeMap().get(selectedDegree);
                if(degree != null && degree.getCoursesMap() != null)
                {
                    skillsList = new ArrayList<>(degree.getCoursesMap().keySet());
                    adapter.setAdapterData(-1,"Select Course You Would Like to Pursue", skillsList);
                }
            }
            /* ANALYTICS */
          GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID_COURSE,"","","","");
        }

      /*Layout listener for the bottom container*/
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                // The space left for the list is screen height minus the minimum action bar height
                // minus the bottom container's height. For example, with 1920 px, 168 and 240, it
                // is 1512. A scroll range of 1600 hides the container; 1400 hides only the next
                // button and animates the container in once.
                int height = activity.getResources().getDisplayMetrics().heightPixels;
                height = height - activity.getMinActionBarHeight();
                final LinearLayout linearLayout = (LinearLayout) mRootView.findViewById(R.id.container_bottom_view);
                // Measuring with 0,0 is an UNSPECIFIED measure spec, so the container reports its
                // natural height even before it is laid out.
                linearLayout.measure(0, 0);
                height = height - linearLayout.getMeasuredHeight();
                if (recyclerView.computeVerticalScrollRange() > height) {
                    linearLayout.setVisibility(View.GONE);
                }
                else
                {
                    if(!isAnimationRunning)
                    {
                        linearLayout.findViewById(R.id.button_next).setVisibility(View.GONE);
                        isAnimationRunning = true;
                        activity.animateView(linearLayout);
                    }
                }
            }
        });
        // The next button is hidden at once, before the first layout pass runs the listener.
        mRootView.findViewById(R.id.button_next).setVisibility(View.GONE);
    }

    /*get DegreeMap*/
    private LinkedHashMap<String,CareerAdvisorBean.Degree> getDegreeMap()
    {
        // Returns null when no interest is selected, the map is absent, or the interest is not in
        // it.
        String selectedEI = getSelectedEducationInterest();
        if(!TextUtils.isEmpty(selectedEI) && getEducationInterestMap() != null && getEducationInterestMap().get(selectedEI) != null)
              return getEducationInterestMap().get(selectedEI).getDegreeMap();

        return null;
    }

    /* get CoursesMap*/
    private LinkedHashMap<String,String> getCourseMap()
    {
        // Also returns null when the degree label is not in the interest's degree map, or that
        // degree has no courses map.
        String selectedEI = getSelectedEducationInterest();
        String degree = getSelectedDegree();
        if(!TextUtils.isEmpty(selectedEI) && !TextUtils.isEmpty(degree) && getEducationInterestMap() != null && getEducationInterestMap().get(selectedEI) != null)
        {
                CareerAdvisorBean.Degree degreeEl = getEducationInterestMap().get(selectedEI).getDegreeMap().get(degree);
                return degreeEl != null ? degreeEl.getCoursesMap() : null;
        }

        return null;
    }

    /*RECYCLER VIEW CLICK LISTENERS*/
    @Override
    public void onItemSelected(int pos, String tag)
    {
        // Dispatches on the tag the adapter reports, not on tag_value.
        Utils.printLog(LOG_TAG, " selected pos " + pos + " tag " + tag);
        // A new Bundle is built for each click instead of reusing the arguments, so only the keys
        // each handler writes are passed on; domain is copied first.
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        Utils.printLog(LOG_TAG, " DOMAIN : " + " " + domain);
        if(tag != null && tag.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_LEVEL))
        {
            handleLevelSelection(pos,bundle);
        }
        else if (tag != null && tag.equalsIgnoreCase(TAG_FRAGMENT_STREAM))
        {
            handleStreamSelection(pos,bundle);
        }
        else if (tag != null && tag.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_INTEREST))
        {
            handleEISelection(pos,bundle,false);
        }
        else if(tag != null && tag.equalsIgnoreCase(TAG_FRAGMENT_DEGREE))
        {
            handleDegreeSelection(pos,bundle);
        }
        else if(tag != null && tag.equalsIgnoreCase(TAG_FRAGMENT_COURSES))
        {
            handleCourseSelection(pos,bundle);
        }
        else if (tag != null && tag.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_INTEREST_NEW))
        {
            handleEISelection(pos,bundle,true);
        }
        else if(tag != null &&  tag.equalsIgnoreCase(TAG_FRAGMENT_DEGREE_NEW))
        {
            handlePGDegreeSelection(pos,bundle);
        }
        else if(tag != null &&  tag.equalsIgnoreCase(TAG_FRAGMENT_COURSES_NEW))
        {
            // Only this path checks connectivity before opening the job list here; offline it
            // shows the generalError1 toast.
            if(NetworkUtils.isNetworkAvailable(activity))
            {
                Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
                bundle.putInt("education_level",getSelectedEducationLevel());
                // The clicked label is passed as the course, so KEY_COURSE becomes that course's
                // value from the courses map.
                setBundleForDegreeData(bundle, skillsList.get(pos));
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            else
            {
                activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            }
        }
    }

    /*Level Selection implemented*/
    private void handleLevelSelection(int pos, Bundle bundle)
    {
        // Reads the level value from the int array parallel to the labels. Values 959 and 960 go
        // to the stream step. Values 961 and 963 send a request with mapping "no" under id 1,
        // which onResponse handles. Any other value does nothing.
        int[] career_lvl_arr = getResources().getIntArray(R.array.career_advisor_levelArray);
        bundle.putInt("education_level",career_lvl_arr[pos]);
        if(career_lvl_arr[pos] == 959  || career_lvl_arr[pos] == 960)
        {
            activity.showFragments(TAG_FRAGMENT_STREAM, bundle);
        }
        else if(career_lvl_arr[pos] == 961 || career_lvl_arr[pos] ==  963)
        {
            // Also stored in this fragment's own arguments, because onResponse later reads the
            // level through getSelectedEducationLevel.
            this.bundle.putInt("education_level",career_lvl_arr[pos]);
            if(NetworkUtils.isNetworkAvailable(activity))
            {
                String json = getJson(career_lvl_arr[pos], "no");
                if (!TextUtils.isEmpty(json) && presenter != null) {
                    presenter.getDegreeCourse(json, 1);
                }
            }
            else
            {
                activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            }
        }
    }

    /*Stream Level Selection*/
    private void handleStreamSelection(int pos, Bundle bundle)
    {
        // Recovers the stream key from the clicked label and keeps it in selectedStream, where
        // getJson and onResponse read it. For example, clicking the label stored under key 3 sets
        // selectedStream to 3. The JSON is built before the connectivity check, with mapping "yes"
        // and the level from the arguments.
        HashMap<Integer, String> mapStream = MappingUtils.getStream();
        selectedStream = getKeyFromValue(mapStream, skillsList.get(pos));
        Utils.printLog(LOG_TAG, " stream " + selectedStream);
        String json = getJson(getSelectedEducationLevel(), "yes");
        if (NetworkUtils.isNetworkAvailable(activity))
        {
            if (!TextUtils.isEmpty(json) && presenter != null)
            {
                presenter.getDegreeCourse(json, 1);
            }
        }
        else
        {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
        }
    }

    /*HANDLE EI Click*/
    private void handleEISelection(int pos, Bundle bundle, boolean isPGDegree)
    {
        // Domain override: the interest's ei id is looked up in parentDegreeMap, so an ei id of
        // "53" puts domain 4 into the new bundle. With no match, the domain copied in
        // onItemSelected stays. Level, interest label and the whole map go to the next step.
        String selectedEI = skillsList.get(pos);
        CareerAdvisorBean bean = getEducationInterestMap().get(selectedEI);
        Integer domain = parentDegreeMap.get(bean.getEi_id());
        if(domain != null)
            bundle.putInt("domain",domain);

        bundle.putInt("education_level", getSelectedEducationLevel());
        bundle.putString(KEY_EI,selectedEI);
        bundle.putSerializable("education_interest_map", getEducationInterestMap());

        if(isPGDegree)
        {
            activity.showFragments(TAG_FRAGMENT_DEGREE_NEW, bundle);
        }
        else
        {
            // Only the non-PG path forwards the further-education flag, so the DEGREE step keeps
            // the same title wording.
            if(this.bundle.containsKey(KEY_FURTHER_EDUCATION))
               bundle.putBoolean(KEY_FURTHER_EDUCATION, true);

            activity.showFragments(TAG_FRAGMENT_DEGREE, bundle);
        }
    }

    /*Handle degree selection*/
    private void handleDegreeSelection(int pos, Bundle bundle)
    {
        // Three outcomes. A degree with courses goes to the course step. A degree without courses
        // at level 959 or 960 opens the job list with the raw degree id. Otherwise the job list is
        // opened through setBundleForDegreeData.
        Utils.printLog(LOG_TAG, " handle degree selection ------------" + getSelectedEducationLevel());
        bundle.putInt("education_level", getSelectedEducationLevel());
        // Stored before the lookup, because setBundleForDegreeData reads the degree label from
        // this field when the tag is TAG_FRAGMENT_DEGREE.
        selectedString = skillsList.get(pos);
        CareerAdvisorBean.Degree degreeEl = getDegreeMap().get(selectedString);
        Utils.printLog(LOG_TAG, " handle degree selection degree -> " + (degreeEl != null ? degreeEl.getDegree_id() : null));
        if (degreeEl != null && degreeEl.getCoursesMap() != null)
        {
            bundle.putString(KEY_EI, getSelectedEducationInterest());
            bundle.putString(KEY_DEGREE, selectedString);
            bundle.putSerializable("education_interest_map", getEducationInterestMap());
            if (this.bundle.containsKey(KEY_FURTHER_EDUCATION))
                bundle.putBoolean(KEY_FURTHER_EDUCATION, true);

            activity.showFragments(TAG_FRAGMENT_COURSES, bundle);
        }
        else if (getSelectedEducationLevel() == 959 || getSelectedEducationLevel() == 960)
        {
            Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
            if (degreeEl != null)
                bundle.putString(KEY_DEGREE, degreeEl.getDegree_id());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
            // At this step the arguments carry no degree, so getCourseMap returns null and only
            // KEY_DEGREE (the id) is added.
            setBundleForDegreeData(bundle, selectedString);
            intent.putExtras(bundle);
            activity.startActivity(intent);

        }
    }

    /*PG Degree click*/
    private void handlePGDegreeSelection(int pos, Bundle bundle)
    {
        // Same as the degree handler's first and second outcomes, without the level check and
        // without the further-education flag.
        bundle.putInt("education_level",getSelectedEducationLevel());
        String degree = skillsList.get(pos);
        CareerAdvisorBean.Degree degreeEl = getDegreeMap().get(degree);
        if (degreeEl != null && degreeEl.getCoursesMap() != null)
        {
            bundle.putString(KEY_EI, getSelectedEducationInterest());
            bundle.putString(KEY_DEGREE, degree);
            bundle.putSerializable("education_interest_map", getEducationInterestMap());
            activity.showFragments(TAG_FRAGMENT_COURSES_NEW,bundle);
        }
        else
        {
            Intent intent = new Intent(activity,CAdvisorJobListActivity.class);
            if(degreeEl != null)
                bundle.putString(KEY_DEGREE,degreeEl.getDegree_id());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /*Handle Course Section*/
    private void handleCourseSelection(final int pos, final Bundle bundle)
    {
        // Acts only for levels 959, 960, 961 and 963; any other level does nothing. Only 959 and
        // 960 check connectivity. Example: arguments hold interest "X" and degree "Y", and a click
        // on "Z" puts the id of degree Y as KEY_DEGREE and coursesMap.get("Z") as KEY_COURSE.
        bundle.putInt("education_level",getSelectedEducationLevel());
        selectedString = skillsList.get(pos);
        if (getSelectedEducationLevel() == 959 || getSelectedEducationLevel() == 960
                || getSelectedEducationLevel() == 961 || getSelectedEducationLevel() ==  963)
        {
            if(getSelectedEducationLevel() ==  961 || getSelectedEducationLevel() ==  963)
            {
                Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
                setBundleForDegreeData(bundle, selectedString);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            else
            {
                if (NetworkUtils.isNetworkAvailable(activity))
                {
                    Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
                    setBundleForDegreeData(bundle, selectedString);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                else
                {
                    activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
                }
            }
        }
    }

    /*Generic function to handle value - key value pair*/
    private Integer getKeyFromValue(HashMap<Integer, String> hm, String value)
    {
        // Linear scan in HashMap iteration order, returning the first key whose value equals the
        // label, or null when none matches.
        for (Integer o : hm.keySet())
        {
            if (hm.get(o).equals(value))
            {
                return o;
            }
        }
        return null;
    }

    /*Click Listener call*/
    @Override
    public void onClick(View v)
    {
        // Both buttons start from a new bundle with domain and the level from the arguments.
        switch (v.getId())
        {
            case R.id.text_view_jobs:

                Bundle bundle = new Bundle();
                bundle.putInt("domain",domain);
                bundle.putInt("education_level",getSelectedEducationLevel());
                Intent intent = new Intent(activity,CAdvisorJobListActivity.class);
                // With a stream in the arguments, only the stream id is sent; otherwise the degree
                // and course labels from the arguments are sent.
                if(this.bundle.containsKey(KEY_STREAM))
                {
                    bundle.putInt(KEY_STREAM,getSelectedStream());
                }
                else
                {
                    bundle.putString(KEY_DEGREE,getSelectedDegree());
                    bundle.putString(KEY_COURSE,getSelectedCourses());
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;

            case R.id.text_view_preference_job:

                bundle = new Bundle();
                bundle.putInt("domain",domain);
                bundle.putInt("education_level",getSelectedEducationLevel());
                // A stream leads to the further-education interest step with the flag set. A map
                // without a stream leads to the "1" interest step. With neither, the click does
                // nothing.
                if(this.bundle != null && this.bundle.containsKey(KEY_STREAM))
                {
                    bundle.putSerializable("education_interest_map", getEducationInterestMap());
                    bundle.putBoolean(KEY_FURTHER_EDUCATION, true);
                    activity.showFragments(TAG_FRAGMENT_EDUCATION_INTEREST, bundle);
                }
                else if (this.bundle != null && this.bundle.containsKey("education_interest_map") && !this.bundle.containsKey(KEY_STREAM))
                {
                   bundle.putSerializable("education_interest_map", getEducationInterestMap());
                   activity.showFragments(TAG_FRAGMENT_EDUCATION_INTEREST_NEW, bundle);
                }
                break;
        }
    }

    /*Function to set Bundle configuration for all degree*/
    private void setBundleForDegreeData(final Bundle bundle, final String course)
    {
        // The degree label comes from the just-clicked selectedString at the degree step, and from
        // the arguments elsewhere. The course label is the argument, or the arguments' course when
        // it is null or empty, as when onResponse passes null. A missing degree or course map
        // leaves that key unset.
        String selectedString = tag_value.equalsIgnoreCase(TAG_FRAGMENT_DEGREE) ? this.selectedString : getSelectedDegree();
        CareerAdvisorBean.Degree degreeEl = getDegreeMap() != null ? getDegreeMap().get(selectedString) : null;
        if (degreeEl != null)
        {
            bundle.putString(KEY_DEGREE, degreeEl.getDegree_id());
        }

        LinkedHashMap<String, String> degreeMap = getCourseMap();
        if (degreeMap != null)
        {
            bundle.putString(KEY_COURSE, degreeMap.get(TextUtils.isEmpty(course) ? getSelectedCourses() : course));
        }
    }

    /**
     * Builds the dialog on first use for the current host. It is shown only if it has a window, is
     * not already showing, and the activity is not finishing.
     */
    @Override
    public void startProgress()
    {
        if (progressDialog == null)
            progressDialog = new CustomProgressDialog(activity);
        progressDialog.setCancelable(false);
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog
                .isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * A no-op when no dialog exists or it is already hidden.
     */
    @Override
    public void stopProgress()
    {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Expects at least one param whose first element is a String, because it indexes and casts
     * without checks; the message from Utils.onViewError is shown as a toast.
     */
    @Override
    public void onError(Throwable error, Object... params)
    {
        String errorMsg = Utils.onViewError(activity, error, screenName, (String) params[0]);
        activity.setToastMethod(errorMsg);
    }

    /*Parse api response and map data to EI map*/
    @Override
    public void onResponse(Reader reader, int id) {
        // Parsing runs on the calling thread, and all fragment and activity changes are posted to
        // the UI thread. Only id 1 and parse status 2 lead to navigation; other statuses change
        // nothing here.
        switch (id) {
            case 1:
                final CareerAdviserDataParser parser = new CareerAdviserDataParser();
                parser.setScreenName(screenName);
                parser.setShowToastOnError(true);
                final int status = parser
                        .parseCareerData(reader, activity);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (status == 2)
                        {
                            // With a parsed map: from the stream step it goes to job selection
                            // with stream and map, and from the level step to the interest step. A
                            // tag ending in "fragment_degree" or equal to the courses tag opens
                            // the job list. Other tags do nothing.
                            if (parser.getEi_map() != null)
                            {
                                Bundle bundle = new Bundle();
                                bundle.putInt("domain", domain);
                                bundle.putInt("education_level", getSelectedEducationLevel());
                                if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_STREAM))
                                {
                                    bundle.putInt(KEY_STREAM, selectedStream);
                                    bundle.putSerializable("education_interest_map", parser.getEi_map());
                                    activity.showFragments(TAG_FRAGMENT_JOB_SELECTION_VIEW, bundle);
                                }
                                else if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_EDUCATION_LEVEL))
                                {
                                    bundle.putSerializable("education_interest_map", parser.getEi_map());
                                    activity.showFragments(TAG_FRAGMENT_EDUCATION_INTEREST, bundle);
                                }
                                else if (tag_value.endsWith(TAG_FRAGMENT_DEGREE) || tag_value.equalsIgnoreCase(TAG_FRAGMENT_COURSES))
                                {
                                    Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
                                    setBundleForDegreeData(bundle, null);
                                    intent.putExtras(bundle);
                                    activity.startActivity(intent);
                                }
                            }
                            else
                            {
                                // Without a map, the job list opens directly, carrying the stream
                                // id from the stream step or the degree and course data otherwise.
                                Bundle bundle = new Bundle();
                                bundle.putInt("domain", domain);
                                bundle.putInt("education_level", getSelectedEducationLevel());
                                Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
                                if (tag_value.equalsIgnoreCase(TAG_FRAGMENT_STREAM))
                                {
                                    bundle.putInt(KEY_STREAM, selectedStream);
                                }
                                else
                                {
                                    setBundleForDegreeData(bundle, null);
                                }
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }
                        }
                    }
                });
                break;
        }
    }

    /*Get JsonData to hit at server*/
    private String getJson(int level, String map) {
        // Builds the request body. For example, level 959, domain 0 and stream 3 with "yes" give
        // {"domain":0,"education_level":959,"mapping":"yes","stream":3,"app_version":<version
        // name>,"os_version":"android"}. Levels 961 and 963 add the degree id only when the
        // arguments hold KEY_DEGREE.
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            try {
                jsonWriter.beginObject();
                jsonWriter.name("domain").value(domain);
                jsonWriter.name("education_level").value(level);
                jsonWriter.name(KEY_MAPPING).value(map);
                if (level == 959 || level == 960)
                {
                    jsonWriter.name(KEY_STREAM).value(selectedStream);
                }
                else if (level == 961 || level == 963)
                {
                    if (bundle != null && bundle.containsKey(KEY_DEGREE)) {
                        String selectedString = tag_value.equalsIgnoreCase(TAG_FRAGMENT_DEGREE) ? this.selectedString : getSelectedDegree();
                        CareerAdvisorBean.Degree degreeEl = getDegreeMap().get(selectedString);
                        if (degreeEl != null) {
                            jsonWriter.name(KEY_DEGREE).value(degreeEl.getDegree_id());
                        }
                    }
                }
                jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
                jsonWriter.name("os_version").value("android");

                jsonWriter.endObject();
                jsonWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        String writerStr = stringWriter.toString();
        Utils.printLog(LOG_TAG, writerStr);

        return writerStr;
    }

    /**
     * Hides the dialog when the host stops; onResume shows it again if the presenter is still
     * subscribed.
     */
    @Override
    public void onActivityStop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*Hash map of degree & id */
    public static HashMap<String,Integer> degreeParentMap()
    {
        // Builds a new map on each call, keyed by education-interest id strings as returned by
        // getEi_id, with the domain to use for that interest as the value.
        HashMap<String,Integer> parentDegreeMap = new HashMap<>();
        parentDegreeMap.put("39",3);
        parentDegreeMap.put("53",4);
        parentDegreeMap.put("114626",10);
        parentDegreeMap.put("112",17);
        return parentDegreeMap;
    }
}
