/*
 * Binds one question feed item into a card in a RecyclerView list: the question title,
 * description, topics, asker, follower and answer counts and follow state, plus one attached
 * answer with its author, text, comment and upvote counts when the item carries one. getViewHolder
 * inflates the card and builds a QuestCardViewHolder that looks up every view once and points
 * their clicks back at this widget; onBindViewHolder then fills the views through
 * setQuestionCardData and setDataIfPublished. Per-item state (questionBean, bundle, mListener,
 * mPosition, list type, image options) lives in widget fields that each bind overwrites, and
 * onClick and the follow callbacks read those fields. Clicks open answer, comment, question and
 * answer-detail screens with a copy of the listener's bundle, or start follow and upvote requests
 * whose results come back through FollowHelper.FollowListener and the listener's action listener.
 */
package org.brinotra.mobile.qna.widgets;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.qna.QnAPopUpDialog;
import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AnswerDetailActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.PostAnswerActivity;
import org.brinotra.mobile.views.PostCommentActivity;
import org.brinotra.mobile.views.QuestionDetailActivity;
import org.brinotra.mobile.views.adapter.QnaFeedTopicAdapter;
import org.brinotra.mobile.views.fragments.AppShareDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetHolder;

/**
 * Acts as the card's widget, as the click listener for every clickable view in its holders, and as
 * the follow callback target, so one instance handles all three roles for each holder it creates.
 */
public class QuestionCardWidget implements Widget<QnAWidgetListener,QuestionCardWidget.QuestCardViewHolder,QnAFeedBean>,View.OnClickListener,
FollowHelper.FollowListener {
    /**
     * Question of the item bound most recently; setDataIfPublished fills views from it and onClick
     * builds requests and intents from it.
     */
    private QuestionBean questionBean;
    /**
     * Taken from the parent's context in getViewHolder and used for resources, toasts, preferences
     * and starting activities.
     */
    private BaseActivity activity;

    /**
     * Recomputed on every bind and used only by setLeftDrawable to measure the question title.
     */
    private int widthMeasureSpec,heightMeasureSpec;
    /**
     * Screen width in pixels, captured in getViewHolder, so a holder must be created before
     * onBindViewHolder can build widthMeasureSpec.
     */
    private int screenWidth;
    /**
     * Listener-supplied bundle that click handlers copy into launched intents; when it is null the
     * answer, comment, question and answer-detail clicks do nothing.
     */
    private Bundle bundle;
    private QnAWidgetListener mListener;
    /**
     * Adapter position from the latest bind, handed to the vote helper, the comment screen and the
     * edit pop-up.
     */
    private int mPosition;
    private DisplayImageOptions displayImageOptions;
    private AppShareDialog shareDialog;
    /**
     * List type from the listener: "answer" hides the share row, "topic" hides the edit icon, and
     * it also chooses between created and updated time for the ask-time label.
     */
    private String listScreenType;

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the RecyclerView to be hosted in a BaseActivity context; any other
        // context throws ClassCastException here.
        activity=(BaseActivity)parent.getContext();
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_question_card, parent, false);
        return new QuestCardViewHolder(activity,view,this);
    }

    @Override
    public void onBindViewHolder(QnAWidgetListener listener,QuestCardViewHolder holder, QnAFeedBean data, int position) {
        // Stored before the data step because onClick and the follow callbacks later reach the
        // action listener through mListener.
        this.mListener=listener;
        mPosition=position;
        // Caps the title measurement at screen width less 10dp; for example, with a 1080px screen
        // and 10dp converting to 30px, the title may be at most 1050px wide.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth-Utils.dpToPx(10), View.MeasureSpec.AT_MOST);
        // An UNSPECIFIED height lets the title report its full wrapped height rather than a
        // clipped one.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        setQuestionCardData(listener,holder,data,position);
    }

    @Override
    public void onViewAttachedToWindow(QuestCardViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(QuestCardViewHolder holder) {
    }

    /**
     * Gatekeeper for a bind: hides the card for a null item or an unpublished question, otherwise
     * loads the listener's bundle, list type and image options into fields and hands over to
     * setDataIfPublished.
     */
    private void setQuestionCardData(QnAWidgetListener listener,QuestCardViewHolder holder, QnAFeedBean data, int position) {
        // A null feed item hides the whole card; the published branch below sets it back to VISIBLE.
        if (data==null){
            holder.questionCard.setVisibility(View.GONE);
            return;
        }
        this.mListener=listener;
        questionBean=data.getQuestionFeedBean();
        // A question that is missing or has a status other than 1 hides the card as well, so it
        // never shows what a previous bind left in its views.
        if (questionBean == null || questionBean.getQuest_status() != 1) {
            holder.questionCard.setVisibility(View.GONE);
            return;
        }
        // These fields must be set before setDataIfPublished runs, since it and later clicks read
        // them rather than the listener.
        bundle = listener.getBundle();
        listScreenType = listener.getListType();
        displayImageOptions=listener.getImageDisplayOptions();
        // Restores visibility because a recycled holder may have been hidden by an earlier bind.
        holder.questionCard.setVisibility(View.VISIBLE);
        setDataIfPublished(holder,position);
    }



    /**
     * Walks the view and all its descendants depth-first, calling setEnabled with the flag, so
     * true enables and false disables the whole subtree.
     */
    private void disableView(View view,boolean disable) {
        if (view != null) {
            view.setEnabled(disable);
            // The tint is applied only when the flag is false; it multiplies the existing
            // background by color_white_6 so disabled parts look faded.
            if (view.getBackground()!=null && !disable){
                view.getBackground().setColorFilter(ContextCompat.getColor(activity,R.color.color_white_6), PorterDuff.Mode.MULTIPLY);
            }
            // Recursion reaches nested layouts, so buttons inside child groups of the answer
            // section follow the same state.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)view;
                for (int idx = 0; idx < group.getChildCount(); idx++) {
                    disableView(group.getChildAt(idx),disable);
                }
            }
        }
    }


    /**
     * Fills every card view from questionBean: share row, topics, title and its side bar,
     * description, counts, time, edit and follow controls, asker, then either the write-answer
     * button or the answer section.
     */
    private void setDataIfPublished(QuestCardViewHolder holder,int position){
        // isTextValid runs first so equalsIgnoreCase is never called on an invalid list type.
        if (StringUtils.isTextValid(listScreenType) && listScreenType.equalsIgnoreCase("answer")){
            holder.layoutShare.setVisibility(View.GONE);
            holder.parent_question_view.findViewById(R.id.qna_divider_1).setVisibility(View.GONE);
        }else{
            holder.layoutShare.setVisibility(View.VISIBLE);
            holder.parent_question_view.findViewById(R.id.qna_divider_1).setVisibility(View.VISIBLE);
        }
        // A new topic adapter is built on each bind, so the horizontal topic row always shows the
        // current question's topics.
        LinkedHashMap<Integer, String> topicMap = questionBean.getTopicList();
        if(topicMap != null && topicMap.size() > 0) {
            holder.recyclerView_topics.setVisibility(View.VISIBLE);
            QnaFeedTopicAdapter topicAdapter = new QnaFeedTopicAdapter(activity,topicMap,bundle);
            holder.recyclerView_topics.setAdapter(topicAdapter);
        }else{
            holder.recyclerView_topics.setVisibility(View.GONE);
        }
        holder.textView_quest.setText(questionBean.getQuestionTitle());
        // Must run after setText above, because it measures the title's new text to size the bar
        // beside it.
        setLeftDrawable(holder.textView_quest,holder);

        if(!StringUtils.isTextValid(questionBean.getQuestionDesc())){
            holder.textView_desc.setVisibility(View.GONE);
        }else{
            holder.textView_desc.setVisibility(View.VISIBLE);
            holder.textView_desc.setText(questionBean.getQuestionDesc());
        }

        // Yields an empty builder when there are no followers, which hides the follower label
        // below.
        StringBuilder followerCount= getQuestDetails();

        if (StringUtils.isTextValid(followerCount.toString())) {
            holder.textView_quest_follower_count.setVisibility(View.VISIBLE);
            holder.textView_quest_follower_count.setText(followerCount.toString());
        }else{
            holder.textView_quest_follower_count.setVisibility(View.GONE);
        }
        // The answer count sits after the follower label on the same line.
        if (questionBean.getAnsCount() > 0) {
            StringBuilder ansCount=getAnswerCount();
            holder.textView_answer_count.setVisibility(View.VISIBLE);
            // The "  |  " separator is added only when the follower label is shown; for example, 3
            // followers and 2 answers read "3 Followers" then "  |  2 Answers".
            if (questionBean.getFollowersCount() > 0) {
                holder.textView_answer_count.setText("  |  "+ansCount.toString());
            } else {
                holder.textView_answer_count.setText(ansCount.toString());
            }
        } else {
            // INVISIBLE rather than GONE keeps the label's space so the row layout does not shift.
            holder.textView_answer_count.setVisibility(View.INVISIBLE);
        }
        long quest_time = 0;
        // An empty list type shows the created time; any other list type shows the updated time.
        if(listScreenType.equalsIgnoreCase("")){
            quest_time = questionBean.getQuestCreatedTime();
        }else{
            quest_time = questionBean.getQuestUpdatedTime();
        }
        holder.txtAskTime.setText(DateUtils.convertDateTime(activity, quest_time, "date"));

        // To check user login and author is same or not
        if (PreferenceUtils.getInstance(activity).getInt("uid", 0) == questionBean.getQuest_UserId() && (
                questionBean.getAnswerBean()==null || questionBean.getAnswerBean().getAnswerId()==0)
                && !listScreenType.equalsIgnoreCase("topic")) {
            // The position tag tells the edit handler which item this icon belongs to.
            holder.imageView_edit_quest.setVisibility(View.VISIBLE);
            holder.imageView_edit_quest.setTag(position);
        } else {
            holder.imageView_edit_quest.setVisibility(View.GONE);
        }
        // onClick reads this tag back as the position for the follow request, so it must be set on
        // every bind.
        holder.textView_follow_btn.setTag(position);
        // A follow flag of 1 tints the button green; any other value uses the grey and black pair.
        if (questionBean.getIsFollowed() == 1) {
            UIHelper.setTextDrawable(activity, holder.textView_follow_btn, R.color.color_green_5, R.color.color_green_5);
        } else {
            UIHelper.setTextDrawable(activity, holder.textView_follow_btn, R.color.color_grey_16, R.color.color_black_5);
        }

        AnswerListBean answerListBean = questionBean.getAnswerBean();
        if(StringUtils.isTextValid(questionBean.getImageUrl())) {
            ImageLoader.getInstance().displayImage(questionBean.getImageUrl(),holder.imgUser,displayImageOptions);
        } else if(StringUtils.isTextValid(questionBean.getUsername())) {
            // Falls back to the asker's first character, upper-cased, drawn as a 24 by 24 letter
            // image when there is no image URL.
            UIHelper.setAlphabetImage(holder.imgUser, ""+(questionBean.getUsername().charAt(0)+"").toUpperCase(), activity, 24, 24);
        }

        holder.txtUserName.setText(questionBean.getUsername());
        // A missing answer or one with id 0 counts as unanswered: the write-answer button shows
        // and the answer section is hidden.
        if(answerListBean==null || answerListBean.getAnswerId()==0) {
            holder.btnWriteAns.setVisibility(View.VISIBLE);
            holder.divider_abovewriteAns.setVisibility(View.VISIBLE);

            // Builds a light grey rectangle with 5dp rounded corners as the button background on
            // each bind.
            GradientDrawable gradientDrawable = new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_light_grey_18))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity);
            holder.btnWriteAns.setBackground(gradientDrawable);

            holder.parent_answer_view.setVisibility(View.GONE);
        } else {
            // An answer is present, so the write-answer controls are hidden and the answer section
            // is filled.
            holder.btnWriteAns.setVisibility(View.GONE);
            holder.divider_abovewriteAns.setVisibility(View.GONE);
            holder.parent_answer_view.setVisibility(View.VISIBLE);

            // Null only when the answer has no user name and no moderator role; the name view is
            // then left untouched.
            Spannable userNameRole = getUserRole(answerListBean);
            if (userNameRole!=null) {
                holder.textView_user_name.setText(userNameRole);
            }
            setImageUrl(holder.user_profile_img, answerListBean.getImageUrl(), answerListBean.getUserName());
            holder.textView_ans_time.setText(DateUtils.convertDateTime(activity, answerListBean.getAnswerTimeStamp(), "date"));

            if (!StringUtils.isTextValid(answerListBean.getAnswerDesc())) {
                holder.textView_ans_detail.setVisibility(View.GONE);
            } else {
                holder.textView_ans_detail.setVisibility(View.VISIBLE);
                // The answer text is HTML, converted to a Spanned before ellipsizing with a
                // trailing "more".
                Spanned descSpannedString=getSpannedString(answerListBean.getAnswerDesc());
                UIHelper.endEllipsizeWithMore(holder.textView_ans_detail,descSpannedString);
                // The answer id tag lets later handlers know which answer this text belongs to.
                holder.textView_ans_detail.setTag(answerListBean.getAnswerId());
            }

            // Worked example: 1 comment shows "1 Comment", 2500 comments show "2k+ Comments" via
            // getCountString.
            if (answerListBean.getCommentsCount() > 0) {
                holder.textView_qna_comment_count.setVisibility(View.VISIBLE);
                holder.textView_qna_comment_count.setText(getCountString(answerListBean.getCommentsCount()) +
                        (answerListBean.getCommentsCount()>1?" Comments":" Comment"));
            } else {
                holder.textView_qna_comment_count.setVisibility(View.INVISIBLE);
            }
            // An answer status other than 0 enables the answer section; a status of 0 disables it
            // and fades its backgrounds.
            disableView(holder.parent_answer_view, answerListBean.getStatus() != 0);
            // Upvote colours are set only for an enabled answer; a user vote of 1 tints the button
            // green.
            if (answerListBean.getStatus() != 0) {
                if(answerListBean.getUserVote() == 1) {
                    UIHelper.setTextDrawable(activity, holder.txtUpvoteBtn, R.color.color_green_5, R.color.color_green_5);
                } else {
                    UIHelper.setTextDrawable(activity, holder.txtUpvoteBtn, R.color.color_grey_16, R.color.color_black_5);
                }
            }

            // The upvote label starts with "  |  " only when the comment label is shown; for
            // example, 4 comments and 1 upvote read "4 Comments" then "  |  1 Upvote".
            if (answerListBean.getUpVote() > 0) {
                holder.textView_ans_upvote_count.setVisibility(View.VISIBLE);
                StringBuilder upvoteBuilder=new StringBuilder();
                if (answerListBean.getCommentsCount() >0 ){
                    upvoteBuilder.append("  |  ");
                }

                upvoteBuilder.append(getCountString(answerListBean.getUpVote()) +
                        (answerListBean.getUpVote() > 1 ? " Upvotes" : " Upvote"));
                holder.textView_ans_upvote_count.setText(upvoteBuilder.toString());
            } else {
                holder.textView_ans_upvote_count.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Formats the question's answer count with a singular or plural noun, for example 1 gives "1
     * Answer" and 1200 gives "1k+ Answers".
     */
    private StringBuilder getAnswerCount() {
        return new StringBuilder().append(getCountString(questionBean.getAnsCount()) +
                (questionBean.getAnsCount()>1?" Answers":" Answer"));
    }
    /**
     * Shows the profile image from the URL, or else the user name's first character upper-cased as
     * a 40 by 40 letter image; with neither, the view is left as it is.
     */
    public void setImageUrl(ImageView ivUserProfileImage, String profileImgUrl, String userName) {
        if(StringUtils.isTextValid(profileImgUrl)) {
            ImageLoader.getInstance().displayImage(profileImgUrl, ivUserProfileImage, displayImageOptions);
        } else if(StringUtils.isTextValid(userName)) {
            UIHelper.setAlphabetImage(ivUserProfileImage, (""+(userName.charAt(0)+"")).toUpperCase(), activity, 40, 40);
        }
    }
    /**
     * Converts an HTML string to Spanned with the rich-text library: the text is wrapped as
     * RTHtml, converted to its spanned format, and the resulting text cast to Spanned.
     */
    private Spanned getSpannedString(String str){
        // An RTApi is built over the activity before converting; the instance itself is not kept.
        new RTApi(activity, new RTProxyImpl(activity));
        RTSpanned output = (RTSpanned) new ConverterHtmlToSpanned().convert(new RTHtml(str)).convertTo(RTFormat.SPANNED);
        return (Spanned)output.getText();
    }

    /**
     * Returns the follower label, or an empty builder when the follower count is zero or less, for
     * example 1 gives "1 Follower" and 5 gives "5 Followers".
     */
    private StringBuilder getQuestDetails() {
        StringBuilder details = new StringBuilder("");
        if (questionBean.getFollowersCount()>0){
            details.append(getCountString(questionBean.getFollowersCount()) +
                    (questionBean.getFollowersCount() > 1 ? " Followers" : " Follower"));
        }
        Utils.printLog("QUESTION_WIDGET", " details "+details.toString());
        return details;
    }

    /**
     * Shortens counts above 1000 to whole thousands with "k+" using integer division, for example
     * 1500 gives "1k+" and 2999 gives "2k+"; 1000 itself stays "1000", and zero or negative counts
     * give an empty string.
     */
    private String getCountString(int count) {
        StringBuilder sb=new StringBuilder();
        if(count > 1000) {
            sb.append((count / 1000) + "k+");
        } else if(count > 0) {
            sb.append(count);
        }
        return sb.toString();
    }


    /**
     * Builds the answer author line as the user name, plus "  |  Expert" for moderators, styled in
     * two parts; returns null when both are absent.
     */
    private Spannable getUserRole(AnswerListBean answerListBean) {
        StringBuilder spannableString = new StringBuilder("");
        if(StringUtils.isTextValid(answerListBean.getUserName())){
            spannableString.append(answerListBean.getUserName());
        }
        if(isModeratorRole(answerListBean)) {
            spannableString.append("  |  Expert");
            Utils.printLog("User_ROle"," user is moderator " + spannableString.toString());
        }
        if (spannableString.length()==0){
            return null;
        }
        SpannableBuilder spanBuild= SpannableBuilder.getBuilderForSingleTextWithBreakPoint(spannableString.toString());
        // The first break point ends at the "|" when present, otherwise at the end; for "abc  |
        // Expert" the break points fall at 5 and 14, the first with the regular black style and
        // the second with the light grey style.
        spanBuild.addBreakPoint(spannableString.indexOf("|")!=-1?spannableString.indexOf("|"):spannableString.length(),
                TypefaceUtils.getTypefaceSpanRegular(activity), ContextCompat.getColor(activity, R.color.color_black_5),0);


        spanBuild.addBreakPoint(spannableString.length(),
                TypefaceUtils.getTypefaceSpanLight(activity), ContextCompat.getColor(activity, R.color.color_grey_5),0);


        return spanBuild.build();
    }

    /**
     * True only when the answer's role map is non-empty and has the key "8".
     */
    private boolean isModeratorRole(AnswerListBean answerListBean) {
        if(answerListBean!=null && answerListBean.getRole()!=null && !answerListBean.getRole().isEmpty()){
            return answerListBean.getRole().containsKey("8");
        } else {
            return false;
        }
    }


    /**
     * Holds the card's views, looked up once when the holder is created, and keeps a reference to
     * the widget that created it for getWidget.
     */
    class QuestCardViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        private Widget mWidget;
        public CardView questionCard;
        public RecyclerView recyclerView_topics;
        public LinearLayout parent_question_view;
        public TextView textView_quest;
        public TextView textView_desc;
        public TextView textView_quest_follower_count;
        public TextView textView_answer_count;
        public TextView txtCommentBtn;
        public TextView txtUpvoteBtn;
        public TextView imageView_edit_quest;
        public TextView textView_follow_btn;
        public TextView textView_ans_button;
        public TextView textView_user_name;
        public TextView textView_ans_time;
        public TextView textView_ans_detail;
        public TextView textView_qna_comment_count;
        public TextView textView_ans_upvote_count;
        public LinearLayout parent_answer_view;
        public LinearLayout layoutShare;
        public ImageView user_profile_img;
        public View view_divider_5;

        public TextView txtUserName;
        public TextView txtAskTime;
        public ImageView imgUser;

        public TextView btnWriteAns;
        public View divider_abovewriteAns;

        /**
         * Does all one-time setup for a recycled card: view lookups, the topic row's layout
         * manager, typefaces and click listeners, so binds only change content.
         */
        public QuestCardViewHolder(BaseActivity activity, View itemView, Widget mWidget) {
            super(itemView);
            this.mWidget = mWidget;
            questionCard = itemView.findViewById(R.id.card_view_container);
            // for topics
            recyclerView_topics = itemView.findViewById(R.id.recyclerView_topics);
            // Topics scroll horizontally in a single row.
            LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView_topics.setLayoutManager(horizontalLayoutManager1);


            parent_question_view = itemView.findViewById(R.id.parent_question_view);
            textView_quest = itemView.findViewById(R.id.qna_title_quest);
            textView_desc = itemView.findViewById(R.id.qna_desc_quest);
            textView_quest_follower_count = itemView.findViewById(R.id.quest_follower_count);
            textView_answer_count = itemView.findViewById(R.id.qna_answer_count);
            txtCommentBtn = itemView.findViewById(R.id.qna_comment_btn);
            txtUpvoteBtn = itemView.findViewById(R.id.qna_ans_upvote);
            imageView_edit_quest =itemView.findViewById(R.id.qna_quest_edit);
            textView_follow_btn = itemView.findViewById(R.id.qna_follow_btn);
            textView_ans_button = itemView.findViewById(R.id.qna_ans_button);
            textView_user_name = itemView.findViewById(R.id.qna_user_name);
            textView_ans_time = itemView.findViewById(R.id.qna_ans_time);
            textView_ans_detail = itemView.findViewById(R.id.qna_ans_detail);
            textView_qna_comment_count = itemView.findViewById(R.id.qna_comment_count);
            textView_ans_upvote_count = itemView.findViewById(R.id.qna_ans_upvote_count);
            parent_answer_view = itemView.findViewById(R.id.parent_ans_view);
            layoutShare = itemView.findViewById(R.id.layout_share);
            user_profile_img = itemView.findViewById(R.id.user_image);
            view_divider_5 = itemView.findViewById(R.id.qna_divider_5);

            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtAskTime = itemView.findViewById(R.id.txtAskTime);
            imgUser = itemView.findViewById(R.id.imgUser);
            btnWriteAns = itemView.findViewById(R.id.btnWriteAns);
            divider_abovewriteAns = itemView.findViewById(R.id.divider_aboveWriteAns);

            // Typefaces are set here once rather than per bind, since they do not depend on the
            // item.
            textView_quest.setTypeface(TypefaceUtils.getNotoserifBold(activity));
            textView_desc.setTypeface(TypefaceUtils.getRobotoLight(activity));
            textView_quest_follower_count.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textView_answer_count.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtAskTime.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtUserName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            btnWriteAns.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textView_follow_btn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            textView_ans_button.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            textView_ans_time.setTypeface(TypefaceUtils.getRobotoLight(activity));
            textView_ans_detail.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textView_qna_comment_count.setTypeface(TypefaceUtils.getRobotoLight(activity));
            textView_ans_upvote_count.setTypeface(TypefaceUtils.getRobotoLight(activity));
            textView_user_name.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtUpvoteBtn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            txtCommentBtn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            // Every clickable view routes to the outer widget's onClick, which tells them apart by
            // view id.
            parent_question_view.setOnClickListener(QuestionCardWidget.this);
            textView_follow_btn.setOnClickListener(QuestionCardWidget.this);
            textView_ans_button.setOnClickListener(QuestionCardWidget.this);
            imageView_edit_quest.setOnClickListener(QuestionCardWidget.this);
            parent_answer_view.setOnClickListener(QuestionCardWidget.this);
            txtCommentBtn.setOnClickListener(QuestionCardWidget.this);
            txtUpvoteBtn.setOnClickListener(QuestionCardWidget.this);
            btnWriteAns.setOnClickListener(QuestionCardWidget.this);
        }

        @Override
        public Widget getWidget() {
            return this.mWidget;
        }
    }



    /**
     * Sizes the thin bar beside the title to match it: measures the title with the current specs,
     * then gives the bar a 5dp width, the title's measured height and a 3dp top margin.
     */
    private void setLeftDrawable(TextView textView_quest,QuestCardViewHolder holder) {
        textView_quest.measure(widthMeasureSpec, heightMeasureSpec);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(Utils.dpToPx(5),textView_quest.getMeasuredHeight());
        layoutParams.setMargins(0,Utils.dpToPx(3),0,0);
        // find View and set param
        holder.view_divider_5.setLayoutParams(layoutParams);
    }

    /**
     * Topic follow results need no handling on this card; only question follows, reported through
     * onFollowCompleted, change it.
     */
    @Override
    public void onTopicFollowSuccess(int tid, String topicName, int isFollowed) {

    }

    /**
     * Called by FollowHelper after a follow request started from the follow button; forwards the
     * result to the listener's action listener when both exist, then shows a toast.
     */
    @Override
    public void onFollowCompleted(int parentNid, int parentPosition, int childNid,
                                  int followedStatus, int publishStatus, String title, String followTopicType) {
        Utils.printLog("QuestionFollowes", "Followed nid : "+parentNid+" parent position  "+
                parentPosition+" published status "+publishStatus+"topicType"+followTopicType);
        if (mListener!=null && mListener.getActionListener()!=null) {
            mListener.getActionListener().onFollow(parentNid,parentPosition,childNid,followedStatus,publishStatus,title,followTopicType);
        }
        // A status of 0 shows the unfollow toast and 1 shows the follow toast; any other value
        // shows none.
        if(followedStatus == 0){
            activity.setToastMethod("Question Unfollowed");
        }else if(followedStatus== 1){
            activity.setToastMethod("Question Followed");
        }
    }

    @Override
    public void onFollowError(int errorCode) {
        // Any error code shows the same follow error toast.
        activity.setToastMethod(activity.getString(R.string.follow_error));
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btnWriteAns:
            case R.id.qna_ans_button:
                // The answer buttons skip the network check and act only when a bundle exists.
                if(bundle != null) {
                    GTMUtils.gtmButtonClickEvent(activity, bundle.getString("launch_from"), "button_click", "Answer");
                    Intent answerIntent = new Intent(activity, PostAnswerActivity.class);
                    // Copies the bundle so the added question keys do not change the listener's
                    // own bundle.
                    Bundle answerBundle = new Bundle(bundle);
                    answerBundle.putInt("ques_nid", questionBean.getqNid());
                    answerBundle.putString("ques_title", questionBean.getQuestionTitle());
                    answerBundle.putString("ques_desc", questionBean.getQuestionDesc());
                    answerIntent.putExtras(answerBundle);
                    // Request code 1002 returns the result to the hosting activity's
                    // onActivityResult.
                    activity.startActivityForResult(answerIntent, 1002);
                }
                break;
            case R.id.parent_ans_view:
                // Without a network the answer detail is not opened and a general error toast is
                // shown instead.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if(bundle != null) {
                        Intent intent = new Intent(activity, AnswerDetailActivity.class);

                        AnswerListBean answerListBean = questionBean.getAnswerBean();
                        if (answerListBean != null) {
                            Bundle bundle1 = new Bundle(bundle);
                            bundle1.putInt("ans_nid", answerListBean.getAnswerId());
                            bundle1.putInt("ques_nid", questionBean.getqNid());
                            // The detail screen receives a one-element list holding just this
                            // card's answer.
                            ArrayList<AnswerListBean> answerListBeans=new ArrayList<>();
                            answerListBeans.add(answerListBean);
                            bundle1.putParcelableArrayList("answer_list", answerListBeans);
                            bundle1.putString("ques_title", questionBean.getQuestionTitle());
                            intent.putExtras(bundle1);
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
                break;
            case R.id.parent_question_view:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if(bundle != null) {
                        Intent questionIntent = new Intent(activity, QuestionDetailActivity.class);
                        Bundle ansBundle = new Bundle(bundle);
                        ansBundle.putInt("ques_nid", questionBean.getqNid());
                        questionIntent.putExtras(ansBundle);
                        activity.startActivity(questionIntent);
                    }
                } else{
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
                break;
            case R.id.qna_ans_upvote:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    AnswerListBean answerListBean=questionBean.getAnswerBean();
                    // Skips the request while the answer's voting flag is set, so repeated taps do
                    // not send duplicate votes; the flag is then set to what voteContent returns.
                    if(answerListBean!=null && !answerListBean.isVoting()) {
                        VoteContentHelper voteContentHelper = new VoteContentHelper(activity, mListener.getActionListener(), -1);
                        voteContentHelper.setPosition(mPosition);
                        answerListBean.setVoting(voteContentHelper.voteContent(answerListBean.getAnswerId(), questionBean.getqNid(), "up"));
                    }
                } else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
                break;
            case R.id.qna_comment_btn:
                // Needs both a bundle and an attached answer, since the comment screen is keyed by
                // the answer id.
                if(bundle != null) {
                    if (questionBean.getAnswerBean() != null) {
                        Intent commentIntent = new Intent(activity, PostCommentActivity.class);
                        Bundle commentBundle = new Bundle(bundle);
                        commentBundle.putInt("ans_nid", questionBean.getAnswerBean().getAnswerId());
                        commentBundle.putInt("ques_nid", questionBean.getqNid());
                        commentBundle.putString("ques_title", questionBean.getQuestionTitle());
                        commentBundle.putString("launch_from", bundle.getString("launch_from"));
                        commentBundle.putInt("position", mPosition);
                        commentIntent.putExtras(commentBundle);
                        // Request code 1003 returns the result to the hosting activity's
                        // onActivityResult.
                        activity.startActivityForResult(commentIntent, 1003);
                    }
                }
                break;
            case R.id.qna_follow_btn:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    Object object = view.getTag();
                    if (object != null) {
                        // The position tag written during bind; a missing tag means no follow
                        // request is sent.
                        int parentPosition = (int)object;
                        // Passes this widget as the callback, so results arrive in
                        // onFollowCompleted or onFollowError; the screen id is an empty string
                        // when there is no listener.
                        FollowHelper followHelper = new FollowHelper(activity, this,(mListener!=null?mListener.getScreenId():""));
                        followHelper.setPosition(parentPosition);
                        followHelper.followTopic(questionBean.getqNid(), "question");
                        if (questionBean != null) {
                            // Logs the follow tap with the question title after the request has
                            // been started.
                            GTMUtils.gtmButtonClickEvent(activity, bundle.getString("launch_from"), "follow_click", "Question-[" + questionBean.getQuestionTitle() + "]");
                        }
                    }
                } else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
                break;
            case R.id.qna_quest_edit:
                // Opens the edit pop-up for this question at the bound position; this case has no
                // break and runs into the empty default.
                QnAPopUpDialog qnAPopUpDialog = new QnAPopUpDialog(activity,questionBean,mListener.getActionListener(),true
                ,mPosition);
                qnAPopUpDialog.showPopUpDilaog(view);
            default:
        }
    }

}
