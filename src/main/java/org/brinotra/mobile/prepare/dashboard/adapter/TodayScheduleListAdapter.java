/*
 * Fills a RecyclerView with the user's timetable entries, each row showing subject, chapter,
 * formatted start date and a subject icon. Tapping a row sends an event to
 * Utility.captureFirebaseEvent and opens NewFeedActivity with the chapter's id, name and page
 * number. When progress data was supplied, each row also shows that subject's progress as a bar
 * and a "Started N%" text, looked up by trimmed subject name in setProgressBarData. Without
 * progress data, both the bar and the text are hidden.
 */
package org.brinotra.mobile.prepare.dashboard.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.dashboard.model.DashboardProgressBarData;
import org.brinotra.mobile.prepare.dashboard.model.UserTimeTable;
import org.brinotra.mobile.prepare.newfeed.views.NewFeedActivity;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class TodayScheduleListAdapter extends RecyclerView.Adapter<TodayScheduleListAdapter.TodayScheduleHolder> {
    private static String FIREBASE_SCREEN_NAME = "learn_dashboard";
    private BaseActivity context;
    private List<UserTimeTable> arrayList;

    /**
     * May be null; onBindViewHolder then hides the progress bar and text in every row.
     */
    private DashboardProgressBarData progressBarData;

    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    public TodayScheduleListAdapter(BaseActivity mContext, List<UserTimeTable> arrayList, DashboardProgressBarData dashboardProgressBarData) {
        this.progressBarData = dashboardProgressBarData;
        this.context = mContext;
        this.arrayList = arrayList;
        // Ids are the row positions from getItemId, so an item's id follows its place in the list,
        // not its data.
        setHasStableIds(true);

        imageLoader = ImageLoader.getInstance();
        // ImageLoader display options: the app icon while loading, for an empty URI and on
        // failure, caching in memory and on disk, and RGB_565 decoding with integer sample
        // scaling.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.appicon)
                .showImageForEmptyUri(R.drawable.appicon)
                .showImageOnFail(R.drawable.appicon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    @NonNull
    @Override
    public TodayScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dashboard_schedule, parent, false);
        return new TodayScheduleHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayScheduleHolder holder, int pos) {
        // Row data is read straight from the list by position, so the list must not change size
        // without the adapter being notified.
        final UserTimeTable dashboardAllProduct = arrayList.get(pos);

        holder.tv_subName.setText(dashboardAllProduct.getSubject_name());
        holder.tv_chapterName.setText("" + dashboardAllProduct.getChapter_exam_name());
        holder.tv_startDate.setText("Start Date: " + Utility.dateFormat_ddMMMYY(dashboardAllProduct.getStart_date()));

        holder.ll_scheduleParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.captureFirebaseEvent(context, "learn_schedule_subject_click", FIREBASE_SCREEN_NAME, "CHAPTER_EXAM_ID-" + dashboardAllProduct.getChapter_exam_id());

                Intent intent = new Intent(context, NewFeedActivity.class);
                // The extra names chapterExamId, chapterName and chapterPageNo are the keys the
                // receiving activity must look up.
                intent.putExtra("chapterExamId", dashboardAllProduct.getChapter_exam_id());
                intent.putExtra("chapterName", dashboardAllProduct.getChapter_exam_name());
                intent.putExtra("chapterPageNo", dashboardAllProduct.getPage_number());
                context.startActivity(intent);
            }
        });

        // The icon uses the untrimmed subject name, unlike the progress lookup below.
        Utility.setSubjectIcons(holder.iv_subjectIcon, context, dashboardAllProduct.getSubject_name());

        if(progressBarData != null){
            holder.progressBarSchedule.setVisibility(View.VISIBLE);
            holder.tv_startedProgress.setVisibility(View.VISIBLE);
            // The name is trimmed so values with surrounding spaces still match the four subjects
            // checked in setProgressBarData.
            setProgressBarData(progressBarData, holder.progressBarSchedule, dashboardAllProduct.getSubject_name().trim(), holder.tv_startedProgress);
        } else {
            holder.progressBarSchedule.setVisibility(View.GONE);
            holder.tv_startedProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type, so a holder is only
        // reused for the same position.
        return position;
    }

    public class TodayScheduleHolder extends RecyclerView.ViewHolder {
        private TextView tv_subName;
        private TextView tv_chapterName;
        private TextView tv_startDate;
        private TextView tv_startedProgress;
        private LinearLayout ll_scheduleParent;
        private ImageView iv_subjectIcon;
        private ProgressBar progressBarSchedule;

        /**
         * View references are looked up once per holder, so binding makes no findViewById calls.
         */
        private TodayScheduleHolder(View v) {
            super(v);
            initViews();
        }

        private void initViews(){
            tv_subName = itemView.findViewById(R.id.tv_subName);
            tv_chapterName = itemView.findViewById(R.id.tv_chapterName);
            tv_startDate = itemView.findViewById(R.id.tv_startDate);
            ll_scheduleParent = itemView.findViewById(R.id.ll_scheduleParent);
            iv_subjectIcon = itemView.findViewById(R.id.iv_subjectIcon);
            progressBarSchedule = itemView.findViewById(R.id.progressBarSchedule);
            tv_startedProgress = itemView.findViewById(R.id.tv_startedProgress);
        }
    }

    /**
     * Picks the percentage for subjectName, compared ignoring case against Maths, Chemistry,
     * Physics and Biology; any other name leaves the bar and text as they were. The value is
     * formatted with two decimals in Locale.US so the decimal separator is a dot that
     * Float.parseFloat can read, then rounded for the bar. For example, 45.678 becomes "Started
     * 45.68%" and progress 46.
     */
    private void setProgressBarData(DashboardProgressBarData progressBarData, ProgressBar progressBar, String subjectName, TextView progressText){
        try {

            if (subjectName.equalsIgnoreCase("Maths")) {
                String mathsLocale = String.format(Locale.US, "%.2f", progressBarData.getMaths());
                progressText.setText("Started " + mathsLocale + "%");
                int mathsProgressRound = Math.round(Float.parseFloat(mathsLocale));
                progressBar.setProgress(mathsProgressRound);
            } else if (subjectName.equalsIgnoreCase("Chemistry")) {
                String chemistryLocale = String.format(Locale.US, "%.2f", progressBarData.getChemistry());
                progressText.setText("Started " + chemistryLocale + "%");
                int chemistryProgressRound = Math.round(Float.parseFloat(chemistryLocale));
                progressBar.setProgress(chemistryProgressRound);
            } else if (subjectName.equalsIgnoreCase("Physics")) {
                String physicsLocale = String.format(Locale.US, "%.2f", progressBarData.getPhysics());
                progressText.setText("Started " + physicsLocale + "%");
                int physicsProgressRound = Math.round(Float.parseFloat(physicsLocale));
                progressBar.setProgress(physicsProgressRound);
            } else if (subjectName.equalsIgnoreCase("Biology")) {
                String biologyLocale = String.format(Locale.US, "%.2f", progressBarData.getBiology());
                progressText.setText("Started " + biologyLocale + "%");
                int biologyProgressRound = Math.round(Float.parseFloat(biologyLocale));
                progressBar.setProgress(biologyProgressRound);
            }
        } catch (Exception ex) {
            Utils.printLog("Today Schedule Adapter","->", ex);
        }
    }
}
