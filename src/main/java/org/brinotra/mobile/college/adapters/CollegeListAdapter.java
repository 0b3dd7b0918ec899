/*
 * Binds a growing list of College items to cards. Each card shows optional fields only when their
 * text passes StringUtils.isTextValid. The compare checkbox state is read from CompareWidgetHelper
 * on every bind. Each card shows either an apply button or a brochure button, decided by the
 * college's form status. Taps are resolved to the current adapter position and sent to one
 * AdapterItemClickListener; with no listener set, taps do nothing.
 */
package org.brinotra.mobile.college.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.model.College;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * College cards of the college list: name, rank/rating, course, fee and exams, with compare, apply
 * (when the college has an open form) or brochure buttons reported to the listener.
 */
public class CollegeListAdapter extends RecyclerView.Adapter<CollegeListAdapter.ViewHolder> {

    private final BaseActivity activity;
    /**
     * Owned by the adapter. Callers change it only through updateList and clearAdapter, so the
     * change notifications stay in step with the list.
     */
    private final List<College> collegeList = new ArrayList<>();
    private AdapterItemClickListener<College> clickListener;
    /**
     * One options object is shared by every card. The placeholder drawable covers loading, empty
     * uri and failure, and RGB_565 halves the memory per pixel compared with ARGB_8888.
     */
    private final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.bg_img_college)
            .showImageForEmptyUri(R.drawable.bg_img_college)
            .showImageOnFail(R.drawable.bg_img_college)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public CollegeListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener<College> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Appends rather than replaces, which suits paged loading. For example, with 10 items held,
     * adding 5 inserts at positions 10 to 14 and notifies only that range. A null list is ignored.
     */
    public void updateList(List<College> list) {
        if (list != null) {
            int start = collegeList.size();
            collegeList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * Must be called before loading a new first page, since updateList never removes anything.
     */
    public void clearAdapter() {
        collegeList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.college_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        College college = collegeList.get(position);
        holder.txtTitle.setText(college.getName());
        // Rank/rating and course have no separate container, so the text view itself is hidden
        // when its text is invalid.
        setText(holder.txtRankRating, holder.txtRankRating, college.getRankRating());
        setText(holder.txtCourse, holder.txtCourse, college.getCourseName());
        setText(holder.layoutFee, holder.txtFee, college.getFee());
        setText(holder.layoutExam, holder.txtExam, college.getExams());
        holder.txtFeatured.setVisibility(college.isFeaturedCollege() ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().displayImage(college.getImage(), holder.imgCollege, displayImageOptions);
        // The -1 course id checks only whether the college is in the compare list, whatever its
        // course.
        holder.btnCompare.setChecked(CompareWidgetHelper.isCollegeCourseAdded(activity, college.getId(), -1));

        CPCollege.FormStatus formStatus = college.getFormStatus();
        // Apply is offered only when a form status exists, its isApplied value is not -1 and its
        // form id is non-zero. In every other case the brochure button takes the slot, so exactly
        // one of the two is visible.
        if (formStatus != null && formStatus.getIsApplied() != -1 && formStatus.getFormId() != 0) {
            holder.btnApply.setVisibility(View.VISIBLE);
            // Once the college is applied to, the button stays visible but disabled and reads
            // "Applied".
            holder.btnApply.setEnabled(!formStatus.isApplied());
            holder.btnApply.setText(formStatus.isApplied() ? "Applied" : "Apply");
            holder.btnBrochure.setVisibility(View.GONE);
        } else {
            holder.btnApply.setVisibility(View.GONE);
            holder.btnBrochure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The text is set even when the container is hidden, so a recycled card never keeps an older
     * college's text.
     */
    private void setText(View container, TextView textView, String text) {
        container.setVisibility(StringUtils.isTextValid(text) ? View.VISIBLE : View.GONE);
        textView.setText(text);
    }

    @Override
    public int getItemCount() {
        return collegeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView txtTitle, txtRankRating, txtCourse, txtFee, txtExam, txtFeatured, btnApply, btnBrochure;
        final View layoutFee, layoutExam;
        final ImageView imgCollege;
        final CheckBox btnCompare;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_college_title);
            txtRankRating = itemView.findViewById(R.id.txt_rank_rating);
            txtCourse = itemView.findViewById(R.id.txt_course);
            txtFee = itemView.findViewById(R.id.txt_fee);
            txtExam = itemView.findViewById(R.id.txt_exam);
            txtFeatured = itemView.findViewById(R.id.txt_featured_college);
            layoutFee = itemView.findViewById(R.id.layout_fee);
            layoutExam = itemView.findViewById(R.id.layout_exam);
            imgCollege = itemView.findViewById(R.id.img_college);
            btnCompare = itemView.findViewById(R.id.btn_compare);
            btnApply = itemView.findViewById(R.id.btn_apply);
            btnBrochure = itemView.findViewById(R.id.btn_brochure);
            txtTitle.setOnClickListener(this);
            imgCollege.setOnClickListener(this);
            btnCompare.setOnClickListener(this);
            btnApply.setOnClickListener(this);
            btnBrochure.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, not captured at bind, so it stays right after
            // inserts. NO_POSITION appears while the item is being removed or laid out, and such
            // taps are dropped.
            int position = getAdapterPosition();
            if (clickListener == null || position == RecyclerView.NO_POSITION)
                return;
            College college = collegeList.get(position);
            if (v == btnCompare) {
                // By the time the click listener runs, the CheckBox has already toggled itself, so
                // isChecked is the new state the user asked for.
                clickListener.onComparedCheckChanged(btnCompare, college, btnCompare.isChecked());
            } else if (v == btnApply) {
                clickListener.onApplyClicked(position, college);
            } else if (v == btnBrochure) {
                clickListener.onBrochureClick(college);
            } else {
                // Every other registered view, the title and the image, lands here, so both open
                // the college in the same way.
                clickListener.onCollegeTitelClick(college);
            }
        }
    }

    /**
     * onComparedCheckChanged receives the checkbox itself, so the listener can undo the check, for
     * example when the compare list is full.
     */
    public interface AdapterItemClickListener<T> {
        void onCollegeTitelClick(T item);

        void onBrochureClick(T item);

        void onComparedCheckChanged(CompoundButton compoundButton, T item, boolean isChecked);

        void onApplyClicked(int position, T item);
    }
}
