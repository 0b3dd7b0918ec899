/*
 * Lists counselling exams as tappable rows and reports a tap on any row to a single
 * CounsellingClickListener. setData adds the given exams to the held list and records which exam
 * id is current. bind then shows that exam in bold with a different colour. The adapter itself is
 * the click listener for each row's text view, and the tapped exam reaches it through the view's
 * tag.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorFormBeanNew;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;

public class CounsellingAdapter extends RecyclerView.Adapter<CounsellingAdapter.ViewHolder> implements View.OnClickListener {
    private List<CollegePredictorFormBeanNew.PredictorFormExam> mCounsellingList;
    private Context mContext;

    /**
     * Package-visible and set through setOnClickListener; taps are dropped while it is null.
     */
    CounsellingClickListener mOnClickListener;
    /**
     * Stays -1 until setData sets it, so a row is highlighted only if some exam has the recorded
     * id.
     */
    private int currentCounsellingId = -1;

    public CounsellingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(CounsellingClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Exams are appended to what the list already holds, so rows from earlier calls remain.
     */
    public void setData(List<CollegePredictorFormBeanNew.PredictorFormExam> mCounsellingList, int currentCounsellingId) {
        if(this.mCounsellingList == null) {
            this.mCounsellingList = new ArrayList<>();
        }

        this.mCounsellingList.addAll(mCounsellingList);

        this.currentCounsellingId = currentCounsellingId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cp_counselling_row, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mCounsellingList, position);
    }

    @Override
    public int getItemCount() {
        return mCounsellingList != null ? mCounsellingList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // bind sets the tag to the row's exam, so a view that has never been bound is ignored
        // here.
        Object tag = v.getTag();
        if(tag == null) {
            return;
        }

        if(mOnClickListener== null) {
            return;
        }

        mOnClickListener.onClick((CollegePredictorFormBeanNew.PredictorFormExam)tag);
    }

    public interface CounsellingClickListener {
        void onClick(CollegePredictorFormBeanNew.PredictorFormExam item);
    }

    /**
     * Non-static so that bind can read the adapter's currentCounsellingId and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtCounselling;

        public ViewHolder(View itemView, CounsellingAdapter adapter) {
            super(itemView);
            txtCounselling = itemView.findViewById(R.id.txtCounselling);
            txtCounselling.setOnClickListener(adapter);
        }

        void bind(List<CollegePredictorFormBeanNew.PredictorFormExam> list, int position) {
            CollegePredictorFormBeanNew.PredictorFormExam exam = list.get(position);
            // Falls back to the full exam name when the short name is not valid text.
            txtCounselling.setText(StringUtils.isTextValid(exam.getExamShortName()) ? exam.getExamShortName() : exam.getExamName());
            txtCounselling.setTextColor(ContextCompat.getColor(itemView.getContext(), exam.getExamId() == currentCounsellingId ? R.color.color_grey_19 : R.color.color_grey));
            txtCounselling.setTypeface(exam.getExamId() == currentCounsellingId ? TypefaceUtils.getOpenSensBold(mContext) : TypefaceUtils.getOpenSensSemiBold(mContext));
            txtCounselling.setTag(exam);
        }
    }
}
