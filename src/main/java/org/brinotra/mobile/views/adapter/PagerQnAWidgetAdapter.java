/*
 * Builds ViewPager pages, one card per QnAWidgetBean, each showing a question title with a divider
 * sized to the title's height, followed by either an answer preview or a write-answer button.
 * setData supplies the list and a Bundle; both click handlers do nothing while that Bundle is
 * null, and the write-answer button copies it into its PostAnswerActivity extras. Each page is
 * measured as it is created, and the tallest height so far is kept so that getHeight can size the
 * pager.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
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
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.PostAnswerActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.qna.QnAWidgetBean;

/**
 * Pager adapter showing QnA widget question cards.
 */
public class PagerQnAWidgetAdapter extends PagerAdapter {

    private BaseActivity activity;
    /**
     * height starts at size_100_dp and only grows, as taller pages are measured.
     */
    private int screenWidth, height;
    private Bundle bundle;
    /**
     * Null until setData is called; getCount returns 0 while it is null.
     */
    public List<QnAWidgetBean> qnaBeanList;
    private DisplayImageOptions displayImageOptions;


    public PagerQnAWidgetAdapter(BaseActivity activity) {
        this.activity = activity;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // Avatars are drawn circular with a white border of width 5, use one placeholder for
        // loading, empty and failed states, are cached in memory and on disk, and are decoded as
        // RGB_565 at 2 bytes per pixel.
        displayImageOptions = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();

        height = activity.getResources().getDimensionPixelSize(R.dimen.size_100_dp);
    }

    public void setData(List<QnAWidgetBean> list, Bundle bundle) {
        this.qnaBeanList = list;
        this.bundle = bundle;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (qnaBeanList == null) {
            return 0;
        }
        return qnaBeanList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so data passed to setData is redrawn at once.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false; the page is added to the container explicitly further
        // down.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_qna_widget_question_view, container, false);

        final RelativeLayout cardContainer = (RelativeLayout) itemView.findViewById(R.id.card_view_container);
        TextView quesTitle = (TextView) itemView.findViewById(R.id.qna_title_quest);

        View ansInfoLayout = itemView.findViewById(R.id.layout_ans_detail);
        ImageView ansImage = (ImageView) itemView.findViewById(R.id.user_image);
        TextView ansUserName = (TextView) itemView.findViewById(R.id.qna_user_name);
        TextView ansTime = (TextView) itemView.findViewById(R.id.qna_ans_time);
        TextView ansDesc = (TextView) itemView.findViewById(R.id.qna_ans_detail);
        TextView writeBtn = (TextView) itemView.findViewById(R.id.btnWriteAns);

        quesTitle.setTypeface(TypefaceUtils.getNotoserifBold(activity));

        final QnAWidgetBean qnaBean = qnaBeanList.get(position);
        quesTitle.setText(qnaBean.getQuestionTitle());

        setLeftDrawable(quesTitle, itemView.findViewById(R.id.qna_divider_5));
        // Non-empty answer text selects the answer preview; otherwise the answer views are hidden
        // and the write button is shown.
        if (StringUtils.isTextValid(qnaBean.getAnswerDes())) {

            //set image of user
            if (StringUtils.isTextValid(qnaBean.getAnsUserImageUrl())) {
                ImageLoader.getInstance().displayImage(qnaBean.getAnsUserImageUrl(), ansImage, displayImageOptions);
            } else {
                // Without an image URL, the uppercased first letter of the user's name is shown
                // instead; with neither a URL nor a name, no avatar is set.
                if (StringUtils.isTextValid(qnaBean.getAnsUserName())) {
                    UIHelper.setAlphabetImage(ansImage, (qnaBean.getAnsUserName().charAt(0) + "").toUpperCase(),
                            activity, 24, 24);
                }
            }

            SpannableBuilder builder = SpannableBuilder.getBuilderForMultipleText();
            if (qnaBean.getAnsUserName() != null && qnaBean.getAnsUserName().length() != 0) {
                builder.addText(qnaBean.getAnsUserName(), TypefaceUtils.getTypefaceSpanRegular(activity),
                        ContextCompat.getColor(activity, R.color.color_black_5), Typeface.NORMAL);
                // An answerer whose role map contains the key "8" gets a light grey " | Expert"
                // suffix after the name.
                if (qnaBean.getAnsUserRole() != null && qnaBean.getAnsUserRole().containsKey("8")) {
                    builder.addText(" | Expert", TypefaceUtils.getTypefaceSpanLight(activity),
                            ContextCompat.getColor(activity, R.color.color_grey_5), Typeface.NORMAL);
                }
                ansUserName.setText(builder.build());
            }

            ansTime.setText(DateUtils.convertDateTime(activity, qnaBean.getAnswerCreated(), "date"));
            // The answer description is parsed as rich text and ellipsized through
            // UIHelper.endEllipsizeWithMore.
            UIHelper.endEllipsizeWithMore(ansDesc, Utils.getRichSpannedString(activity, qnaBean.getAnswerDes()));
        } else {
            ansInfoLayout.setVisibility(View.GONE);
            ansDesc.setVisibility(View.GONE);

            writeBtn.setVisibility(View.VISIBLE);

            writeBtn.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            writeBtn.setBackground(new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_light_grey_18))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity));

            writeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no bundle set, the button does nothing.
                    if (bundle != null) {

                        String launchFromScreen = bundle.getString("launch_from");
                        GTMUtils.gtmButtonClickEvent(activity, launchFromScreen, "button_click", "Answer");

                        Intent intent = new Intent(activity, PostAnswerActivity.class);
                        // A copy is used so the ids added for this question do not change the
                        // adapter's shared bundle; ques_desc is sent empty.
                        Bundle dataBundle = new Bundle(bundle);
                        dataBundle.putInt("ques_nid", qnaBean.getqNid());
                        dataBundle.putString("ques_title", qnaBean.getQuestionTitle());
                        dataBundle.putString("ques_desc", "");
                        intent.putExtras(dataBundle);
                        // Request code 1002 reaches the activity's onActivityResult when
                        // PostAnswerActivity returns.
                        activity.startActivityForResult(intent, 1002);
                    }
                }
            });
        }

        container.addView(itemView);

        cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the user sees generalError1 as a toast, and nothing opens.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (bundle != null) {
                        GTMUtils.gtmButtonClickEvent(activity, "New Home", "widget_click",
                                "Question - [" + qnaBean.getQuestionTitle() + "]");

                        // Domain and education level come from preferences, with -1 when unset.
                        QuesDetailActivity.launchScreen(activity, PreferenceUtils.getInstance(activity).getInt("domain", -1),
                                PreferenceUtils.getInstance(activity).getInt("education_level", -1), qnaBean.getqNid());
                    }
                } else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
            }
        });

        // The page is measured with at most the screen width minus 32dp and an unbounded height,
        // giving its natural height; on a 1080px screen at density 3 the width limit is 984px.
        itemView.measure(
                View.MeasureSpec.makeMeasureSpec(container.getContext().getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(32), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        int tempHeight = itemView.getMeasuredHeight();
        // Keeps the tallest page seen so far, so pages already measured never shrink the reported
        // height.
        if (height < tempHeight) {
            height = tempHeight;
        }

        return itemView;
    }

    /**
     * Measures the title under the same width limit as the page and sizes the divider to 3dp wide
     * by the title's measured height, with a 3dp top margin; the params type requires the
     * divider's parent to be a LinearLayout.
     */
    private void setLeftDrawable(TextView quesTitle, View dividerView) {
        quesTitle.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth - Utils.dpToPx(32), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(Utils.dpToPx(3), quesTitle.getMeasuredHeight());
        dividerParams.setMargins(0, Utils.dpToPx(3), 0, 0);
        dividerView.setLayoutParams(dividerParams);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getHeight() {
        // Reports the tallest page measured so far plus widget_admission_buddy_icon_width; it
        // covers only pages instantiated before the call.
        return height + activity.getResources().getDimensionPixelSize(R.dimen.widget_admission_buddy_icon_width);
    }
}
