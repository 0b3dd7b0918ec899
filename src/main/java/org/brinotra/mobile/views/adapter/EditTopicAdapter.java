/*
 * Shows a list of SearchBean topics in a RecyclerView, one text row per topic, and passes row
 * clicks to an EditTopicItemListener by adapter position. The adapter type given at construction
 * goes to every view holder, and that type decides how clicks are wired. In add mode the whole row
 * is clickable and the right button shows an add icon. Otherwise only the right button is
 * clickable. addAtTop, clear and remove change the caller's list in place and send the matching
 * RecyclerView notification; each does nothing when the list is null.
 */
package org.brinotra.mobile.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class EditTopicAdapter extends RecyclerView.Adapter<EditTopicAdapter.TopicViewHolder> {

    //List of topics shown by this adapter
    private List<SearchBean> mTopics;

    /**
     * Values for the adapterType constructor argument. Only ADAPTER_TYPE_ADD_TOPICS is tested, so
     * any other value gets the remove-button wiring.
     */
    public static final int ADAPTER_TYPE_ASSOCIATED_TOPIC = 1;
    public static final int ADAPTER_TYPE_ADD_TOPICS = 2;

    //decides which type of adapter it is
    private int mAdapterType;

    private EditTopicItemListener mListener;

    public EditTopicAdapter(List<SearchBean> topics, int adapterType, EditTopicItemListener listener) {
        mAdapterType = adapterType;
        mTopics = topics;
        mListener = listener;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_topic_item_holder, parent, false), mAdapterType, mListener);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        SearchBean topic = mTopics.get(position);
        // The row text is the second element of the topic's pair, cast to CharSequence; the first
        // element is not shown.
        holder.txtTopic.setText((CharSequence) topic.getPair().second);
    }

    @Override
    public int getItemCount() {
        return mTopics != null ? mTopics.size() : 0;
    }

    public void addAtTop(SearchBean pair) {
        if (mTopics == null)
            return;
        mTopics.add(0, pair);
        notifyItemInserted(0);
    }

    public void clear() {
        if (mTopics == null)
            return;
        mTopics.clear();
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        // Positions outside 0..size-1 are ignored instead of throwing. This includes -1, which
        // getAdapterPosition returns for a row that is no longer bound.
        if (mTopics == null || pos <= -1 || pos >= mTopics.size())
            return;
        mTopics.remove(pos);
        notifyItemRemoved(pos);
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView txtTopic;
        final ImageButton btnRight;

        final EditTopicItemListener mListener;

        public TopicViewHolder(View itemView, int adapterType, EditTopicItemListener listener) {
            super(itemView);
            mListener = listener;
            txtTopic = (TextView) itemView.findViewById(R.id.txt_topic);
            btnRight = (ImageButton) itemView.findViewById(R.id.btn_right);
            txtTopic.setTypeface(TypefaceUtils.getRobotoMedium(itemView.getContext()));
            if(adapterType == ADAPTER_TYPE_ADD_TOPICS) {
                itemView.setPadding(Utils.dpToPx(10),0,Utils.dpToPx(10),0);
                itemView.setOnClickListener(this);
                btnRight.setImageResource(R.drawable.add_topic_icon);
            }
            else {
                btnRight.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // A click on the right button reports a remove. Any other view that reaches here,
            // which is the whole row in add mode, reports an add. Both pass getAdapterPosition,
            // which can be -1.
            if(view == btnRight && mListener != null) {
                mListener.onRemoveItemClicked(getAdapterPosition());
            }
            else if(mListener != null) {
                mListener.onAddItemClicked(getAdapterPosition());
            }

        }
    }

    public interface EditTopicItemListener {
        void onAddItemClicked(int position);

        void onRemoveItemClicked(int position);
    }
}
