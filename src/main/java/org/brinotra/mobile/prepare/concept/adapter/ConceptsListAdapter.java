/*
 * Shows concept cards as rows, each with a topic header and a concept title, and passes a tapped
 * card to the ConceptListCallback given at construction. RecyclerView calls onCreateViewHolder to
 * inflate a row and then onBindViewHolder to fill it from the card at that position. A topic
 * header appears only where the topic name changes from the row before, so the order of the list
 * decides where headers fall. The adapter keeps the caller's list itself, so getItemCount reads
 * its current size.
 */
package org.brinotra.mobile.prepare.concept.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.concept.interf.ConceptListCallback;
import org.brinotra.mobile.prepare.concept.model.ConceptCard;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Binds each card to a row of item_concept_list, with a topic header and a clickable title.
 */
public class ConceptsListAdapter extends RecyclerView.Adapter<ConceptsListAdapter.NotificationHolder> {

    private BaseActivity context;
    /**
     * The caller's list, not a copy; positions in it are the row positions.
     */
    private List<ConceptCard> arrayList;
    /**
     * Called with the card whose title was tapped.
     */
    private ConceptListCallback conceptListCallback;

    public ConceptsListAdapter(BaseActivity context, List<ConceptCard> arrayList, ConceptListCallback conceptListCallback) {
        this.context = context;
        this.arrayList = arrayList;
        // With stable ids on, RecyclerView uses getItemId, which returns the position, to match
        // rows across changes.
        setHasStableIds(true);
        this.conceptListCallback = conceptListCallback;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_concept_list, parent, false);

        return new NotificationHolder(view);
    }


    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        final ConceptCard conceptCard = arrayList.get(position);

        // The first row shows its topic whenever it has one; later rows show it only when both it
        // and the previous row have a topic name and the two differ ignoring case. Example: topics
        // "Algebra", "algebra", "Geometry" give headers on rows 0 and 2. A named topic after a row
        // with no topic name gets no header.
        if (position == 0) {
            if (conceptCard.getTopicName() != null) {
                holder.tv_topic.setText(conceptCard.getTopicName());
                holder.tv_topic.setVisibility(View.VISIBLE);
            } else
                holder.tv_topic.setVisibility(View.GONE);
        } else if (position > 0 && conceptCard.getTopicName() != null && arrayList.get(position - 1).getTopicName() != null && !conceptCard.getTopicName().equalsIgnoreCase(arrayList.get(position - 1).getTopicName())) {
            holder.tv_topic.setText(conceptCard.getTopicName());
            holder.tv_topic.setVisibility(View.VISIBLE);
        } else {
            holder.tv_topic.setVisibility(View.GONE);
        }

        // A null or empty title hides the title view, which also leaves nothing visible to tap.
        if (conceptCard.getConceptTitle() != null && !conceptCard.getConceptTitle().equals("")) {
            holder.tv_concept.setText(conceptCard.getConceptTitle());
            holder.tv_concept.setVisibility(View.VISIBLE);
        } else
            holder.tv_concept.setVisibility(View.GONE);


        // A new listener is set on each bind; it captures the card of this position, so a tap
        // reports that card.
        holder.tv_concept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conceptListCallback.onClickConcept(conceptCard);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id follows its place in the list rather than its
        // card.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * Looks up the title and topic views once, when the row is inflated.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder {

        private TextView tv_concept, tv_topic;


        private NotificationHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            tv_concept = itemView.findViewById(R.id.tv_concept);
            tv_topic = itemView.findViewById(R.id.tv_topic);

        }


    }
}
