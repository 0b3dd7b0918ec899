/*
 * Feeds question cards and related widgets into a RecyclerView from its own list of QnAFeedBean
 * items. Each item's type picks its row: an empty placeholder, a header supplied by TopicListener,
 * or a widget from WidgetFactory. Widgets bind themselves and call back into this adapter through
 * QnAWidgetListener for the bundle, list type, action listener and image options. Callers replace,
 * prepend, append, update or remove items, and read the update time of the first or last question.
 * When the list is empty the adapter reports one row, drawn as the empty view with text chosen by
 * the list type.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.qna.NotifyQnAListener;
import org.brinotra.mobile.qna.widgets.QnAWidgetListener;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetFactory;
import org.brinotra.mobile.widgets.WidgetHolder;

public class QuestionFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements QnAWidgetListener {
    /**
     * The answer and question values are compared with listScreenType in setEmptyView to pick the
     * empty-view text.
     */
    public static final String LIST_TYPE_QUESTION = "question";
    public static final String LIST_TYPE_ANSWER = "answer";
    public static final String LIST_TYPE_TOPIC = "topic";

    /**
     * Row type of the single placeholder row shown while the list is empty.
     */
    public static final int VIEW_TYPE_EMPTY = 0;

    private final int domain;
    private final int level;
    public static final int VIEW_TYPE_QUESTION_CARD = 1;
    public static final int VIEW_TYPE_TOPIC_RECOMMENDATION = 2;
    /**
     * The header view comes from TopicListener, so setTopicListener must be called before a header
     * row is created.
     */
    public static final int VIEW_TYPE_HEADER = 4;

    private String listScreenType = "", launchScreen;
    private BaseActivity activity;
    /**
     * Created once and never replaced; getAdapterList hands out this same list, so changes made
     * through it bypass the notify calls.
     */
    private final ArrayList<QnAFeedBean> mFeedsList;
    private NotifyQnAListener notifyActionListener;
    private TopicListener topicListener;
    private DisplayImageOptions displayImageOptions;

    public QuestionFeedAdapter(BaseActivity activity, int domain, int level, String listType, String launchScreen) {
        this.activity = activity;
        this.domain = domain;
        this.level = level;
        mFeedsList = new ArrayList<>();
        this.listScreenType = listType;
        this.launchScreen = launchScreen;
    }


    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setTopicListener(TopicListener listener) {
        topicListener = listener;
    }

    public void setActionListener(NotifyQnAListener listener) {
        notifyActionListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
            // With an empty list, position 0 is the placeholder row, so no item is read.
            return mFeedsList.isEmpty()? VIEW_TYPE_EMPTY :mFeedsList.get(position).getType();
    }

    public ArrayList<QnAFeedBean> getAdapterList() {
        return mFeedsList;
    }

    /**
     * A null list keeps the current items but still triggers a full redraw.
     */
    public void setAdapterData(ArrayList<QnAFeedBean> list) {
        if (list != null) {
            mFeedsList.clear();
            mFeedsList.addAll(list);
        }
        notifyDataSetChanged();

    }

    public void addAdapterData(ArrayList<QnAFeedBean> list, boolean addToTop) {
        final int position = mFeedsList.size();
        // Prepending, or adding to an empty list that was showing the placeholder row, shifts
        // every position, so the whole list is redrawn. Appending reports only the new range: 20
        // items plus 10 gives positions 20 to 29.
        if (addToTop || mFeedsList.isEmpty()) {
            mFeedsList.addAll(0, list);
            notifyDataSetChanged();
        } else {
            mFeedsList.addAll(position, list);
            notifyItemRangeInserted(position, list.size());
        }
    }

    /**
     * indexOf relies on QnAFeedBean's equals to find the stored copy; an item that is not found is
     * ignored.
     */
    public void updateAdapterForData(QnAFeedBean questionFeedBean) {
        if (mFeedsList.size() > 0) {
            int pos = mFeedsList.indexOf(questionFeedBean);
            Utils.printLog("QuestionFeedAdapter", " pos " + pos);
            if (pos < 0 || pos >= mFeedsList.size()) return;
            // A question status of 0 removes the row; any other status replaces the item and
            // passes the new bean as the change payload.
            if(questionFeedBean.getQuestionFeedBean().getQuest_status() == 0) {
                Utils.printLog("QuestionFeedAdapter", " item removed");
                mFeedsList.remove(pos);
                notifyItemRemoved(pos);
            } else{
                Utils.printLog("QuestionFeedAdapter", " set ");
                mFeedsList.set(pos, questionFeedBean);
                notifyItemChanged(pos, questionFeedBean);
            }
        }
    }

    /**
     * The item is always replaced, but the row is redrawn only if the item it replaced had
     * recommended topics.
     */
    public void setDataAtPosition(QnAFeedBean questionFeedBean, int position) {
        if (mFeedsList.size() <= position ) return;
        QnAFeedBean qnAFeedBean = mFeedsList.get(position);
        int oldSize = 0;
        if (qnAFeedBean.getRecommendedTopicList() != null) oldSize = qnAFeedBean.getRecommendedTopicList().size();
        mFeedsList.set(position, questionFeedBean);
        if(oldSize  > 0){
            notifyItemChanged(position, questionFeedBean);
        }
    }

    @Override
    public int getItemCount() {
        int size = mFeedsList.size();
        // Reports one row for an empty list so the placeholder is drawn.
        return mFeedsList.isEmpty()? 1: size;
    }

    public QnAFeedBean getItemAtPostion(int pos) {
        if (pos >= 0 && pos < mFeedsList.size()) {
            return mFeedsList.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Without isPull the first item is used. With isPull the last item is used, or the one before
     * it when the last row is not a question card: for 12 items ending in a topic recommendation,
     * pos is 10. For an empty list pos becomes -1, so 0 is returned.
     */
    public long getQuestionBeanTimeStamp(boolean isPull) {
        int pos = 0;
        if (isPull) {
            int viewType = getItemViewType(getItemCount()-1);
            if (viewType == VIEW_TYPE_QUESTION_CARD) {
                pos = getItemCount() - 1;
            } else {
                pos = getItemCount() - 2;
            }
        }
        long time = 0;
        // A position outside the list, or an item without a question bean, gives 0.
        if (pos < 0 || pos >= mFeedsList.size()) return time;
        QuestionBean questionBeanUpdated;
        QnAFeedBean qnAFeedBean = mFeedsList.get(pos);
        questionBeanUpdated = qnAFeedBean.getQuestionFeedBean();

        if (questionBeanUpdated != null) {
            if (questionBeanUpdated != null) {
                time = questionBeanUpdated.getQuestUpdatedTime();
            }
            Utils.printLog("QuestionFeedAdapter", " feed timestamp : " + time + " pos " + pos);
        }
        return time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_EMPTY :
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_feeds_empty_view, parent, false);
                return new EmptyViewHolder(view);

            case VIEW_TYPE_HEADER:
                // Requires the topic listener to be set; its header view is wrapped as it is.
                return new TopicHeaderWidget(topicListener.getHeader());
        }

        // All other types come from WidgetFactory; when it returns no widget, no holder is
        // returned.
        Widget widget = WidgetFactory.getQnaFeedWidget(viewType);
        return (widget != null) ? widget.getViewHolder(parent, viewType) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type rather than working it out again from the position.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case VIEW_TYPE_EMPTY :
                setEmptyView(((EmptyViewHolder) holder));
                break;

            case VIEW_TYPE_HEADER:
                // Header rows already carry their content, so nothing is bound.
                break;

            default :
        // The widget binds the item itself and receives this adapter as its QnAWidgetListener.
        onWidgetBindViewHolder(((WidgetHolder) holder), getItemAtPostion(position), position);
        }
    }

    private void setEmptyView(EmptyViewHolder holder) {
        holder.imageView.setImageResource(R.drawable.no_events_icon);
        // An empty list type means the main feed, which asks the user to pick topics;
        // my_follow_question, question and answer each get their own wording.
        if (StringUtils.isTextValid(listScreenType)) {
            if (listScreenType.equalsIgnoreCase(LIST_TYPE_ANSWER)) {
                holder.emptyText1.setText("No Answer Found!");
                holder.emptyText2.setText("All your Answers will appear here.");
            } else if(listScreenType.equalsIgnoreCase("my_follow_question")) {
                holder.emptyText1.setText("No Question Found!");
                holder.emptyText2.setText("All your Followed Questions will appear here.");
            } else if(listScreenType.equalsIgnoreCase(LIST_TYPE_QUESTION)) {
                holder.emptyText1.setText("No Question Found!");
                holder.emptyText2.setText("All your Asked Questions will appear here.");
            }
        } else {
            holder.emptyText1.setText("Help us in personalizing your feed!");
            holder.emptyText2.setText("Please  select  topics of your preference to get relevant questions.");
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout parentLayout;
        final ImageView imageView;
        final TextView emptyText1;
        final TextView emptyText2;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.parentLayout = (RelativeLayout) itemView;
            // Side padding is 15 percent of the screen width and bottom padding is twice that: 162
            // and 324 pixels on a screen 1080 pixels wide.
            int padding = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.15f);
            parentLayout.setPadding(padding, 0, padding, 2 * padding);
            parentLayout.setBackgroundColor(Color.WHITE);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            emptyText1 = (TextView) itemView.findViewById(R.id.emptyText1);
            emptyText1.setTypeface(TypefaceUtils.getRobotoLight(activity));
            emptyText2 = (TextView) itemView.findViewById(R.id.emptyText2);
            emptyText2.setTypeface(TypefaceUtils.getRobotoLight(activity));
        }
    }

    private void onWidgetBindViewHolder(WidgetHolder holder, QnAFeedBean item, int adpPos) {
        Utils.printLog("ToolHolder", "holder : " + holder);
        if (holder != null) {
            holder.getWidget().onBindViewHolder(this, holder, item, adpPos);
        }
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        bundle.putString("launch_from", launchScreen);
        return bundle;
    }

    @Override
    public void notifyChildItem(int pos, QnAFeedBean qnAFeedBean) {
        if (pos > 0 || pos <= getItemCount()) {
            // Replaces the item and redraws its row without a payload.
            mFeedsList.set(pos, qnAFeedBean);
            notifyItemChanged(pos);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getListType() {
        return listScreenType;
    }

    @Override
    public NotifyQnAListener getActionListener() {
        return notifyActionListener;
    }

    @Override
    public String getScreenId() {
        return launchScreen;
    }

    @Override
    public DisplayImageOptions getImageDisplayOptions() {
        // Built once on first request and reused after that, with the same placeholder, caching
        // and circular-border settings as the follower list.
        if (displayImageOptions == null) {
            displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_placeholder)
                    .showImageForEmptyUri(R.drawable.user_placeholder).showImageOnFail(R.drawable.user_placeholder).cacheInMemory(true)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new CircleBitmapDisplayer(Color.WHITE, 5)).build();
        }

        return displayImageOptions;
    }

    /**
     * Supplies the view used for the header row.
     */
    public interface TopicListener {
        LinearLayout getHeader();
    }

    class TopicHeaderWidget extends RecyclerView.ViewHolder {

        final LinearLayout linearLayout;

        public TopicHeaderWidget(View view) {
            super(view);
            linearLayout = (LinearLayout) view;
        }
    }

}
