/*
 * Shows participating colleges in a RecyclerView, one card per ParticipatingCollegeBean, and sends
 * taps on those cards back to the owning activity and to a contact helper. The activity supplies
 * rows through setAdapterData and hands over a GetContactHelper through setGetContactHelper, after
 * which the adapter acts as that helper's listener. Binding reads each bean to decide which
 * fields, separators and buttons are visible, and it tags the clickable views with the row
 * position so the shared onClick can find the bean again. An Apply tap only records its row in
 * mAppliedPosition, and the activity later calls onApplySuccess or onApplyError to mark that row
 * as applied or to drop it.
 */
package org.brinotra.mobile.counselling.adapter;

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
import android.widget.RelativeLayout;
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
import org.brinotra.mobile.counselling.activity.ParticipatingCollegeListActivity;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.helper.GetContactHelper;
import org.brinotra.mobile.models.ContactBean;
import org.brinotra.mobile.models.ParticipatingCollegeBean;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * A single adapter instance is the click listener for every row and the contact listener, so all
 * callbacks work on the same mList and the same pending apply position.
 */
public class ExamFlowCollegeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, GetContactHelper.GetContactListener {

    /**
     * Serves as the Context for colors, typefaces and shapes, and is used to show toasts and to
     * launch the college screen.
     */
    private ParticipatingCollegeListActivity mActivity;
    /**
     * Created on the first setAdapterData call and null until then, so getItemCount returns 0 and
     * getAdapterList returns null before any data arrives.
     */
    private ArrayList<ParticipatingCollegeBean> mList;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    private GetContactHelper mContactHelper;
    /**
     * Passed unchanged, together with mLevel, to CollegeViewActivity.launchCollegeView when a card
     * is tapped.
     */
    private int mDomain;
    private int mLevel;
    /**
     * -1 means no apply is pending; an Apply tap sets it to the row position, and onApplySuccess
     * or onApplyError resets it.
     */
    private int mAppliedPosition = -1;

    /**
     * Non-static inner class, so the constructor can read mActivity and register the outer adapter
     * as the click listener.
     */
    class CollegeViewHolder extends RecyclerView.ViewHolder {


        CardView cardCollegeItem;
        ImageView imageView_colgIcon;
        TextView textView_colgName;
        FrameLayout featuredFrame;
        TextView textView_colgRating;
        TextView textView_colgReview;
        TextView textView_establishment;
        TextView textView_ownership;
        TextView textView_courseCount;
        TextView textView_examIntakes;
        TextView textView_applyNow;
        CheckBox checkBox_colgCompare;
        LinearLayout linearLayout_clickable;
        TextView textView_featured, textView_estdHeading, textView_course, textView_getContact;
        RelativeLayout estdContainer, courseContainer;
        TextView txtRightEstdPipe, txtRightCoursePipe;

        public CollegeViewHolder(View view) {
            super(view);
            linearLayout_clickable = (LinearLayout) view.findViewById(R.id.layout_click_view);
            imageView_colgIcon = (ImageView) view.findViewById(R.id.college_icon);
            textView_colgName = (TextView) view.findViewById(R.id.college_name);
            featuredFrame = (FrameLayout) view.findViewById(R.id.featured_frame);
            cardCollegeItem = (CardView) view.findViewById(R.id.card_college_item);
            textView_colgRating = (TextView) view.findViewById(R.id.txt_colg_rating);
            textView_colgReview = (TextView) view.findViewById(R.id.txt_colg_review);
            textView_establishment = (TextView) view.findViewById(R.id.txt_estd_year);
            textView_ownership = (TextView) view.findViewById(R.id.txt_ownership);
            textView_courseCount = (TextView) view.findViewById(R.id.txt_course_count);
            textView_examIntakes = (TextView) view.findViewById(R.id.txt_intakes);
            textView_applyNow = (TextView) view.findViewById(R.id.txt_apply);
            checkBox_colgCompare = (CheckBox) view.findViewById(R.id.checkbox_compare);
            estdContainer = (RelativeLayout) view.findViewById(R.id.estd_container);
            txtRightEstdPipe = (TextView) view.findViewById(R.id.txt_right_estd_pipe);
            courseContainer = (RelativeLayout) view.findViewById(R.id.courseContainer);
            txtRightCoursePipe = (TextView) view.findViewById(R.id.txt_right_course_pipe);
            textView_featured = (TextView) view.findViewById(R.id.txt_featured);
            textView_estdHeading = (TextView) view.findViewById(R.id.txt_estd_heading);
            textView_course = (TextView) view.findViewById(R.id.txt_course_heading);
            textView_getContact = (TextView) view.findViewById(R.id.txt_get_contacts);
            /** Typeface **/
            textView_colgName.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));


            textView_colgRating.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_colgReview.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_applyNow.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
            checkBox_colgCompare.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
            textView_getContact.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
            textView_featured.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));

            textView_ownership.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_course.setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            textView_courseCount.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            textView_estdHeading.setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            textView_establishment.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));

            // Takes the layout's existing background and adds a 1dp blue stroke with 2dp corners;
            // the cast needs that background to be a GradientDrawable, otherwise it throws
            // ClassCastException.
            checkBox_colgCompare.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) checkBox_colgCompare.getBackground())
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.color_blue_4))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(mActivity));

            textView_getContact.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) textView_getContact.getBackground())
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.color_blue_4))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(mActivity));
            // Listeners are attached once per holder rather than on every bind; onClick tells the
            // views apart by id and reads the row from the view's tag.
            textView_getContact.setOnClickListener(ExamFlowCollegeListAdapter.this);

            linearLayout_clickable.setOnClickListener(ExamFlowCollegeListAdapter.this);
        }
    }

    /**
     * initImageLib must run after mActivity is assigned, because it reads colors through the
     * activity.
     */
    public ExamFlowCollegeListAdapter(ParticipatingCollegeListActivity activity, int domain, int levelId, String typeStream) {
        mActivity = activity;
        mDomain = domain;
        mLevel = levelId;
        initImageLib();
    }


    public ArrayList<ParticipatingCollegeBean> getAdapterList() {
        return mList;
    }

    /**
     * Appends by default and replaces when isListCleared is true; with 10 rows present, passing 5
     * new rows and false gives 15 rows, while true gives 5. The list must be non-null, because
     * addAll is called on it.
     */
    public void setAdapterData(ArrayList<ParticipatingCollegeBean> list, boolean isListCleared) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (isListCleared) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The listener is registered before the helper is stored, and the helper must be set before
     * any contact tap, since onClick calls mContactHelper directly.
     */
    public void setGetContactHelper(GetContactHelper mContactHelper){
        mContactHelper.setGetContactListener(this);
        this.mContactHelper = mContactHelper;
    }

    /**
     * A flat shape is built once here and shared as the placeholder while an image loads and when
     * the URL is empty. Images are cached in memory and on disk, decoded as RGB_565 (2 bytes per
     * pixel instead of 4 for ARGB_8888), and downsampled by a whole-number factor.
     */
    private void initImageLib() {
        mImageLoader = ImageLoader.getInstance();

        GradientDrawable gradientDrawable = new ShapeDrawable()
                .shapeType(0)
                .shapeColor(ContextCompat.getColor(mActivity, R.color.black_color15))
                .createShape(mActivity);

        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable)
                .showImageOnLoading(gradientDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often.
        Utils.printLog("LIST_SIZE", "list size : " + (mList == null ? 0 : mList.size()));
        return mList != null ? mList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollegeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_college_list_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always holds because onCreateViewHolder creates only CollegeViewHolder,
        // whatever the view type.
        final ParticipatingCollegeBean bean = mList.get(position);
        CollegeViewHolder viewHolder = (CollegeViewHolder) holder;
        setData(viewHolder, bean, position);
    }

    private void setData(CollegeViewHolder holder, final ParticipatingCollegeBean bean, final int position) {
        // onClick reads this tag to find the bean behind a tapped card.
        holder.linearLayout_clickable.setTag(position);
        holder.textView_colgName.setText(bean.getCollegeName());
        mImageLoader.displayImage(bean.getLogoUrl(), holder.imageView_colgIcon, mDisplayImageOptions);
        // Only the featured frame's visibility depends on the flag; the card background is white
        // in both branches.
        if (bean.getFeatured() == 0) {
            holder.featuredFrame.setVisibility(View.GONE);
            holder.cardCollegeItem.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white_color));
        } else {
            holder.featuredFrame.setVisibility(View.VISIBLE);
            holder.cardCollegeItem.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white_color));
        }

        /**
         * set rating
         */
        if (StringUtils.isTextValid(bean.getRating()) && Float.parseFloat(bean.getRating()) != 0) {
            // Reached only when the rating is valid text that parses to a non-zero number; for
            // example "4.2" shows "4.2/5", while "0" leaves the view INVISIBLE so the layout keeps
            // its space. Non-numeric text makes Float.parseFloat throw.
            holder.textView_colgRating.setVisibility(View.VISIBLE);
            holder.textView_colgRating.setText(bean.getRating() + "/5");
        } else {
            holder.textView_colgRating.setVisibility(View.INVISIBLE);

        }
        /**
         * set review
         */
        int review = StringUtils.isTextValid(bean.getUserReview())
                ? Integer.parseInt(bean.getUserReview())
                : 0;

        // The review count comes from Integer.parseInt, so it must be whole-number text; "12"
        // shows "12 Reviews", and missing text counts as 0 and hides the view.
        if (review != 0) {
            holder.textView_colgReview.setVisibility(View.VISIBLE);
            holder.textView_colgReview.setText(bean.getUserReview() + " Reviews");
        } else {
            holder.textView_colgReview.setVisibility(View.INVISIBLE);
        }

        /**
         * set established Year
         */

        holder.txtRightEstdPipe.setVisibility(View.VISIBLE);
        // The separator after the year is reset to visible on each bind because a recycled view
        // may have had it hidden by the ownership check below. A year of "NA", in any letter case,
        // hides the whole year container.
        if (StringUtils.isTextValid(bean.getEstablishmentYear()) && !bean.getEstablishmentYear().equalsIgnoreCase("NA")) {

            holder.estdContainer.setVisibility(View.VISIBLE);
            holder.textView_establishment.setText(bean.getEstablishmentYear());

        } else {
            holder.estdContainer.setVisibility(View.GONE);
        }
        /**
         * set ownership
         */
        if (StringUtils.isTextValid(bean.getOwnership())) {
            holder.textView_ownership.setVisibility(View.VISIBLE);
            holder.textView_ownership.setText(bean.getOwnership());
        } else {
            holder.textView_ownership.setVisibility(View.GONE);
            // With no ownership text after the year, the separator between them is hidden as well.
            holder.txtRightEstdPipe.setVisibility(View.GONE);
        }
        holder.textView_ownership.setEllipsize(TextUtils.TruncateAt.END);

        /**
         * set courses
         */
        holder.txtRightCoursePipe.setVisibility(View.VISIBLE);
        // The course separator is likewise reset above before the exam check can hide it. The
        // count is joined with "" so setText receives a String, because setText(int) would treat
        // the number as a resource id.
        if (bean.getCourseCount() != 0) {
            holder.courseContainer.setVisibility(View.VISIBLE);
            holder.textView_courseCount.setText(bean.getCourseCount() + "");
        } else {
            holder.courseContainer.setVisibility(View.GONE);
        }
        /**
         * set intakes
         */
        if (StringUtils.isTextValid(bean.getExam())) {
            holder.textView_examIntakes.setVisibility(View.VISIBLE);
            holder.textView_examIntakes.setText(bean.getExam());
        } else {
            holder.textView_examIntakes.setVisibility(View.GONE);
            // With no exam text, the separator in front of it is hidden too.
            holder.txtRightCoursePipe.setVisibility(View.GONE);
        }

        holder.textView_applyNow.setVisibility(View.VISIBLE);
        // isApplied has three handled states: 0 shows an enabled "Apply Now", 1 shows a disabled
        // "Request sent", and -1 hides the button while keeping its space.
        if (bean.getIsApplied() == 0) {
            holder.textView_applyNow.setText("Apply Now");
            holder.textView_applyNow.setEnabled(true);
        } else if (bean.getIsApplied() == 1) {
            holder.textView_applyNow.setText("Request sent");
            holder.textView_applyNow.setEnabled(false);
        } else if (bean.getIsApplied() == -1) {
            holder.textView_applyNow.setVisibility(View.INVISIBLE);
        }

        // In every branch the contact button ends up INVISIBLE; the branches differ only in its
        // enabled state, stroke and text color, and whether its tag is set.
        if (!bean.getIsActive())
            holder.textView_getContact.setVisibility(View.INVISIBLE);
        else {
            if (bean.isContactShow()) {
                holder.textView_getContact.setVisibility(View.INVISIBLE);
                holder.textView_getContact.setEnabled(false);

                // The grey stroke and grey text mark a college whose contacts were already shown,
                // which onSuccess and onReceiveBroadCast set.
                holder.textView_getContact.setBackground(new ShapeDrawable()
                        .setGradientDrawable((GradientDrawable) holder.textView_getContact.getBackground())
                        .strokeColor(ContextCompat.getColor(mActivity, R.color.color_grey_7))
                        .strokeWidth(Utils.dpToPx(1))
                        .cornerRadius(Utils.dpToPx(2))
                        .createShape(mActivity));

                holder.textView_getContact.setTextColor(ContextCompat.getColor(mActivity, R.color.color_grey_7));
            } else {
                holder.textView_getContact.setVisibility(View.INVISIBLE);
                // The tag is set only in this branch, and onClick uses it to find the row for the
                // contact request.
                holder.textView_getContact.setTag(position);
                holder.textView_getContact.setEnabled(false);

                holder.textView_getContact.setBackground(new ShapeDrawable()
                        .setGradientDrawable((GradientDrawable) holder.textView_getContact.getBackground())
                        .strokeColor(ContextCompat.getColor(mActivity, R.color.color_blue_4))
                        .strokeWidth(Utils.dpToPx(1))
                        .cornerRadius(Utils.dpToPx(2))
                        .createShape(mActivity));

                holder.textView_getContact.setTextColor(ContextCompat.getColor(mActivity, R.color.color_blue_4));

            }
        }

        // A new listener is made on each bind and captures this bind's position and bean. It only
        // records the position for onApplySuccess and pushes an "apply_now" analytics event
        // carrying the college name.
        holder.textView_applyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppliedPosition = position;
                new CleverTapHelper(mActivity)
                        .setCustomProperty("college",bean.getCollegeName())
                        .pushEvent("apply_now");
            }
        });

        holder.checkBox_colgCompare.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Both cases read the row position from the view's tag and return early when no tag is
        // set.
        switch (v.getId()) {
            case R.id.layout_click_view: {
                if (v.getTag() == null)
                    return;
                // The network is checked before opening the college screen; the bean's nid goes
                // through Utils.getInt and is passed with -1, mDomain and mLevel.
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    final int position = (int) v.getTag();
                    ParticipatingCollegeBean collegeBean = mList.get(position);
                    CollegeViewActivity.launchCollegeView(mActivity,Utils.getInt(collegeBean.getNid()),
                            -1, mDomain, mLevel );
                } else {
                    // When offline, a general error toast is shown and nothing is launched.
                    mActivity.setToastMethod(mActivity.getResources().getString(R.string.generalError1));
                }
            }
            break;
            case R.id.txt_get_contacts:
                if (v.getTag() == null)
                    return;
                int pos = (int) v.getTag();
                ParticipatingCollegeBean bean = mList.get(pos);
                // Copies the college name, emails, website URLs and phone numbers into a
                // ContactBean for the helper.
                ContactBean contactBean = new ContactBean();
                contactBean.setName(bean.getCollegeName());
                contactBean.setEmailList(bean.getEmails());
                contactBean.setUrlList(bean.getWebsiteUrls());
                contactBean.setPhoneList(bean.getContacts());
                // Integer.parseInt needs the nid to be numeric text. The row position is passed
                // along so the helper can report it back to onSuccess.
                mContactHelper.apply(Integer.parseInt(bean.getNid()), pos, contactBean, true, true);
                break;
        }
    }

    /**
     * For example, tapping Apply on row 3 sets mAppliedPosition to 3; this call then marks bean 3
     * with isApplied 1, resets the position to -1, and the rebind shows a disabled "Request sent".
     * With an empty list or no pending position it does nothing.
     */
    public void onApplySuccess() {
        if (mList != null && mList.size() > 0) {
            if (mAppliedPosition > -1) {
                mList.get(mAppliedPosition).setIsApplied(1);
                mAppliedPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Clearing the pending position stops a later onApplySuccess from marking a row that was not
     * applied.
     */
    public void onApplyError() {
        mAppliedPosition = -1;
    }

    @Override
    public void onSuccess(int nId, int pos) {
        // pos is the position that onClick passed to the helper and is used directly as an index
        // into mList.
        ParticipatingCollegeBean bean = mList.get(pos);
        bean.setActive(true);
        bean.setContactShow(true);
        notifyDataSetChanged();
    }

    @Override
    public void onFailed(int nId, int pos) {

    }

    @Override
    public void onReceiveBroadCast(int nId, int pos) {
        // Looks the row up by nid instead of position, because a broadcast carries only the
        // college id. Only the first bean with that nid is updated, and a null list or no match
        // leaves everything unchanged.
        ParticipatingCollegeBean bean = mList == null ? null : getBeanByNid(String.valueOf(nId), mList);
        if (bean != null) {
            bean.setActive(true);
            bean.setContactShow(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan using String equality on nid; it returns the first match or null. The parameter
     * shadows the mList field.
     */
    private ParticipatingCollegeBean getBeanByNid(String nid, List<ParticipatingCollegeBean> mList) {
        for (ParticipatingCollegeBean bean : mList) {
            if (bean.getNid().equals(nid))
                return bean;
        }
        return null;
    }

}
