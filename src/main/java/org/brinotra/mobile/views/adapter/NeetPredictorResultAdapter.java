/*
 * Feeds a RecyclerView with college rows built from NeetPredictorResultBean items. Each row shows
 * a name, a logo, a course or department line, a most-preferred tag, a chances indicator and a
 * follow toggle. Data is appended through setAdapterData and emptied by clearData.
 * onBindViewHolder reads each bean by position and reloads its follow state and count from
 * AppDBAdapter on every bind. The card and the follow text both carry their position as a tag, and
 * onClick uses it either to start a FollowHelper request or to open the college page. While the
 * activity's ifFollowClicked flag is true, further follow taps are ignored.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.NeetPredictorResultBean;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.NeetPredictorResultActivity;
import org.brinotra.mobile.views.uicomponent.CircleView;

/**
 * RecycleView Adapter for Neet Predictor Result Screen
 */

public class NeetPredictorResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ImageLoader mImageLoader;
    /**
     * Built once in the constructor, so every logo load shares the same grey placeholder for
     * loading, empty URL and failure, caches in memory and on disk, and decodes as RGB_565.
     */
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Stays null until the first setAdapterData call; getItemCount, getItem and
     * getBeanPositionForNid all treat null as an empty list.
     */
    private List<NeetPredictorResultBean> mList;
    private NeetPredictorResultActivity mActivity;
    /**
     * Row that onApplySuccess marks as applied; both apply callbacks reset it to -1 afterwards.
     */
    private int appliedPosition;
    /**
     * Kept only to pass on to CollegeViewActivity.launchCollegeView when a card is tapped.
     */
    private int domainId, levelId;
    private AppDBAdapter appDBAdapter;

    public NeetPredictorResultAdapter(NeetPredictorResultActivity context, int domainId, int levelId, AppDBAdapter appDBAdapter) {
        mActivity = context;
        this.domainId = domainId;
        this.levelId = levelId;
        this.appDBAdapter = appDBAdapter;
        // Must run after mActivity is assigned, because the placeholder drawable and its colour
        // are resolved through it.
        initializeImageLoaderConfig();
    }

    private void initializeImageLoaderConfig() {
        mImageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so recolouring it does not change other
        // drawables loaded from shape_rectangle.
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.black_color15));
        gradientDrawable.setUseLevel(false);
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable)
                .showImageOnFail(gradientDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    public List<NeetPredictorResultBean> getList() {
        return mList;
    }

    /**
     * Appends rather than replaces, so call clearData first to show a fresh result set; otherwise
     * the earlier rows stay in front of the new ones.
     */
    public void setAdapterData(List<NeetPredictorResultBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does nothing if the list was never created; otherwise it empties the list in place, so a
     * list held from getList is emptied too.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A position out of range skips the replacement, but the full redraw still happens.
     */
    public void updateBeanAtPos(int pos, NeetPredictorResultBean resultBean) {
        if (pos >= 0 && pos < mList.size()) {
            mList.set(pos, resultBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan that parses each bean's colgId as an int and compares it to Nid, returning the
     * first match or -1. For example, ids "12","40" with Nid 40 give 1. A non-numeric colgId makes
     * parseInt throw NumberFormatException.
     */
    public int getBeanPositionForNid(int Nid) {
        if (mList == null) {
            return -1;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (Integer.parseInt(mList.get(i).getColgId()) == Nid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks only for a null list and the upper bound, and returns null past the end.
     */
    public NeetPredictorResultBean getItem(int pos) {
        if (mList != null && pos < getItemCount()) {
            return mList.get(pos);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_neet_predictor_result_screen_view, parent, false);
        return new NeetPredictorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        final NeetPredictorViewHolder holder = (NeetPredictorViewHolder) vh;
        final NeetPredictorResultBean bean = getItem(i);
        // Position tags let onClick find the bean from the tapped view alone.
        holder.cardView.setTag(i);
        holder.textView_colgName.setText(bean.getColgName());
        mImageLoader.displayImage(bean.getColgLogo(), holder.img_collegeLogo, mDisplayImageOptions);

        // Offered courses take priority, and the department fills the same TextView only when the
        // courses text is not valid. With neither, both labels go INVISIBLE, so the row keeps its
        // layout space.
        boolean hasCourses = setTextIfValid(holder.textView_courseName, bean.getOfferedCourses());
        if (hasCourses) {
            holder.textView_course.setText(Html.fromHtml("<u>Course</u>"));
            holder.textView_course.setVisibility(View.VISIBLE);
            holder.textView_courseName.setVisibility(View.VISIBLE);
        } else if (setTextIfValid(holder.textView_courseName, bean.getDepartment())) {
            holder.textView_course.setText(Html.fromHtml("<u>Department</u>"));
            holder.textView_course.setVisibility(View.VISIBLE);
            holder.textView_courseName.setVisibility(View.VISIBLE);
        } else {
            holder.textView_course.setVisibility(View.INVISIBLE);
            holder.textView_courseName.setVisibility(View.INVISIBLE);
        }
        // The most-preferred tag appears only when its text is valid and the row also had courses;
        // a row showing a department hides it with GONE.
        showIfValid(holder.textView_mostPreferred, bean.getMostPreferred(), hasCourses);
        UIHelper.updateChances(mActivity, holder.circleView, holder.textView_chances, bean.getChancesDetails());
        holder.textView_follow.setTag(i);
        // Follow state and count are copied into the bean from the database on every bind, so
        // saved changes show once the row rebinds. A state of 0 selects the view and reads
        // "Follow".
        bean.setIsFollow(appDBAdapter.getFollowStateForNid(bean.getColgId()));
        bean.setFollowCount(appDBAdapter.getFollowCountForNid(bean.getColgId()));
        holder.textView_follow.setSelected(bean.getIsFollow() == 0);
        holder.textView_follow.setText(bean.getIsFollow() == 0 ? "Follow" : "Following");
        // The apply button is hidden for every row, whatever the bean holds.
        holder.textView_apply.setVisibility(View.GONE);
    }

    /**
     * Marks the row at appliedPosition as applied, clears the position and redraws.
     */
    public void onApplySuccess() {
        if (mList != null && mList.size() > 0) {
            mList.get(appliedPosition).setIsApplied(1);
            appliedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void onApplyError() {
        appliedPosition = -1;
    }

    @Override
    public void onClick(View view) {
        final Object tag = view.getTag();
        switch (view.getId()) {
            case R.id.txt_follow:
                // Blocks repeat taps while the activity flag is set; this handler sets it only
                // after a follow request has started.
                if (mActivity.ifFollowClicked) {
                    return;
                }
                if (tag == null) {
                    return;
                }
                int position = (int) tag;
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    // FollowHelper receives the row position and the college id parsed as an int.
                    // Without a network only a toast is shown, and the flag stays unset.
                    final FollowHelper followHelper = new FollowHelper(mActivity, "", mActivity);
                    followHelper.setPosition(position);
                    followHelper.followNode(Integer.parseInt(mList.get(position).getColgId()));
                    mActivity.ifFollowClicked = true;
                } else {
                    mActivity.setToastMethod(mActivity.getResources().getString(R.string.generalError1));
                }
                break;

            case R.id.parentView:
                if (tag == null) {
                    return;
                }
                int pos = (int) tag;
                NeetPredictorResultBean bean = mList.get(pos);
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    // Opens the college page with the bean's id and the domain and level given at
                    // construction; offline, only a toast is shown.
                    CollegeViewActivity.launchCollegeView(mActivity, Utils.getInt(bean.getColgId()), -1, domainId, levelId);
                } else {
                    mActivity.setToastMethod(mActivity.getString(R.string.generalError1));
                }
                break;
        }
    }

    /**
     * The position serves as the id, so ids move whenever rows shift.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Sets the text only when StringUtils.isTextValid accepts it, otherwise leaving whatever text
     * the recycled view already had. The returned boolean tells the caller which case happened.
     */
    private boolean setTextIfValid(final TextView textView, final String string) {
        if (StringUtils.isTextValid(string)) {
            textView.setText(string);
            return true;
        }
        return false;
    }

    private void showIfValid(final View view, final String string, boolean anotherRequirement) {
        if (StringUtils.isTextValid(string) && anotherRequirement) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up one row's views once per inflation and sets typefaces and click listeners there, so
     * binding only has to fill in data.
     */
    public class NeetPredictorViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView img_collegeLogo;
        public TextView textView_colgName;
        public TextView textView_course, textView_courseName, textView_mostPreferred;
        public LinearLayout layoutChances;
        public CircleView circleView;
        public TextView textView_chances;
        public TextView textView_follow, textView_apply;

        public NeetPredictorViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.parentView);
            img_collegeLogo = (ImageView) view.findViewById(R.id.college_icon);
            textView_colgName = (TextView) view.findViewById(R.id.college_name);
            textView_course = (TextView) view.findViewById(R.id.course);
            textView_courseName = (TextView) view.findViewById(R.id.course_name);
            textView_mostPreferred = (TextView) view.findViewById(R.id.txt_most_preferred);
            layoutChances = (LinearLayout) view.findViewById(R.id.layout_chances);
            circleView = (CircleView) view.findViewById(R.id.circleView);
            textView_chances = (TextView) view.findViewById(R.id.txt_chances);
            textView_follow = (TextView) view.findViewById(R.id.txt_follow);
            textView_apply = (TextView) view.findViewById(R.id.txt_apply);

            textView_colgName.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_course.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_courseName.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_mostPreferred.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_chances.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_follow.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
            textView_apply.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));

            // Both listeners route to the adapter's onClick, which tells them apart by the ids
            // parentView and txt_follow.
            cardView.setOnClickListener(NeetPredictorResultAdapter.this);
            textView_follow.setOnClickListener(NeetPredictorResultAdapter.this);
        }
    }

}
