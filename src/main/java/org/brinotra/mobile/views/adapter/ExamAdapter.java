/*
 * Binds a list of exams to RecyclerView rows that show an image, title, category, format, mode, an
 * apply button and a follow toggle. A tap on a row opens the exam detail screen when the network
 * is up. The follow state shown at bind time comes from the local database. A tap on the follow
 * area starts FollowHelper.followNode with the row position; onNodeFollowSuccess then finds that
 * row on screen, flips its state, updates the stored entry and redraws the toggle. Applying is
 * split in two steps: the button tap records appliedPosition and logs an event, and the host later
 * calls onApplySuccess or onApplyError. setAdapterData appends further exams to the list.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.ExamListingDataBean;
import org.brinotra.mobile.presenters.FollowPresenter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamViewActivity;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.CustomViewHolder> implements FollowHelper.NodeFollowListener,FollowHelper.FollowListener{
    private static final String LOG_TAG = ExamAdapter.class.getSimpleName();
    /**
     * Screen name sent with the follow-click analytics event in the view holder. It is separate
     * from the screenId passed to FollowHelper.
     */
    public static final String SCREEN_ID_INTAKE = "College View - Intake";

    private ArrayList<ExamListingDataBean> examList;
    private  BaseActivity activity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private int domain;
    private int level;
    private int newCount = 0;
    /**
     * Row whose apply button was tapped last, or -1 when no apply is pending. It is set in the
     * apply click listener and read by onApplySuccess.
     */
    private int appliedPosition = -1;
    private String screenId;
    private FollowPresenter mPresenter;
    private boolean isFollowClicked;
    private AppDBAdapter mDbAdapter;
    private RecyclerView mRecyclerView;

    public ExamAdapter(final BaseActivity activity, RecyclerView recyclerView, ArrayList<ExamListingDataBean> examList, AppDBAdapter dbAdapter, int domain, int level, String screenId) {
        this.activity = activity;
        this.examList = examList;
        this.screenId = screenId;
        initImageLoader();
        mDbAdapter = dbAdapter;
        mRecyclerView = recyclerView;
        this.domain = domain;
        this.level = level;
    }

    /**
     * Appends rather than replaces, so repeated calls add batches in order. A null list is first
     * replaced by an empty one, and then every row is rebound.
     */
    public void setAdapterData(ArrayList<ExamListingDataBean> examList) {
        if(this.examList == null)
            this.examList = new ArrayList<>();
        this.examList.addAll(examList);
        notifyDataSetChanged();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = activity.getLayoutInflater().inflate(R.layout.row_examlist, parent, false); //Inflating the layout
        return new CustomViewHolder(itemView);
    }

    private void initImageLoader() {

        imageLoader = ImageLoader.getInstance();
        //placeholder drawable for loading, empty and failed images
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so setting the grey colour does not change
        // other drawables loaded from the same shape resource. That one drawable is then used for
        // loading, empty-URI and failed images.
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.black_color15));
        gradientDrawable.setUseLevel(false);
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable)
                .showImageOnFail(gradientDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public void onBindViewHolder(ExamAdapter.CustomViewHolder customViewHolder, final int position) {
        // The position is stored as a tag on the follow area because its click listener is created
        // once per holder and must read which exam the row shows now.
        customViewHolder.follow_layout.setTag(position);
        // Name and full name are joined with no space, so name A and full name B show as "A(B)",
        // cut off with an ellipsis at the end.
        customViewHolder.mExam_title.setText(examList.get(position).getExamName()+"("+examList.get(position).getExamFullName()+")");
        customViewHolder.mExam_title.setEllipsize(TextUtils.TruncateAt.END);
        imageLoader.displayImage(examList.get(position).getExam_image_url(), customViewHolder.mExam_imageview, displayImageOptions);
        // Category line: with category C and competition type T it reads "C/T". With only one of
        // the two it shows that one alone.
        if(StringUtils.isTextValid(examList.get(position).getExamCategory())) {
            customViewHolder.mExam_category.setText(examList.get(position).getExamCategory());
            if(StringUtils.isTextValid(examList.get(position).getCompetitionType())) {
                String category = customViewHolder.mExam_category.getText().toString()+"/"+examList.get(position).getCompetitionType();
                customViewHolder.mExam_category.setText(category);
            }
        }else if(StringUtils.isTextValid(examList.get(position).getCompetitionType())) {
            customViewHolder.mExam_category.setText(examList.get(position).getCompetitionType());
        }
        if(StringUtils.isTextValid(examList.get(position).getExamFormat())) {
            customViewHolder.mExam_format.setText("Exam Format: "+examList.get(position).getExamFormat());
        }
        // The mode line is only set when the apply state is -1; otherwise it is cleared.
        if(StringUtils.isTextValid(examList.get(position).getExamMode()) && examList.get(position).getIsApplied() == -1) {

            customViewHolder.mExam_mode.setText("Exam Mode: "+examList.get(position).getExamMode());
        } else {
            customViewHolder.mExam_mode.setText("");
        }
        // Apply state 0 shows an enabled "Apply Now" button and 1 shows a disabled "Request sent"
        // label. Any other value, such as -1, hides the button but keeps its space in the layout.
        if(examList.get(position).getIsApplied() == 0) {
            customViewHolder.txtRegister.setVisibility(View.VISIBLE);
            customViewHolder.txtRegister.setText("Apply Now");
            customViewHolder.txtRegister.setEnabled(true);
        }else if(examList.get(position).getIsApplied() == 1){
            customViewHolder.txtRegister.setVisibility(View.VISIBLE);
            customViewHolder.txtRegister.setText("Request sent");
            customViewHolder.txtRegister.setEnabled(false);
        }else{
            customViewHolder.txtRegister.setVisibility(View.INVISIBLE);
        }
        // These listeners are set again on every bind and capture this bind's position, so a tap
        // acts on the exam that was bound at that time.
        customViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    int nodeId = examList.get(position).getExamID();
                    Utils.printLog(LOG_TAG, "Clicked" + nodeId);
                    Intent intent = new Intent(activity, ExamViewActivity.class);
                    intent.putExtra("launch_from", "CollegeExamsList Screen");
                    intent.putExtra("old_exam_nid", nodeId);
                    // CLEAR_TOP together with SINGLE_TOP reuses an ExamViewActivity already on the
                    // back stack and removes the activities above it, instead of stacking a new
                    // copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putInt("domain", domain);
                    bundle.putInt("education_level", level);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }

            }
        });
        customViewHolder.txtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records the row and pushes the apply_now event. The host finishes the flow
                // through onApplySuccess or onApplyError.
                appliedPosition = position;
                new CleverTapHelper(activity).setCustomProperty("exam",examList.get(position).getExamName()).pushEvent("apply_now");
            }
        });
        //Show the follow state stored in the database
        newCount = mDbAdapter.getFollowCountForNid(String.valueOf(examList.get(position).getExamID()));
        // The follow state is read from the database, keyed by the exam ID as a string, rather
        // than from the exam bean.
        UIHelper.setFollowLayout(activity, customViewHolder.follow_layout, customViewHolder.follow_icon, customViewHolder.follow_text, mDbAdapter.getFollowStateForNid(String.valueOf(examList.get(position).getExamID())));

    }

    @Override
    public int getItemCount() {
        return (null != examList ? examList.size() : 0);
    }

    public void onApplySuccess() {
        // Marks the pending row as applied (state 1), so its next bind shows the disabled "Request
        // sent" label. Then it clears the pending position and rebinds all rows.
        if(examList != null && examList.size() > 0) {
            examList.get(appliedPosition).setIsApplied(1);
            appliedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void onApplyError() {
        appliedPosition = -1;
    }

    @Override
    public void onNodeFollowSuccess(int nodeId, String nodeName, int nodeType, int followerCount, int position) {
        // Sets a flag on the host activity asking it to send an update broadcast.
        activity.shouldSendUpdateBroadCast = true;
        // The row is found through the layout manager. If it is off screen, the method returns
        // early, and neither the bean nor the database is updated.
        View v = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if(v == null) {
            return;
        }
        LinearLayout follow_layout = (LinearLayout)v.findViewById(R.id.follow_layout);
        TextView txt_colg_follow = (TextView) follow_layout.findViewById(R.id.txt_colg_follow);
        ImageView follow_icon = (ImageView) follow_layout.findViewById(R.id.follow_icon);
        String str_follow = txt_colg_follow.getText().toString();
        int followState = 1;
        Utils.printLog(LOG_TAG, str_follow);
        // The label still shows the state from before the request. Text containing the "following"
        // string means this was an unfollow, so the state becomes 0. Otherwise it was a follow:
        // the state stays 1 and a topic follow of type "exam" is also started for the same ID.
        if (str_follow.contains(activity.getResources().getString(R.string.following))) {
            followState = 0;
        } else {
            new FollowHelper(activity,this,screenId).followTopic(examList.get(position).getExamID(), "exam");
        }
        examList.get(position).setFollowerCount(followerCount);
        examList.get(position).setIsfollowed(followState);
        //update database accordingly
        if(mDbAdapter.isFollowEntryExist(String.valueOf(examList.get(position).getExamID())))
            mDbAdapter.updateFollowEntry(String.valueOf(examList.get(position).getExamID()), followerCount, followState);
        //Update the Follow Icon accordingly
        UIHelper.setFollowLayout(activity, follow_layout, follow_icon, txt_colg_follow, followState);
    }

    @Override
    public void onNodeFollowError(int errorCode) {

    }

    /**
     * Inner, non-static class, so the holder can reach the adapter's activity, examList and
     * screenId and pass the adapter itself to FollowHelper.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView mExam_imageview;
        TextView mExam_title;
        TextView mExam_category;
        TextView mExam_format;
        TextView mExam_mode;
        LinearLayout parentLayout;

        TextView follow_text;
        ImageView follow_icon;
        LinearLayout follow_layout;
        TextView txtRegister;

        public CustomViewHolder(View view) {
            super(view);
            this.mExam_imageview = (ImageView) view.findViewById(R.id.listitem_imageview);
            this.mExam_title = (TextView) view.findViewById(R.id.listitem_title);
            this.mExam_category = (TextView) view.findViewById(R.id.listitem_category);
            this.mExam_format = (TextView) view.findViewById(R.id.listitem_format);
            this.mExam_mode = (TextView) view.findViewById(R.id.listitem_mode);
            parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
            txtRegister = (TextView)view.findViewById(R.id.txt_register);
            follow_layout = (LinearLayout) view.findViewById(R.id.follow_layout);
            follow_icon = (ImageView) view.findViewById(R.id.follow_icon);
            follow_text = (TextView) view.findViewById(R.id.txt_colg_follow);
            //Inserting custom font
            this.mExam_title.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            this.mExam_category.setTypeface(TypefaceUtils.getRobotoLight(activity));
            this.mExam_format.setTypeface(TypefaceUtils.getRobotoLight(activity));
            this.mExam_mode.setTypeface(TypefaceUtils.getRobotoLight(activity));
            this.follow_text.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            this.txtRegister.setTypeface(TypefaceUtils.getRobotoMedium(activity));

            //Checking Whether is TAB
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                //For TAB
                this.mExam_imageview.getLayoutParams().width = (UIHelper.SCREEN_SIZE * 15) / 100;
                // The image size is a percentage of UIHelper.SCREEN_SIZE, with integer division:
                // 15 percent on XLARGE or larger screens and 25 percent otherwise. A value of 1080
                // gives a square of 162 or 270.
                this.mExam_imageview.getLayoutParams().height = (UIHelper.SCREEN_SIZE * 15) / 100;
            } else {
                //For Mobile
                this.mExam_imageview.getLayoutParams().width = (UIHelper.SCREEN_SIZE * 25) / 100;
                this.mExam_imageview.getLayoutParams().height = (UIHelper.SCREEN_SIZE * 25) / 100;
            }

            //follow button click
            follow_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position comes from the tag set in onBindViewHolder, because this
                    // listener belongs to the holder and outlives each bind.
                    final int colgPos = (int) v.getTag();
                    Utils.printLog(ExamAdapter.class.getSimpleName(), "followNode click : Position : " + colgPos);
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        TextView followButton = (TextView) v.findViewById(R.id.txt_colg_follow);
                        if (followButton != null) {
                            {
                                Utils.printLog(LOG_TAG, " EXAM ADAPTER FOLLOW GTM Constants");
                                // The analytics label is the title text followed directly by the
                                // current follow label, with no separator.
                                GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID_INTAKE, "follow_click", CustomViewHolder.this.mExam_title.getText().toString() + followButton.getText().toString());
                            }
                        }

                        // The adapter is passed as the listener and the row position is set on the
                        // helper. onNodeFollowSuccess later uses the position it receives to find
                        // both the row and the exam.
                        FollowHelper followHelper = new FollowHelper(activity,screenId,ExamAdapter.this);
                        followHelper.setPosition(colgPos);
                        followHelper.followNode(examList.get(colgPos).getExamID());
                        isFollowClicked  = true;
                    } else {

                        activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
                    }
                }
            });

        }
    }

    /**
     * Left empty, so a topic follow success reported here changes neither the list nor the views.
     */
    @Override
    public void onTopicFollowSuccess(int topicId, String topicName, int followCount) {

    }

    /**
     * Left empty, so a completed follow reported through this callback changes neither the list
     * nor the views.
     */
    @Override
    public void onFollowCompleted(int refId, int nodeId, int nodeType, int followerCount, int position, String nodeName, String link) {

    }

    /**
     * Left empty, so a follow error reported here shows no message and leaves the row unchanged.
     */
    @Override
    public void onFollowError(int error) {

    }
}
