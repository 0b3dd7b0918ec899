/*
 * Binds a list of PathFinderCollege models to the rows of a RecyclerView. Each row shows the
 * college's title, image, rating, review count, city, establishment year, ownership and a coloured
 * chance label, plus a compare checkbox and a follow button. Ticked checkboxes are kept in a map
 * keyed by college nid that outlives row recycling; updateAdapter seeds it, and resetChecked and
 * setItemChecked change it. A follow tap goes through FollowHelper with this adapter as listener,
 * and onNodeFollowSuccess updates the model, the local database and the visible row. Tapping the
 * chance label opens a details dialog, and tapping the row opens the college view.
 */
package org.brinotra.mobile.views.adapter;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.PathFinderCollege;
import org.brinotra.mobile.presenters.FollowPresenter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.PathFinderCollegeActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class PathFinderCollegeAdapter extends RecyclerView.Adapter<PathFinderCollegeAdapter.CustomViewHolder> implements
        FollowHelper.NodeFollowListener, FollowHelper.FollowListener {

    private static final String LOG_TAG = "PathFinderCollegeAdapter";
    /**
     * Passed with mDomain to CollegeViewActivity.launchCollegeView when a row is tapped.
     */
    private int mLevel;
    private List<PathFinderCollege> collegeList;
    private PathFinderCollegeActivity activity;
    /**
     * Selects the colour scheme for chance labels in setData: "no", in any case, picks the
     * two-colour scheme and any other value picks the four-colour one.
     */
    private String status;
    /**
     * Follower count from the most recent bind or follow callback; onNodeFollowSuccess copies it
     * into the model and the database.
     */
    private int new_count = 0;
    /**
     * Used only to find the on-screen view for an adapter position after a follow completes.
     */
    private RecyclerView mListview;
    private ImageLoader imageLoader;
    /**
     * Built once in initImageLoader and shared by every row's image request.
     */
    private DisplayImageOptions displayImageOptions;
    /**
     * Handed to FollowHelper when the topic follow is sent after a successful node follow.
     */
    private String screenId;
    /**
     * Supplies the per-nid follow state that each bind draws, and stores the new state after a
     * follow.
     */
    private AppDBAdapter dbAdapter;

    private FollowPresenter mPresenter;
    private boolean isFollowClicked;
    private int mDomain;

    /**
     * Maps a college nid written as a decimal string ("" + nid, e.g. "42") to whether its compare
     * box is ticked. Every reader and writer must build keys this way or lookups miss.
     */
    private LinkedHashMap<String, Boolean> checkBoxMap = new LinkedHashMap<>();

    /**
     * Compared case-insensitively with the model's chance text to pick the label colour.
     */
    private static final String HIGH_CHANCE = "High Chance";
    private static final String MEDIUM_CHANCE = "Medium Chance";
    private static final String LOW_CHANCE = "Low Chance";
    private static final String NO_CHANCE = "No Chance";
    private int screenSize;

    /**
     * Non-static inner class because it reads the adapter's activity for typefaces and colours, so
     * holders can only be made after the constructor has set that field.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView textCollegeTitle;
        TextView txtCollegeLocation;
        TextView txtCollegeRating;
        TextView txtCollegeReviews;
        TextView txtCollegeChance;
        ImageView mCollegeImageUrl;
        CheckBox checkBox;
        LinearLayout layoutFollow;
        ImageView iconFollow;
        TextView txtCollegeFollow;
        RelativeLayout parentLayout;
        TextView estdHeader;
        TextView estdValue;
        TextView ownershipValue;
        RelativeLayout estdContainer;
        TextView rightPipe;

        public CustomViewHolder(View itemView) {
            super(itemView);
            textCollegeTitle = itemView.findViewById(R.id.path_college_title);
            txtCollegeLocation = itemView.findViewById(R.id.path_college_location);
            txtCollegeRating = itemView.findViewById(R.id.txt_college_rating);
            txtCollegeReviews = itemView.findViewById(R.id.txt_college_reviews);
            txtCollegeChance = itemView.findViewById(R.id.path_college_chance);
            mCollegeImageUrl = itemView.findViewById(R.id.path_college_image);
            checkBox = itemView.findViewById(R.id.checkbox_compare);
            layoutFollow = itemView.findViewById(R.id.follow_layout);
            iconFollow = itemView.findViewById(R.id.follow_icon);
            txtCollegeFollow = itemView.findViewById(R.id.txt_colg_follow);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            estdHeader = itemView.findViewById(R.id.txt_estd_heading);
            estdValue = itemView.findViewById(R.id.txt_estd_year);
            rightPipe = itemView.findViewById(R.id.txt_right_estd_pipe);
            ownershipValue = itemView.findViewById(R.id.txt_ownership);
            estdContainer = itemView.findViewById(R.id.estd_container);

            textCollegeTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCollegeLocation.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtCollegeChance.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCollegeFollow.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            checkBox.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            txtCollegeRating.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCollegeReviews.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            estdHeader.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            estdValue.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            ownershipValue.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            // The builder starts from the view's layout background and casts it to
            // GradientDrawable. A row layout whose background is any other drawable type throws
            // ClassCastException here. Corner radius and stroke are converted from dp to pixels.
            txtCollegeRating.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable)
                    txtCollegeRating.getBackground()).shapeColor(ContextCompat.getColor(activity, R.color
                    .color_green_2)).cornerRadius(Utils.dpToPx(2)).createShape(activity));

            checkBox.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable)
                    checkBox.getBackground()).strokeColor(ContextCompat.getColor(activity, R.color
                    .color_blue_4)).cornerRadius(Utils.dpToPx(2)).strokeWidth(Utils.dpToPx(1)).createShape(activity));

            layoutFollow.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable)
                    layoutFollow.getBackground()).strokeColor(ContextCompat.getColor(activity, R.color
                    .color_blue_4)).cornerRadius(Utils.dpToPx(2)).strokeWidth(Utils.dpToPx(1)).createShape(activity));

        }
    }

    /**
     * The chance argument becomes status, which setData uses to choose colours. activity is
     * assigned before initImageLoader runs, because that method loads a drawable and a colour
     * through it.
     */
    public PathFinderCollegeAdapter(PathFinderCollegeActivity activity, List<PathFinderCollege>
            collegeList, RecyclerView mListview, String chance, int domain, int level, String screenId) {
        this.collegeList = collegeList;
        this.activity = activity;
        this.status = chance;
        this.screenId = screenId;
        initImageLoader();
        this.mListview = mListview;
        // Masking keeps only the size bits of screenLayout, so the result equals one of the
        // Configuration.SCREENLAYOUT_SIZE_* constants.
        screenSize = activity.getResources().getConfiguration().screenLayout & Configuration
                .SCREENLAYOUT_SIZE_MASK;
        dbAdapter = AppDBAdapter.getInstance(activity);
        mDomain = domain;
        mLevel = level;
    }

    /**
     * Builds a single grey placeholder that shows while loading, for an empty URI and on failure.
     * Images are cached in memory and on disk.
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable gab = (GradientDrawable) ContextCompat.getDrawable(activity,
                R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so setColor does not recolour other uses of
        // the shared shape_rectangle resource.
        gab.mutate();
        gab.setColor(ContextCompat.getColor(activity,
                R.color.black_color15));
        gab.setUseLevel(false);
        // RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha. IN_SAMPLE_INT shrinks
        // large images by an integer sample size during decoding.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gab)
                .showImageForEmptyUri(gab)
                .showImageOnFail(gab)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_pathfinder_college, viewGroup, false);
        return new CustomViewHolder(view);
    }

    /**
     * Each field sets both its shown and its hidden state, because a recycled holder still carries
     * the previous row's text and visibility. City is the exception: it falls back to "NA" and
     * stays visible.
     */
    private void setData(CustomViewHolder viewHolder, PathFinderCollege bean) {
        if (StringUtils.isTextValid(bean.getTitle())) {
            viewHolder.textCollegeTitle.setText(bean.getTitle());
            viewHolder.textCollegeTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.textCollegeTitle.setVisibility(View.GONE);
        }

        // With no URL the default profile drawable is set directly. This also replaces any image
        // left from a recycled row.
        if (StringUtils.isTextValid(bean.getImage_url())) {
            imageLoader.displayImage(bean.getImage_url(), viewHolder.mCollegeImageUrl, displayImageOptions);
        } else {
            viewHolder.mCollegeImageUrl.setImageResource(R.drawable.default_job_profile_image);
        }

        Utils.printLog(LOG_TAG, "review rating" + bean.getReviewRating());
        // Only a positive rating is shown, e.g. 4.2f becomes "4.2/5"; 0 or less hides the badge.
        if (bean.getReviewRating() > 0.0f) {
            viewHolder.txtCollegeRating.setText(bean.getReviewRating() + "/5");
            viewHolder.txtCollegeRating.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtCollegeRating.setVisibility(View.GONE);
        }

        // The count is converted by Utils.getInt and shown only when positive, e.g. 12 gives "12
        // Reviews".
        int reviewCount = Utils.getInt(bean.getReviewCount());
        if (reviewCount > 0) {
            viewHolder.txtCollegeReviews.setText(reviewCount + " Reviews");
            viewHolder.txtCollegeReviews.setVisibility(View.VISIBLE);
        } else { viewHolder.txtCollegeReviews.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getCity())) {
            viewHolder.txtCollegeLocation.setText(bean.getCity());
        } else {
            viewHolder.txtCollegeLocation.setText("NA");
        }

        // Hiding estdContainer hides the whole establishment group, heading and pipe included, and
        // not just the year text.
        if (StringUtils.isTextValid(bean.getEstablishment())) {
            viewHolder.estdValue.setText(bean.getEstablishment());
            viewHolder.estdContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.estdContainer.setVisibility(View.GONE);
        }
        if (StringUtils.isTextValid(bean.getOwnership())) {
            viewHolder.ownershipValue.setText(bean.getOwnership());
            viewHolder.ownershipValue.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ownershipValue.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getChance())) {
            viewHolder.txtCollegeChance.setText(bean.getChance());
            viewHolder.txtCollegeChance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtCollegeChance.setVisibility(View.GONE);
        }

        // A status of "no" uses only two colours: grey for "No Chance" and blue for every other
        // value. Any other status maps each of the four chance labels to its own colour, and an
        // unmatched label keeps the background it already had. A null chance matches no label; its
        // label was hidden above.
        if (status.equalsIgnoreCase("no")) {
            if (NO_CHANCE.equalsIgnoreCase(bean.getChance()))
                viewHolder.txtCollegeChance.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) viewHolder.txtCollegeChance.getBackground()).shapeColor
                        (ContextCompat.getColor(activity,
                                R.color.color_black_4)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
            else
                viewHolder.txtCollegeChance.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) viewHolder.txtCollegeChance.getBackground())
                        .shapeColor(ContextCompat.getColor(activity,
                                R.color.color_blue_3)).cornerRadius(Utils.dpToPx(2)).createShape(activity));

        } else {
            if (HIGH_CHANCE.equalsIgnoreCase(bean.getChance()))
                viewHolder.txtCollegeChance.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) viewHolder.txtCollegeChance.getBackground())
                        .shapeColor(ContextCompat.getColor(activity,
                                R.color.color_light_green_1)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
            else if (MEDIUM_CHANCE.equalsIgnoreCase(bean.getChance()))
                viewHolder.txtCollegeChance.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) viewHolder.txtCollegeChance.getBackground())
                        .shapeColor(ContextCompat.getColor(activity,
                                R.color.color_orange)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
            else if (LOW_CHANCE.equalsIgnoreCase(bean.getChance()))
                viewHolder.txtCollegeChance.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) viewHolder.txtCollegeChance.getBackground())
                        .shapeColor(ContextCompat.getColor(activity,
                                R.color.color_red_6)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
            else if (NO_CHANCE.equalsIgnoreCase(bean.getChance()))
                viewHolder.txtCollegeChance.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) viewHolder.txtCollegeChance.getBackground())
                        .shapeColor(ContextCompat.getColor(activity,
                                R.color.color_black_4)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
        }
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {

        // position and bean are captured by the click listeners below, so each listener acts on
        // the item bound at this time.
        final PathFinderCollege bean = collegeList.get(position);
        setData(viewHolder, bean);

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Keys are only seeded by updateAdapter or setItemChecked, so a row bound before either
        // call has no entry yet and shows unticked.
        viewHolder.checkBox.setChecked(Boolean.TRUE.equals(checkBoxMap.get("" + bean.getNid())));

        // Stores the model on the checkbox so code that reads the view's tag can get back to the
        // college.
        viewHolder.checkBox.setTag(bean);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setCornerRadius(5);
        gradientDrawable.setStroke(1, Color.parseColor("#e5e5e5"));


        // Each tap inflates a fresh dialog layout, so the remarks and eligibility views added
        // below go into a new container and never pile up across taps.
        viewHolder.txtCollegeChance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                View pathInfo = activity.getLayoutInflater().inflate(R.layout.dialog_pathfinder_details, null);
                dialogBuilder.setView(pathInfo);
                TextView header = pathInfo.findViewById(R.id.pathinfo_title);
                TextView info = pathInfo.findViewById(R.id.pathinfo_subtitle);
                LinearLayout layoutInfo = pathInfo.findViewById(R.id.pathinfo_text_layout);
                TextView close = pathInfo.findViewById(R.id.pathinfo_close);

                header.setText(activity.getResources().getString(R.string.path_result));
                header.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                info.setTypeface(TypefaceUtils.getRobotoLight(activity));
                info.setText(R.string.path_result_info);
                close.setTypeface(TypefaceUtils.getRobotoLight(activity));


                // Remarks come before eligibility. Only the eligibility message has a bottom
                // margin, which spaces the end of the list.
                if (StringUtils.isTextValid(bean.getMessage())) {
                    TextView remarks = new TextView(activity);
                    LinearLayout.LayoutParams remarksParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    remarksParam.leftMargin = Utils.dpToPx(20);
                    remarksParam.topMargin = Utils.dpToPx(10);
                    remarks.setLayoutParams(remarksParam);
                    remarks.setText(activity.getResources().getString(R.string.remarks));
                    remarks.setTextColor(Color.BLACK);
                    remarks.setTypeface(TypefaceUtils.getRobotoMedium(activity));
                    remarks.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    TextView remarksMsg = new TextView(activity);
                    LinearLayout.LayoutParams paramRemarksMsg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramRemarksMsg.setMargins(Utils.dpToPx(20), Utils.dpToPx(15), Utils.dpToPx(20), 0);
                    remarksMsg.setLayoutParams(paramRemarksMsg);
                    remarksMsg.setText(bean.getMessage());
                    remarksMsg.setTextColor(Color.BLACK);
                    remarksMsg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                    remarksMsg.setLineSpacing(0f, 1.4f);
                    remarksMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    layoutInfo.addView(remarks);
                    layoutInfo.addView(remarksMsg);
                }

                if (StringUtils.isTextValid(bean.getEligibility())) {
                    TextView eligibility = new TextView(activity);
                    LinearLayout.LayoutParams eligibilityParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    eligibilityParam.leftMargin = Utils.dpToPx(20);
                    eligibilityParam.topMargin = Utils.dpToPx(10);
                    eligibility.setLayoutParams(eligibilityParam);
                    eligibility.setText(activity.getResources().getString(R.string.eligibility));
                    eligibility.setTextColor(Color.BLACK);
                    eligibility.setTypeface(TypefaceUtils.getRobotoMedium(activity));
                    eligibility.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    TextView eligibilityMsg = new TextView(activity);
                    LinearLayout.LayoutParams paramEligibilityMsg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramEligibilityMsg.setMargins(Utils.dpToPx(20), Utils.dpToPx(15), Utils.dpToPx(20), Utils.dpToPx(10));
                    eligibilityMsg.setLayoutParams(paramEligibilityMsg);
                    eligibilityMsg.setText(bean.getEligibility());
                    eligibilityMsg.setTextColor(Color.BLACK);
                    eligibilityMsg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                    eligibilityMsg.setLineSpacing(0f, 1.4f);
                    eligibilityMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    layoutInfo.addView(eligibility);
                    layoutInfo.addView(eligibilityMsg);
                }


                // The close listener is attached after show. It captures the dialog local, which
                // Java allows because the variable is never reassigned.
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // A stored follow state of 0 draws the not-followed style, and any other value draws the
        // followed style.
        new_count = dbAdapter.getFollowCountForNid(String.valueOf(bean.getNid()));
        Utils.printLog(LOG_TAG, "followNode updated" + dbAdapter.getFollowStateForNid(String.valueOf(bean.getNid())));
        if (dbAdapter.getFollowStateForNid(String.valueOf(bean.getNid())) == 0) {
            UIHelper.setFollowLayout(activity, viewHolder.layoutFollow, viewHolder.iconFollow, viewHolder.txtCollegeFollow, 0);
        } else {
            UIHelper.setFollowLayout(activity, viewHolder.layoutFollow, viewHolder.iconFollow, viewHolder.txtCollegeFollow, 1);
        }
        viewHolder.layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the follow tap is ignored and no message is shown, unlike the
                // row tap below.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    Utils.printLog(LOG_TAG, "followNode clicked");
                    // The follow request needs both the follow label and the title to be
                    // non-empty. The analytics label joins them with no separator, e.g. "Follow"
                    // and "ABC College" give "FollowABC College".
                    if (StringUtils.isTextValid(viewHolder.txtCollegeFollow.getText().toString()) && StringUtils.isTextValid(viewHolder.textCollegeTitle.getText().toString())) {
                        GTMUtils.gtmButtonClickEvent(activity, "Pathfinder Result", "follow_click", viewHolder.txtCollegeFollow.getText().toString() + viewHolder.textCollegeTitle.getText().toString());
                        FollowHelper followClick = new FollowHelper(activity, "Pathfinder Result", PathFinderCollegeAdapter.this);
                        // The position is passed to FollowHelper so that the success callback gets
                        // it back and can find this row.
                        followClick.setPosition(position);
                        followClick.followNode(bean.getNid());
                        isFollowClicked = true;
                    } else {
                        activity.setToastMethod(activity.getString(R.string.generalError1));
                    }
                }
            }
        });

        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                            // The college is read from collegeList when the tap happens, so it
                            // comes from whatever list updateAdapter last installed.
                            CollegeViewActivity.launchCollegeView(activity, collegeList.get(position).getNid(), -1, mDomain, mLevel);

                } else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return collegeList.size();
    }

    /**
     * Adds to the container a centred label with a left icon (drawable resource id) and a string
     * resource title. Weight 0.5 lets two labels share one row.
     */
    private void facDetail(int id, int title, LinearLayout container) {
        TextView tuition;
        LinearLayout.LayoutParams tuitionParam;
        tuition = new TextView(activity);
        tuitionParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        tuition.setLayoutParams(tuitionParam);
        // The margins still apply even though they are set after setLayoutParams, because the view
        // holds this same params object.
        tuitionParam.bottomMargin = Utils.dpToPx(10);
        tuitionParam.leftMargin = Utils.dpToPx(5);
        tuition.setTextColor(Color.BLACK);
        tuition.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        tuition.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        tuition.setCompoundDrawablePadding(9);
        tuition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tuition.setText(title);
        tuition.setGravity(Gravity.CENTER);
        container.addView(tuition);
    }


    /**
     * These listener callbacks have empty bodies, so the rows are left as they are.
     */
    @Override
    public void onFollowCompleted(int status, int nid, int type, int newCount, int position, String title, String userMessage) {

    }

    @Override
    public void onFollowError(int status) {

    }

    @Override
    public void onTopicFollowSuccess(int nid, String title, int type) {

    }

    /**
     * Sets the activity's shouldSendUpdateBroadCast flag, then flips the follow state of the item
     * at position. The new count and state go into the model and the database.
     * notifyDataSetChanged then rebinds every row, and each bind reads its follow state back from
     * the database.
     */
    @Override
    public void onNodeFollowSuccess(int nid, String title, int token, int count, int position) {
        Utils.printLog(LOG_TAG, "position clicked=" + position + " new count=" + count);

        // Only a row currently laid out can be updated in place; if the user scrolled it off
        // screen the lookup returns null and only the list and database state are changed.
        View v = mListview.getLayoutManager().findViewByPosition(position);

        activity.shouldSendUpdateBroadCast = true;
        new_count = count;
        TextView txtCollegeFollow = v == null ? null : v.findViewById(R.id.txt_colg_follow);
        LinearLayout layoutFollow = v == null ? null : v.findViewById(R.id.follow_layout);
        ImageView iconFollow = v == null ? null : v.findViewById(R.id.follow_icon);

        String text = v == null ? "" : txtCollegeFollow.getText().toString();
        Utils.printLog(LOG_TAG, text);

        // The follow state is read back from the row's label, or from the model when the row is
        // off screen: a label containing the "following" string, or a non-zero model state,
        // means this callback completed an unfollow, so the row is switched to not-followed.
        if (v != null ? text.contains(activity.getResources().getString(R.string.following))
                : collegeList.get(position).getIsFollowed() != 0) {

            // Example: the label reads the "following" string and count is 10. The model gets
            // count 10 and isFollowed 0, the database gets (nid, 10, 0), and the visible row
            // switches to the not-followed style.
            Utils.printLog(LOG_TAG, "following text");
            collegeList.get(position).setFollower_count(new_count);
            collegeList.get(position).setIsFollowed(0);
            dbAdapter.updateFollowEntry(collegeList.get(position).getNid() + "", new_count, 0);
            if (v != null)
                UIHelper.setFollowLayout(activity, layoutFollow, iconFollow, txtCollegeFollow, 0);

        } else {
            Utils.printLog(LOG_TAG, "followNode text");

            collegeList.get(position).setFollower_count(new_count);
            collegeList.get(position).setIsFollowed(1);
            dbAdapter.updateFollowEntry(collegeList.get(position).getNid() + "", new_count, 1);
            if (v != null)
                UIHelper.setFollowLayout(activity, layoutFollow, iconFollow, txtCollegeFollow, 1);
            // Only a new follow goes on to also follow the college as a "college" topic. This
            // helper is built with screenId, unlike the one in the row's click handler.
            FollowHelper followClick = new FollowHelper(activity, this, screenId);
            followClick.followTopic(collegeList.get(position).getNid(), "college");
        }

        notifyDataSetChanged();
    }

    @Override
    public void onNodeFollowError(int id) {

    }

    /**
     * Keeps a reference to the given list rather than a copy. New nids get an unticked entry, and
     * existing entries keep their ticks, so a reload does not clear choices. Entries for nids no
     * longer listed are left in the map, and an empty list skips seeding.
     */
    public void updateAdapter(ArrayList<PathFinderCollege> list) {
        Utils.printLog(LOG_TAG, "on update adapter");
        collegeList = list;
        if (checkBoxMap != null && collegeList.size() != 0) {
            for (int i = 0; i < collegeList.size(); i++) {
                if (!checkBoxMap.containsKey("" + collegeList.get(i).getNid()))
                    checkBoxMap.put("" + collegeList.get(i).getNid(), false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Every known nid stays in the map with its value set to false. When isUpdate is false the
     * caller is left to redraw.
     */
    public void resetChecked(boolean isUpdate) {
        List<String> keys = null;
        if (checkBoxMap == null)
            return;
        // Keys are copied first, and the loop then writes through the copied list.
        keys = new ArrayList<>(checkBoxMap.keySet());
        for (int i = 0; i < keys.size(); i++) {
            checkBoxMap.put(keys.get(i), false);
        }

        if (isUpdate)
            notifyDataSetChanged();
    }


    /**
     * Returns without redrawing when the stored value already equals the request. Example: with
     * {"12": true}, setItemChecked("12", true) returns at once, while setItemChecked("12", false)
     * stores false and redraws. An nid not yet in the map is added.
     */
    public void setItemChecked(String nid, boolean isChecked) {

        if (checkBoxMap.containsKey(nid))
            if ((checkBoxMap.get(nid) && isChecked) || (!checkBoxMap.get(nid) && !isChecked))
                return;
        checkBoxMap.put(nid, isChecked);
        notifyDataSetChanged();
    }
}
