/*
 * Shows up to four tool cards in a horizontal linear layout, plus an optional promotion card that
 * counts down to an upcoming tool's start date. Binding reuses existing cards and adds or removes
 * only the difference. Each card gets an icon, name, exam, message and button text, and the first
 * card shows a blinking marker for one unused tool id. The promotion card is recomputed only on
 * the first bind after a holder is created, on an updated bean, or when there are no tools. Its
 * countdown start is remembered in preferences per tool and exam. Tapping a card builds a bundle
 * and sends an analytics event; attaching the item starts the blink animation.
 */
package org.brinotra.mobile.widgets.tools;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShaderCircleView;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class ToolWidget implements Widget<WidgetListener, ToolWidget.ToolViewHolder, WidgetBean>, View.OnClickListener {

    /**
     * Caps the visible cards, so 6 tools produce 4 cards.
     */
    private static final int MAX_TOOL_SIZE = 4;

    private BaseActivity activity;
    /**
     * The last bound list; updateToolPosition indexes it by card position.
     */
    private List<HomeTool> tools;
    /**
     * The listener's bundle, from which setMessage reads "domain".
     */
    private Bundle bundle;
    /**
     * Set when a holder is created and cleared after the promotion card is computed, so that card
     * is built at least once per new holder.
     */
    private boolean isNotified;

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        activity = (BaseActivity) parent.getContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_layout_home_list_tools_view, parent, false);
        isNotified = true;
        return new ToolViewHolder(activity, view, this);
    }

    @Override
    public void onBindViewHolder(WidgetListener listener, ToolViewHolder holder, WidgetBean bean, int position) {

        if (bean == null) {
            holder.layoutData.setVisibility(View.GONE);
            return;
        }

        tools = bean.getTools();
        // The widget is hidden only when there are no tools and also no promotion tool; either one
        // alone keeps it visible.
        if ((tools == null || tools.isEmpty()) && bean.getDeActiveTool() == null) {
            holder.layoutData.setVisibility(View.GONE);
            return;
        }

        if (holder.layoutData.getVisibility() == View.GONE) {
            holder.layoutData.setVisibility(View.VISIBLE);
        }

        // Must be fetched before setToolData, because setMessage reads the domain from it.
        bundle = listener.getBundle();

        if (bean.isUpdated()) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }

        // A null list gives 0, which removes every existing card below.
        int newSize = tools == null ? 0 : Math.min(MAX_TOOL_SIZE, tools.size());
        int oldSize = holder.toolContainer.getChildCount();

        // After this adjustment the child count equals newSize, so getChildAt in the loop below
        // always returns a card.
        if (newSize < oldSize) {
            removeChild(holder.toolContainer, newSize, oldSize - newSize);
        } else if (newSize > oldSize) {
            addChild(holder.toolContainer, oldSize, newSize);
        }

        for (int i = 0; i < newSize; i++) {
            setToolData(holder, (ToolHolder) holder.toolContainer.getChildAt(i)
                    .getTag(), tools.get(i), i);
        }

        // The promotion card is recomputed on the first bind, an update, or when the tool list is
        // empty. Otherwise it keeps its previous state.
        if (isNotified || bean.isUpdated() || tools == null || tools.isEmpty()) {
            // hideLayout is true only with no tools, letting setDeActiveTool hide the whole widget
            // when the promotion card is hidden too.
            setDeActiveTool(holder, bean.getDeActiveTool(), activity, tools == null || tools.isEmpty());
            isNotified = false;
        }

        // The progress bar is shown only for the span of an updated bind.
        if (holder.progressBar.getVisibility() == View.VISIBLE) {
            holder.progressBar.setVisibility(View.GONE);
        }

        if (bean.isUpdated()) {
            bean.setUpdated(false);
        }
    }

    @Override
    public void onViewAttachedToWindow(ToolViewHolder holder) {
        // blinker stays null until animateBlinker marks a card. startAnimation also checks the
        // marker's visibility, so an array left from an earlier bind does not animate a hidden
        // marker.
        if (holder.blinker != null)
            startAnimation(holder.blinker);
    }

    @Override
    public void onViewDetachedFromWindow(ToolViewHolder holder) {

    }

    static class ToolViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {

        private final Widget mWidget;
        final View layoutData;
        final TextView txtToolHeading;
        final LinearLayout toolContainer;
        /**
         * Index 0 is the marker layout whose visibility gates the animation; index 1 is the view
         * that is animated.
         */
        View blinker[];
        final View cardToolPromotion;
        final ImageView imageTool;
        final TextView txtTool, txtExam, txtMessage, txtUse;
        final ShaderCircleView shaderView;
        final ProgressBar progressBar;

        ToolViewHolder(BaseActivity activity, View itemView, Widget widget) {
            super(itemView);
            mWidget = widget;

            layoutData = itemView.findViewById(R.id.layout_data);
            cardToolPromotion = itemView.findViewById(R.id.card_tool_promotion);
            txtToolHeading = itemView.findViewById(R.id.textview_title);
            toolContainer = itemView.findViewById(R.id.tool_container);
            imageTool = itemView.findViewById(R.id.imageview_icon);
            txtTool = itemView.findViewById(R.id.txt_tool);
            txtExam = itemView.findViewById(R.id.txt_exam);
            txtMessage = itemView.findViewById(R.id.txt_message);
            txtUse = itemView.findViewById(R.id.txt_use);
            shaderView = itemView.findViewById(R.id.shadow_view);
            progressBar = itemView.findViewById(R.id.progress);

            txtToolHeading.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            txtTool.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtExam.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtMessage.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtUse.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            shaderView.setTitleTypeface(TypefaceUtils.getRobotoMedium(activity));

            // Rebuilds txtUse's background from its existing drawable as a grey shape with 12dp
            // corners. The cast requires that background to be a GradientDrawable.
            ShapeDrawable shapeDrawable = new ShapeDrawable();
            txtUse.setBackground(shapeDrawable
                    .setGradientDrawable((GradientDrawable) txtUse.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_grey_2))
                    .cornerRadius(Utils.dpToPx(12))
                    .createShape(activity));
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }
    }

    @Override
    public void onClick(View v) {
        // The card's tag is its ToolHolder, whose position is the card's index.
        ToolHolder toolHolder = (ToolHolder) v.getTag();
        if (toolHolder != null) {
            updateToolPosition(toolHolder.position);
        }
    }

    /**
     * The position is fixed when the card is created. Cards are only added or removed at the end,
     * so card i always keeps index i.
     */
    private View createToolCard(LayoutInflater inflater, int position) {
        View view = inflater.inflate(R.layout.layout_home_tool_view, null, false);
        ToolHolder holder = new ToolHolder(activity, view);
        holder.position = position;
        view.setTag(holder);

        view.setOnClickListener(this);
        return view;
    }

    private void removeChild(LinearLayout linearLayout, int start, int count) {
        linearLayout.removeViews(start, count);
    }

    private void addChild(LinearLayout linearLayout, int start, int end) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // Each card is 67% of the screen width, so a 1080-pixel screen gives 723 pixels (723.6
        // truncated).
        int width = (int) (display.widthPixels * 0.67f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = start; i < end; i++) {
            linearLayout.addView(createToolCard(inflater, i), layoutParams);
        }
    }

    private void setToolData(ToolViewHolder holder, ToolHolder toolHolder, HomeTool tool, int position) {
        toolHolder.imageIcon.setImageResource(getTool(tool.getToolId()));
        toolHolder.txtTool.setText(MappingUtils.getToolName(tool.getToolId()));
        // An invalid exam name shows as empty text instead of the raw value.
        toolHolder.txtExam.setText(StringUtils.isTextValid(tool.getExamName()) ? tool.getExamName() : "");

        setMessage(toolHolder, tool);
        animateBlinker(holder, toolHolder, tool, position);

        toolHolder.txtUse.setText(tool.getUsageCount() > 0 ? "Use Again" : "Use Now");
    }

    private void animateBlinker(ToolViewHolder holder, ToolHolder toolHolder, HomeTool tool, int position) {
        // Only the first card, and only for tool id 83500 with a usage count of 0 or less, shows
        // the marker. The holder then records the marker pair for onViewAttachedToWindow.
        if (position == 0 && tool.getToolId() == 83500 && tool.getUsageCount() <= 0) {
            toolHolder.layoutBlinker.setVisibility(View.VISIBLE);
            holder.blinker = new View[]{toolHolder.layoutBlinker, toolHolder.viewBlinker};
        } else {
            toolHolder.layoutBlinker.setVisibility(View.GONE);
        }
    }

    private void setMessage(ToolHolder holder, HomeTool tool) {
        if (tool.getToolId() == 83500) {
            holder.txtMessage.setText("Don't Wait for Result Date! Predict Result Now");

        } else {
            // Converted to seconds to match the tool's window. With fromDate 100 and now 500, a
            // toDate of 0 counts as inside the window while a toDate of 300 does not.
            long currentDate = System.currentTimeMillis() / 1000;
            if (tool.getFromDate() <= currentDate && (currentDate < tool.getToDate() || tool.getToDate() == 0)) {
                holder.txtMessage.setText("Know admission chances into the top colleges based on your rank.");
                tool.setUseCase("no");

            } else {
                // Falls back to -1 when there is no bundle or no "domain" key.
                int domain = bundle != null ? bundle.getInt("domain", -1) : -1;
                holder.txtMessage.setText("Check score required to get into top "
                        + MappingUtils.getDomainString(domain, activity) + " colleges.");
                tool.setUseCase("yes");

            }
        }
    }

    private static class ToolHolder extends RecyclerView.ViewHolder {

        final ImageView imageIcon;
        final TextView txtTool, txtExam, txtMessage, txtUse;
        final View viewBlinker;
        final View layoutBlinker;
        public int position;

        ToolHolder(BaseActivity activity, View view) {
            super(view);

            imageIcon = view.findViewById(R.id.imageview_icon);
            txtTool = view.findViewById(R.id.txt_tool);
            txtExam = view.findViewById(R.id.txt_exam);
            txtMessage = view.findViewById(R.id.txt_message);
            txtUse = view.findViewById(R.id.txt_use);
            viewBlinker = view.findViewById(R.id.view_blinker);
            layoutBlinker = view.findViewById(R.id.layout_blinker);

            txtTool.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtExam.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtMessage.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtUse.setTypeface(TypefaceUtils.getRobotoMedium(activity));

            View shape = view.findViewById(R.id.layout_circle);
            ViewCompat.setElevation(shape, Utils.dpToPx(3));

            ShapeDrawable shapeDrawable = new ShapeDrawable();
            txtUse.setBackground(shapeDrawable
                    .setGradientDrawable((GradientDrawable) txtUse.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.blue_color))
                    .cornerRadius(Utils.dpToPx(13))
                    .createShape(activity));
        }
    }


    /**
     * Needs at least two views; the animation runs on view[1] only while view[0] is visible.
     */
    private void startAnimation(View view[]) {
        if (view.length > 1 && view[0].getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.tool_blinker);
            view[1].startAnimation(animation);
        }
    }

    /**
     * Without a network, only a toast is shown. Otherwise it builds a local Bundle with the tool's
     * id, exam and use case, separate from the bundle field, and sends an analytics event labelled
     * with the tool name and exam name.
     */
    private void updateToolPosition(int index) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            return;
        }

        // Relies on tools holding an entry at this index; binding removes cards beyond the list's
        // size.
        HomeTool tool = tools.get(index);

        Bundle bundle = new Bundle();
        bundle.putInt("tool_id", tool.getToolId());
        bundle.putInt("exam_nid", tool.getExamNid());
        bundle.putString("exam_name", tool.getExamName());
        bundle.putString("status", tool.getUseCase());

        GTMUtils.gtmButtonClickEvent(activity,
                "New Home",
                "button_click",
                MappingUtils.getToolName(tool.getToolId()) + " + " + tool.getExamName());
    }

    private void setDeActiveTool(ToolViewHolder holder, HomeTool tool, BaseActivity activity, boolean hideLayout) {
        // Truncates the current local time to midnight and converts it to seconds, so every date
        // below compares whole days.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long currentDate = calendar.getTimeInMillis() / 1000;

        if (tool != null) {
            // Concatenates id and exam id as text, so tool 5 with exam 12 gives "TOOL512".
            String key = "TOOL" + tool.getToolId() + tool.getExamNid();
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
            // The first computation stores today's midnight as the countdown start; later binds
            // keep that first value.
            if (preferenceUtils.getLong(key, 0) <= 0) {
                preferenceUtils.saveLong(key, currentDate);
            }
            // keyDate is midnight of the tool's start day. duration is the full countdown length,
            // and elapseTime is the time left from today's midnight.
            long keyDate = getDate(tool.getFromDate()).getTime() / 1000;
            long duration = keyDate - preferenceUtils.getLong(key, 0);
            float elapseTime = keyDate - currentDate;

            // A start date of today or earlier hides the promotion card.
            if (elapseTime <= 0 || getDate(tool.getFromDate()).compareTo(getDate(currentDate)) <= 0) {
                holder.cardToolPromotion.setVisibility(View.GONE);
                if (hideLayout) {
                    holder.layoutData.setVisibility(View.GONE);
                }
                return;
            }

            holder.cardToolPromotion.setVisibility(View.VISIBLE);
            holder.imageTool.setImageResource(getTool(tool.getToolId()));
            holder.txtTool.setText(MappingUtils.getToolName(tool.getToolId()));
            holder.txtExam.setText(tool.getExamName());
            // With duration 0 or less, the title and colors set by an earlier bind are left
            // unchanged. Example: a start stored 10 days before keyDate with 4 days left gives 4
            // days and position 0.6, so grey runs from 0 to 0.6 and blue from 0.6 to 1.
            if (duration > 0) {
                // Rounds up partial days and shows "90+" above 90, so 100 days displays "90+".
                int days = (int) Math.ceil((elapseTime / (24 * 60 * 60)));
                String value = days > 90 ? "90+" : "" + days;
                holder.shaderView.setTitleText(value);
                float position = 1 - (elapseTime / duration);
                holder.shaderView.setColorWithPosition(
                        new int[]{
                                ContextCompat.getColor(activity, R.color.color_light_grey_2),
                                ContextCompat.getColor(activity, R.color.color_light_grey_2),
                                ContextCompat.getColor(activity, R.color.blue_color),
                                ContextCompat.getColor(activity, R.color.blue_color),
                        },
                        new float[]{
                                0,
                                position,
                                position,
                                1,
                        });
            }

        } else {
            // With no promotion tool, the card is hidden, and the whole widget is hidden as well
            // when there are no tools.
            holder.cardToolPromotion.setVisibility(View.GONE);
            if (hideLayout) {
                holder.layoutData.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Turns seconds since the epoch into a Date at local midnight of that day.
     */
    private Date getDate(long mills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Maps three known tool ids to icons; any other id returns 0.
     */
    private int getTool(int toolId) {
        switch (toolId) {
            case 83500:
                return R.drawable.tool_result_predictor_feed;

            case 48301:
                return R.drawable.tool_college_predictor_icon;

            case 48298:
                return R.drawable.tool_pathfinder_feed;

            default:
                return 0;
        }
    }
}
