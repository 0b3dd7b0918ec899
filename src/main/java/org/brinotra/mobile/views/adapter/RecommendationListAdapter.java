/*
 * Shows recommended topics in a RecyclerView. At most five rows are visible; each card holds a
 * topic name, up to three count labels and a Join label. setData swaps in a new list, and remove
 * deletes a row and lets the next topic fill the last visible slot. Each holder's constructor does
 * the styling and click wiring once per created view, so onBindViewHolder only sets text and
 * visibility. Both clicks are passed to the OnItemClickListener, which may be null.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.RecommendedTopicBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class RecommendationListAdapter extends RecyclerView.Adapter<RecommendationListAdapter.ViewHolder> {
    /**
     * setData stores the caller's list reference itself, so remove also shrinks the list the
     * caller passed in.
     */
    private List<RecommendedTopicBean> beanList;
    private final OnItemClickListener mListener;
    private final BaseActivity activity;

    /**
     * The callbacks get the row's root view instead of a position; onFollowClicked also gets the
     * Join label.
     */
    public interface OnItemClickListener{
        void onTopicClicked(View view);
        void onFollowClicked(View view,View txtFollow);
    }

    public RecommendationListAdapter(BaseActivity activity, OnItemClickListener listener){
        this.activity=activity;
        this.mListener=listener;
        this.beanList = new ArrayList<>();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_topic_view, parent, false);
        return new ViewHolder(itemView,activity,mListener);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtTopicName.setText(beanList.get(position).getTopicName());

        // Three label slots are filled from the list by index. With two values, slots 0 and 1 show
        // them and slot 2 is GONE. Visibility is set on every pass because recycled holders keep
        // their earlier state.
        List<String> strings = beanList.get(position).getTopicCountValues();
        int i;
        int size = strings.size();
        for (i = 0; i < 3; i++){
            if(i < size){
                holder.txtCounts[i].setVisibility(View.VISIBLE);
                holder.txtCounts[i].setText(strings.get(i));
            }else
                holder.txtCounts[i].setVisibility(View.GONE);
        }
        holder.txtFollow.setText("Join");
    }

    public void setData(List<RecommendedTopicBean> data){
        // A null list is ignored, so the previous topics stay shown.
        if(data != null){
            this.beanList = data;
            notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        // show only 5 items at one time
        return Math.min(5,beanList.size());
    }

    /**
     * A position at or past the list size does nothing. With seven topics, remove(2) leaves six,
     * the count stays five, and row 4 is announced as inserted.
     */
    public void remove(int position){
        if(beanList.size() > position){
            beanList.remove(position);
            notifyItemRemoved(position);
            // with five or more topics left the count stays five, so the next topic fills the last row
            if(beanList.size() >= 5)
                notifyItemInserted(getItemCount() - 1);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView txtTopicName;
        /**
         * Slot order is follower, question, then views count, and it matches the index order of
         * getTopicCountValues.
         */
        private final TextView[] txtCounts = new TextView[3];
        private final TextView txtFollow;
        public ViewHolder(View view,BaseActivity activity,OnItemClickListener listener){
            super(view);
            final View itemView  = view;
            txtTopicName = (TextView) itemView.findViewById(R.id.txtTopicName);
            txtCounts[0] = (TextView) itemView.findViewById(R.id.txtFollowerCount);
            txtCounts[1] = (TextView) itemView.findViewById(R.id.txtQuesCount);
            txtCounts[2] = (TextView) itemView.findViewById(R.id.txtViewsCount);
            txtFollow = (TextView) itemView.findViewById(R.id.txtFollow);


            LinearLayout parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);

            // The layout params are changed before the view is attached, so each card is 40
            // percent of the display width; on a 1080-pixel-wide screen that is 432 pixels.
            parentLayout.getLayoutParams().width = (int)(activity.getResources().getDisplayMetrics().widthPixels * 0.4);

            // The card's existing background must be a GradientDrawable, because it is cast before
            // the stroke is added.
            parentLayout.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) parentLayout.getBackground())
                    .strokeColor(ContextCompat.getColor(activity,R.color.qna_divider))
                    .strokeWidth(Utils.dpToPx(1))
                    .createShape(activity));

            txtTopicName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCounts[0].setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCounts[1].setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtCounts[2].setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtFollow.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            txtFollow.setBackground(new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(20))
                    .strokeWidth(Utils.dpToPx(1))
                    .strokeColor(ContextCompat.getColor(activity,R.color.color_green_5))
                    .createShape(activity));

            // Only the card layout is clickable here. The listener gets the final itemView
            // captured above, so the caller has to locate the row from that view.
            itemView.findViewById(R.id.parentLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener){
                        listener.onTopicClicked(itemView);
                    }
                }
            });

            txtFollow.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    if (null != listener){
                        listener.onFollowClicked(itemView,txtFollow);
                    }
                }
            });
        }
    }
}
