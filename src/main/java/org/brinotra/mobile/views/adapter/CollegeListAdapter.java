/*
 * Binds a list of college records into a RecyclerView and inserts one ad row at adapter position 3
 * once there are more than three colleges, so each row after the ad reads the list at its position
 * minus one. Each college row shows rating, reviews, establishment year, ownership, course count,
 * exam, an apply label, a compare checkbox and a Get Contact button. Compare selections live in
 * checkBoxMap, keyed by college nid, and collegeCounter limits them to two; updateAdapter seeds
 * the map, and resetChecked and setItemChecked change it from outside. Get Contact clicks go to
 * GetContactHelper, whose success or broadcast callbacks mark the contact as shown, redraw the
 * rows and save that state to the database on a background thread.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.GetContactHelper;
import org.brinotra.mobile.models.CollegeListBean;
import org.brinotra.mobile.models.ContactBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, GetContactHelper.GetContactListener {
    /**
     * View type that getItemViewType returns for the ad slot; every other position reports 1 and
     * gets a college row.
     */
    private static final int VIEW_AD = 0;
    /**
     * Number of colleges currently ticked for comparison, kept in step with checkBoxMap; the
     * checkbox handler rejects any change that would take it above 2, and resetChecked or an empty
     * updateAdapter sets it back to 0.
     */
    private int collegeCounter = 0;

    private AdapterItemClickListener clickListener;
    private ArrayList<CollegeListBean> collegeList;
    private CollegeListActivity activity;
    private DisplayImageOptions displayImageOptions;
    private ImageLoader imageLoader;
    private AppDBAdapter dbAdapter;
    private GetContactHelper getContactHelper;
    /**
     * Compare state per college nid, in insertion order; onBindViewHolder reads it to set each
     * checkbox, so every bound college needs an entry, which updateAdapter adds as false for nids
     * it has not seen.
     */
    private LinkedHashMap<String, Boolean> checkBoxMap;
    private int domain;
    private int level;
    private String domainName;
    /**
     * Exam ids sent with the ad request as targeting values.
     */
    private ArrayList<String> examIds;
    private boolean isAdLoaded;

    public CollegeListAdapter(ArrayList<CollegeListBean> collegeList,
                              CollegeListActivity activity, AppDBAdapter dbAdapter, int domain, int level) {
        this.collegeList = collegeList;
        this.activity = activity;
        this.dbAdapter = dbAdapter;
        // The map starts empty; the constructor does not seed it from the given list.
        checkBoxMap = new LinkedHashMap<>();
        this.domain = domain;
        this.level = level;
        User user = dbAdapter.getUser();

        domainName = "";
        // Domain codes 4 and 16 get fixed names for ad targeting, and any other code is resolved
        // through MappingUtils.
        if (domain == 4) {
            domainName = "BSchool";
        } else if (domain == 16) {
            domainName = "University";
        } else {
            domainName = MappingUtils.getDomainString(domain, activity);
        }

        examIds = new ArrayList<>();

        // With no stored user, the ad targeting uses the empty list created above.
        if (user != null) {
            examIds = user.getExamInterestedIdList();
        }

        // One flat rectangle serves as the placeholder while loading, for an empty URL and for a
        // failed load, so a recycled row shows it rather than the previous college's logo.
        GradientDrawable drawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.black_color15)).createShape(activity);

        // Logos are cached in memory and on disk, decoded as RGB_565 (two bytes per pixel, no
        // alpha) and downsampled by a whole-number factor to cut the memory each one takes.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // The shared Universal Image Loader instance must already be initialized with a
        // configuration before setData calls displayImage.
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Registers this adapter for the helper's success, failure and broadcast callbacks; it must be
     * called before any Get Contact click, because onClick uses the stored helper.
     */
    public void setGetContactHelper(GetContactHelper helper) {
        helper.setGetContactListener(this);
        getContactHelper = helper;
    }

    /**
     * Holder for the single ad row; its own isAdLoaded flag stops a rebind of the same holder from
     * requesting another ad once one has loaded.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {
        PublisherAdView adView;
        ProgressBar progressBar;
        boolean isAdLoaded;

        AdViewHolder(View itemView, int viewType) {
            super(itemView);
            adView = (PublisherAdView) itemView.findViewById(R.id.adView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);

            // Both views start hidden, and the ad view becomes visible only in onAdLoaded.
            adView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for one college row; it keeps the item click listener that was current when it was
     * created, so setAdapterItemClickListener must run before rows are created for clicks to reach
     * it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutClickView;
        ImageView imgColgIcon;
        TextView txtCollegeTitle;
        FrameLayout featuredFrame;
        CardView cardCollegeItem;
        TextView txtRating;
        TextView txtReview;
        TextView txtEstablish;
        TextView txtOwner;
        TextView txtCourseCount;
        TextView txtIntakes;
        TextView txtApply;
        CheckBox checkBox;
        RelativeLayout estdContainer;
        TextView txtRightEstdPipe;
        RelativeLayout courseContainer;
        TextView txtRightCoursePipe;
        TextView txtFeatured;
        TextView txtEstd;
        TextView txtCourse;
        TextView txtGetContact;
        View view;
        AdapterItemClickListener listener;

        ViewHolder(View itemView, AdapterItemClickListener listener) {
            super(itemView);
            view = itemView;
            this.listener = listener;
            layoutClickView = (LinearLayout) itemView.findViewById(R.id.layout_click_view);
            imgColgIcon = (ImageView) itemView.findViewById(R.id.college_icon);
            txtCollegeTitle = (TextView) itemView.findViewById(R.id.college_name);
            featuredFrame = (FrameLayout) itemView.findViewById(R.id.featured_frame);
            cardCollegeItem = (CardView) itemView.findViewById(R.id.card_college_item);
            txtRating = (TextView) itemView.findViewById(R.id.txt_colg_rating);
            txtReview = (TextView) itemView.findViewById(R.id.txt_colg_review);
            txtEstablish = (TextView) itemView.findViewById(R.id.txt_estd_year);
            txtOwner = (TextView) itemView.findViewById(R.id.txt_ownership);
            txtCourseCount = (TextView) itemView.findViewById(R.id.txt_course_count);
            txtIntakes = (TextView) itemView.findViewById(R.id.txt_intakes);
            txtApply = (TextView) itemView.findViewById(R.id.txt_apply);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_compare);
            estdContainer = (RelativeLayout) itemView.findViewById(R.id.estd_container);
            txtRightEstdPipe = (TextView) itemView.findViewById(R.id.txt_right_estd_pipe);
            courseContainer = (RelativeLayout) itemView.findViewById(R.id.courseContainer);
            txtRightCoursePipe = (TextView) itemView.findViewById(R.id.txt_right_course_pipe);
            txtFeatured = (TextView) itemView.findViewById(R.id.txt_featured);
            txtEstd = (TextView) itemView.findViewById(R.id.txt_estd_heading);
            txtCourse = (TextView) itemView.findViewById(R.id.txt_course_heading);
            txtGetContact = (TextView) itemView.findViewById(R.id.txt_get_contacts);
            txtCollegeTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtRating.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtReview.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtApply.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            checkBox.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            txtFeatured.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtOwner.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCourse.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtCourseCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtEstd.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtEstablish.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtIntakes.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtGetContact.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            // Wraps the layout's GradientDrawable background with a 1dp blue stroke and 2dp
            // corners; the cast requires the layout background to be a GradientDrawable, and the
            // Get Contact button below gets the same treatment.
            checkBox.setBackground(new ShapeDrawable().setGradientDrawable(
                    (GradientDrawable) checkBox.getBackground()).strokeColor(
                            ContextCompat.getColor(activity, R.color.color_blue_4))
                    .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(2)).createShape(activity));

            txtGetContact.setBackground(new ShapeDrawable().setGradientDrawable(
                    (GradientDrawable) txtGetContact.getBackground()).strokeColor(
                            ContextCompat.getColor(activity, R.color.color_blue_4))
                    .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
        }


    }

    @Override
    public void onClick(final View view) {
        // Only the Get Contact button gets an Integer tag (the list index set in setData), so any
        // other view routed here is ignored.
        if (view.getTag() instanceof Integer) {
            int position = (int) view.getTag();
            CollegeListBean bean = collegeList.get(position);
            GTMUtils.gtmButtonClickEvent(activity, "CollegeList Screen", "get_contact",
                    "Get Contact-" + bean.getCollegeName());
            ContactBean contactBean = new ContactBean();
            contactBean.setName(bean.getCollegeName());
            contactBean.setEmailList(bean.getEmailList());
            contactBean.setUrlList(bean.getWebUrlList());
            contactBean.setPhoneList(bean.getPhoneList());

            // The nid must be a numeric string for parseInt; the list index passed here comes back
            // as the position in onSuccess, which uses it to index collegeList.
            getContactHelper.apply(Integer.parseInt(bean.getNid()), position, contactBean, true, true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        View v;

        if (viewType == VIEW_AD) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_ad_view, viewGroup, false);
            viewHolder = new AdViewHolder(v, viewType);
        } else {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_college_list_view_item, viewGroup, false);
            // Passes the listener current at creation time, and the holder keeps it across
            // rebinds.
            viewHolder = new CollegeListAdapter.ViewHolder(v, clickListener);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Every position except 3 is a college row.
        if (getItemViewType(position) != VIEW_AD) {

            Utils.printLog("DFP", " pos=" + position);

            // the ad slot shifts the following items by one
            final int newPos = position >= 3 ? position - 1 : position;
            // Worked example with 10 colleges: adapter position 5 reads list index 4, and position
            // 2 reads index 2; position 3 never reaches this branch.
            final CollegeListBean bean = collegeList.get(newPos);
            bean.setPosition(newPos);

            final CollegeListAdapter.ViewHolder viewHolder = (CollegeListAdapter.ViewHolder) holder;
            // Item clicks report the list index, not the adapter position.
            viewHolder.layoutClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (viewHolder.listener != null && view != null) {
                        viewHolder.listener.onAdapterItemClick(view, newPos);
                    }
                }
            });

            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Relies on the entry that updateAdapter added for this nid.
                    Boolean oldStatus = checkBoxMap.get(bean.getNid());

                    boolean isChecked = !oldStatus;

                    Utils.printLog("CounterStatus", "before" + collegeCounter);
                    if (isChecked) {
                        collegeCounter = collegeCounter + 1;
                    } else {
                        collegeCounter = collegeCounter - 1;
                    }
                    Utils.printLog("CounterStatus", "after" + collegeCounter);
                    // Worked example: two colleges are ticked and the user ticks a third; the
                    // counter goes from 2 to 3, fails the test, drops back to 2, the map stays as
                    // it was and a toast is shown.
                    if (collegeCounter <= 2) {
                        checkBoxMap.put(bean.getNid(), isChecked);
                        Utils.printLog("collegeListAdapter", 157 + "" + isChecked);
                    } else {
                        collegeCounter = collegeCounter - 1;
                        activity.setToastMethod("You can't add more than 2 college.");
                    }
                    // Rebinding sets every checkbox from checkBoxMap, which also undoes the tick
                    // the CheckBox drew on itself when a third pick was rejected.
                    notifyDataSetChanged();
                }
            });
            // Set after the listener is attached, so the recycled CheckBox shows this college's
            // stored state.
            viewHolder.checkBox.setChecked(checkBoxMap.get(bean.getNid()));
            viewHolder.checkBox.setTag(bean);

            setData(viewHolder, bean, newPos);
        } else {
            final AdViewHolder adViewHolder = (AdViewHolder) holder;

            // Skips loading when this holder already shows an ad, so the notifyDataSetChanged call
            // in onAdLoaded does not start another request.
            if (!adViewHolder.isAdLoaded) {

                for (int i = 0; i < examIds.size(); i++) {
                    Utils.printLog("DFP", "exam id=" + examIds.get(i));
                }

                // The request sends the domain name under "Subdomains" and the whole exam id list
                // under "Exam_Key".
                PublisherAdRequest request = new PublisherAdRequest.Builder()
                        .addCustomTargeting("Subdomains", domainName)
                        .addCustomTargeting("Exam_Key", examIds)
                        .build();

                Utils.printLog("DFP", "position=" + position);

                adViewHolder.adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Utils.printLog("DFP", "on ad close");
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // On failure the ad view is hidden and destroyed and the adapter-wide flag
                        // is cleared.
                        adViewHolder.adView.setVisibility(View.GONE);
                        adViewHolder.adView.destroy();
                        adViewHolder.progressBar.setVisibility(View.GONE);
                        isAdLoaded = false;
                        Utils.printLog("DFP", "on ad failed to load");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        Utils.printLog("DFP", "on ad left application");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        Utils.printLog("DFP", "on ad opened");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Utils.printLog("DFP", "on ad loaded");
                        // Both the holder flag and the adapter flag are set, and
                        // notifyDataSetChanged rebinds rows.
                        adViewHolder.isAdLoaded = true;
                        adViewHolder.adView.setVisibility(View.VISIBLE);
                        isAdLoaded = true;
                        adViewHolder.progressBar.setVisibility(View.GONE);
                        notifyDataSetChanged();
                    }
                });

                adViewHolder.adView.loadAd(request);
            }
        }
    }

    /**
     * Each view's visibility and text are set on every branch because holders are recycled and
     * would otherwise keep the previous college's state.
     */
    private void setData(ViewHolder viewHolderParam, final CollegeListBean bean, final int position) {
        final CollegeListAdapter.ViewHolder holder = viewHolderParam;

        holder.txtCollegeTitle.setText(bean.getCollegeName());
        holder.txtCollegeTitle.setEllipsize(TextUtils.TruncateAt.END);

        // Any nonzero featured flag shows the frame.
        if (bean.getIsFeatured() == 0) {
            holder.featuredFrame.setVisibility(View.GONE);
        } else {
            holder.featuredFrame.setVisibility(View.VISIBLE);
        }

        // The rating must parse as a float; "4.2" shows "4.2/5", while "0" or "0.0" hides it with
        // INVISIBLE, so the row keeps its layout space.
        float rating = Float.parseFloat(bean.getRating());
        if (rating != 0) {
            holder.txtRating.setVisibility(View.VISIBLE);
            holder.txtRating.setText(bean.getRating() + "/5");
        } else {
            holder.txtRating.setVisibility(View.INVISIBLE);
        }

        // A missing or invalid review count is treated as zero; "12" shows "12 Reviews".
        int reviewCount = 0;
        if (StringUtils.isTextValid(bean.getReviewCount())) {
            reviewCount = Integer.parseInt(bean.getReviewCount());
        }

        if (reviewCount != 0) {
            holder.txtReview.setVisibility(View.VISIBLE);
            holder.txtReview.setText(bean.getReviewCount() + " Reviews");
        } else {
            holder.txtReview.setVisibility(View.INVISIBLE);
        }

        // The pipe after the establishment year is made visible again on each bind and hidden only
        // when ownership is missing, because nothing would follow it.
        holder.txtRightEstdPipe.setVisibility(View.VISIBLE);
        if (StringUtils.isTextValid(bean.getEstablishmentYear())) {
            holder.estdContainer.setVisibility(View.VISIBLE);
            holder.txtEstablish.setText(bean.getEstablishmentYear());
        } else {
            holder.estdContainer.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getOwnership())) {
            holder.txtOwner.setVisibility(View.VISIBLE);
            holder.txtOwner.setText(bean.getOwnership());
        } else {
            holder.txtOwner.setVisibility(View.GONE);
            holder.txtRightEstdPipe.setVisibility(View.GONE);
        }
        holder.txtOwner.setEllipsize(TextUtils.TruncateAt.END);

        // Same pattern: the pipe after the course count is hidden only when there is no exam text.
        holder.txtRightCoursePipe.setVisibility(View.VISIBLE);
        if (bean.getCourseCount() != 0) {
            holder.courseContainer.setVisibility(View.VISIBLE);
            holder.txtCourseCount.setText(bean.getCourseCount() + "");
        } else {
            holder.courseContainer.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getExam())) {
            holder.txtIntakes.setVisibility(View.VISIBLE);
            holder.txtIntakes.setText(bean.getExam());
        } else {
            holder.txtIntakes.setVisibility(View.GONE);
            holder.txtRightCoursePipe.setVisibility(View.GONE);
        }

        // A null or empty URL shows the placeholder, because of showImageForEmptyUri.
        imageLoader.displayImage(bean.getImgUrl(), holder.imgColgIcon,
                displayImageOptions);

        // Visibility is reset first because a -1 binding hides the label; 0 is the open state, 1 a
        // sent request shown disabled, and any other value keeps the text of the last binding.
        holder.txtApply.setVisibility(View.VISIBLE);
        if (bean.getIsApplied() == 0) {
            holder.txtApply.setText("Apply Now");
            holder.txtApply.setEnabled(true);
        } else if (bean.getIsApplied() == 1) {
            holder.txtApply.setText("Request sent");
            holder.txtApply.setEnabled(false);
        } else if (bean.getIsApplied() == -1) {
            holder.txtApply.setVisibility(View.INVISIBLE);
        }

        // Get Contact has three cases: not offered; already shown, with grey stroke and text and
        // no listener; or available, where the tag and this adapter as click listener send clicks
        // to onClick.
        if (!bean.isGetContactActive()) {
            holder.txtGetContact.setVisibility(View.INVISIBLE);
            holder.txtGetContact.setEnabled(false);
            holder.txtGetContact.setOnClickListener(null);
        } else if (bean.isContactShow()) {
            holder.txtGetContact.setVisibility(View.INVISIBLE);
            holder.txtGetContact.setEnabled(false);
            holder.txtGetContact.setBackground(new ShapeDrawable().setGradientDrawable(
                            (GradientDrawable) holder.txtGetContact.getBackground())
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_grey_7))
                    .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));

            holder.txtGetContact.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_7));
            holder.txtGetContact.setOnClickListener(null);
        } else {
            holder.txtGetContact.setVisibility(View.INVISIBLE);
            holder.txtGetContact.setEnabled(false);
            // The tag is the list index, which onClick reads back to find the bean.
            holder.txtGetContact.setTag(position);
            holder.txtGetContact.setOnClickListener(this);

            holder.txtGetContact.setBackground(new ShapeDrawable().setGradientDrawable(
                    (GradientDrawable) holder.txtGetContact.getBackground())
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_4))
                    .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));

            holder.txtGetContact.setTextColor(ContextCompat.getColor(activity, R.color.color_blue_4));
        }

        holder.txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setAdapterItemClickListener(AdapterItemClickListener value) {
        clickListener = value;
    }

    @Override
    public int getItemCount() {
        if (collegeList == null) {
            return 0;
        }
        // Worked example: 10 colleges give 11 items with the ad at position 3, while exactly 3
        // colleges give 3 items and no ad row, since position 3 is never reached.
        return collegeList.size() > 3 ? collegeList.size() + 1 : collegeList.size();
    }

    public interface AdapterItemClickListener {
        void onAdapterItemClick(View view, int position);
    }

    /**
     * Replaces the list and adds a false entry for each new nid while keeping existing ticks, so
     * selections survive a refresh; entries for colleges no longer listed stay in the map. An
     * empty list zeroes the counter but leaves the map as it is.
     */
    public void updateAdapter(ArrayList<CollegeListBean> collegeList) {
        this.collegeList = collegeList;
        if (checkBoxMap != null) {
            if (collegeList.size() == 0) {
                collegeCounter = 0;
            } else {
                for (int i = 0; i < this.collegeList.size(); i++) {
                    if (!checkBoxMap.containsKey(this.collegeList.get(i).getNid())) {
                        checkBoxMap.put(this.collegeList.get(i).getNid(), false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unticks every known nid without removing keys and zeroes the counter; passing false for
     * isNotify lets a caller that refreshes the list itself avoid a second redraw.
     */
    public void resetChecked(boolean isNotify) {
        if (checkBoxMap != null) {
            List<String> keys = new ArrayList<>(checkBoxMap.keySet());
            for (int i = 0; i < keys.size(); i++) {
                checkBoxMap.put(keys.get(i), false);
            }
            collegeCounter = 0;
            if (isNotify) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies a selection made elsewhere, returning early when the stored value already matches so
     * the counter is not changed twice. Worked example: an unticked nid with the counter at 1 and
     * isSelected true leaves the map at true and the counter at 2; here the counter is held
     * between 0 and 2.
     */
    public void setItemChecked(String nid, boolean isSelected) {
        if (checkBoxMap.containsKey(nid)) {
            if (checkBoxMap.get(nid) && isSelected) {
                return;
            } else if (!checkBoxMap.get(nid) && !isSelected) {
                return;
            }
        }
        checkBoxMap.put(nid, isSelected);
        if (isSelected) {
            if (collegeCounter < 2) {
                collegeCounter++;
            }
        } else {
            if (collegeCounter > 0) {
                collegeCounter--;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int collegeNid, int position) {
        // The position is the list index that onClick passed to apply, so it indexes collegeList
        // directly.
        updateCollege(collegeList.get(position), collegeNid);
    }

    @Override
    public void onReceiveBroadCast(int collegeNid, int position) {
        // Broadcasts are matched by nid instead of position, and nothing happens if that college
        // is not in the current list.
        CollegeListBean bean = getBeanByNid(String.valueOf(collegeNid), collegeList);
        if (bean != null) {
            updateCollege(bean, collegeNid);
        }
    }

    /**
     * Scans the list comparing nids as text, so 1234 matches only a stored "1234"; it returns the
     * first match, or null when none matches.
     */
    private CollegeListBean getBeanByNid(String collegeNid, List<CollegeListBean> collegeList) {

        for (CollegeListBean collegeListBean : collegeList) {
            if (collegeListBean.getNid().equals(collegeNid)) {
                return collegeListBean;
            }
        }

        return null;
    }

    /**
     * Sets both flags so setData draws the grey already-shown state and redraws at once, then
     * saves the change by nid on a new thread so the database write stays off the UI thread.
     */
    private void updateCollege(CollegeListBean bean, final int collegeNid) {
        bean.setGetContactActive(true);
        bean.setContactShow(true);
        notifyDataSetChanged();

        new Thread() {
            @Override
            public void run() {
                dbAdapter.updateCollegeByNid(String.valueOf(collegeNid), true, true);
            }
        }.start();
    }

    @Override
    public void onFailed(int collegeNid, int position) {
        //do nothing
    }

    public void onApplySuccess() {

    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 is the ad slot whenever it exists, and getItemCount reaches it only when
        // there are more than three colleges.
        return position == 3 ? VIEW_AD : 1;
    }
}
