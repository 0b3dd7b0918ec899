/*
 * Renders the question-and-answer card in a RecyclerView feed. getViewHolder inflates the layout
 * and builds a holder that wires a ViewPager, its adapter, the page dots and the view-more link.
 * onBindViewHolder then fills these from the bean's question list, or hides the card when there is
 * nothing to show. The widget and its holders share state: the question list and bundle saved on
 * bind, the activity taken from the parent's context, and the title view that each holder's
 * constructor writes into the widget's field. getViewHolder must therefore run before binding or
 * any click, since onClick and setQnATitle use the saved activity.
 */
package org.brinotra.mobile.widgets.qna;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.adapter.PagerQnAWidgetAdapter;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class QnAWidget implements Widget<WidgetListener, QnAWidget.QnAWidgetHolder, WidgetBean>, View.OnClickListener {
    /**
     * Set by each holder's constructor, so it refers to the title view of the holder built most
     * recently; setQnATitle writes to it.
     */
    TextView textView_widget_title;
    /**
     * Replaced on every bind; each holder's page listener reads its size when a page is selected.
     */
    public List<QnAWidgetBean> qnaBean;
    private BaseActivity activity;
    private Bundle bundle;


    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int type) {
        // The cast assumes the list sits in a BaseActivity; the saved activity is later used for
        // clicks, database access and drawables.
        activity = (BaseActivity) parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_layout_qna_widget, parent, false);
        return new QnAWidgetHolder(activity, v, this);
    }

    @Override
    public void onBindViewHolder(WidgetListener widgetListener, QnAWidgetHolder holder, WidgetBean bean, int position) {
        // A null bean or an empty question list collapses the card to GONE rather than showing an
        // empty pager; because holders are recycled, the path below must set VISIBLE again.
        if (bean == null) {
            holder.parentLayout.setVisibility(View.GONE);
            return;
        }

        qnaBean = bean.getmQnABean();

        if (qnaBean == null || qnaBean.isEmpty()) {
            holder.parentLayout.setVisibility(View.GONE);
            return;
        }
        bundle = widgetListener.getBundle();

        holder.parentLayout.setVisibility(View.VISIBLE);
        // Keeps every page built; with 4 questions all 4 pages stay alive instead of only one
        // neighbour on each side.
        holder.qnaPager.setOffscreenPageLimit(qnaBean.size());
        /**
         * Adapter
         */
        holder.adapter.setData(qnaBean, widgetListener.getBundle());
        holder.adapter.notifyDataSetChanged();
        // Starts on the first page, which matches addIndicators marking dot 0 as selected.
        holder.qnaPager.setCurrentItem(0);
        /**
         * Indicators
         */
        holder.addIndicators(holder, qnaBean.size());
        // Reads the height from the adapter after it has received the new data and applies it to
        // the pager's layout params.
        ViewGroup.LayoutParams layoutParams = holder.qnaPager.getLayoutParams();
        layoutParams.height = holder.adapter.getHeight();
        holder.qnaPager.setLayoutParams(layoutParams);

        // Runs last, after qnaBean holds the new list that it scans.
        setQnATitle();

    }

    @Override
    public void onViewAttachedToWindow(QnAWidgetHolder holder) {


    }

    @Override
    public void onViewDetachedFromWindow(QnAWidgetHolder holder) {


    }

    @Override
    public void onClick(View v) {
        // Only the view-more link registers this listener, and any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.txt_view_more:
                // Logs the analytics event before opening the full question list.
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "widget_click", "QnA_view more");
                QnAListActivity.start(activity, null, "all_question", 0, false);
                break;
        }
    }

    /**
     * Shows "My Questions" if any bound question was asked by the stored user, else "QnA"; e.g.
     * user id 42 with asker ids 7 and 42 stops at the second item and picks "My Questions". With
     * no user or no list it shows "QnA".
     */
    private void setQnATitle() {
        if (textView_widget_title != null) {
            User user = AppDBAdapter.getInstance(activity).getUser();
            boolean isTitleMembers = false;
            if (user != null && qnaBean != null && qnaBean.size() > 0) {
                for (int qna = 0; qna < qnaBean.size(); qna++) {
                    if (user.getUid() == (qnaBean.get(qna).getQuest_UserId())) {
                        isTitleMembers = true;
                        break;
                    }
                }
            }
            if (isTitleMembers)
                textView_widget_title.setText("My Questions");
            else
                textView_widget_title.setText("QnA");

        }

    }

    /**
     * Holds the card's views and builds the pager, adapter and indicator logic once per inflated
     * layout; binding only feeds data into them.
     */
    class QnAWidgetHolder extends RecyclerView.ViewHolder implements WidgetHolder {

        final TextView textView_viewAll;
        final ViewPager qnaPager;
        final LinearLayout dots_container;
        final RelativeLayout parentLayout;
        final PagerQnAWidgetAdapter adapter;
        final ImageView imageView;
        private Widget mWidget;

        public QnAWidgetHolder(final BaseActivity activity, View v, QnAWidget qnaWidget) {
            super(v);
            mWidget = qnaWidget;
            parentLayout = (RelativeLayout) v.findViewById(R.id.containerLayout);
            // Stores into the outer widget's field, not into this holder.
            textView_widget_title = (TextView) v.findViewById(R.id.widget_title);
            textView_widget_title.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textView_viewAll = (TextView) v.findViewById(R.id.txt_view_more);
            textView_viewAll.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            dots_container = (LinearLayout) v.findViewById(R.id.viewPagerCountDots);
            qnaPager = (ViewPager) v.findViewById(R.id.viewPager_qna_widget);

            adapter = new PagerQnAWidgetAdapter(activity);
            qnaPager.setAdapter(adapter);
            // The listener is the enclosing widget, whose onClick uses the activity saved in
            // getViewHolder.
            textView_viewAll.setOnClickListener(QnAWidget.this);

            imageView = (ImageView) v.findViewById(R.id.image_qna);

            // Light green fill for the circle behind the icon.
            GradientDrawable shape = (GradientDrawable) imageView.getBackground();
            // mutate gives this view its own drawable state, so the recolour does not change other
            // views sharing the same background resource.
            shape.mutate();
            shape.setColor(ContextCompat.getColor(activity, R.color.color_green_20_percent));
            imageView.setBackground(shape);

            // Tint the QnA icon inside the circle.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.qna_feed));
            // Wrapping and mutating lets the tint apply through the compat layer and only to this
            // drawable instance.
            DrawableCompat.setTintList(drawable.mutate(), ContextCompat.getColorStateList(activity, R.color.color_green_2));
            imageView.setImageDrawable(drawable);


            qnaPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Resets every dot to a 5x5 dp grey oval, then marks the selected one as a
                    // 15x5 dp black bar with 5 dp corners; selecting page 2 of 3 leaves dots 0 and
                    // 1 as ovals and turns dot 2 into the bar. Missing dots are skipped by the
                    // null checks.
                    for (int i = 0; i < qnaBean.size(); i++) {
                        ImageView dot = (ImageView) dots_container.getChildAt(i);
                        if (dot != null) {
                            dot.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL, ContextCompat.getColor(activity, R.color.color_grey_50),
                                    Utils.dpToPx(5), Utils.dpToPx(5), 0));
                        }
                    }
                    ImageView dot = (ImageView) dots_container.getChildAt(position);
                    if (dot != null) {
                        dot.setImageDrawable(getIndicatorDrawable(GradientDrawable.RECTANGLE, ContextCompat.getColor(
                                activity, R.color.color_black_5), Utils.dpToPx(15), Utils.dpToPx(5), Utils.dpToPx(5)));
                    }
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        /**
         * Rebuilds the dots from scratch on each bind, one per question.
         */
        private void addIndicators(QnAWidgetHolder holder, int count) {
            holder.dots_container.removeAllViews();
            // A count of zero hides the container; onBindViewHolder only calls here with at least
            // one question, so child 0 exists below.
            if (count <= 0) {
                holder.dots_container.setVisibility(View.GONE);
            }
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(activity);
                dot.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL, ContextCompat.getColor(activity, R.color.color_grey_50),
                        Utils.dpToPx(5), Utils.dpToPx(5), 0));
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 2 dp on each side leaves 4 dp between neighbouring dots.
                linearLayoutParams.setMargins(Utils.dpToPx(2), 0, Utils.dpToPx(2), 0);
                holder.dots_container.addView(dot, linearLayoutParams);
            }
            // The first dot starts selected, matching setCurrentItem(0).
            ImageView dot = (ImageView) holder.dots_container.getChildAt(0);
            dot.setImageDrawable(getIndicatorDrawable(GradientDrawable.RECTANGLE, ContextCompat.getColor(activity, R.color.color_black_5),
                    Utils.dpToPx(15), Utils.dpToPx(5), Utils.dpToPx(5)));
        }

        /**
         * Builds a new drawable per call through the project's ShapeDrawable builder; callers pass
         * width, height and radius already converted from dp to pixels.
         */
        private GradientDrawable getIndicatorDrawable(int shapeType, int color, int width, int height, int radius) {
            GradientDrawable dotsDrawable = new ShapeDrawable()
                    .shapeType(shapeType)
                    .shapeColor(color)
                    .width(width)
                    .cornerRadius(radius)
                    .height(height)
                    .createShape(activity);
            dotsDrawable.setDither(true);
            return dotsDrawable;
        }

        /**
         * Returns the widget that created this holder.
         */
        @Override
        public Widget getWidget() {
            return mWidget;
        }
    }
}
