/*
 * Shows a recycler item whose tags are drawn as cards in a flow layout, reusing existing cards and
 * adding or removing only the difference. Binding sorts the bean's tags by descending count and
 * fills each card. Each card's clickable view carries a two-element list holding its badge view
 * and its tag bean. A click opens the article screen for that tag, hides the badge, asks the
 * adapter to rebind this item and zeroes the tag's count. The listener, tag list and position live
 * in fields, so clicks act on whatever was bound last.
 */
package org.brinotra.mobile.widgets.tag;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.adapter.HomeListAdapter;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class TagWidget implements Widget<WidgetListener, TagWidget.TagViewHolder, WidgetBean>, View.OnClickListener {

    private WidgetListener mListener;
    /**
     * Assigned in getViewHolder; addChild and onClick use it, so a holder must be created before
     * either runs.
     */
    private BaseActivity activity;
    /**
     * The list returned by the bean, which Collections.sort reorders in place on bind and again on
     * click.
     */
    private List<TagBean> mTags;
    /**
     * Adapter position of the last bind, passed to notifyItemChanged after a click.
     */
    private int position;

    /**
     * Requires the parent's context to be a BaseActivity; the cast throws otherwise.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        activity = (BaseActivity) parent.getContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_layout_home_feed_tags_widget_view, parent, false);
        return new TagViewHolder(activity, view, this);
    }

    @Override
    public void onBindViewHolder(WidgetListener listener, TagViewHolder holder, WidgetBean bean, int position) {
        this.position = position;
        // A null bean or an empty or null tag list hides the whole content container instead of
        // leaving old cards visible.
        if (bean == null) {
            holder.mainContent_container.setVisibility(View.GONE);
            return;
        }

        mTags = bean.getmTags();
        if (mTags == null || mTags.isEmpty()) {
            holder.mainContent_container.setVisibility(View.GONE);
            return;
        }

        holder.mainContent_container.setVisibility(View.VISIBLE);

        // The progress view is shown only while an updated bean is being bound and hidden again at
        // the end of this method.
        if (bean.isUpdated()) {
            holder.mPd.setVisibility(View.VISIBLE);
        }

        mListener = listener;
        int newChildCount = mTags.size();
        //sort according to counter
        Collections.sort(mTags);
        // Sorting uses TagBean.compareTo, so the card at index 0 gets the tag with the highest
        // count.
        int oldChildCount = holder.mTagContainer.getChildCount();

        // Brings the card count to the tag count: 5 cards and 3 tags removes 2 views from index 3,
        // while 3 cards and 5 tags adds cards at 3 and 4. After this, getChildAt(index) is valid
        // for every tag.
        if (newChildCount < oldChildCount) {
            removeChild(holder.mTagContainer, newChildCount, oldChildCount - newChildCount);
        } else if (newChildCount > oldChildCount) {
            addChild(holder.mTagContainer, oldChildCount, newChildCount);
        }

        for (int index = 0; index < newChildCount; index++) {
            // Each card's view tag is the TagHolder stored in createTagCard.
            setTagData((TagHolder) holder.mTagContainer.getChildAt(index).getTag(), mTags.get(index));
        }

        if (bean.isUpdated()) {
            holder.mPd.setVisibility(View.GONE);
            bean.setUpdated(false);
        }
    }

    private void setTagData(TagHolder tagHolder, TagBean bean) {
        if (tagHolder == null)
            return;

        tagHolder.mTxtTagName.setText(bean.tagName);

        String tempCount;
        // Counts above 10 show "10+", so 11 gives "10+" and 10 gives "10". A count of 0 still sets
        // the text to "0" but hides the badge circle.
        if (bean.counts > 10) {
            tempCount = "10+";
        } else {
            tempCount = bean.counts + "";
        }
        tagHolder.mTxtCounter.setText(tempCount);
        if (bean.counts == 0) {
            tagHolder.container_circular.setVisibility(View.GONE);
        } else {
            tagHolder.container_circular.setVisibility(View.VISIBLE);
        }
        // onClick reads this list by position: index 0 must be the badge view and index 1 the
        // bean.
        List<Object> list = new ArrayList<>();
        list.add(tagHolder.container_circular);
        list.add(bean);
        tagHolder.tag_holder.setTag(list);
        // Every card shares this widget as its click listener.
        tagHolder.tag_holder.setOnClickListener(this);

    }

    @Override
    public void onViewAttachedToWindow(TagViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(TagViewHolder holder) {

    }

    private View createTagCard(LayoutInflater inflater) {
        // Inflated without a parent; addChild supplies the layout params when adding it. The
        // TagHolder saved as the view tag lets later binds reuse the card.
        View view = inflater.inflate(R.layout.tag_card_view, null, false);
        view.setTag(new TagHolder(activity, view));
        return view;
    }

    private void removeChild(FlowLayout flowLayout, int index, int count) {
        flowLayout.removeViews(index, count);
    }

    private void addChild(FlowLayout flowLayout, int start, int end) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the gap does not scale with screen density.
        layoutParams.setMargins(10, 10, 10, 10);
        for (int i = start; i < end; i++) {
            flowLayout.addView(createTagCard(inflater), layoutParams);
        }
    }

    @Override
    public void onClick(View v) {

        // Without a network, a toast is shown and nothing else changes: no navigation, no badge
        // change, no count reset.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            return;
        }

        Object object = v.getTag();
        if (object == null)
            return;
        List<Object> list = (ArrayList<Object>) object;

        View container_circular = null;
        TagBean bean = null;
        if (list != null) {
            container_circular = (View) list.get(0);
            bean = (TagBean) list.get(1);
        }
        if (bean == null)
            return;
        // The article screen receives the tag's id, count and name, plus every extra from the
        // listener's bundle.
        Intent intent = new Intent(activity, NewsArticleActivity.class);
        intent.putExtra("screen_name", 8);
        intent.putExtra("tag_id", bean.tagId);
        intent.putExtra("tag_count", bean.counts);
        intent.putExtra("title", bean.tagName);
        intent.putExtra("launch_from", "New Home");
        intent.putExtras(mListener.getBundle());
        activity.startActivity(intent);

        // Hides the badge right away, without waiting for the rebind.
        if (container_circular.getVisibility() == View.VISIBLE) {
            container_circular.setVisibility(View.GONE);
        }

        // The cast requires the listener to be the HomeListAdapter. The count is zeroed only after
        // the rebind is requested, so a rebind that runs later shows this tag without a badge and
        // sorts it after tags that still have counts.
        Collections.sort(mTags);
        ((HomeListAdapter) mListener).notifyItemChanged(position);
        bean.counts = 0;
        GTMUtils.gtmButtonClickEvent(activity,
                "New Home",
                "tag",
                bean.tagName);
    }

    /**
     * Holds the item-level views: content container, flow layout of cards, heading text and
     * progress view. It links back to the widget that created it.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {

        private View mainContent_container;
        private FlowLayout mTagContainer;
        private TextView mTxtTrending;
        private View mPd;

        private Widget mWidget;

        public TagViewHolder(BaseActivity mActivity, View itemView, Widget widget) {
            super(itemView);
            mainContent_container = itemView.findViewById(R.id.mainContent_container);
            mWidget = widget;
            mTxtTrending = itemView.findViewById(R.id.txtTrendingText);
            mTxtTrending.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));

            mTagContainer = itemView.findViewById(R.id.tag_container);
            mPd = itemView.findViewById(R.id.progressDialog);
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }
    }


    /**
     * Per-card view references, kept as the card view's tag and reused across binds.
     */
    public static class TagHolder extends RecyclerView.ViewHolder {
        private TextView mTxtTagName;
        private TextView mTxtCounter;
        private View container_circular;
        private View tag_holder;

        public TagHolder(BaseActivity mActivity, View itemView) {
            super(itemView);

            mTxtTagName = itemView.findViewById(R.id.txt_tag_name);
            mTxtTagName.setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            mTxtCounter = itemView.findViewById(R.id.txt_counter);
            mTxtCounter.setTypeface(TypefaceUtils.getRobotoBold(mActivity));
            container_circular = itemView.findViewById(R.id.container_circular);
            tag_holder = itemView.findViewById(R.id.tag_holder);
            ViewCompat.setElevation(container_circular, mActivity.getResources().getDimension(R.dimen.counter_elevation));
        }
    }
}
