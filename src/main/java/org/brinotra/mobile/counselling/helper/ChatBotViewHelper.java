/*
 * Lays out a horizontal row of equal-height date cards for a chatbot result screen.
 * setImportantDatesCard sizes each card from the screen width and inflates one card per entry in
 * the date list. It fills and measures each card to estimate its height, then gives every child of
 * the container the tallest estimate. Each entry supplies the header text at index 0 and the
 * subheading at index 1.
 */
package org.brinotra.mobile.counselling.helper;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class ChatBotViewHelper {
    private LinkedHashMap<String,ArrayList<Integer>> datesMap;
    private ChatBotActivity activity;
    private ArrayList<ArrayList<String>> importantDateList;
    private String selectedExamName;

    /**
     * importantDates is stored by reference and read only when setImportantDatesCard runs.
     */
    public ChatBotViewHelper(ChatBotActivity activity, String selectedExamName, ArrayList<ArrayList<String>> importantDates) {
        this.activity = activity;
        this.selectedExamName = selectedExamName;
        this.importantDateList = importantDates;
    }

    public void setImportantDatesCard(View rootView, GradientDrawable gradientDrawable) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int marginView = Utils.dpToPx(20);
        int margin = Utils.dpToPx(6);
        // Card width is the screen width less the outer and card margins, divided by 2.15 so about
        // two cards span the screen; e.g. 1080px with dpToPx(20)=60 and dpToPx(6)=18 gives
        // (1080-60-36)/2.15 ≈ 457px.
        width = width - marginView - margin * 2;
        float scaleFactor = 2.15f;
        width = (int) (width / scaleFactor);
        LinearLayout mainLayout = rootView.findViewById(R.id.layoutData);
        TextView tvDateResultMessage = rootView.findViewById(R.id.txtResultMessage);
        tvDateResultMessage.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        // Uses the word exam when no exam name was given.
        tvDateResultMessage.setText("Here are the upcoming dates for " + (TextUtils.isEmpty(selectedExamName) ? "exam" : selectedExamName) +
                ". Click your phone’s back button to go back to the previous question.");
        // With a null or empty list only the message is set and no cards are added.
        if(importantDateList != null && !importantDateList.isEmpty()){
            int listSize = importantDateList.size();
            int index = 0;
            int maxHeight = 0;
            for(int i = 0; i< importantDateList.size();i++){
                ArrayList<String> importantSingleDate = importantDateList.get(i);
                LinearLayout view = getDateCard(width,index,listSize, gradientDrawable);
                int height = setDateCardData(view, importantSingleDate, width);
                if(maxHeight < height)
                    maxHeight = height;
                mainLayout.addView(view);

                index++;
            }
            // Runs after every card is added, so each one takes the largest height found.
            setHeight(mainLayout, maxHeight);
        }
    }

    /**
     * Method to set max height to all date cards
     * @param linearLayout
     * @param height
     */
    private void setHeight(LinearLayout linearLayout, int height) {
        // Each child is cast to LinearLayout with LinearLayout.LayoutParams, so the container must
        // hold only such views, including any it had before the cards were added.
        for(int i = 0; i<linearLayout.getChildCount();i++){
            LinearLayout innerView = (LinearLayout) linearLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) innerView.getLayoutParams();
            layoutParams.height = height;
            innerView.setLayoutParams(layoutParams);
        }
    }

    private LinearLayout getDateCard(int width, int index, int listSize, GradientDrawable gradientDrawable) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, so the layout's own root params are dropped and the explicit
        // params below are needed.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layout_exam_view_date_view,null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        // The same drawable instance becomes the background of every card.
        view.setBackground(gradientDrawable);
        //Setting header
        TextView tvDateHeader = (TextView) view.findViewById(R.id.date_header);
        tvDateHeader.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        TextView tvDateSubheading = (TextView) view.findViewById(R.id.date_subheading);
        tvDateSubheading.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        tvDateSubheading.setCompoundDrawables(null, null, null, null);
        tvDateSubheading.setCompoundDrawablePadding(0);
        tvDateSubheading.setGravity(Gravity.CENTER_HORIZONTAL);
        //Setting margin
        if(index == 0)
            params.leftMargin = Utils.dpToPx(20);
        else
            params.leftMargin = Utils.dpToPx(15);
        // Margins go into the params object already attached to the view: the first card gets 20dp
        // on the left, later ones 15dp, and the last 20dp on the right, so a lone card gets 20dp
        // on both sides.
        if(index == listSize - 1)
            params.rightMargin = Utils.dpToPx(20);

        return view;

    }

    /**
     * Estimates card height without measuring the whole card. The text views are measured at most
     * 20dp narrower than the card with unbounded height. The estimate adds 10dp, the header and
     * subheading heights and extra space for wrapped text, with 1.2 times the card width as a
     * floor.
     */
    private int setDateCardData(LinearLayout view, ArrayList<String> importantSingleDateList, int width) {
        int height = 0;
        int widthSpecs = View.MeasureSpec.makeMeasureSpec(width - Utils.dpToPx(20), View.MeasureSpec.AT_MOST);
        int heightSpecs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        TextView tvDateHeader = (TextView) view.findViewById(R.id.date_header);
        // An entry needs at least two strings; otherwise get(0) or get(1) throws
        // IndexOutOfBoundsException.
        tvDateHeader.setText(importantSingleDateList.get(0));
        tvDateHeader.measure(widthSpecs, heightSpecs);
        TextView tvDateSubHeading = (TextView) view.findViewById(R.id.date_subheading);
        tvDateSubHeading.setText(importantSingleDateList.get(1));
        tvDateSubHeading.measure(widthSpecs, heightSpecs);
        height = height + Utils.dpToPx(10);
        height = height + tvDateHeader.getMeasuredHeight();
        // A header that wraps adds half its measured height plus 5dp; a wrapped subheading below
        // adds its full height plus 10dp.
        if(tvDateHeader.getLineCount() > 1) {
            height = height + (tvDateHeader.getMeasuredHeight() / 2) + Utils.dpToPx(5);
        }
        height = height + tvDateSubHeading.getMeasuredHeight();
        if(tvDateSubHeading.getLineCount() > 1) {
            height = height + tvDateSubHeading.getMeasuredHeight() + Utils.dpToPx(10);
        }
        // For a 457px card the floor is 548px, so short texts still yield 548.
        float minHeight = 1.2f * width;
        if(height < minHeight){
            height = (int)(minHeight);
        }


        return height;
    }
}
