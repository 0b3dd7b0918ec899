/*
 * Lists PSU entries, each with a logo, a name, a chance indicator, an eligibility chip and up to
 * three label-value lines, and passes taps to a listener. changeDataSet appends items to the list
 * given to the constructor and reports only the inserted range. Each holder copies the listener
 * when it is created, so setCPPSUAdapterListener must run before holders are made to reach them.
 * One SpannableBuilder is shared and rewritten for every sub line.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PsuBean;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CircleView;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegePredictorPsuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and appended to by changeDataSet, so the list must be modifiable; an
     * unmodifiable list throws UnsupportedOperationException on addAll.
     */
    private final List<PsuBean> psuList;
    private final BaseActivity mActivity;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions dOptions;
    /**
     * Read only in onCreateViewHolder; existing holders keep the value they were given.
     */
    private CPPSUAdapterListener mListener;
    /**
     * One builder is reused for every sub line; updateText replaces its text before each use.
     */
    private final SpannableBuilder spannableBuilder;

    public CollegePredictorPsuAdapter(BaseActivity sActivity, List<PsuBean> psuList) {
        mActivity = sActivity;
        imageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(mActivity,R.color.black_color15));
        gradientDrawable.setUseLevel(false);
        dOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable)
                .showImageOnFail(gradientDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        this.psuList = psuList;
        this.spannableBuilder = SpannableBuilder.getBuilderForSingleTextWithBreakPoint("");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cp_psu_item, parent, false);
        return new ItemViewHolder(view, mActivity,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ItemViewHolder, so this cast holds for every
        // position.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItemView(itemViewHolder, psuList.get(position));
    }

    @Override
    public int getItemCount() {
        return psuList.size();
    }

    public void changeDataSet(List<PsuBean> psuBeanList) {
        if (psuBeanList != null) {
            // The new items start at the old size; with 10 items and 5 added, positions 10 to 14
            // are reported as inserted.
            int lastPos = psuList.size();
            psuList.addAll(psuBeanList);
            notifyItemRangeInserted(lastPos, psuBeanList.size());
        }
    }

    private void bindItemView(ItemViewHolder itemViewHolder, PsuBean psuBean) {
        imageLoader.displayImage(psuBean.getPsuLogo(),itemViewHolder.imageIcon,dOptions);
        setText(itemViewHolder.txtTitle, psuBean.getPsuName());
        // A returned value of 0 forces the "view more" link to show further down.
        int value = UIHelper.updateChances(mActivity, itemViewHolder.circleView, itemViewHolder.txtChance,psuBean.getChance());
        if (StringUtils.isTextValid(psuBean.getEligibility())) {
            // Visibility changes only between VISIBLE and INVISIBLE, so the chip keeps its space;
            // a view that is GONE is left as it is.
            if (itemViewHolder.txtEligibility.getVisibility() == View.INVISIBLE)
                itemViewHolder.txtEligibility.setVisibility(View.VISIBLE);
        } else {
            if (itemViewHolder.txtEligibility.getVisibility() == View.VISIBLE)
                itemViewHolder.txtEligibility.setVisibility(View.INVISIBLE);
        }
        // setSubDescText returns the total number of pairs, not the number shown. With 5 pairs, 5
        // > 3 and "view more" shows, even though only three lines fit.
        int placeForData=setSubDescText(itemViewHolder.textViews,psuBean.getAllSub(mActivity));
        if (placeForData>3 || value==0) {
            if (itemViewHolder.txtViewMore.getVisibility() == View.INVISIBLE)
                itemViewHolder.txtViewMore.setVisibility(View.VISIBLE);
        }else {
            if (itemViewHolder.txtViewMore.getVisibility() == View.VISIBLE)
                itemViewHolder.txtViewMore.setVisibility(View.INVISIBLE);
        }
    }


    private static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageIcon;
        final TextView txtTitle;
        final CircleView circleView;
        final TextView txtChance;
        final TextView txtEligibility;
        final TextView[] textViews;
        final TextView txtViewMore;
        final CPPSUAdapterListener mListener;
        final View view;


        /**
         * There are exactly three sub-line views, which is why setSubDescText stops after three
         * filled lines.
         */
        private ItemViewHolder(View sView, BaseActivity mActivity, CPPSUAdapterListener mListener) {
            super(sView);
            textViews = new TextView[3];
            this.view=sView;
            this.mListener=mListener;
            imageIcon = (ImageView) sView.findViewById(R.id.image_icon);
            txtTitle = (TextView) sView.findViewById(R.id.txt_title);
            circleView = (CircleView) sView.findViewById(R.id.circleView);
            txtChance = (TextView) sView.findViewById(R.id.txt_chance);
            txtEligibility = (TextView) sView.findViewById(R.id.txt_eligibility);
            textViews[0] = (TextView) sView.findViewById(R.id.text1);
            textViews[1] = (TextView) sView.findViewById(R.id.text2);
            textViews[2] = (TextView) sView.findViewById(R.id.text3);
            txtViewMore = (TextView) sView.findViewById(R.id.txt_view_more);

            txtTitle.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            txtChance.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            txtEligibility.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
            textViews[0].setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            textViews[1].setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            textViews[2].setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            txtViewMore.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));

            // The cast assumes the layout gives the chip a GradientDrawable background; it is
            // restyled with a 1 dp blue stroke and 5 dp corners.
            GradientDrawable back= (GradientDrawable) txtEligibility.getBackground();
            ShapeDrawable drawable=new ShapeDrawable();
            txtEligibility.setBackground(drawable.setGradientDrawable(back).strokeColor(ContextCompat.getColor(mActivity,R.color.blue_color))
                    .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(5)).createShape(mActivity));

            // One handler serves all three views; onClick tells them apart by identity.
            sView.setOnClickListener(this);
            txtViewMore.setOnClickListener(this);
            txtEligibility.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The "view more" and eligibility taps pass both the item root and the tapped view.
            // Any other tap can only come from the root, which is passed alone.
            if (v==txtViewMore){
                if (mListener!=null){
                    mListener.onClickedViewMore(view,v);
                }
            }else if (v==txtEligibility){
                if (mListener!=null){
                    mListener.onEligibilityClicked(view,v);
                }
            }else {
                if (mListener != null) {
                    mListener.onItemClicked(v);
                }
            }
        }
    }

    public void setCPPSUAdapterListener(CPPSUAdapterListener mListener){
        this.mListener=mListener;
    }

    /**
     * When the text is not valid, the view is hidden with INVISIBLE and its old text stays in
     * place unseen.
     */
    private void setText(TextView view, String text){
        if (StringUtils.isTextValid(text)) {
            view.setText(text);
            if (view.getVisibility() == View.INVISIBLE)
                view.setVisibility(View.VISIBLE);
        }else {
            if (view.getVisibility() == View.VISIBLE)
                view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the lines in order from pairs whose second value is valid; invalid pairs use no slot.
     * After each pair, every line from the next free slot on is hidden, and the loop stops once
     * three are filled. For pairs A (valid), B (empty) and C (valid), text1 shows A, text2 shows C
     * and text3 is hidden. With an empty list the loop never runs, so the three lines keep
     * whatever state the recycled holder had.
     */
    private int setSubDescText(TextView[] textViews, List<Pair<String,String>> data){
        int pos=0;
        int color1= ContextCompat.getColor(mActivity,R.color.color_grey_5);
        int color2=ContextCompat.getColor(mActivity,R.color.color_black_5);
        int paddding=Utils.dpToPx(10);
        for (Pair item:data) {
            if (pos<3) {
                if (StringUtils.isTextValid((String) item.second)) {
                    if (textViews[pos].getVisibility() == View.INVISIBLE)
                        textViews[pos].setVisibility(View.VISIBLE);
                    String entireText=(String)item.first+(String)item.second;
                    spannableBuilder.updateText(entireText);
                    // The first break point is at the label's length minus one, or 0 for an empty
                    // label. For "Rank: " plus "120", entireText is "Rank: 120" (9 characters), so
                    // the break points fall at 5 and 9.
                    int startAt=((String)item.first).length()>0?((String)item.first).length()-1:0;
                    spannableBuilder.addBreakPoint(startAt,color1,paddding);
                    spannableBuilder.addBreakPoint(entireText.length(),1,color2,paddding);
                    textViews[pos].setText(spannableBuilder.build());
                    pos++;
                }
                if (pos<3) {
                    for (int i = pos; i < 3; i++) {
                        textViews[i].setVisibility(View.INVISIBLE);
                    }
                }else break;
            }else break;
        }
        // Counts every pair, including skipped ones and any past the third.
        return data.size();
    }

    /**
     * Callbacks for the three tap targets; each is called only when a listener was set before the
     * holder was created.
     */
    public interface CPPSUAdapterListener {
        void onClickedViewMore(View sView,View bView);

        void onEligibilityClicked(View sView,View bView);

        void onItemClicked(View view);
    }
}
