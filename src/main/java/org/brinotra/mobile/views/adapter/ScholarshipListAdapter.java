/*
 * Adapter that binds scholarship beans to cards in a RecyclerView. Each card shows a title, up to
 * three detail rows, an apply or download button and a shortlist toggle. onBindViewHolder calls
 * setData, which first runs setButtonLogic; that method may fill the shared deadline field, which
 * setData then shows as a detail row. A shortlist tap records shortlistPos, sets
 * isShortListService and sends JSON through the presenter; onResponse or onError clears the flag,
 * and on status 5 onResponse writes the new state to the list and the database. The download
 * fields (downloadId, nId, files) decide only the download button's text.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ScholarshipShortlistStatusParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.ScholarshipListBean;
import org.brinotra.mobile.presenters.FollowPresenter;
import org.brinotra.mobile.presenters.ScholarshipPresenter;
import org.brinotra.mobile.presenters.impl.ScholarshipPresenterImpl;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.BounceInterpolator;
import org.brinotra.mobile.views.ScholarshipViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ScholarshipListAdapter extends RecyclerView.Adapter<ScholarshipListAdapter.ViewHolder> implements ResponseListener {

    private BaseActivity activity;
    /**
     * Together with nId, marks the download in progress: a positive value with a matching nid
     * makes that card show "Downloading".
     */
    private long downloadId;
    private ArrayList<ScholarshipListBean> scholarshipList;
    private AdapterItemClickListener clickListener;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private int newCount =0;
    /**
     * Guard that is true while a shortlist request is in flight; taps are ignored until onResponse
     * or onError clears it.
     */
    private boolean isShortListService;
    public static final String KEY_DATE_MODE = "mode";
    public static final String KEY_START_DATE = "start_date";
    /**
     * Key of a date entry's end time, read as a string of epoch seconds and parsed with
     * Long.parseLong.
     */
    public static final String KEY_END_DATE = "end_date";
    public static final String KEY_FORMAT = "format";
    public static final String KEY_COUNSELLING_LEVEL = "counselling_level";
    private int followClickPos = 0;
    private FollowPresenter mPresenter;
    private AppDBAdapter dbAdapter;
    /**
     * Zeroed by resetChecked together with the flags in checkBoxMap.
     */
    private int collegeCounter = 0;
    private LinkedHashMap<String,Boolean> checkBoxMap;
    private final String LOG_TAG = "ScholarshipViewActivity";
    private final String DIALOG_TAG = "ScholarshipViewAdapter";
    /**
     * Position of the last shortlist tap; onResponse writes the server's status into the bean at
     * this index.
     */
    private int shortlistPos=0;
    private PreferenceUtils preference;
    /**
     * Per-bind scratch value: setData clears it, setButtonLogic may set it to a formatted end
     * date, then setData shows it as the Deadline row, so that call order must hold.
     */
    private String deadline;
    private final String COLLEGE = "college";
    private final String GOVERNMENT = "government";
    private final String APPLICATION_DATE = "application_date";
    private final String SUBMISSION_DATE = "submission_date";
    private final String KEY_ID = "id";
    private ScholarshipPresenter presenter;
    /**
     * domain and level are passed through unchanged to ScholarshipViewActivity when a card is
     * tapped.
     */
    private int domain;
    private int level;
    /**
     * Returned for every position, so all holders in one adapter share a single layout setup.
     */
    private int viewType;
    /**
     * Database shortlist state that marks a bean as shortlisted ("1"); any other state maps to
     * "0".
     */
    private static final int STATUS_AVAILABLE = 1;
    /**
     * Names of files already present; a bean whose file name is listed gets a "Read" button.
     */
    private ArrayList<String> files;
    /**
     * Starts non-null so updateDownloadView can call equalsIgnoreCase on it before either change
     * method has run.
     */
    private String nId = "";

    /**
     * The list is kept by reference, so changes to it show up only after a notify call such as the
     * ones in updateAdapter or changeDataSet.
     */
    public ScholarshipListAdapter(ArrayList<ScholarshipListBean> collegeList, BaseActivity activity,
                                  AppDBAdapter dbAdapter,int domain, int level, int viewType) {
        this.scholarshipList = collegeList;
        this.activity = activity;
        // Must run after activity is assigned, because the image options are built from resources
        // of the activity.
        initializeImageLoaderConfig();
        this.dbAdapter = dbAdapter;
        checkBoxMap = new LinkedHashMap<String, Boolean>();
        this.domain = domain;
        this.level = level;
        preference = PreferenceUtils.getInstance(activity);
        // The presenter gets this adapter as its ResponseListener, so shortlist results come back
        // through onResponse and onError.
        presenter = new ScholarshipPresenterImpl(this);
        this.viewType = viewType;
    }

    /**
     * Builds one grey rectangle and uses it as the placeholder while loading, for an empty URI and
     * on failure; images are cached in memory and on disk, decoded as RGB_565 and downsampled by
     * an integer factor.
     */
    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(activity,R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so setColor does not tint other users of the
        // same resource.
        drawable.mutate();
        drawable.setColor(ContextCompat.getColor(activity,R.color.black_color15));
        drawable.setUseLevel(false);
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    /**
     * Replaces the downloaded-file list and the active download marker, then rebinds all rows so
     * every download button recomputes its text.
     */
    public void changeDownloadSet(ArrayList<String> files, long downloadId, String nId){
        this.files = files;
        this.downloadId = downloadId;
        this.nId = nId;
        notifyDataSetChanged();
    }

    /**
     * Same as changeDownloadSet but keeps the current files list.
     */
    public void changeDownloadAndNid(long downloadId, String nId){
        this.downloadId = downloadId;
        this.nId = nId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scholarship_list_view_item, parent, false);
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The click listener is recreated on each bind so it captures the bean now at this
        // position, not the one the recycled holder showed before.
        final ScholarshipListBean scholarshipListBean = scholarshipList.get(position);
        holder.cardScholarshipItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.printLog(LOG_TAG, "domain - " + domain + ", level - " + level);
                Intent intent = new Intent(activity, ScholarshipViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                bundle.putString("nid",scholarshipListBean.getNid());
                bundle.putString("sponsorType",scholarshipListBean.getSponsorType());
                intent.putExtras(bundle);
                // When already on a detail screen, that screen is finished first so the new one
                // replaces it instead of stacking.
                if (activity instanceof ScholarshipViewActivity)
                    activity.finish();
                activity.startActivity(intent);
            }
        });
        setData(holder, scholarshipListBean, position);
        imageLoader.displayImage(scholarshipListBean.getLogoUrl(), holder.imgScholarshipIcon, displayImageOptions);
        // In type 2 the sponsor row is never filled, so at most two slots are used; GONE also
        // frees the third row's space.
        if (viewType == 2) {
            holder.tvThird.setVisibility(View.GONE);
            holder.tvThirdHeading.setVisibility(View.GONE);
        }
        // Horizontal lists get an outer margin only on the ends: 5dp for type 1, 7dp for type 2.
        // With a single item, position 0 takes the first branch, so only the left margin is set.
        if (position == 0 && viewType == 1) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.cardScholarshipItem.getLayoutParams();
            param.leftMargin = Utils.dpToPx(5);
            holder.cardScholarshipItem.setLayoutParams(param);
        } else if (position == scholarshipList.size() - 1 && viewType == 1) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.cardScholarshipItem.getLayoutParams();
            param.rightMargin = Utils.dpToPx(5);
            holder.cardScholarshipItem.setLayoutParams(param);
        }
        if (position == 0 && viewType == 2) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.cardScholarshipItem.getLayoutParams();
            param.leftMargin = Utils.dpToPx(7);
            holder.cardScholarshipItem.setLayoutParams(param);
        } else if (position == scholarshipList.size() - 1 && viewType == 2) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.cardScholarshipItem.getLayoutParams();
            param.rightMargin = Utils.dpToPx(7);
            holder.cardScholarshipItem.setLayoutParams(param);
        }


    }

    /**
     * Fills slot j (0, 1 or 2) with a heading and text and makes both visible; any other j changes
     * nothing.
     */
    public void setTextLinearly(int j, String heading, String text, ViewHolder holder) {
        if (j == 0) {
            holder.tvFirstHeading.setText(heading);
            holder.tvFirst.setText(text);
            holder.tvFirstHeading.setVisibility(View.VISIBLE);
            holder.tvFirst.setVisibility(View.VISIBLE);
        } else if (j == 1) {
            holder.tvSecondHeading.setText(heading);
            holder.tvSecond.setText(text);
            holder.tvSecondHeading.setVisibility(View.VISIBLE);
            holder.tvSecond.setVisibility(View.VISIBLE);
        } else if (j == 2) {
            holder.tvThirdHeading.setText(heading);
            holder.tvThird.setText(text);
            holder.tvThirdHeading.setVisibility(View.VISIBLE);
            holder.tvThird.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows are first set INVISIBLE so they keep their space, then filled in consecutive slots by
     * j. Example for type 1 with a sponsor, an amount and a deadline: sponsor to slot 0, amount to
     * slot 1, deadline to slot 2; with no sponsor, amount goes to slot 0 and deadline to slot 1.
     */
    private void setData(final ViewHolder holder, final ScholarshipListBean bean, final int position){
        int j = 0;
        deadline = "";
        // Must run before the deadline check below, since it is the only place deadline gets a
        // value.
        setButtonLogic(bean, holder);
        holder.tvFirstHeading.setVisibility(View.INVISIBLE);
        holder.tvFirst.setVisibility(View.INVISIBLE);
        holder.tvSecondHeading.setVisibility(View.INVISIBLE);
        holder.tvSecond.setVisibility(View.INVISIBLE);
        holder.tvThirdHeading.setVisibility(View.INVISIBLE);
        holder.tvThird.setVisibility(View.INVISIBLE);
        if (viewType != 2) {
            if (StringUtils.isTextValid(bean.getSponsorType())) {
                setTextLinearly(j, "Awarding Authority", " :  " + bean.getSponsorType(), holder);
                j++;
            }
        }
        // The amount is preferred; expenses covered are shown only when no amount is present,
        // never both.
        if (StringUtils.isTextValid(bean.getAmountAwarded())) {
            setTextLinearly(j, "Amount Awarded", " :  " + bean.getAmountAwarded() + " INR", holder);
            j++;
        } else if (StringUtils.isTextValid(bean.getExpenseCovered())) {
            setTextLinearly(j, "Expenses Covered", " :  " + bean.getExpenseCovered(), holder);
            j++;
        }

        // The deadline row is last, so j is not advanced after it.
        if (StringUtils.isTextValid(deadline)) {
            setTextLinearly(j, "Deadline", " :  " + deadline, holder);
        }

        // The local database wins over whatever the bean held: each bind rewrites the flag to "1"
        // or "0", and bean is the same element of the list.
        if(AppDBAdapter.getInstance(activity).getShortlistStateForNid(bean.getNid()) == STATUS_AVAILABLE)
            scholarshipList.get(position).setIsShortlisted("1");
        else
            scholarshipList.get(position).setIsShortlisted("0");

        if(StringUtils.isTextValid(bean.getTitle())) {
            holder.txtScholarshipTitle.setText(bean.getTitle());
            holder.txtScholarshipTitle.setEllipsize(TextUtils.TruncateAt.END);
            holder.txtScholarshipTitle.setVisibility(View.VISIBLE);
        }
        else{
            holder.txtScholarshipTitle.setVisibility(View.INVISIBLE);
        }

        // The animation plays even when offline. When online, the current flag ("0" or "1", set
        // just above) is sent with the nid under request code 1, and the analytics event fires
        // only when the bean was not shortlisted yet.
        holder.llShortList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isShortListService) {
                    scaleUp(holder.ivShortlist);
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        shortlistPos = position;
                        isShortListService = true;
                        presenter.addDeleteShortlistedScholarship(createShortlistListingJson(Integer.parseInt(bean.getIsShortlisted()),
                                bean.getNid()), 1);

                        if (bean.getIsShortlisted().equalsIgnoreCase("0")) {
                            GTMUtils.gtmButtonClickEvent(activity, "My Shortlisted Scholarships",
                                    "shortlist_click", bean.getTitle() + " shortlisted");
                        }
                    }
                    else {
                        activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
                    }
                }
            }
        });
        // Icon and label follow the flag written from the database above.
        if (bean.getIsShortlisted().equals("0")) {
            Drawable dr = activity.getResources().getDrawable(R.drawable.shortlist_icon);
            holder.ivShortlist.setBackground(dr);
            holder.tvShortlist.setText(activity.getResources().getString(R.string.shortlist));
        } else {
            Drawable dr = activity.getResources().getDrawable(R.drawable.shortlisted_icon);
            holder.ivShortlist.setBackground(dr);
            holder.tvShortlist.setText(activity.getResources().getString(R.string.shortlisted));
        }
    }

    /**
     * Plays the shortlist scale animation with the custom bounce interpolator; a null view is
     * skipped.
     */
    private void scaleUp(View img) {
        if(img!=null)
        {
            Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.shortlist_scale_anim);
            // Use custom animation interpolator to achieve the bounce effect
            BounceInterpolator interpolator = new BounceInterpolator(0.2, 20);
            myAnim.setInterpolator(interpolator);
            // Animate the button
            img.startAnimation(myAnim);
        }
    }

    /**
     * Builds the shortlist request body. Example: uid 42 from preferences, nid "1375", flag 0
     * gives {"uid":42,"scholarship_nid":1375,"shortlist_status":0}. uid falls back to 0 when not
     * stored, a non-numeric nid throws NumberFormatException, and an IOException returns an empty
     * string.
     */
    private String createShortlistListingJson(int statusFlag, String nid)
    {
        JsonWriter writer;
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            int uid = PreferenceUtils.getInstance(activity).getInt("uid",0);
            writer.name("uid").value(uid);
            writer.name("scholarship_nid").value(Integer.parseInt(nid));
            writer.name("shortlist_status").value(statusFlag);
            writer.endObject();
            writer.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    /**
     * Decides whether the action button shows, whether it reads apply or download, and which end
     * date becomes the deadline. getSponsorType must be non-null, since equalsIgnoreCase is called
     * on it.
     */
    private void setButtonLogic(ScholarshipListBean bean, ViewHolder holder) {
        // Reset first because a recycled holder may have been hidden by an earlier bean.
        holder.txtApplyOnline.setVisibility(View.VISIBLE);
        if(bean.getSponsorType().equalsIgnoreCase(COLLEGE)){
            holder.txtApplyOnline.setVisibility(View.INVISIBLE);
        }
        else if(!StringUtils.isTextValid(bean.getDownloadLink()) && !StringUtils.isTextValid(bean.getApplyLink())){
            holder.txtApplyOnline.setVisibility(View.INVISIBLE);
        }
        else {
            ArrayList<LinkedHashMap<String, String>> dateList = bean.getDateList();
            // With no date list at all, the button depends only on which link exists.
            if (dateList == null) {
                Utils.printLog("btnApply", "hiding");
                setButtonIfNoDate(bean, holder);
            }
            else {
                Date currentDate = DateUtils.getCurrentDate();
                LinkedHashMap<String,String> applicationDateStruct = null;
                LinkedHashMap<String,String> submissionDateStruct = null;
                boolean appDateAvailable = false, subDateAvailable = false, checkNext;
                // Only entries whose id is application_date or submission_date and that have an
                // end date count. For each kind, the entry kept is the latest end date for which
                // isPastDate reports false. Example: application ends at 100 (past), 300 and 500
                // (not past) gives the entry ending at 500.
                for(int i=0;i<dateList.size();i++) {
                    checkNext = true;
                    LinkedHashMap<String,String> dateStruct = dateList.get(i);
                    String id = dateStruct.get(KEY_ID);
                    // appDateAvailable and subDateAvailable record that such an entry existed even
                    // if every one of them turns out to be past.
                    if (StringUtils.isTextValid(id) && id.equalsIgnoreCase(APPLICATION_DATE) && StringUtils.isTextValid(dateStruct.get(KEY_END_DATE))) {
                        appDateAvailable = true;
                    } else if (StringUtils.isTextValid(id) && id.equalsIgnoreCase(SUBMISSION_DATE) && StringUtils.isTextValid(dateStruct.get(KEY_END_DATE))) {
                        checkNext = false;
                        subDateAvailable = true;
                    } else {
                        // Entries that are neither application nor submission dates are ignored
                        continue;
                    }
                    if(checkNext) {
                        // End dates are seconds, so they are multiplied by 1000 to get the
                        // milliseconds getDate takes.
                        if (applicationDateStruct == null &&
                                !DateUtils.isPastDate(currentDate, DateUtils.getDate(Long.parseLong(dateStruct.get(KEY_END_DATE)) * 1000)))
                            applicationDateStruct = dateStruct;
                        else if (applicationDateStruct != null && isFirstBig(dateStruct.get(KEY_END_DATE),applicationDateStruct.get(KEY_END_DATE))>0 &&
                                !DateUtils.isPastDate(currentDate, DateUtils.getDate(Long.parseLong(dateStruct.get(KEY_END_DATE)) * 1000)))
                            applicationDateStruct = dateStruct;
                    }
                    else{
                        if (submissionDateStruct == null &&
                                !DateUtils.isPastDate(currentDate, DateUtils.getDate(Long.parseLong(dateStruct.get(KEY_END_DATE)) * 1000)))
                            submissionDateStruct = dateStruct;
                        else if (submissionDateStruct != null && isFirstBig(dateStruct.get(KEY_END_DATE),submissionDateStruct.get(KEY_END_DATE))>0 &&
                                !DateUtils.isPastDate(currentDate, DateUtils.getDate(Long.parseLong(dateStruct.get(KEY_END_DATE)) * 1000)))
                            submissionDateStruct = dateStruct;
                    }
                }
                // No usable entry: if dated entries existed but all were past, the button hides;
                // if none existed, the no-date rule applies.
                if(applicationDateStruct == null && submissionDateStruct == null){
                    if(appDateAvailable || subDateAvailable){
                        holder.txtApplyOnline.setVisibility(View.INVISIBLE);
                    }
                    else {
                        setButtonIfNoDate(bean, holder);
                    }
                    return;
                }
                else if (applicationDateStruct != null && submissionDateStruct != null) {
                    boolean flag = false;
                    if (isFirstBig(applicationDateStruct.get(KEY_END_DATE), submissionDateStruct.get(KEY_END_DATE)) >= 0) {
                        if(StringUtils.isTextValid(bean.getApplyLink())) {
                            holder.txtApplyOnline.setText("Apply Online");
                            holder.txtApplyOnline.setEnabled(true);
                            deadline = DateUtils.getFormattedDateFromSecond
                                    (Long.parseLong(applicationDateStruct.get(KEY_END_DATE)),
                                            DateUtils.dateFormatter(Long.parseLong(applicationDateStruct.get(KEY_END_DATE))));
                            flag = true;
                        }
                        else if(StringUtils.isTextValid(bean.getDownloadLink())){
                            setDownloadBtn(bean,holder.txtApplyOnline);
                            deadline = DateUtils.getFormattedDateFromSecond
                                    (Long.parseLong(submissionDateStruct.get(KEY_END_DATE)),
                                            DateUtils.dateFormatter(Long.parseLong(submissionDateStruct.get(KEY_END_DATE))));
                            flag = true;
                        }
                    } else {
                        if(StringUtils.isTextValid(bean.getDownloadLink())) {
                            deadline = DateUtils.getFormattedDateFromSecond
                                    (Long.parseLong(submissionDateStruct.get(KEY_END_DATE)),
                                            DateUtils.dateFormatter(Long.parseLong(submissionDateStruct.get(KEY_END_DATE))));
                            setDownloadBtn(bean,holder.txtApplyOnline);
                            flag = true;
                        }
                        else if(StringUtils.isTextValid(bean.getApplyLink())){
                            holder.txtApplyOnline.setText("Apply Online");
                            holder.txtApplyOnline.setEnabled(true);
                            deadline = DateUtils.getFormattedDateFromSecond
                                    (Long.parseLong(applicationDateStruct.get(KEY_END_DATE)),
                                            DateUtils.dateFormatter(Long.parseLong(applicationDateStruct.get(KEY_END_DATE))));
                            flag = true;
                        }
                    }
                    if(!flag){
                        holder.txtApplyOnline.setVisibility(View.INVISIBLE);
                    }
                } else if (applicationDateStruct != null) {
                    if(StringUtils.isTextValid(bean.getApplyLink())) {
                        holder.txtApplyOnline.setText("Apply Online");
                        holder.txtApplyOnline.setEnabled(true);
                        holder.txtApplyOnline.setTextColor(ContextCompat.getColor(activity,R.color.color_red_3));
                        holder.txtApplyOnline.setBackground(new ShapeDrawable()
                                .setGradientDrawable((GradientDrawable) holder.txtApplyOnline.getBackground())
                                .strokeColor(ContextCompat.getColor(activity, R.color.color_red_3))
                                .strokeWidth(Utils.dpToPx(1))
                                .cornerRadius(Utils.dpToPx(2))
                                .createShape(activity));
                        holder.txtApplyOnline.setVisibility(View.VISIBLE);
                        deadline = DateUtils.getFormattedDateFromSecond
                                (Long.parseLong(applicationDateStruct.get(KEY_END_DATE)),
                                        DateUtils.dateFormatter(Long.parseLong(applicationDateStruct.get(KEY_END_DATE))));
                    }
                    else{
                        holder.txtApplyOnline.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if(StringUtils.isTextValid(bean.getDownloadLink())) {
                        setDownloadBtn(bean, holder.txtApplyOnline);
                        deadline = DateUtils.getFormattedDateFromSecond
                                (Long.parseLong(submissionDateStruct.get(KEY_END_DATE)),
                                        DateUtils.dateFormatter(Long.parseLong(submissionDateStruct.get(KEY_END_DATE))));
                    }
                    else{
                        holder.txtApplyOnline.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Prefers the apply link over the download link; with neither, the button hides.
     */
    private void setButtonIfNoDate(ScholarshipListBean bean, ViewHolder holder){
        if(StringUtils.isTextValid(bean.getApplyLink())) {
            holder.txtApplyOnline.setText("Apply Online");
            holder.txtApplyOnline.setEnabled(true);
        }
        else if(StringUtils.isTextValid(bean.getDownloadLink())){
            setDownloadBtn(bean,holder.txtApplyOnline);
        }
        else{
            holder.txtApplyOnline.setVisibility(View.INVISIBLE);
        }
    }

    private void setDownloadBtn(ScholarshipListBean bean,TextView view){
        updateDownloadView(view,bean);
    }

    /**
     * Compares two numeric end-date strings as longs and returns 1, -1 or 0. Example: "200" vs
     * "100" gives 1. A non-numeric value throws NumberFormatException.
     */
    public int isFirstBig(String dateEnd1, String dateEnd2){
        Long dateOne = Long.parseLong(dateEnd1);
        Long dateTwo = Long.parseLong(dateEnd2);
        if(dateOne>dateTwo)
            return 1;
        else if(dateOne<dateTwo)
            return -1;
        return 0;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return scholarshipList != null ? scholarshipList.size() : 0;
    }

    /**
     * collegeList must be non-null, since its size is logged before the rebind.
     */
    public void updateAdapter(ArrayList<ScholarshipListBean> collegeList) {
        this.scholarshipList = collegeList;
        Utils.printLog("CollegeList", "In update adapter=" + collegeList.size());
        notifyDataSetChanged();
    }

    /**
     * Sets every flag in checkBoxMap to false while keeping its keys and their order, and zeroes
     * collegeCounter. notify lets the caller skip the rebind when it will refresh anyway.
     */
    public void resetChecked(boolean notify){
        if(checkBoxMap != null){
            List<String> keys = new ArrayList<String>(checkBoxMap.keySet());
            for(int i=0;i<keys.size();i++){
                checkBoxMap.put(keys.get(i),false);
            }
            collegeCounter = 0;
            if(notify)
                notifyDataSetChanged();
        }
    }

    /**
     * onApplyClicked gets the row's root view and the button that was tapped.
     */
    public interface AdapterItemClickListener {
        void onAdapterItemClick(View v);
        void onApplyClicked(View view, View v);
    }

    /**
     * Inner class, so holders read the adapter's activity and clickListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgScholarshipIcon;
        TextView  txtApplyOnline;
        TextView  tvFirst, tvSecond, tvThird, tvFirstHeading, tvSecondHeading,tvThirdHeading;
        RelativeLayout itemRL;
        View view;
        LinearLayout llShortList;
        ImageView ivShortlist;
        TextView tvShortlist;
        CardView cardScholarshipItem;
        TextView txtScholarshipTitle;

        /**
         * Looks up the row's views, sets typefaces and stroked backgrounds. Both
         * setGradientDrawable calls cast the existing background, so the layout must give these
         * views a GradientDrawable background.
         */
        ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.view = itemView;
            imgScholarshipIcon = itemView.findViewById(R.id.scholarship_icon);
            txtApplyOnline = itemView.findViewById(R.id.txt_apply_online);
            cardScholarshipItem = itemView.findViewById(R.id.card_scholarship);
            itemRL = itemView.findViewById(R.id.item_rl);
            txtScholarshipTitle = itemView.findViewById(R.id.scholarship_name);
            tvShortlist = itemView.findViewById(R.id.tv_shortlist);
            llShortList = itemView.findViewById(R.id.ll_shortlist);
            ivShortlist = itemView.findViewById(R.id.iv_shortlist);

            tvFirst = itemView.findViewById(R.id.tv_first);
            tvSecond = itemView.findViewById(R.id.tv_second);
            tvThird = itemView.findViewById(R.id.tv_third);
            tvFirstHeading = itemView.findViewById(R.id.tv_heading_first);
            tvSecondHeading = itemView.findViewById(R.id.tv_heading_second);
            tvThirdHeading = itemView.findViewById(R.id.tv_heading_third);

            txtScholarshipTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            tvFirst.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            tvSecond.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtApplyOnline.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            tvThird.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            tvFirstHeading.setTypeface(TypefaceUtils.getRobotoLight(activity));
            tvSecondHeading.setTypeface(TypefaceUtils.getRobotoLight(activity));
            tvThirdHeading.setTypeface(TypefaceUtils.getRobotoLight(activity));
            tvShortlist.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            // Tag 1 is how onClick tells the apply button apart from other views.
            txtApplyOnline.setTag(1);
            txtApplyOnline.setOnClickListener(this);
            txtApplyOnline.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) txtApplyOnline.getBackground())
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_red_3))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));

            llShortList.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) llShortList.getBackground())
                    .strokeColor(ContextCompat.getColor(activity, R.color.blue_color))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));

            // Horizontal card setup: the icon is hidden and each card is 90% of the screen width.
            // For example, 1080 px wide gives 972 px. The weights split the bottom row 1.2 : 0.6 :
            // 1.2 between the apply button, the centre view and the shortlist toggle.
            if (viewType == 1 || viewType == 2) {
                imgScholarshipIcon.setVisibility(View.GONE);
                txtScholarshipTitle.setGravity(Gravity.TOP|Gravity.LEFT);
                txtScholarshipTitle.setPadding(0,Utils.dpToPx(-3),0,Utils.dpToPx(5));
                int screenWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels*0.9);
                view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, RecyclerView.LayoutParams.MATCH_PARENT));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtApplyOnline.getLayoutParams();
                params.weight = 1.2f;
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view.findViewById(R.id.txt_center).getLayoutParams();
                params1.weight = 0.6f;
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llShortList.getLayoutParams();
                params2.weight = 1.2f;
                view.setPadding(Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5));
                cardScholarshipItem.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                        .strokeColor(ContextCompat.getColor(activity, R.color.blue_color))
                        .strokeWidth(Utils.dpToPx(1))
                        .cornerRadius(Utils.dpToPx(2))
                        .createShape(activity));
            }
        }

        /**
         * Routes a click by tag: tag 1 goes to onApplyClicked with the row view, anything else to
         * onAdapterItemClick. Nothing happens when no listener is set.
         */
        @Override
        public void onClick(View v) {
            Utils.printLog("Test","v.getTag(): " + v.getTag());
            if(clickListener != null){
                if(v.getTag().equals(1)){
                    clickListener.onApplyClicked(view,v);
                }
                else{
                    clickListener.onAdapterItemClick(v);
                }
            }
        }
    }


    /**
     * Same as updateAdapter but without logging, so a null list is allowed here and shows as
     * empty.
     */
    public void changeDataSet(ArrayList<ScholarshipListBean> scholarshipList){
        this.scholarshipList = scholarshipList;
        notifyDataSetChanged();
    }

    /**
     * Fills the shared AlertDataModel instance with a single CLOSE button and a blue title, then
     * shows it through Utils.showErrorDialog under DIALOG_TAG.
     */
    private void showErrorDialog() {
        AlertDataModel data = AlertDataModel.getInstance();
        data.setTitle("Error");
        data.setMessage(activity.getString(R.string.error_msg));
        data.setPositiveBtnText("CLOSE");
        data.setTitleBgColor(ContextCompat.getColor(activity,R.color.color_blue_2));
        data.setNegativeBtnVisibility(false);
        data.setFinishActivity(true);
        data.setOnTouchCancel(false);
        data.setSetTitleSeparatorVisible(true);
        Utils.showErrorDialog(activity.getSupportFragmentManager(), DIALOG_TAG, data);
    }

    /**
     * Shortlist requests show no progress UI; both progress callbacks do nothing.
     */
    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    /**
     * The guard is cleared before parsing so later taps work whatever the response holds. Parsing
     * runs on the calling thread and only the list and UI update is posted to the UI thread. Only
     * status 5 changes anything; the bean at shortlistPos takes the returned status.
     */
    @Override
    public void onResponse(Reader response, int request) {
        isShortListService = false;
        final ScholarshipShortlistStatusParser statusParser = new ScholarshipShortlistStatusParser();
        final int status = statusParser.parseScholarshipShortlistStatus(response,activity);
        Utils.printLog("ScholarshipViewActivity", "Status - " + status);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 5) {
                    Utils.printLog(LOG_TAG, "Status Active");
                    String shortListStatus = statusParser.getShortListStatus();
                    if (scholarshipList != null && scholarshipList.size() != 0) {
                        scholarshipList.get(shortlistPos).setIsShortlisted(statusParser.getShortListStatus());
                        // The database write matters: setData re-reads shortlist state from the
                        // database on every bind, so if the status is blank or non-numeric the
                        // rebind below shows the stored state, not the new one.
                        if (StringUtils.isTextValid(shortListStatus)) {
                            try {
                                AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(activity);
                                AppDBAdapter.makeShortListEntryInDb(scholarshipList.get(shortlistPos).getNid(), 0, Integer.parseInt(shortListStatus), appDBAdapter);
                            } catch (NumberFormatException e) {
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * On failure only the guard is cleared; the icon keeps its old state and no message is shown.
     */
    @Override
    public void onError(Throwable throwable, Object... args) {
        isShortListService = false;
    }

    /**
     * Picks the download button text by priority. Example: downloadId 12 and nId "88" make bean
     * "88" show a disabled "Downloading" even if its file is listed. Otherwise a listed file name
     * gives "Read", and anything else gives "Download Form".
     */
    private void updateDownloadView(TextView view, ScholarshipListBean bean){
        if(downloadId > 0 && nId.equalsIgnoreCase(bean.getNid())){
            view.setText("Downloading");
            view.setEnabled(false);
        }
        else if(files != null && bean.getFileName() != null && files.contains(bean.getFileName())){
            view.setText("Read");
            view.setEnabled(true);
        }
        else {
            view.setText("Download Form");
            view.setEnabled(true);
        }
    }
}
