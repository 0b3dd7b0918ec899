/*
 * Shows topic names as tappable chips and opens the topic screen for the one tapped. Topics arrive
 * as a map from topic id to name. Its keys are copied into a list in iteration order so that a row
 * position maps to a topic id. The adapter is the click listener of every chip, and each chip's
 * tag carries its position back to onClick. onClick adds the topic id and name to the shared
 * bundle and starts TopicViewActivity.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.TopicViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class QnaFeedTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private BaseActivity activity;
    private LinkedHashMap<Integer, String> topicList;
    /**
     * Snapshot of the map's keys at construction time; it is null when no map was given, which
     * getItemCount treats as zero rows.
     */
    private ArrayList<Integer> topicsKeyList;
    private Bundle bundle;

    public QnaFeedTopicAdapter(BaseActivity Activity, LinkedHashMap<Integer, String> list, Bundle bundle) {
        this.activity = Activity;
        this.bundle = bundle;
        this.topicList = list;
        if(topicList != null) topicsKeyList = new ArrayList<Integer>(topicList.keySet());
    }

    @Override
    public int getItemCount() {
        return topicsKeyList!= null ? topicsKeyList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_topic_list_in_qna_feed, parent, false);
        return new TopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setBindTopicData(((TopicViewHolder)holder),position);
    }

    /**
     * Looks up the name through the topic id at that position, and returns null when either
     * collection is missing.
     */
    private String getItem(int position) {
          if (topicList != null && topicsKeyList != null) {
            return topicList.get(topicsKeyList.get(position));
        }
        return null;
    }

    private void setBindTopicData(TopicViewHolder holder,int position) {
        String item = getItem(position);
        if (holder == null && !StringUtils.isTextValid(item)) {
            holder.textView_topicName.setVisibility(View.GONE);
            return;
        }

        holder.textView_topicName.setText(item);
        // onClick reads this stored position to find the topic id and name.
        holder.textView_topicName.setTag(position);
        // Only the chip at the last position is given a 10 dp right margin.
        if(position == topicList.size()-1) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.textView_topicName.getLayoutParams();
            param.rightMargin = Utils.dpToPx(10);
            holder.textView_topicName.setLayoutParams(param);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_topic_name :
                Object object = v.getTag();
                if (object != null) {
                    int tag = (int) object;
                    Integer key = topicsKeyList.get(tag);
                    // A topic is opened only when a bundle was supplied and the id is positive.
                    // The same bundle object is reused, so topic_nid and topic_name are
                    // overwritten on each tap and stay in it afterwards.
                    if(bundle != null && key > 0) {
                        //gtm call
                        GTMUtils.gtmButtonClickEvent(activity,bundle.getString("launch_from"),"button_click","Click to view Topic");
                        Intent intent = new Intent(activity, TopicViewActivity.class);
                        bundle.putInt("topic_nid", key);
                        bundle.putString("topic_name", getItem(tag));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Not static, because it needs the adapter's activity for the color and typeface, and the
     * adapter itself as the click listener.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_topicName;

        public TopicViewHolder(View itemView) {
            super(itemView);
            textView_topicName = (TextView) itemView.findViewById(R.id.textView_topic_name);
            // Wraps the layout's existing GradientDrawable background, recolouring it and rounding
            // its corners to 20 dp.
            textView_topicName.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable)textView_topicName.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_white_6))
                    .cornerRadius(Utils.dpToPx(20))
                    .createShape(activity));
            textView_topicName.setTypeface(TypefaceUtils.getRobotoLight(activity));
            textView_topicName.setOnClickListener(QnaFeedTopicAdapter.this);
        }
    }

}
