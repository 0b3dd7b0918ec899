/*
 * Builds a form of slider rows from a PrepFormBean passed in the fragment arguments and turns the
 * user's slider values into a JSON result. onActivityCreated calls init, which reads the arguments
 * and calls setForm; setForm stores the branch map and hands the section map to
 * createPrepMeterForm, which builds an expandable list with a header row for exam and branch. The
 * PrepMeterAdapter constructor seeds selectedValueMap with each topic's default value, and the
 * seek bar listeners overwrite those values as the user drags. Picking a branch sends a fresh
 * request bundle through loadFormInterface.loadForm. buttonClick serialises the exam, the branch
 * and selectedValueMap and passes the JSON to loadFormInterface.showResult.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.BitmapHelper;
import org.brinotra.mobile.models.PrepFormBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.AnimatedExpandableListView;
import org.brinotra.mobile.views.uicomponent.MySeekBar;

public class PrepMeterFormFragment extends ToolFormBaseFragment {

    public static final String SCREEN_ID = "PrepMeterFormScreen";/*name of the screen to be sent to GTM*/
    private final String LOG_TAG = PrepMeterFormFragment.class.getSimpleName();

    /**
     * JSON key for the branch id, shared by the branch-change request and the analysis result.
     */
    private static final String PREPMETER_BRANCH = "prepmeter_branch";
    /**
     * Topic names containing this substring get red text, a red progress drawable and a red thumb
     * instead of blue.
     */
    private static final String KEY_ACCURACY = "accuracy";


    private RelativeLayout expandableListContainerlayout;
    /**
     * selectedBranch stays null until the user picks one from the dialog; analyse then falls back
     * to the first key of branchMap.
     */
    private String selectedBranch, selectedExam;
    /**
     * Number of entries in branchMap, or 0 when there is none; analyse uses 0 to send a branch id
     * of 0.
     */
    private int branches;
    /**
     * Topic name mapped to its current slider value, in insertion order, which is also the key
     * order of the analysis JSON; init must create it before the adapter constructor fills it.
     */
    private LinkedHashMap<String, Integer> selectedValueMap;
    /**
     * Branch display name mapped to its branch id stored as a string; the id is parsed with
     * Integer.valueOf when it is sent.
     */
    private LinkedHashMap<String, String> branchMap;
    /**
     * Group position that is currently expanded, with -1 meaning none, so only one section stays
     * open at a time.
     */
    private int lastExpandedPosition = -1;
    private AnimatedExpandableListView formsList;
    private AlertDialog selectBranchDialog;

    /**
     * Runs init and sends the screen event only while the fragment is attached, because both read
     * activity state and fragment arguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            Log.e(LOG_TAG, "Fragment is added");
            init();

            GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, MappingUtils.getDomainString(mDomainValue, activity)
                    , MappingUtils.getLevelString(levelValue), "", "");
        }
    }

    /**
     * Retaining the instance keeps fields such as selectedBranch and selectedValueMap across
     * configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prep_meter_form, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expandableListContainerlayout = (RelativeLayout) view.findViewById(R.id.expandablelist_container);

    }

    /**
     * Shows the predict button, whose click reaches buttonClick, and reads exam name, exam id,
     * domain and level from the arguments before building the form; selectedValueMap is recreated
     * first so the adapter can seed it.
     */
    private void init() {
        loadFormInterface.setPredictButtonVisibility(View.VISIBLE);
        loadFormInterface.setToolbarTitle("formFragment");
        selectedValueMap = new LinkedHashMap<>();
        selectedExam = getArguments().getString("exam_name");
        examNid = getArguments().getInt("exam_nid", 0);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mDomainValue = bundle.getInt("domain", -1);
            levelValue = bundle.getInt("education_level", -1);
        }

        // The same arguments must carry a serialized PrepFormBean under "response_string", which
        // setForm reads.
        setForm(getArguments());
    }

    @Override
    public void onExamSelectResponse(Reader reader) {
        //do nothing here
    }

    @Override
    public void onFragmentBackPress() {
        //do nothing here
    }

    @Override
    public void updateUserProfile() {
        //do nothing here
    }

    /**
     * Hides the predict button again so it doesn't stay visible after this form is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadFormInterface.setPredictButtonVisibility(View.GONE);
    }

    /*Function to handle response for prepmeter*/
    public void setForm(Bundle bundle) {
        PrepFormBean bean = (PrepFormBean) bundle.getSerializable("response_string");
        LinkedHashMap<String, ArrayList<PrepFormBean.Topics>> sectionMap = bean.getSectionMap();
        if (branchMap != null && branchMap != bean.getBranchMap())
            branchMap.clear();
        branchMap = bean.getBranchMap();

        if (branchMap != null && branchMap.size() > 0) {
            branches = branchMap.size();
            for (Map.Entry<String, String> iterable_element : branchMap.entrySet()) {
                //iterate thru all values
            }
        } else {
            branches = 0;
        }

        if (sectionMap != null && sectionMap.size() > 0) {
            createPrepMeterForm(sectionMap);
        }


    }

    /*Create Prep meter form*/
    private void createPrepMeterForm(LinkedHashMap<String, ArrayList<PrepFormBean.Topics>> sectionMap) {
        // Any earlier list is removed from the container first, so calling this again replaces the
        // form instead of stacking a second one.
        setHasOptionsMenu(true);
        expandableListContainerlayout.setVisibility(View.VISIBLE);
        expandableListContainerlayout.removeAllViews();
        /* adding templates to expandable listview header*/
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.prep_header, null);
        final TextView textView = (TextView) rowView.findViewById(R.id.exam_text);
        textView.setText(selectedExam);
        textView.setTypeface(TypefaceUtils.getRobotoLight(activity));

        // The branch field is hidden by default and shown only when branchMap has entries, so
        // exams without branches show only the exam name in the header.
        final EditText select_branch_edit_Text = (EditText) rowView.findViewById(R.id.branch_edittext);
        select_branch_edit_Text.setVisibility(View.GONE);
        if (branchMap != null && branchMap.size() > 0) {
            select_branch_edit_Text.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            select_branch_edit_Text.setVisibility(View.VISIBLE);
            select_branch_edit_Text.setTextSize(16);
            select_branch_edit_Text.setTextColor(Color.parseColor("#90000000"));
            // Not focusable, so a tap runs the click listener and opens the branch dialog instead
            // of a keyboard.
            select_branch_edit_Text.setFocusable(false);
            if (selectedBranch == null) {
                // With no branch picked yet, shows the first key of branchMap, which is the same
                // branch that analyse falls back to.
                select_branch_edit_Text.setText(String.valueOf(branchMap.keySet().toArray()[0]));
            } else {
                select_branch_edit_Text.setText(selectedBranch);
            }

            /*Handle Branch Selection*/
            select_branch_edit_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Changing branch leads to a new request, so without a network the user gets a
                    // toast and no dialog.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        if (branchMap != null && branchMap.size() > 0) {
                            // Dialog items follow branchMap's iteration order, so the index chosen
                            // in the dialog maps back to the same name.
                            final String[] branchNames = branchMap.keySet().toArray(new String[branchMap.size()]);
                            if (branchNames != null && branchNames.length > 0) {
                                selectBranchClick(branchNames, select_branch_edit_Text);
                            }
                        }
                    } else {
                        activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
                    }
                }
            });
        }

        formsList = new AnimatedExpandableListView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        formsList.setLayoutParams(layoutParams);
        layoutParams.bottomMargin = 10;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        formsList.setDivider(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        formsList.setDividerHeight(2);
        formsList.setGroupIndicator(null);
        formsList.setChildIndicator(null);

        formsList.setChildDivider(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        formsList.setClickable(true);
        formsList.setId(R.id.prep_form_list);
        // The exam and branch row is added as a list header, so it scrolls with the sections
        // rather than staying fixed.
        formsList.addHeaderView(rowView);
        expandableListContainerlayout.addView(formsList);

        PrepMeterAdapter prepAdapter = new PrepMeterAdapter(activity, sectionMap);

        formsList.setAdapter(prepAdapter);

        /*When a group is expanded, Collapse the other group*/
        formsList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses the section opened before, so at most one section is open; for
                // example, with group 0 open, expanding group 2 collapses 0 and records 2.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    formsList.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;

            }
        });

        // Opens the first section on load; the expand listener above then records 0 as the open
        // group.
        formsList.expandGroup(0);
        formsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View headerView, int groupPosition, long id) {
                // Returning true consumes the click, so the list's own expand and collapse is
                // replaced by the animated versions.
                if (formsList.isGroupExpanded(groupPosition)) {
                    formsList.collapseGroupWithAnimation(groupPosition);
                } else {
                    formsList.expandGroupWithAnimation(groupPosition);
                }
                return true;
            }
        });
        // Clears the first-time flag once a form has been built.
        if (PreferenceUtils.getInstance(activity).getBoolean("first_time_user", true))
            PreferenceUtils.getInstance(activity).saveBoolean("first_time_user", false);
    }

    /*User can alter the branch using this function*/
    private void selectBranchClick(final String[] branchArray, final EditText select_branch_edit_Text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.select_branch)
                .setItems(branchArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Display select branch
                        selectedBranch = branchArray[which];
                        select_branch_edit_Text.setText(branchArray[which]);
                        String branch_nid = branchMap.get(selectedBranch);
                        // Integer.valueOf throws NumberFormatException if the stored branch id is
                        // not numeric.
                        String json = createPrepFormJson(examNid, Integer.valueOf(branch_nid));
                        if (loadFormInterface != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("domain", mDomainValue);
                            bundle.putInt("exam_nid", examNid);
                            bundle.putString("exam_name", examName);
                            bundle.putInt("education_level", levelValue);
                            bundle.putString("prep_json", json);
                            loadFormInterface.loadForm(bundle);
                        }
                    }
                });
        selectBranchDialog = builder.create();
        // The dialog is shown only while the activity is not finishing, so it doesn't open over an
        // activity that is closing.
        if (!activity.isFinishing() && selectBranchDialog.getWindow() != null)
            selectBranchDialog.show();

    }

    /**
     * Writes one JSON object with domain, education level, exam id, branch id, app version and the
     * fixed os value "android"; it returns null if the writer throws IOException.
     */
    private String createPrepFormJson(int examNid, int branchId) {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        try {
            writer.beginObject();
            writer.name("domain").value(mDomainValue);
            writer.name("education_level").value(levelValue);
            writer.name("exam_nid").value(examNid);
            writer.name(PREPMETER_BRANCH).value(branchId);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            String json = out.toString();
            Utils.printLog(LOG_TAG, json);
            return json;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dismissing the branch dialog here stops it from outliving the visible fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopProgressBar();
        if (selectBranchDialog != null && selectBranchDialog.isShowing())
            selectBranchDialog.dismiss();
    }

    /**
     * Holds the row's views in the row's tag, so a recycled row skips the findViewById lookups.
     */
    static class ViewHolderForm {
        TextView txtListChild, shadowText;
        MySeekBar seekbar1;
        View spaceView;

    }

    /**
     * Supplies section titles as groups and topics as children for the animated list; it reads and
     * writes the topic objects directly, so slider changes persist in the section map while the
     * list scrolls and rebinds.
     */
    public class PrepMeterAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

        private final Context _context;
        /**
         * Section titles in the section map's iteration order; a group position indexes into this
         * list, then into listDataChild.
         */
        private final ArrayList<String> _listDataHeader = new ArrayList<>(); // header titles
        // child data keyed by header title
        private LinkedHashMap<String, ArrayList<PrepFormBean.Topics>> listDataChild;


        /**
         * Besides copying titles, seeds selectedValueMap with each topic's starting value, so
         * untouched sliders still appear in the analysis JSON; topic names that repeat across
         * sections share one entry, and the later value wins.
         */
        public PrepMeterAdapter(Context context, LinkedHashMap<String, ArrayList<PrepFormBean.Topics>> listChildData) {
            this._context = context;
            if (listChildData != null && listChildData.size() > 0) {

                for (Map.Entry<String, ArrayList<PrepFormBean.Topics>> iterable_element : listChildData.entrySet()) {
                    // adding header data
                    _listDataHeader.add(String.valueOf(iterable_element.getKey()));

                    ArrayList<PrepFormBean.Topics> topicslist = iterable_element.getValue();
                    for (PrepFormBean.Topics topics : topicslist) {
                        // Providing default values
                        selectedValueMap.put(topics.getTopic_name(), topics.getTopic_value());
                    }
                }
                // listDataChild stays null for an empty map, but createPrepMeterForm only builds
                // the adapter when the map has entries.
                this.listDataChild = listChildData;
            }
        }


        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return this.listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosition);
        }

        /**
         * The id is only the child's position; hasStableIds returns false, so the list does not
         * rely on ids across data changes.
         */
        @Override
        public long getChildId(int groupPosition, int childPosititon) {
            return childPosititon;
        }

        /**
         * Binds one topic row and attaches a new seek bar listener on each bind, so the listener's
         * group and child positions always match the topic now shown in a recycled row.
         */
        @Override
        public View getRealChildView(final int groupPosition, final int childPosition,
                                     boolean isLastChild, View convertView, ViewGroup parent) {

            final String groupkey = _listDataHeader.get(groupPosition);

            final PrepFormBean.Topics topics = (PrepFormBean.Topics) getChild(groupPosition, childPosition);
            final ViewHolderForm viewholderTemp;
            final String topics_name = topics.getTopic_name();

            if (convertView == null) {
                LayoutInflater infalInflater = LayoutInflater.from(activity);
                convertView = infalInflater.inflate(R.layout.prep_expendable_child_item, null);

                viewholderTemp = new ViewHolderForm();
                viewholderTemp.txtListChild = (TextView) convertView.findViewById(R.id.topics);
                viewholderTemp.shadowText = (TextView) convertView.findViewById(R.id.shadowText);
                viewholderTemp.seekbar1 = (MySeekBar) convertView.findViewById(R.id.myseekbar);
                viewholderTemp.spaceView = convertView.findViewById(R.id.spacing);
                viewholderTemp.txtListChild.setTypeface(TypefaceUtils.getRobotoLight((BaseActivity) _context));
                viewholderTemp.shadowText.setTypeface(TypefaceUtils.getRobotoRegular((BaseActivity) _context));


                convertView.setTag(viewholderTemp);

            } else viewholderTemp = (ViewHolderForm) convertView.getTag();


            /*Only for accuracy set to red color*/
            if (topics_name.contains(KEY_ACCURACY)) {

                viewholderTemp.txtListChild.setTextColor(ContextCompat.getColor(_context, R.color.color_red_3));
                viewholderTemp.shadowText.setTextColor(ContextCompat.getColor(_context, R.color.color_red_3));
                viewholderTemp.seekbar1.setProgressDrawable(
                        activity.getResources().getDrawable(R.drawable.seekbar_background_fill1));
            } else {
                viewholderTemp.shadowText.setTextColor(ContextCompat.getColor(_context, R.color.color_blue_2));
                viewholderTemp.txtListChild.setTextColor(ContextCompat.getColor(_context, R.color.black_color));
                viewholderTemp.seekbar1.setProgressDrawable(_context.getResources()
                        .getDrawable(R.drawable.seekbar_background_fill));
            }


            viewholderTemp.txtListChild.setText(topics.getTopic_label());
            viewholderTemp.seekbar1.setProgress(topics.getTopic_value());
            // The idle thumb is a ring with the current value written inside it.
            viewholderTemp.seekbar1.setThumb(new BitmapDrawable(activity.getResources(), addThumbWithText(topics.getTopic_value(), 0, topics_name)));
            viewholderTemp.shadowText.setVisibility(View.INVISIBLE);
            viewholderTemp.seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The division is on ints, so the value snaps down to a multiple of 10:
                    // progress 57 gives 57 / 10 = 5, then 50.
                    int progressTemp = Math.round(seekBar.getProgress() / 10) * 10;
                    // Writes the snapped value into the topic object, so a later rebind shows it,
                    // and into selectedValueMap, which analyse serialises.
                    listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).setTopic_value(progressTemp);
                    String key = listDataChild.get(groupkey).get(childPosition).getTopic_name();

                    selectedValueMap.put(key, progressTemp);
                    viewholderTemp.seekbar1.setThumb(new BitmapDrawable(activity.getResources(), addThumbWithText(listDataChild.get(_listDataHeader.get(groupPosition))
                            .get(childPosition)
                            .getTopic_value(), 0, topics_name)));
                    viewholderTemp.shadowText.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Passing 1 makes addThumbWithText draw an empty ring while the finger is
                    // down.
                    viewholderTemp.seekbar1.setThumb(new BitmapDrawable(activity.getResources(), addThumbWithText(1, 0, topics_name)));
                    viewholderTemp.seekbar1.setLongClickable(false);
                    viewholderTemp.seekbar1.setFocusableInTouchMode(false);
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {

                    final int progressTemp = Math.round(seekBar.getProgress() / 10) * 10;

                    // Reads the thumb's bounds before the thumb is replaced, so the floating label
                    // is placed where the thumb currently sits.
                    Rect rect = viewholderTemp.seekbar1.getSeekBarThumb().getBounds();
                    viewholderTemp.seekbar1.setThumb(new BitmapDrawable(activity.getResources(), addThumbWithoutText(topics_name)));
                    viewholderTemp.shadowText.setText(String.valueOf(progressTemp));
                    viewholderTemp.shadowText.setVisibility(View.VISIBLE);
                    // Places the label halfway between the thumb's left edge and its centre: left
                    // 100 and centre 115 give x = 107.
                    viewholderTemp.shadowText.setX((rect.left + rect.centerX()) / 2);
                    viewholderTemp.shadowText.setY(rect.bottom);
                    // Setting the snapped value makes the bar itself move in steps of 10, matching
                    // the number shown in the label.
                    viewholderTemp.seekbar1.setProgress(progressTemp);

                }
            });

            // The spacing view is shown only under a section's last topic, which separates it from
            // the next section header.
            if (isLastChild) viewholderTemp.spaceView.setVisibility(View.VISIBLE);
            else viewholderTemp.spaceView.setVisibility(View.GONE);

            return convertView;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return this.listDataChild.get(this._listDataHeader.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Reuses a recycled header view when there is one and redraws its title and a "-" or "+"
         * mark for the expanded state.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String headerTitle = (String) getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.prep_expendable_group, null);
            }
            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.sformlistheader);
            lblListHeader.setTypeface(TypefaceUtils.getRobotoRegular((BaseActivity) _context));
            lblListHeader.setText(headerTitle);

            TextView indicater = (TextView) convertView.findViewById(R.id.sformlistindicater);
            indicater.setTypeface(TypefaceUtils.getRobotoRegular((BaseActivity) _context));
            if (isExpanded) indicater.setText("-");
            else indicater.setText("+");
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Rows can't be selected; the user interacts only through each row's seek bar.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

    }

    /*Display seek bar thumb*/
    private Bitmap addThumbWithText(int text1, float x, String topics_name) {

        Bitmap dest;
        if (topics_name.contains(KEY_ACCURACY)) {
            dest = BitmapHelper.drawableToBitmap(activity.createCircle(activity, 30, 30, 2, R.color.white_color,
                    R.color.color_red_3));
        } else {
            dest = BitmapHelper.drawableToBitmap(activity.createCircle(activity, 30, 30, 2, R.color.white_color,
                    R.color.color_blue_2));
        }
        String text;
        if (text1 == 1) {
            text = "";
        } else {
            text = String.valueOf(text1);
        }


        Canvas cs = new Canvas(dest);
        Paint tPaint = new Paint();
        tPaint.setAntiAlias(true);
        tPaint.setTextSize(Utils.dpToPx(13));
        tPaint.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        /*Paint text in red color for accuracy*/
        if (topics_name.contains(KEY_ACCURACY)) {
            tPaint.setColor(ContextCompat.getColor(activity, R.color.color_red_3));
        } else {
            tPaint.setColor(ContextCompat.getColor(activity, R.color.color_blue_2));
        }

        // The text is centred horizontally: on a 60 px wide bitmap, text 20 px wide starts at (60
        // - 20) / 2 = 20.
        int textWidth = (int) tPaint.measureText(text);
        // Center text vertically in thumb
        float height = tPaint.descent() + tPaint.ascent();
        float textY = (cs.getHeight() / 2) - (height / 2.0f);

        cs.drawText(text, (dest.getWidth() - textWidth) / 2, (int) textY, tPaint);
        return dest;
    }


    /**
     * Builds a filled circle in the topic's colour, with fill and border in the same colour, shown
     * while the user drags and the value floats in shadowText.
     */
    private Bitmap addThumbWithoutText(String topics_name) {

        final Bitmap bmp;
        if (topics_name.contains(KEY_ACCURACY)) {
            bmp = BitmapHelper.drawableToBitmap(activity.createCircle(activity, 30, 30, 2, R.color.color_red_3,
                    R.color.color_red_3));
        } else {
            bmp = BitmapHelper.drawableToBitmap(activity.createCircle(activity, 30, 30, 2, R.color.color_blue_2,
                    R.color.color_blue_2));
        }

        return bmp;

    }


    /*Fuction to process all the selection made by the user into a JSON value*/
    private synchronized void analyse() {
        //GTM call
        GTMUtils.gtmButtonClickEvent(activity, "PrepMeterResult", "analyze_click", selectedExam);
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        try {
            writer.beginObject();
            writer.name("domain").value(mDomainValue);
            writer.name("education_level").value(levelValue);
            writer.name("exam_nid").value(examNid);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name(PREPMETER_BRANCH).value(branches);
            // Without branches the branch id is 0; otherwise it is the id of the picked branch, or
            // of the first branch when none was picked.
            if (branches == 0) {
                writer.name(PREPMETER_BRANCH).value(0L);
            } else {
                if (selectedBranch == null) {
                    // Stores the fallback, so the branch name in the result bundle matches the id
                    // sent in the JSON.
                    selectedBranch = String.valueOf(branchMap.keySet().toArray()[0]);
                }
                writer.name(PREPMETER_BRANCH).value(Integer.valueOf(branchMap.get(selectedBranch)));
            }

            // Each topic becomes a key of its own in insertion order, holding either its default
            // or its last slider value.
            for (Map.Entry<String, Integer> iterable_element : selectedValueMap.entrySet()) {
                int value = iterable_element.getValue();
                {
                    writer.name(iterable_element.getKey()).value(value);
                }

            }
            writer.endObject();
            writer.close();
            String result = out.toString();

            Utils.printLog(LOG_TAG, "prepmeter result" + result);
            if (loadFormInterface != null) {
                /*bundle to carry branch name to next screen*/

                Bundle bundle = new Bundle();
                bundle.putString("branch_name", selectedBranch);
                loadFormInterface.showResult(result, bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the predict button shown by init is pressed.
     */
    @Override
    public void buttonClick() {
        analyse();
    }
}
