/*
 * Renders a question in the Q&A list as a RecyclerView card, using one of two layouts chosen by
 * view type. View type 4 inflates the answer card, with author, role, star badges and HTML answer
 * text; any other type inflates the question card, with asker, age and action buttons.
 * getViewHolder builds a ViewHolder that looks up only the views of its own layout.
 * onBindViewHolder fills the shared title and view count, stores the question and listener in the
 * holder, then fills the layout-specific block. The holder's single onClick sends clicks to the
 * listener stored at the last bind.
 */
package org.brinotra.mobile.qna.widgets;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.qna.QnAWidgetItemListener;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.qna.model.Question;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetHolder;

public class QnAQuestionWidget implements Widget<QnAWidgetItemListener, QnAQuestionWidget.ViewHolder, QnA<Question>> {

    public QnAQuestionWidget() {
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup group, int viewType) {
        // The viewType both picks the layout and goes to the holder, so the constructor looks up
        // only the views that exist in that layout; the two checks for 4 must stay in step.
        return new QnAQuestionWidget.ViewHolder(LayoutInflater
                .from(group.getContext())
                .inflate(viewType == 4 ? R.layout.layout_qna_question_ans_card_item : R.layout.layout_qna_question_card_item,
                        group,
                        false),
                this,
                viewType);
    }

    @Override
    public void onBindViewHolder(QnAWidgetItemListener item, ViewHolder holder, QnA<Question> bean, int pos) {
        Question question = bean.getBean();

        // A count above zero shows the label with a plural suffix, so 1 gives "1 View" and 5 gives
        // "5 Views"; zero or a negative count hides the label.
        if (question.getViewCount() > 0) {
            holder.mViews.setVisibility(View.VISIBLE);
            holder.mViews.setText(String.format(Locale.getDefault(), "%d View%s", question.getViewCount(), question.getViewCount() > 1 ? "s" : ""));
        } else {
            holder.mViews.setVisibility(View.GONE);
        }
        holder.mTextQuestion.setText(question.getTitle());
        // Stores the question and listener that onClick needs; clicks are ignored until both are
        // set.
        holder.setData(question, item);
        // This must match the type the holder was built with: the answer holder has no button
        // views and the question holder has no badge or answer views, so the other setter would
        // reach null fields.
        if (holder.getItemViewType() == 4) {
            holder.setAnswerData(question.getAnswer());
        } else {
            holder.setQuestionData(question);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {

    }

    /**
     * Holds the views of one card; which optional fields get filled depends on the type passed to
     * the constructor, and the rest stay null.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements WidgetHolder, View.OnClickListener {
        private final Widget mWidget;
        private final TextView mViews;
        private final TextView mTextQuestion;

        /**
         * Built once per holder and reused for every avatar load: a placeholder while loading, for
         * an empty URL and on failure, memory and disk caching, RGB_565 bitmaps downsampled by an
         * integer factor, and a circular crop with a white border of width 5.
         */
        private final DisplayImageOptions mOptions;

        private ImageView mThumbnail;
        private TextView mUser;
        private TextView mAgo;
        private TextView mAnswer;
        private TextView mViewMore;
        private TextView mBtnAnswer;
        private TextView mBtnRequest;
        private TextView mBtnEdit;
        private TextView mBtnReport;
        private TextView mBtnDelete;

        private TextView mRole;
        private ImageView[] mBadges;
        private QnAWidgetItemListener mListener;

        /**
         * The question from the last bind; setData writes it and only onClick reads it.
         */
        private Question mQuestion;

        public ViewHolder(View view, Widget widget, int type) {
            super(view);
            mWidget = widget;
            mViews = view.findViewById(R.id.text_views);
            mTextQuestion = view.findViewById(R.id.text_question);
            mViews.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));
            mTextQuestion.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));
            mOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.user_placeholder)
                    .showImageForEmptyUri(R.drawable.user_placeholder)
                    .showImageOnFail(R.drawable.user_placeholder)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                    .build();

            // Only one of the two init methods runs, so either the button fields or the role,
            // badge, answer and view-more fields are looked up, never both.
            if (type == 4) {
                initAnswerBlock(view);
            } else {
                initQuestionBlock(view);
            }
            // The title is clickable in both layouts and opens the question card through onClick.
            mTextQuestion.setOnClickListener(this);
        }

        private void setData(Question item, QnAWidgetItemListener itemListener) {
            mQuestion = item;
            mListener = itemListener;
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }

        private void initQuestionBlock(View view) {
            mThumbnail = view.findViewById(R.id.thumbnail);
            mUser = view.findViewById(R.id.text_user);
            mAgo = view.findViewById(R.id.text_ago);

            mBtnAnswer = view.findViewById(R.id.btn_answer);
            mBtnRequest = view.findViewById(R.id.btn_request);
            mBtnReport = view.findViewById(R.id.btn_report);
            mBtnEdit = view.findViewById(R.id.btn_edit);
            mBtnDelete = view.findViewById(R.id.btn_delete);

            mUser.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mAgo.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mBtnAnswer.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));
            mBtnRequest.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));
            mBtnReport.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));
            mBtnEdit.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));
            mBtnDelete.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));

            mBtnAnswer.setOnClickListener(this);
            mBtnRequest.setOnClickListener(this);
            mBtnReport.setOnClickListener(this);
            mBtnEdit.setOnClickListener(this);
            mBtnDelete.setOnClickListener(this);
        }

        /**
         * Fills the question-card block; a valid image URL is loaded through ImageLoader,
         * otherwise a 30 by 30 letter avatar is drawn from the asker's first character.
         */
        void setQuestionData(Question question) {
            if (StringUtils.isTextValid(question.getUserImageUrl())) {
                ImageLoader.getInstance().displayImage(question.getUserImageUrl(), mThumbnail, mOptions);
            } else {
                UIHelper.setAlphabetImage(mThumbnail, question.getUserChar0(), itemView.getContext(), 30, 30);
            }

            mUser.setText(question.getUserName());
            mAgo.setText(DateUtils.convertTime(mAgo.getContext(), question.getCreatedOn()));

            // Ownership comes from comparing the stored app user's uid with the question's user
            // id, and it decides which actions are shown.
            boolean isOwner = AppDBAdapter.getInstance(mUser.getContext()).getUser().getUid() == question.getUserId();

            // Owners see Request, Edit and Delete but not Answer; other users see Answer, plus
            // Report only while the question is unreported, so a reported question seen by a
            // non-owner shows Answer alone.
            mBtnRequest.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            mBtnAnswer.setVisibility(isOwner ? View.GONE : View.VISIBLE);

            mBtnEdit.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            mBtnReport.setVisibility(isOwner || question.isReported() ? View.GONE : View.VISIBLE);
            mBtnDelete.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        }

        private void initAnswerBlock(View view) {
            mThumbnail = view.findViewById(R.id.thumbnail);
            mUser = view.findViewById(R.id.text_user);
            mRole = view.findViewById(R.id.text_role);
            mAgo = view.findViewById(R.id.text_ago);

            // Exactly five badge slots, indexed 0 to 4, matched to badge_1 through badge_5.
            mBadges = new ImageView[5];
            mBadges[0] = view.findViewById(R.id.badge_1);
            mBadges[1] = view.findViewById(R.id.badge_2);
            mBadges[2] = view.findViewById(R.id.badge_3);
            mBadges[3] = view.findViewById(R.id.badge_4);
            mBadges[4] = view.findViewById(R.id.badge_5);

            mAnswer = view.findViewById(R.id.text_answer);
            mViewMore = view.findViewById(R.id.text_view_more);

            mUser.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mRole.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mAgo.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mAnswer.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mViewMore.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));

            // View more opens the same question card as a click on the title.
            mViewMore.setOnClickListener(this);
        }

        /**
         * Fills the answer-card block with the answering user's avatar (a 40 by 40 letter avatar
         * when the URL is not valid), name, optional role, age, star badges and answer text.
         */
        void setAnswerData(AnswerBean answerBean) {
            if (StringUtils.isTextValid(answerBean.getUser_profile_pic())) {
                ImageLoader.getInstance().displayImage(answerBean.getUser_profile_pic(), mThumbnail, mOptions);
            } else {
                UIHelper.setAlphabetImage(mThumbnail, answerBean.getUserChar0(), itemView.getContext(), 40, 40);
            }
            mUser.setText(answerBean.getUser_name());

            // The role view collapses when the role text is not valid, so a missing role leaves no
            // gap.
            if (StringUtils.isTextValid(answerBean.getUser_role())) {
                mRole.setVisibility(View.VISIBLE);
                mRole.setText(answerBean.getUser_role());
            } else {
                mRole.setVisibility(View.GONE);
            }

            mAgo.setText(DateUtils.convertTime(mAgo.getContext(), answerBean.getTimestamp_created()));
            // Shows the first badge_star slots and hides the rest: 3 shows slots 0 to 2 and hides
            // 3 and 4; 5 or more shows all five, and zero or less shows none.
            for (int i = 0; i < mBadges.length; i++) {
                mBadges[i].setVisibility(i < answerBean.getBadge_star() ? View.VISIBLE : View.GONE);
            }
            // The answer text is HTML; API 24 and later use the flags overload in compact mode,
            // and older versions fall back to the single-argument fromHtml.
            mAnswer.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(answerBean.getAns_desc(), Html.FROM_HTML_MODE_COMPACT) :
                    Html.fromHtml(answerBean.getAns_desc()));
            mAnswer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Nothing fires until a bind has supplied both the question and the listener, and each
            // callback receives the question bound most recently.
            if (mListener != null && mQuestion != null) {
                switch (v.getId()) {
                    // The title and the view-more link both lead to the question card.
                    case R.id.text_question:
                    case R.id.text_view_more:
                        mListener.onClickedQuestionCard(mQuestion);
                        break;
                    case R.id.btn_answer:
                        mListener.onClickedAnswerButton(mQuestion);
                        break;
                    case R.id.btn_request:
                        mListener.onClickedRequestButton(mQuestion);
                        break;
                    case R.id.btn_edit:
                        mListener.onClickedEditButton(mQuestion);
                        break;
                    case R.id.btn_report:
                        mListener.onClickedReportButton(mQuestion);
                        break;
                    case R.id.btn_delete:
                        mListener.onClickedDeleteButton(mQuestion);
                        break;
                }
            }
        }
    }
}
