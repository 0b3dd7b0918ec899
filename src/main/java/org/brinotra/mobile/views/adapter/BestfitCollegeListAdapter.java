/*
 * Shows a RecyclerView list of college rows, filling each row from a BestFitCollegeDetailsBean and
 * loading its icon through Universal Image Loader behind a grey placeholder shape. updateAdapter
 * appends rows and resetAdapter clears them. A separate map keyed by nid, together with a counter,
 * tracks compare selections through setItemChecked and resetChecked. Tapping get-contact passes
 * the row's contact data to a GetContactHelper, whose onSuccess or onReceiveBroadCast callback
 * marks the bean as showing contacts and rebinds. Row taps and apply taps go through the
 * ViewHolder to the AdapterItemClickListener, which each holder captures when it is created.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.GetContactHelper;
import org.brinotra.mobile.models.BestFitCollegeDetailsBean;
import org.brinotra.mobile.models.ContactBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class BestfitCollegeListAdapter extends RecyclerView.Adapter<BestfitCollegeListAdapter.ViewHolder> implements View.OnClickListener, GetContactHelper.GetContactListener {
    private BestFitCollegesResultActivity activity;
    private DisplayImageOptions displayImageOptions;
    private ImageLoader imageLoader;
    private AdapterItemClickListener clickListener;
    /**
     * Number of checked colleges, held between 0 and 2 by setItemChecked. resetChecked sets it
     * back to 0, and so does updateAdapter when the list is empty.
     */
    private int collegeCounter = 0;
    private ArrayList<BestFitCollegeDetailsBean> collegeDetailsList;
    /**
     * Checked state per nid, in order of first appearance. resetAdapter does not touch this map,
     * so checked states outlive a list reset.
     */
    private LinkedHashMap<String, Boolean> checkBoxMap;
    private GetContactHelper getContactHelper;

    public interface AdapterItemClickListener {
        void onAdapterItemClick(String nid);

        void onApplyClick(int position, BestFitCollegeDetailsBean bestFitCollegeDetailsBean);
    }

    public BestfitCollegeListAdapter(BestFitCollegesResultActivity activity) {
        this.activity = activity;
        collegeDetailsList = new ArrayList<>();
        checkBoxMap = new LinkedHashMap<>();

        // One flat black_color15 rectangle serves as the loading, empty-URI and failure image, so
        // a row keeps its icon area filled before the real image arrives.
        GradientDrawable shape = new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.black_color15))
                .createShape(activity);

        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(shape)
                .showImageForEmptyUri(shape)
                .showImageOnFail(shape)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        imageLoader = ImageLoader.getInstance();
    }

    public void setGetContactHelper(GetContactHelper getContactHelper) {
        // Registers this adapter so the helper's results reach onSuccess, onFailed and
        // onReceiveBroadCast. It must be called before any get-contact tap, because onClick uses
        // the stored helper.
        getContactHelper.setGetContactListener(this);
        this.getContactHelper = getContactHelper;
    }

    @Override
    public void onClick(View view) {
        // Only the get-contact button gets a row position as its tag (in setData), so a view
        // without an Integer tag is ignored.
        if (view.getTag() instanceof Integer) {
            int position = (int) view.getTag();

            BestFitCollegeDetailsBean collegeDetailsBean =  collegeDetailsList.get(position);

            ContactBean contactBean = new ContactBean();
            contactBean.setName(collegeDetailsBean.getColgName());
            contactBean.setPhoneList(collegeDetailsBean.getPhoneList());
            contactBean.setEmailList(collegeDetailsBean.getEmailList());
            collegeDetailsBean.setWebUrlList(collegeDetailsBean.getWebUrlList());

            // The nid string is parsed as an int for the helper, so a non-numeric nid throws
            // NumberFormatException. The position is handed back later in onSuccess to find the
            // bean.
            getContactHelper.apply(Integer.parseInt(collegeDetailsBean.getNid()), position, contactBean,true, true);
        }
    }

    public void resetAdapter() {
        collegeDetailsList.clear();
        notifyDataSetChanged();
    }

    public void updateAdapter(ArrayList<BestFitCollegeDetailsBean> collegeDetailsList) {
        // Appends to the current rows; to start a fresh list, call resetAdapter first.
        this.collegeDetailsList.addAll(collegeDetailsList);

        if(checkBoxMap!=null){
            // With an empty list the counter is zeroed. Otherwise each nid not yet in the map is
            // added as unchecked and existing states are kept; for example, map {A:true} with list
            // A, B becomes {A:true, B:false}.
            if(this.collegeDetailsList.size() == 0){
                collegeCounter = 0;
            }else{
                for(int i = 0;i<this.collegeDetailsList.size();i++){
                    if(!checkBoxMap.containsKey(this.collegeDetailsList.get(i).getNid())){
                        checkBoxMap.put((this.collegeDetailsList.get(i).getNid()), false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_college_list_view_item, viewGroup, false);
        // The holder keeps the listener set at creation time, so a listener set afterwards reaches
        // only holders created after that.
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BestFitCollegeDetailsBean itemBean = collegeDetailsList.get(i);
        // Every bind hides the compare checkbox, including on recycled holders.
        viewHolder.checkboxCompare.setVisibility(View.INVISIBLE);
        setData(viewHolder, itemBean, i);
        // The holder's click handler indexes collegeDetailsList with this position; every data
        // change calls notifyDataSetChanged, so positions are rebound.
        viewHolder.setPosition(i);
    }

    private void setData(ViewHolder viewHolder, BestFitCollegeDetailsBean itemBean, int position) {
        viewHolder.tvCollegeName.setText(itemBean.getColgName());

        // Any nonzero featured value shows the badge. The rating and review views below use
        // INVISIBLE rather than GONE, so their space stays reserved.
        if (itemBean.getIsFeatured() == 0) {
            viewHolder.featuredFrame.setVisibility(View.GONE);
        } else {
            viewHolder.featuredFrame.setVisibility(View.VISIBLE);
        }

        if (itemBean.getRating()!=0) {
            viewHolder.txtColgRating.setVisibility(View.VISIBLE);
            viewHolder.txtColgRating.setText(itemBean.getRating()+"");
        } else {
            viewHolder.txtColgRating.setVisibility(View.INVISIBLE);
        }

        if (itemBean.getReviewCount()!=0) {
            viewHolder.txtColgReview.setVisibility(View.VISIBLE);
            viewHolder.txtColgReview.setText(itemBean.getReviewCount() + " Reviews");
        } else {
            viewHolder.txtColgReview.setVisibility(View.INVISIBLE);
        }

        // Both pipe separators are made visible first, then hidden together with ownership or
        // intakes when that text is invalid, so a recycled row never keeps a separator from its
        // previous binding.
        viewHolder.txtRightEstdPipe.setVisibility(View.VISIBLE);

        if(StringUtils.isTextValid(itemBean.getEstablishmentYear())) {
            viewHolder.estdContainer.setVisibility(View.VISIBLE);
            viewHolder.txtEstdYear.setText(itemBean.getEstablishmentYear());
        }else{
            viewHolder.estdContainer.setVisibility(View.GONE);
        }

        if(StringUtils.isTextValid(itemBean.getOwnership())){
            viewHolder.txtOwnership.setVisibility(View.VISIBLE);
            viewHolder.txtOwnership.setText(itemBean.getOwnership());
        }else{
            viewHolder.txtOwnership.setVisibility(View.GONE);
            viewHolder.txtRightEstdPipe.setVisibility(View.GONE);
        }

        viewHolder.txtRightCoursePipe.setVisibility(View.VISIBLE);

        if(itemBean.getTotalCourses()!=0){
            viewHolder.courseContainer.setVisibility(View.VISIBLE);
            viewHolder.txtCourseCount.setText(itemBean.getTotalCourses()+"");
        }else{
            viewHolder.courseContainer.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(itemBean.getExamIntakes())) {
            viewHolder.txtIntakes.setVisibility(View.VISIBLE);
            viewHolder.txtIntakes.setText(itemBean.getExamIntakes());
        } else {
            viewHolder.txtIntakes.setVisibility(View.GONE);
            viewHolder.txtRightCoursePipe.setVisibility(View.GONE);

        }

        // The image options supply the placeholder shape while loading, for an empty URL and on
        // failure.
        imageLoader.displayImage(itemBean.getImgUrl(), viewHolder.collegeIcon, displayImageOptions);

        viewHolder.txtApply.setVisibility(View.VISIBLE);

        // An isApplied of 0 shows an enabled "Apply now", 1 shows a disabled "Request sent" and -1
        // hides the button. Any other value leaves the text and enabled state from whatever row
        // this holder last showed.
        if (itemBean.getIsApplied() == 0) {
            viewHolder.txtApply.setText("Apply now");
            viewHolder.txtApply.setEnabled(true);
        } else if (itemBean.getIsApplied() == 1) {
            viewHolder.txtApply.setText("Request sent");
            viewHolder.txtApply.setEnabled(false);
        } else if (itemBean.getIsApplied() == -1) {
            viewHolder.txtApply.setVisibility(View.INVISIBLE);
        }

        // Three states are handled: contacts inactive, contacts already shown with a grey stroke,
        // and otherwise a blue stroke with the position tag and click listener attached. Every
        // branch leaves the button invisible and disabled.
        if(!itemBean.isGetContactActive()){
            viewHolder.txtGetContact.setVisibility(View.INVISIBLE);
            viewHolder.txtGetContact.setEnabled(false);
        } else if (itemBean.isContactShow()) {
            viewHolder.txtGetContact.setVisibility(View.INVISIBLE);
            viewHolder.txtGetContact.setEnabled(false);

            // Restyles the holder's current GradientDrawable in place, which replaces the blue
            // stroke set in the ViewHolder constructor.
            viewHolder.txtGetContact.setBackground(
                    new ShapeDrawable()
                            .setGradientDrawable(((GradientDrawable) viewHolder.txtGetContact.getBackground()))
                            .strokeColor(ContextCompat.getColor(activity, R.color.color_grey_7))
                            .strokeWidth(Utils.dpToPx(1))
                            .cornerRadius(Utils.dpToPx(2))
                            .createShape(activity));
            viewHolder.txtGetContact.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_7));

        } else {
            viewHolder.txtGetContact.setVisibility(View.INVISIBLE);
            // onClick reads this tag back to find the bean and build the contact request.
            viewHolder.txtGetContact.setTag(position);
            viewHolder.txtGetContact.setEnabled(false);
            viewHolder.txtGetContact.setOnClickListener(this);

            viewHolder.txtGetContact.setBackground(
                    new ShapeDrawable()
                            .setGradientDrawable(((GradientDrawable) viewHolder.txtGetContact.getBackground()))
                            .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_4))
                            .strokeWidth(Utils.dpToPx(1))
                            .cornerRadius(Utils.dpToPx(2))
                            .createShape(activity));
            viewHolder.txtGetContact.setTextColor(ContextCompat.getColor(activity, R.color.color_blue_4));

        }
    }

    @Override
    public int getItemCount() {
        return collegeDetailsList.size();
    }

    public void setAdapterItemClickListener(AdapterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A call that repeats the stored state returns early, so the counter moves only on a real
     * change; an unknown nid is added. Example: with the counter at 2, checking a third college
     * records true but leaves the counter at 2.
     */
    public void setItemChecked(String nid, boolean isClicked) {
        if(checkBoxMap.containsKey(nid)) {
            if ((checkBoxMap.get(nid) && isClicked) ||
                (!checkBoxMap.get(nid) && !isClicked)) {
                return;
            }
        }

        checkBoxMap.put(nid, isClicked);
        if(isClicked) {
            if(collegeCounter < 2) {
                collegeCounter++;
            }
        } else {
            if(collegeCounter > 0) {
                collegeCounter--;
            }
        }
        notifyDataSetChanged();
    }

    public void resetChecked(boolean notifyAdapter) {
        if(checkBoxMap != null){
            // Sets every known nid to false but keeps each key, so the nids stay in the map for
            // later updateAdapter calls.
            List<String> keysList = new ArrayList<>(checkBoxMap.keySet());
            for(int i=0;i<keysList.size();i++){
                checkBoxMap.put(keysList.get(i), false);
            }
            collegeCounter = 0;
            // Passing false lets the caller defer the rebind.
            if(notifyAdapter) {
                notifyDataSetChanged();
            }
        }
    }

    public void updateItem(int position) {
        // The next bind shows the disabled "Request sent" state. The position must lie within the
        // current list.
        collegeDetailsList.get(position).setIsApplied(1);
        notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int nid, int position) {
        // Depends on the position still indexing the same bean that was tapped; the helper returns
        // the position it was given in onClick.
        BestFitCollegeDetailsBean detailsBean = collegeDetailsList.get(position);
        detailsBean.setGetContactActive(true);
        detailsBean.setContactShow(true);
        notifyDataSetChanged();
    }

    @Override
    public void onFailed(int nid, int position) {
        //Nothing to do
    }

    @Override
    public void onReceiveBroadCast(int nid, int position) {
        // Finds the bean by nid rather than by position; an nid not in the list is ignored and
        // causes no rebind.
        BestFitCollegeDetailsBean detailsBean = getBeanByNid(String.valueOf(nid), collegeDetailsList);
        if(detailsBean != null) {
            detailsBean.setGetContactActive(true);
            detailsBean.setContactShow(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that returns the first bean whose nid matches, or null; each bean's nid is
     * dereferenced, so none may be null.
     */
    private BestFitCollegeDetailsBean getBeanByNid(String nid, List<BestFitCollegeDetailsBean> collegeDetailsList) {
        for(BestFitCollegeDetailsBean detailsBean: collegeDetailsList) {
            if(detailsBean.getNid().equals(nid)) {
                return detailsBean;
            }
        }
        return null;
    }

    /**
     * Inner class so it can reach the adapter's activity for colours and typefaces and
     * collegeDetailsList for click lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout mainLayout;
        private int position;
        private AdapterItemClickListener listener;
        private ImageView collegeIcon;
        private TextView tvCollegeName, txtColgRating, txtColgReview, txtOwnership, txtIntakes, txtApply, txtRightEstdPipe, txtEstdYear, txtCourseCount, txtRightCoursePipe;
        private FrameLayout featuredFrame;
        private RelativeLayout courseContainer, estdContainer;
        private CheckBox checkboxCompare;
        TextView txtGetContact;

        ViewHolder(@NonNull View itemView, AdapterItemClickListener clickListener) {
            super(itemView);
            this.listener = clickListener;

            mainLayout = itemView.findViewById(R.id.layout_click_view);
            // Only the row layout and, in setTypeFace, the apply button get this holder as their
            // click listener.
            mainLayout.setOnClickListener(this);

            collegeIcon = itemView.findViewById(R.id.college_icon);
            tvCollegeName = itemView.findViewById(R.id.college_name);

            featuredFrame = itemView.findViewById(R.id.featured_frame);
            txtColgRating = itemView.findViewById(R.id.txt_colg_rating);
            txtColgReview = itemView.findViewById(R.id.txt_colg_review);
            txtEstdYear = itemView.findViewById(R.id.txt_estd_year);
            txtOwnership = itemView.findViewById(R.id.txt_ownership);
            txtCourseCount = itemView.findViewById(R.id.txt_course_count);
            txtIntakes = itemView.findViewById(R.id.txt_intakes);
            txtApply = itemView.findViewById(R.id.txt_apply);
            checkboxCompare = itemView.findViewById(R.id.checkbox_compare);
            estdContainer = itemView.findViewById(R.id.estd_container);
            txtRightEstdPipe = itemView.findViewById(R.id.txt_right_estd_pipe);
            courseContainer = itemView.findViewById(R.id.courseContainer);
            txtRightCoursePipe = itemView.findViewById(R.id.txt_right_course_pipe);
            txtGetContact = itemView.findViewById(R.id.txt_get_contacts);

            setTypeFace(itemView);

            // Runs once per holder and restrokes the layout's background drawables in blue;
            // setData later restyles the get-contact button for each state.
            checkboxCompare.setBackground(new ShapeDrawable()
                    .setGradientDrawable(((GradientDrawable) checkboxCompare.getBackground()))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_4))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));

            txtGetContact.setBackground(new ShapeDrawable()
                    .setGradientDrawable(((GradientDrawable) txtGetContact.getBackground()))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_4))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));
        }

        /**
         * Besides setting fonts, this also registers the apply button's click listener.
         */
        private void setTypeFace(View v) {
            tvCollegeName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            (((TextView) v.findViewById(R.id.txt_estd_heading))).setTypeface(TypefaceUtils.getRobotoLight(activity));
            (((TextView) v.findViewById(R.id.txt_course_heading))).setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtEstdYear.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtOwnership.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCourseCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtIntakes.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtApply.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            txtApply.setOnClickListener(this);
            checkboxCompare.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            txtGetContact.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // An apply tap sends both the position and the bean. Any other click, from the row
            // layout, sends only the nid, and only when a listener is set.
            if(v.getId() == R.id.txt_apply) {
                this.listener.onApplyClick(position, collegeDetailsList.get(position));
            }else {
                if (listener != null) {
                    this.listener.onAdapterItemClick(collegeDetailsList.get(position).getNid());
                }
            }
        }
    }
}
