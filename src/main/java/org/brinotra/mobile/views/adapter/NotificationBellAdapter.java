/*
 * Loads the QnA push notifications stored in the local database and shows each one as a tappable
 * title row, or a single empty-state row when there are none. The constructor and updateAdapter
 * both reload the list, replace null with an empty list, and call updateQnAPushNotificationData
 * with fixed arguments when the list is non-empty. The hosting activity receives the row count
 * through passData: once from the first title bound, and again on every updateAdapter call.
 * Tapping a title opens the question or answer detail screen, depending on the bean's action type.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.NotificationBean;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AnswerDetailActivity;
import org.brinotra.mobile.views.NotificationBellActivity;
import org.brinotra.mobile.views.QuestionDetailActivity;

public class NotificationBellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type for notification rows; type 0 is the empty-state row, and getItemViewType returns
     * only these two values.
     */
    private final int VIEW_TYPE_LIST = 3;
    private NotificationBellActivity activity;
    private AppDBAdapter dbAdapter;
    private ArrayList<NotificationBean> list;
    /**
     * Set on the first bound title so that setData reports the count only once; it is never
     * cleared, so later counts come only from updateAdapter.
     */
    private boolean isDataSet;

    public NotificationBellAdapter(NotificationBellActivity activity) {
        this.activity = activity;
        dbAdapter = AppDBAdapter.getInstance(activity);
        list = dbAdapter.getQnAPushNotificationList();
        // A null result becomes an empty list, so getItemCount and getItemViewType can call
        // isEmpty without a null check.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The database update runs only when at least one notification was loaded.
        if (list.size() > 0)
            dbAdapter.updateQnAPushNotificationData(0, "", 0, "", true);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {

            // Empty-state row, created only when the list is empty.
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_home_feeds_empty_view, parent, false);
                holder = new EmptyViewHolder(view);
                break;

            case VIEW_TYPE_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.notification_list_item, parent, false);
                holder = new NotificationHolder(view);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                setEmptyView((EmptyViewHolder) holder);
                break;
            case VIEW_TYPE_LIST:
                // The position indexes the list directly; this case arises only when the list is
                // non-empty, and then the row count equals the list size.
                setData((NotificationHolder) holder, list.get(position));
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on the position, so every row
        // shares one type.
        int view = 0;
        if (list != null && !list.isEmpty()) {
            view = VIEW_TYPE_LIST;
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the empty state shows; for example, 0
        // notifications give 1 row of type 0 and 4 give 4 rows of type 3.
        return list.isEmpty() ? 1 : list.size();
    }

    /**
     * Builds the title as a span with two break points: one at the index just before the first
     * double quote, and one at the end of the text with Typeface.BOLD, both black at 14dp. For a
     * 20-character title with its quote at index 13, the break points are 12 and 20.
     */
    private void setData(NotificationHolder notificationHolder, NotificationBean bean) {

        if (StringUtils.isTextValid(bean.getTitle().toString())) {
            int colorBlack = ContextCompat.getColor(activity, R.color.color_black_6);
            int textSizeBreaked = Utils.dpToPx(14);
            // Bold text
            SpannableBuilder builder2 = SpannableBuilder.getBuilderForSingleTextWithBreakPoint(bean.getTitle().toString());
            builder2.addBreakPoint(bean.getTitle().toString().indexOf("\"") - 1, colorBlack, textSizeBreaked);
            builder2.addBreakPoint(bean.getTitle().toString().length(), Typeface.BOLD, colorBlack, textSizeBreaked);
            notificationHolder.txtTitle.setText(builder2.build());

            notificationHolder.txtTitle.setVisibility(View.VISIBLE);
            // Reports list.size() to the activity the first time any title is bound.
            if (!isDataSet) {
                isDataSet = true;
                activity.passData(list.size());
            }
        } else {
            // INVISIBLE keeps the row's space, unlike GONE.
            notificationHolder.txtTitle.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtTitle;

        public NotificationHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            txtTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
            // The click listener sits on the title view, not on the whole row.
            txtTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) while a layout change is pending, and
            // the click is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            NotificationBean notificationBean = list.get(position);
            if (notificationBean != null) {
                // Action types are compared case-insensitively; types other than "question" and
                // "answer" open nothing.
                if (notificationBean.getActionType().equalsIgnoreCase("question")) {
                    if (StringUtils.isTextValid(notificationBean.getQuestionId())) {
                        // The id string is parsed to an int only when StringUtils.isTextValid
                        // accepts it.
                        launchQuestionDetail(Integer.parseInt(notificationBean.getQuestionId()));
                    }
                } else if (notificationBean.getActionType().equalsIgnoreCase("answer")) {
                    if (StringUtils.isTextValid(notificationBean.getQuestionId()) && StringUtils.isTextValid(notificationBean.getAnswerId())) {
                        launchAnswerDetail(Integer.parseInt(notificationBean.getQuestionId()), Integer.parseInt(notificationBean.getAnswerId()));
                    }
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an existing QuestionDetailActivity at the top of the stack
     * instead of stacking another.
     */
    private void launchQuestionDetail(int questionId) {
        Intent nIntent = new Intent(activity, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ques_nid", questionId);
        nIntent.putExtras(bundle);
        nIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(nIntent);
    }

    private void launchAnswerDetail(int questionId, int answerId) {
        Intent nIntent = new Intent(activity, AnswerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ques_nid", questionId);
        bundle.putInt("ans_nid", answerId);

        // Passes a one-element answer list holding only the answer id, alongside the ids in
        // "ques_nid" and "ans_nid".
        ArrayList<AnswerListBean> arrList = new ArrayList<>();
        AnswerListBean answerListBean = new AnswerListBean();
        answerListBean.setAnswerId(answerId);
        arrList.add(answerListBean);

        bundle.putParcelableArrayList("answer_list", arrList);

        nIntent.putExtras(bundle);
        nIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(nIntent);
    }

    /**
     * Reloads from the database and redraws; unlike setData, it always calls passData, including
     * with 0.
     */
    public void updateAdapter() {
        list = dbAdapter.getQnAPushNotificationList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The database update runs after the adapter is notified and, as in the constructor, only
        // for a non-empty list.
        notifyDataSetChanged();
        if (list.size() > 0)
            dbAdapter.updateQnAPushNotificationData(0, "", 0, "", true);
        activity.passData(list.size());
    }

    private void setEmptyView(EmptyViewHolder emptyViewHolder) {
        emptyViewHolder.imageView.setImageResource(R.drawable.no_events_icon);

        emptyViewHolder.emptyText1.setText("No Notifications Available");
        emptyViewHolder.emptyText2.setText("All your Notifications will appear here");
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView emptyText1, emptyText2;
        public RelativeLayout parentLayout;
        public View lineView;

        public EmptyViewHolder(View itemView) {
            super(itemView);

            parentLayout = (RelativeLayout) itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parentLayout.getLayoutParams();
            // Side margins are 15% of the screen width and the bottom margin is twice that; on a
            // 1080px-wide screen that gives 162px left and right and 324px at the bottom.
            int margin = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.15f);
            params.setMargins(margin, 0, margin, margin + margin);
            parentLayout.setLayoutParams(params);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            lineView = itemView.findViewById(R.id.line_view);
            emptyText1 = (TextView) itemView.findViewById(R.id.emptyText1);
            emptyText1.setTypeface(TypefaceUtils.getRobotoLight(activity));

            emptyText2 = (TextView) itemView.findViewById(R.id.emptyText2);
            emptyText2.setTypeface(TypefaceUtils.getRobotoLight(activity));

        }
    }

}
