/*
 * Shows a feed card with a horizontal list of recommended topics, lets the user open or follow a
 * topic, and opens an interest screen when the info area is tapped. getViewHolder inflates the
 * card and builds a holder whose list adapter and info area report clicks back to this widget.
 * onBindViewHolder stores the listener, item, position and holder, and the click handlers read
 * that shared state, so they act only after a bind. A follow click sends a FollowHelper request,
 * sets the topic's local status to 0 and removes it from the list; the FollowListener callbacks
 * later write the final status.
 */
package org.brinotra.mobile.qna.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.TopicViewActivity;
import org.brinotra.mobile.views.adapter.RecommendationListAdapter;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetHolder;

public class RecommendedCardWidget
        implements Widget<QnAWidgetListener, RecommendedCardWidget.RecommendedCardViewHolder, QnAFeedBean>,
        RecommendationListAdapter.OnItemClickListener, FollowHelper.FollowListener, View.OnClickListener {

    /**
     * Taken from the parent's context in getViewHolder; it is used to launch screens, reach the
     * database and show toasts.
     */
    private BaseActivity mActivity;
    private QnAWidgetListener mListener;
    private QnAFeedBean mData;
    /**
     * Adapter position of the most recent bind, passed with follow requests, broadcasts and the
     * interest-screen intent.
     */
    private int mPosition;
    /**
     * Set only by a bind with a non-empty topic list, so it stays null until then and both list
     * click handlers do nothing while it is null.
     */
    private RecommendedCardViewHolder mHolder;

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the RecyclerView's context to be a BaseActivity, or a
        // ClassCastException is thrown.
        mActivity = (BaseActivity) parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recommendation_card, parent, false);
        // The widget is passed twice: as the holder's Widget and as the click listener for list
        // items and the info area.
        return new RecommendedCardViewHolder(view, mActivity, this, this);
    }

    @Override
    public void onBindViewHolder(QnAWidgetListener listener, RecommendedCardViewHolder holder, QnAFeedBean item,
            int position) {
        // Stored before the early return, so a hidden card still updates the position used by
        // later clicks.
        mPosition = position;
        // A null item or empty exam interest hides the whole card and keeps the listener and data
        // from any earlier bind.
        if (item == null || item.isExamInterestEmpty()) {
            holder.recommendedCard.setVisibility(View.GONE);
            return;
        }
        // Initialize Widget Listener
        this.mListener = listener;
        this.mData = item;
        // The card ends hidden unless the list is non-null and non-empty; an empty list is first
        // made visible and then hidden again below.
        boolean hideCardWidget = true;
        holder.txtTopicName.setText(getTopicHeader(item.getTopic_type()));
        if (item.getRecommendedTopicList() != null) {
            if (holder.recommendedCard.getVisibility() == View.GONE) {
                holder.recommendedCard.setVisibility(View.VISIBLE);
            }
            if (!item.getRecommendedTopicList().isEmpty()) {
                hideCardWidget = false;
                mHolder = holder;
                mHolder.adapter.setData(item.getRecommendedTopicList());
                holder.layoutInfo.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        }
        if (hideCardWidget) {
            holder.recommendedCard.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the topic type to a card title; any value other than "exam", "course" or "similar", for
     * example "degree", gives "Degree Recommended".
     */
    private String getTopicHeader(String type) {
        String header;
        switch (type) {
            case "exam":
                header = "Exam Recommended";
                break;
            case "course":
                header = "Course Recommended";
                break;
            case "similar":
                header = "Similar Topics";
                break;
            default:
                header = "Degree Recommended";
        }
        return header;
    }

    @Override
    public void onViewAttachedToWindow(RecommendedCardViewHolder holder) {
        // Not required in this case
    }

    @Override
    public void onViewDetachedFromWindow(RecommendedCardViewHolder holder) {
        // Not required in this case
    }

    /** For All Recommended List Item */
    @Override
    public void onTopicClicked(View view) {
        if (mHolder != null) {
            // The layout position is negative when the clicked view has none, for example while it
            // is being removed, and the click is then ignored.
            int itemPos = mHolder.recyclerView.getChildLayoutPosition(view);
            if (itemPos < 0) {
                return;
            }
            Intent intent = new Intent(mActivity, TopicViewActivity.class);
            Bundle bundle = new Bundle();
            // The analytics event is sent before the nid is checked, so a click later dropped for
            // an empty nid is still recorded.
            GTMUtils.gtmButtonClickEvent(mActivity, mListener.getBundle().getString("launch_from"),
                    "button_click", "Click to view Topic");
            // Falls back to an empty string when the item or its list entry is missing, which the
            // text check below then rejects.
            String nid = (mData != null && mData.getRecommendedTopicList() != null
                    && mData.getRecommendedTopicList().get(itemPos) != null) ? mData.getRecommendedTopicList()
                    .get(itemPos)
                    .getTopicNid() : "";
            if (!StringUtils.isTextValid(nid)) {
                return;
            }
            bundle.putInt("topic_nid", Utils.getInt(nid));
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void onFollowClicked(View view, View followView) {
        if (mHolder != null) {
            int itemPos = mHolder.recyclerView.getChildLayoutPosition(view);
            // Guards the list lookup below against a stale child index, such as one left after an
            // item was removed.
            if (itemPos < 0 || itemPos >= mData.getRecommendedTopicList().size()) {
                return;
            }
            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                FollowHelper followHelper =
                        new FollowHelper(mActivity, this, mListener != null ? mListener.getScreenId() : "");
                // parseInt throws on an empty or non-numeric nid, and such a click is ignored; the
                // topic-click path instead goes through Utils.getInt after a text check.
                int nid;
                try {
                    nid = Integer.parseInt(mData.getRecommendedTopicList().get(itemPos).getTopicNid());
                } catch (NumberFormatException e) {
                    return;
                }
                // The card position and child index go along with the follow request for this nid
                // as a "topic".
                followHelper.setPosition(mPosition)
                        .setChildPosition(itemPos)
                        .followTopic(nid, "topic");
                // Status 0 is written before the request result is known; onFollowCompleted or
                // onFollowError later set the final value.
                AppDBAdapter.getInstance(mActivity).updateRecommendedTopicStatus(nid, 0);
                mHolder.adapter.remove(itemPos);
                // With fewer than five items left a broadcast carries the type, card position and
                // nid; for example, following one of five leaves four and sends it, and following
                // the last one also hides the card.
                if (mHolder.adapter.getItemCount() < 5) {
                    Intent topicIntent = new Intent(FollowHelper.ACTION_UPDATE_RECOMMENDED_TOPIC);
                    topicIntent.putExtra("type", mData.getTopic_type());
                    topicIntent.putExtra("position", mPosition);
                    topicIntent.putExtra("nid", nid);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(topicIntent);
                    if (mHolder.adapter.getItemCount() == 0) {
                        mHolder.recommendedCard.setVisibility(View.GONE);
                    }
                }
            } else {
                // Offline, nothing is sent, stored or removed; only a toast is shown.
                mActivity.setToastMethod(mActivity.getString(R.string.generalError1));
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Both stay -1 when there is no listener, no bundle or no such key.
        int mEducationLevel = -1, mDomain = -1;
        if (mListener != null) {
            Bundle bundle = mListener.getBundle();
            if (bundle != null) {
                mEducationLevel = bundle.getInt("education_level", -1);
                mDomain = bundle.getInt("domain", -1);
            }
        }

        Intent countryScreenIntent = new Intent(mActivity, ExamCountryInterestActivity.class);
        countryScreenIntent.putExtra("fragment_screen_name", "exam_interest_screen");
        countryScreenIntent.putExtra("education_level", mEducationLevel);
        countryScreenIntent.putExtra("domain", mDomain);
        countryScreenIntent.putExtra("position", mPosition);
        countryScreenIntent.putExtra("screen_name", 8);
        // The request code 8 matches the screen_name extra; the result goes to the host activity's
        // onActivityResult.
        countryScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivityForResult(countryScreenIntent, 8);
    }

    @Override
    public void onFollowCompleted(int nId, int parentPosition, int childPosition, int followStatus, int screenCode,
                                  String parentScreenId, String rootScreenId) {
        Utils.printLog("Test",
                "onFollowCompleted(nId=" + nId + ", parentPosition=" + parentPosition + ", childPosition="
                        + childPosition + ", followStatus=" + followStatus + ")");
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(mActivity);
        // Status 1 deletes the stored topic bean, keyed by the nid as a string; any other status
        // puts the recommended status back to 1.
        if (followStatus == 1) {
            dbAdapter.removeTopicBean(nId + "");
        } else {
            dbAdapter.updateRecommendedTopicStatus(nId, 1);
        }
    }

    @Override
    public void onTopicFollowSuccess(int status, String screenId, int position) {

    }

    @Override
    public void onFollowError(int nid) {
        // Puts back status 1, replacing the 0 written when the follow was clicked.
        AppDBAdapter.getInstance(mActivity).updateRecommendedTopicStatus(nid, 1);
    }

    /**
     * Finds the card views once, sets their fonts, and sets up the horizontal list whose adapter
     * sends item clicks to the widget.
     */
    static class RecommendedCardViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        // Provided by all viewHolders
        private final Widget widget;
        private final View recommendedCard;
        private final TextView txtTopicName;
        private final RecommendationListAdapter adapter;
        private final RecyclerView recyclerView;
        private final View layoutInfo;
        private final TextView txtEnterMsg;

        RecommendedCardViewHolder(View itemView, BaseActivity activity, Widget widget,
                                  RecommendedCardWidget recommendationCardWidget) {
            super(itemView);
            this.widget = widget;
            // Get View References
            recommendedCard = itemView.findViewById(R.id.recommended_card);
            txtTopicName = (TextView) itemView.findViewById(R.id.txtTopicType);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.listRecommendations);
            layoutInfo = itemView.findViewById(R.id.layoutEnterInfo);
            txtEnterMsg = (TextView) itemView.findViewById(R.id.txtEnterMsg);
            // Setting Customized Fonts
            txtTopicName.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtEnterMsg.setTypeface(TypefaceUtils.getRobotoLight(activity));
            // Set Recycler-view Adapter to List
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            adapter = new RecommendationListAdapter(activity, recommendationCardWidget);
            recyclerView.setAdapter(adapter);
            // Tapping the info area calls the widget's onClick, which opens the interest screen.
            layoutInfo.setOnClickListener(recommendationCardWidget);
        }

        @Override
        public Widget getWidget() {
            return widget;
        }
    }
}
