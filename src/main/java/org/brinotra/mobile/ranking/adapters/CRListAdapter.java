/*
 * Shows a growing list of ranked colleges in a RecyclerView, one card per CRBean, and reports taps
 * back to a listener. Pages are appended through updateList and wiped through clearAdapter.
 * onBindViewHolder hands each row to setData, which fills the title and four labeled stat blocks
 * and hides any block whose value is missing. Each ViewHolder remembers the position it was last
 * bound to. On a tap it looks up the bean at that index in rankBeanList, sending checkbox taps to
 * onComparedCheckChanged and taps elsewhere on the row to onAdapterItemClick. Holders take the
 * listener when they are created, so it must be set before the first rows are laid out.
 */
package org.brinotra.mobile.ranking.adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.ranking.activities.CRListActivity;
import org.brinotra.mobile.ranking.model.CRBean;
import org.brinotra.mobile.util.CustomTypeFaceSpan;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class CRListAdapter extends RecyclerView.Adapter<CRListAdapter.ViewHolder> {

    /**
     * setData compares ownership values case-insensitively and treats "Public" and "Government"
     * alike; a value matching none of the four goes through none of the ownership branches.
     */
    private static final String PUBLIC = "Public";
    private static final String GOVERNMENT = "Government";
    private static final String PRIVATE = "Private";
    private static final String PUBLIC_PRIVATE = "Public Private Partnership";

    private CRListActivity activity;
    /**
     * The adapter owns this list: it only grows through updateList and empties through
     * clearAdapter, and holders read from it by their stored position.
     */
    List<CRBean> rankBeanList = new ArrayList<>();
    private AdapterItemClickListener clickListener;
    public static final int STATUS_AVAILABLE = 1;

    public CRListAdapter(CRListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.college_rank_list_item, parent, false);
        // The holder keeps whatever clickListener holds at this moment, so a holder created before
        // setAdapterItemClickListener keeps a null listener and ignores taps.
        return new ViewHolder(view, clickListener, this);
    }

    public void setAdapterItemClickListener(AdapterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setData(holder, rankBeanList.get(position), position);
        // Records the index so that onClick, which runs later, fetches the same bean this call
        // displayed.
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return rankBeanList.size();
    }

    /**
     * Each stat block is a two-part spannable: a 12sp grey caption line, then the value at 14sp,
     * with "" or "--" standing in for a missing value. The block's own visibility line then hides
     * it when that value is absent.
     */
    private void setData(ViewHolder holder, CRBean bean, int position) {
        if (bean.getOwnership() != null) {
            if (bean.getOwnership().equalsIgnoreCase(PUBLIC) || bean.getOwnership().equalsIgnoreCase(GOVERNMENT)) {

                GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
                // mutate gives this drawable its own state, so setting the stroke does not recolor
                // other views that use the same shape_circle resource.
                shape.mutate();
                shape.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.blue_color));

            } else if (bean.getOwnership().equalsIgnoreCase(PRIVATE)) {

                GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
                shape.mutate();
                shape.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.color_red_2));

            } else if (bean.getOwnership().equalsIgnoreCase(PUBLIC_PRIVATE)) {

                GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
                shape.mutate();
                shape.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.color_green));
            }
        }

        holder.txtCollegeTitle.setText(bean.getCollegeName());

        // Rating, rank and NIRF rank are strings where null means absent; the score is a float
        // where 0 or less means absent.
        String strCareerRating = bean.getOverallRating();
        String strRankByCareer = bean.getOverallRank();
        float strScore = bean.getOverallScore();
        String strNirfRank = bean.getNirfRank();

        holder.txtCareersRating.setText(SpannableBuilder.getBuilderForMultipleText().addText("Rating (Careers360)\n",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_light_grey_19), Utils.spToPx(activity, 12)).addText(strCareerRating != null ? strCareerRating : "",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_green_10), Utils.spToPx(activity, 14)
        ).build());

        holder.txtCareersRating.setVisibility(strCareerRating != null ? View.VISIBLE : View.GONE);

        // contains("Private") is case-sensitive, so "Private" and "Public Private Partnership"
        // both give " in Pvt.". Any other non-null ownership, such as "Government", gives " in
        // Gov.", and null adds nothing; e.g. rank "12" with "Private" reads "12 in Pvt.".
        holder.txtRankByCareers.setText(SpannableBuilder.getBuilderForMultipleText().addText("Rank (Careers360)\n",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_light_grey_19), Utils.spToPx(activity, 12)).addText(strRankByCareer != null ? strRankByCareer : "--",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_green_10), Utils.spToPx(activity, 14)
        ).addText(bean.getOwnership() != null ? " in " + (bean.getOwnership().contains(PRIVATE) ? "Pvt." : "Gov.") : "",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_light_grey_19), Utils.spToPx(activity, 14)
        ).build());

        holder.txtRankByCareers.setVisibility(strRankByCareer != null ? View.VISIBLE : View.GONE);

        // The block reads "score/total", e.g. 72.5 and 100 give "72.5/100", and a zero total gives
        // "72.5/--". String concatenation turns the float into text, so a whole score of 80 shows
        // as "80.0".
        holder.txtScore.setText(SpannableBuilder.getBuilderForMultipleText().addText("Score\n",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_light_grey_19), Utils.spToPx(activity, 12)).addText(strScore > 0 ? strScore + "/" : "--",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.expert_chat_name_color), Utils.spToPx(activity, 14)
        ).addText((bean.getOverallScoreTotal() > 0 ?  ("" + bean.getOverallScoreTotal())  : "--"),
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_green_10), Utils.spToPx(activity, 14)
        ).build());

        holder.txtScore.setVisibility(strScore > 0 ? View.VISIBLE : View.GONE);

        holder.txtNirfRank.setText(SpannableBuilder.getBuilderForMultipleText().addText("NIRF Rank\n",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.color_light_grey_19), Utils.spToPx(activity, 12)).addText(strNirfRank != null ? strNirfRank : "--",
                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)),
                ContextCompat.getColor(activity, R.color.expert_chat_name_color), Utils.spToPx(activity, 14)
        ).build());

        holder.txtNirfRank.setVisibility(strNirfRank != null ? View.VISIBLE : View.GONE);

        // When rating, score and NIRF rank are all present, the score block is hidden again,
        // overriding its visibility set above; e.g. rating "AAA", score 72.5 and NIRF "10" leave
        // the score hidden.
        if (strCareerRating != null && strScore != 0 && strNirfRank != null) {
            holder.txtScore.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the checkbox's space in the layout for beans whose
        // oldCollegeId is 0 or less.
        holder.checkBox.setVisibility(bean.getOldCollegeId()>0?View.VISIBLE: View.INVISIBLE);
        // The checked state is re-read on every bind, so a recycled holder does not carry the
        // previous row's check mark.
        holder.checkBox.setChecked(CompareWidgetHelper.isCollegeCourseAdded(activity, bean.getCollegeId(), -1));
    }

    /**
     * Empties the list and redraws everything; rows appended afterwards by updateList start again
     * at position 0.
     */
    public void clearAdapter() {
        rankBeanList.clear();
        super.notifyDataSetChanged();
    }

    public void updateList(List<CRBean> helperList) {
        // A null list is ignored; an empty one appends nothing and notifies a zero-length range.
        if (helperList != null) {
            int startingPos = rankBeanList.size();
            rankBeanList.addAll(helperList);
            // The list only grows here; the inserted range starts at the old size, e.g. 10
            // existing rows plus 5 new gives startingPos 10 and count 5.
            notifyItemRangeInserted(startingPos, helperList.size());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItemClickListener listener;
        private TextView txtCollegeTitle;
        private CheckBox checkBox;
        private TextView txtCareersRating;
        private TextView txtRankByCareers;
        private TextView txtScore;
        private TextView txtNirfRank;
        private int position;
        private CRListAdapter adapter;

        public ViewHolder(View itemView, AdapterItemClickListener listener, CRListAdapter adapter) {
            super(itemView);
            // The whole row and its checkbox share this one handler, and onClick tells them apart
            // with instanceof CheckBox.
            itemView.setOnClickListener(this);
            this.listener = listener;
            this.adapter = adapter;

            txtCollegeTitle = (TextView) itemView.findViewById(R.id.txt_college_title);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_college_list);
            checkBox.setOnClickListener(this);

            checkBox.setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));
            // The title's typeface is looked up through the outer activity, the checkbox's through
            // the row's own context.
            txtCollegeTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            txtCareersRating = (TextView) itemView.findViewById(R.id.txt_rating_by_careers);
            txtRankByCareers = (TextView) itemView.findViewById(R.id.txt_rank_by_careers);
            txtScore = (TextView) itemView.findViewById(R.id.txt_score);
            txtNirfRank = (TextView) itemView.findViewById(R.id.txt_rating_by_nirf);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            // A CheckBox toggles before its click listener runs, so isChecked already holds the
            // new state passed on.
            if (v instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) v;
                if(adapter!=null){
                    listener.onComparedCheckChanged(checkBox, adapter.rankBeanList.get(position), checkBox.isChecked());
                }
            } else {
                // Row taps read the enclosing adapter's rankBeanList directly, while checkbox taps
                // go through the adapter stored at construction; both use the last bound position.
                listener.onAdapterItemClick(rankBeanList.get(position));
            }
        }
    }

    /**
     * The adapter stores this interface as a raw type, so T is unchecked and the callbacks receive
     * CRBean values from rankBeanList.
     */
    public interface AdapterItemClickListener<T> {
        void onAdapterItemClick(T t);

        void onComparedCheckChanged(CompoundButton buttonView, T t, boolean isChecked);
    }

}
