/*
 * Feeds a question-detail screen's RecyclerView with a blank spacer row, the answers to one
 * question and an optional block of similar questions, and supplies sticky section headers for
 * them. Adapter positions are offset by one: position 0 is a spacer sized by setHeaderHeight,
 * positions 1 to size are answer rows, and position size+1 holds similar questions once
 * addSimilarQuestions(list) has set the flag. Taps on answer rows come back through onClick and
 * open detail, comment, answer or load-more actions on the owning QuestionDetailActivity. Upvotes
 * go through VoteContentHelper and return via the ContentVoteListener callbacks, which update the
 * shared answerList and redraw. The header text, the load-more strip and the launched intents read
 * totalRecords, questionTitle and quesNid, which callers set through the two setters at the end.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.onegravity.rteditor.RTEditorMovementMethod;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.decoration.StickyHeaderAdapter;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AnswerDetailActivity;
import org.brinotra.mobile.views.PostAnswerActivity;
import org.brinotra.mobile.views.PostCommentActivity;
import org.brinotra.mobile.views.QuestionDetailActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.qna.QnAWidgetBean;

/**
 * Acts as row adapter, click listener for every answer-row control, vote callback target and
 * sticky-header source, all sharing answerList and the position offset described above.
 */
public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, VoteContentHelper.ContentVoteListener, StickyHeaderAdapter<AnswerListAdapter.HeaderViewHolder> {

    private static final String LOG_TAG = "AnswerListAdapter";
    /**
     * getHeaderId returns these same values as sticky-header ids, so changing them also changes
     * how rows are grouped under header strips.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ANSWER_LIST = 1;
    private static final int VIEW_TYPE_SIMILAR_QUESTION = 2;

    private static final int VIEW_TYPE_NO_ANSWER = 3;
    private final String SCREEN_ID = "AnswerListAdapter";
    private QuestionDetailActivity context;
    private ArrayList<AnswerListBean> answerList;

    private DisplayImageOptions displayImageOptions;
    private ImageLoader loader;
    /**
     * Passed unchanged into each launched screen and into every VoteContentHelper.
     */
    private int domain;
    private String voteType;
    /**
     * Only ever set to true, by addSimilarQuestions(list); while true it adds one row to the
     * count.
     */
    private boolean similarQuestionAdded;
    /**
     * Written by getItemCount and read by getItemViewType; it is at least 1, because an empty
     * answer list still gets one answer-type row that shows the first-answer prompt.
     */
    private int size;

    ArrayList<QnAWidgetBean> similarQuestionList;

    /**
     * Pixel height given to the spacer row at position 0; stays 0 until setHeaderHeight is called.
     */
    private int headerHeight;
    /**
     * Header TextView captured in onBindHeaderViewHolder so that later answer binds can rewrite it
     * with the full total.
     */
    private TextView txtAnswerCount;
    /**
     * Total answers reported for the question, which can exceed the loaded answers; it decides
     * whether the load-more strip appears.
     */
    private int totalRecords;
    private String questionTitle;
    private int quesNid;

    public AnswerListAdapter(QuestionDetailActivity context, ArrayList<AnswerListBean> answerList, ImageLoader loader, int domain, DisplayImageOptions displayImageOptions) {
        this.context = context;
        this.answerList = answerList;
        this.loader = loader;
        this.domain = domain;
        this.displayImageOptions = displayImageOptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Plain LinearLayout wrapper used by the spacer and similar-question holders, which add
        // their own child views into it.
        View v = new LinearLayout(context);
        if (viewType == VIEW_TYPE_HEADER) {
            return new EmptyViewHolder(v);
        } else if (viewType == VIEW_TYPE_ANSWER_LIST) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            View view = context.getLayoutInflater().inflate(R.layout.layout_answer_view, parent, false);

            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_SIMILAR_QUESTION) {
            return new SimilarQuestionsViewHolder(v);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderRec, int position) {
        if (holderRec.getItemViewType() == VIEW_TYPE_HEADER) {
            setEmptyHeader(holderRec);
        } else {
            int type = getItemViewType(position);
            if (type == VIEW_TYPE_ANSWER_LIST) {
                ViewHolder holder = (ViewHolder) holderRec;
                // When no answers are loaded, the single answer-type row at position 1 shows the
                // write-first-answer prompt instead of an answer.
                if (answerList.size() > 0) {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.firstAnswerLayout.setVisibility(View.GONE);
                    // position 0 is the empty header row
                    int newPosition = position - 1;
                    setData(holder, newPosition);
                    // The divider separates answers and is hidden under the last one; with 3
                    // answers, indices 0 and 1 show it and index 2 hides it.
                    if (newPosition < answerList.size() - 1)
                        holder.view.setVisibility(View.VISIBLE);
                    else
                        holder.view.setVisibility(View.GONE);

                    holder.txtCommentBtn.setOnClickListener(this);
                    holder.txtBtnUpvote.setOnClickListener(this);

                    // Only the last answer row carries the load-more strip, and only when more
                    // answers exist; for example, totalRecords 12 with 5 loaded shows it on
                    // position 5.
                    if (position == getLastPosition() && totalRecords > answerList.size()) {
                        holder.headerViewMore.setVisibility(View.VISIBLE);
                        holder.headerViewMore.setOnClickListener(this);
                    } else {
                        holder.headerViewMore.setVisibility(View.GONE);
                        // When every answer is loaded, the last row instead gets a 10dp bottom
                        // margin, set on its existing layout params.
                        if (position == getLastPosition() && totalRecords <= answerList.size()) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.linearLayout.getLayoutParams();
                            lp.setMargins(0, 0, 0, Utils.dpToPx(10));
                        }
                    }
                    // Replaces the header's loaded-count text with the total once the header view
                    // has been captured and the total is positive.
                    if (txtAnswerCount != null && totalRecords > 0) {
                        txtAnswerCount.setText("Answer " + "(" + totalRecords + ")");
                    }
                } else {
                    holder.firstAnswerLayout.setVisibility(View.VISIBLE);
                    holder.linearLayout.setVisibility(View.GONE);
                    holder.headerViewMore.setVisibility(View.GONE);
                    // Builds a grey background with 5dp rounded corners in code for the
                    // write-first-answer button.
                    GradientDrawable shape = new ShapeDrawable()
                            .shapeType(GradientDrawable.RECTANGLE)
                            .shapeColor(ContextCompat.getColor(context, R.color.color_light_grey_18))
                            .cornerRadius(Utils.dpToPx(5))
                            .createShape(context);
                    holder.tvFirstWriteAnswer.setBackground(shape);
                }
            } else if (holderRec.getItemViewType() == VIEW_TYPE_SIMILAR_QUESTION) {
                SimilarQuestionsViewHolder viewHolder = (SimilarQuestionsViewHolder) holderRec;
                if (similarQuestionList != null) {
                    viewHolder.headerSimilarQuestions.setVisibility(View.VISIBLE);
                    // Cleared before rebuilding so a rebind does not append a second copy of every
                    // entry.
                    viewHolder.similarQuestionsLayout.removeAllViews();
                    for (int i = 0; i < similarQuestionList.size(); i++) {
                        LinearLayout v = new LinearLayout(context);
                        // Each entry is preceded by a 1dp grey divider line.
                        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(1)));
                        v.setBackgroundColor(ContextCompat.getColor(context, R.color.color_light_grey_8));
                        viewHolder.similarQuestionsLayout.addView(v);
                        viewHolder.similarQuestionsLayout.addView(addSimilarQuestions(similarQuestionList.get(i)));
                    }
                } else {
                    viewHolder.headerSimilarQuestions.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the position of the last answer-type row, skipping the similar-questions row when
     * present; with 3 answers and similar questions, 5 - 2 = 3, and without them, 4 - 1 = 3.
     */
    private int getLastPosition() {
        return similarQuestionAdded ? getItemCount() - 2 : getItemCount() - 1;
    }

    /**
     * Builds one entry view for a similar question; the overload taking a list stores the whole
     * list and adds the row.
     */
    public View addSimilarQuestions(final QnAWidgetBean bean) {
        View similarView = LayoutInflater.from(context).inflate(R.layout.layout_question_similar, null, false);
        similarView.setPadding(0, Utils.dpToPx(5), 0, Utils.dpToPx(5));

        TextView tvTitle = (TextView) similarView.findViewById(R.id.tv_question_title);
        tvTitle.setText(bean.getQuestionTitle());
        TextView tvQuestDesc = (TextView) similarView.findViewById(R.id.tv_question_description);
        tvQuestDesc.setVisibility(View.GONE);
        TextView tvQuestAns = (TextView) similarView.findViewById(R.id.tv_header_answer);
        TextView tvQuestView = (TextView) similarView.findViewById(R.id.tv_header_follows);
        TextView tvQuestTimestamp = (TextView) similarView.findViewById(R.id.tv_header_time);
        View greenBar = similarView.findViewById(R.id.green_bar);
        greenBar.setVisibility(View.VISIBLE);
        // The description is hidden, and a single line summarises answer, view and follower
        // counts.
        tvQuestAns.setText(StringUtils.getQuestDetails(bean.getAnsCount(), bean.getViewsCount(), bean.getFollowersCount()));
        tvQuestTimestamp.setText(DateUtils.convertDateTime(context, bean.getQuestCreatedTime(), "date"));

        tvQuestAns.setTypeface(TypefaceUtils.getRobotoRegular(context));
        tvQuestView.setTypeface(TypefaceUtils.getRobotoRegular(context));
        tvQuestTimestamp.setTypeface(TypefaceUtils.getRobotoRegular(context));
        tvTitle.setTypeface(TypefaceUtils.getNotoserifBold(context));
        similarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fresh detail screen for the tapped question and finishes this one, so
                // Back does not return to the previous question.
                Intent intent = new Intent(context, QuestionDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ques_nid", bean.getqNid());
                bundle.putInt("domain", domain);
                intent.putExtras(bundle);
                context.startActivity(intent);
                context.finish();
            }
        });
        return similarView;
    }

    /**
     * position is an index into answerList, already shifted down by one from the adapter position.
     */
    public void setData(final ViewHolder holder, int position) {

        // An answer with status 0 is shown at half opacity, and its row is disabled.
        if (answerList.get(position).getStatus() == 0) {
            holder.linearLayout.setEnabled(false);
            holder.linearLayout.setAlpha(0.5f);
        } else {
            holder.linearLayout.setEnabled(true);
            holder.linearLayout.setAlpha(1f);
        }

        // Most controls carry the answer id as an Integer that onClick casts back; the upvote
        // button instead carries the list index as a String that onClick parses.
        holder.linearLayout.setTag(answerList.get(position).getAnswerId());
        holder.tvAnswerDescription.setTag(answerList.get(position).getAnswerId());
        holder.layoutName.setTag(answerList.get(position).getAnswerId());
        holder.tvAnswerComments.setTag(answerList.get(position).getAnswerId());
        holder.txtCommentBtn.setTag(answerList.get(position).getAnswerId());
        holder.txtBtnUpvote.setTag("" + position);

        // The answer body is rendered as rich text and given RTEditorMovementMethod so spans
        // inside it can react to taps.
        holder.tvAnswerDescription.setText(Utils.getRichSpannedString(context, answerList.get(position).getAnswerDesc()));
        holder.tvAnswerDescription.setMovementMethod(RTEditorMovementMethod.getInstance());
        // Role key "8" marks the author as an expert; other authors get an empty role label, so a
        // recycled row does not keep text from an earlier bind.
        if (answerList.get(position).getRole() != null && !answerList.get(position).getRole().isEmpty() && answerList.get(position).getRole().containsKey("8")) {
            holder.tvAnswerUsername.setText(answerList.get(position).getUserName() + "   |  ");
            holder.tvAnswerRole.setText("Expert");
        } else {
            holder.tvAnswerUsername.setText(answerList.get(position).getUserName());
            holder.tvAnswerRole.setText("");
        }


        // The separator prefix is added only when the comments label is shown beside it; 3 upvotes
        // and 2 comments give "  |  3 Upvotes" after "2 Comments".
        if (answerList.get(position).getUpVote() > 0) {
            holder.tvAnswerUpvote.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            if (answerList.get(position).getCommentsCount() > 0) {
                sb.append("  |  ");
            }
            sb.append(answerList.get(position).getUpVote());
            sb.append(answerList.get(position).getUpVote() > 1 ? " Upvotes" : " Upvote");

            holder.tvAnswerUpvote.setText(sb.toString());
        } else {
            // INVISIBLE keeps the label's space in the layout, unlike the comments label, which
            // collapses to GONE.
            holder.tvAnswerUpvote.setVisibility(View.INVISIBLE);
        }
        if (answerList.get(position).getCommentsCount() == 0) {
            holder.tvAnswerComments.setVisibility(View.GONE);
        } else {
            int commentCount = answerList.get(position).getCommentsCount();
            String commentVal;
            if (commentCount > 1) {
                commentVal = commentCount + " Comments";
            } else {
                commentVal = commentCount + " Comment";
            }
            holder.tvAnswerComments.setText(commentVal);
            holder.tvAnswerComments.setVisibility(View.VISIBLE);
        }
        holder.tvAnswerTime.setText(DateUtils.convertDateTime(context, answerList.get(position).getAnswerTimeStamp(), "date"));

        // Resetting to the placeholder first stops a recycled row from showing the previous
        // author's avatar while a new image loads or when there is none.
        holder.ivUserAnswerImage.setImageResource(R.drawable.user_placeholder);
        if (StringUtils.isTextValid(answerList.get(position).getImageUrl())) {
            loader.displayImage(answerList.get(position).getImageUrl(), holder.ivUserAnswerImage, displayImageOptions);
        } else {
            if (StringUtils.isTextValid(answerList.get(position).getUserName())) {
                // Falls back to a 40 by 40 letter avatar from the first character of the user
                // name; with no valid name either, the placeholder stays.
                UIHelper.setAlphabetImage(holder.ivUserAnswerImage, "" + answerList.get(position).getUserName().charAt(0), context, 40, 40);
            }
        }
        // A userVote of 1 colours the upvote button green; any other value uses the grey and black
        // pair.
        if (answerList.get(position).getUserVote() == 1) {
            UIHelper.setTextDrawable(context, holder.txtBtnUpvote, R.color.color_green_5, R.color.color_green_5);
        } else {
            UIHelper.setTextDrawable(context, holder.txtBtnUpvote, R.color.color_grey_16, R.color.color_black_5);
        }
    }


    @Override
    public int getItemCount() {
        // Example: 3 answers give 4 rows, or 5 with similar questions; an empty list counts as 1,
        // giving 2 or 3.
        size = answerList.size() > 0 ? answerList.size() : 1;
        return similarQuestionAdded ? size + 2 : size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads size as last stored by getItemCount, so it matches the count only after
        // getItemCount has run for the current data; with 3 answers, position 4 is the
        // similar-questions row.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (position == size + 1) {
            return VIEW_TYPE_SIMILAR_QUESTION;
        }
        return VIEW_TYPE_ANSWER_LIST;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle;
        // Switches on the tapped view's id; the default branch catches tvFirstWriteAnswer, the
        // only other view that registers this listener.
        switch (v.getId()) {
            case R.id.tv_answer_Description:
            case R.id.answerLayout:
                Intent intent = new Intent(context, AnswerDetailActivity.class);
                intent.putExtra("domain", domain);
                intent.putParcelableArrayListExtra("answer_list", answerList);
                Utils.printLog("CardWidget", "answer adapter id=");
                // The tag is the answer id set in setData, so AnswerDetailActivity receives the
                // full list plus which answer to open.
                intent.putExtra("ans_nid", (Integer) v.getTag());
                intent.putExtra("ques_title", questionTitle);
                intent.putExtra("ques_nid", quesNid);
                context.startActivity(intent);
                v.setFocusable(false);
                break;
            case R.id.header_more_answer:
                // Delegates loading of further answers to the owning activity.
                context.loadQuestionDetail(true, false, false);
                break;
            case R.id.qna_ans_upvote:
                // The tag holds the answerList index; the isVoting check drops taps while a vote
                // for that answer is still pending.
                int position = Integer.parseInt((String) v.getTag());
                if (!answerList.get(position).isVoting()) {

                    VoteContentHelper voteDownHelper = new VoteContentHelper(context, this, domain);
                    voteDownHelper.setPosition(position);
                    int aid = answerList.get(position).getAnswerId();
                    // The return value of voteContent becomes the pending flag, which
                    // onVoteResponseSuccess or onVoteFail clears.
                    boolean isVoting = voteDownHelper.voteContent(aid, 0, "up");
                    answerList.get(position).setVoting(isVoting);
                    GTMUtils.gtmButtonClickEvent(context, "Question Detail", "button_click", "upvote");
                }
                break;
            case R.id.qna_comment_btn:
                GTMUtils.gtmButtonClickEvent(context, "Question Detail", "button_click", "comment");
                bundle = new Bundle();
                intent = new Intent(context, PostCommentActivity.class);
                intent.putExtra("domain", domain);
                intent.putExtra("ans_nid", (Integer) v.getTag());
                bundle.putString("launch_from", "Question Detail");
                bundle.putInt("ques_nid", quesNid);
                bundle.putString("ques_title", questionTitle);

                intent.putExtras(bundle);
                // The result for request code 1003 is delivered to the activity's
                // onActivityResult, not to this adapter; the same holds for 1002 below.
                context.startActivityForResult(intent, 1003);
                break;
            default:
                bundle = new Bundle();
                // Opens the answer editor for this question, tagging the launch with this
                // adapter's screen id.
                GTMUtils.gtmButtonClickEvent(context, SCREEN_ID, "button_click", "Answer");
                intent = new Intent(context, PostAnswerActivity.class);
                bundle.putInt("ques_nid", quesNid);
                bundle.putString("ques_title", questionTitle);
                bundle.putString("launch_from", SCREEN_ID);

                intent.putExtras(bundle);
                context.startActivityForResult(intent, 1002);
                break;
        }
    }

    @Override
    public void onVoteResponseSuccess(String voteStatus, VoteContentHelper.VoteBean voteBean) {
        // An empty status or a null bean leaves the list unchanged.
        if (TextUtils.isEmpty(voteStatus) || voteBean == null) {
            Utils.printLog(LOG_TAG, " returning from vote value ");
            return;
        }
        switch (voteStatus) {
            case "success":
                // A position of -1 means no row to update; otherwise the server counts and the
                // user's vote are copied in, the pending flag is cleared and every row is redrawn.
                if (voteBean.getPosition() != -1) {
                    answerList.get(voteBean.getPosition()).setUserVote(voteBean.getVote());
                    answerList.get(voteBean.getPosition()).setDownVote(voteBean.getDownVote());
                    answerList.get(voteBean.getPosition()).setUpVote(voteBean.getUpVote());
                    answerList.get(voteBean.getPosition()).setVoting(false);
                    notifyDataSetChanged();
                }
                break;
            case "failed":
                Utils.printLog(LOG_TAG, " Vote call successfull failed " + voteBean.getQuestionStatus() + " answer status " + voteBean.getAnswerStatus());
                // An unpublished question takes priority and is handed to the activity; otherwise
                // an unpublished answer is marked with status 0 so setData dims it.
                if (voteBean.getQuestionStatus() == 0) {
                    context.questionUnpublishHandler();
                } else if (voteBean.getAnswerStatus() == 0) {
                    answerList.get(voteBean.getPosition()).setStatus(0);
                    // adapter rows are shifted by one for the empty header
                    notifyItemChanged(voteBean.getPosition() + 1);
                }
                break;
        }

    }

    @Override
    public void onVoteFail(int aid, int questionStatus, int ansStatus, String msg) {
        // Finds the row with List.indexOf and a probe bean that carries only the answer id, so the
        // match depends on how AnswerListBean defines equality.
        AnswerListBean bean = new AnswerListBean();
        bean.setAnswerId(aid);

        int pos = answerList.indexOf(bean);
        if (pos != -1) {
            answerList.get(pos).setVoting(false);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The spacer row gets -1 instead of a view type; all answer rows share id 1 and fall under
        // one header strip, while the similar-questions row gets id 2.
        if (position == 0) {
            return -1;
        }
        return getItemViewType(position);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = context.getLayoutInflater().inflate(R.layout.layout_answer_strip, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // The header first shows the loaded answer count; onBindViewHolder later overwrites it
        // with totalRecords when that is positive, so 5 loaded out of 12 ends up as "Answer (12)".
        if (getHeaderId(position) == VIEW_TYPE_ANSWER_LIST) {
            if (totalRecords >= 1) {
                viewholder.linearLayout.setVisibility(View.VISIBLE);
                viewholder.txtHeader.setVisibility(View.VISIBLE);
                String ques = "Answer " + "(" + answerList.size() + ")";
                viewholder.txtHeader.setText(ques);
                txtAnswerCount = viewholder.txtHeader;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewholder.txtHeader.getLayoutParams();
                lp.setMargins(0, Utils.dpToPx(0), 0, 0);
            } else {
                // With no recorded answers, the strip is emptied and hidden.
                viewholder.txtHeader.setText("");
                viewholder.txtHeader.setVisibility(View.GONE);
                viewholder.linearLayout.setVisibility(View.GONE);
            }
        } else if (getHeaderId(position) == VIEW_TYPE_SIMILAR_QUESTION) {
            viewholder.linearLayout.setVisibility(View.VISIBLE);
            viewholder.txtHeader.setVisibility(View.VISIBLE);
            viewholder.txtHeader.setText("Similar Questions");
        }
    }

    /**
     * Applies the stored height to the spacer's inner view; it stays 0 until setHeaderHeight is
     * called.
     */
    private void setEmptyHeader(RecyclerView.ViewHolder holder) {
        EmptyViewHolder headerViewHolder = ((EmptyViewHolder) holder);
        headerViewHolder.view.getLayoutParams().height = headerHeight;
        headerViewHolder.view.invalidate();
    }

    /**
     * Rebinds every row so the spacer picks up the new height.
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        notifyDataSetChanged();
    }

    /**
     * The list is stored as given; onBindViewHolder shows the section header whenever it is
     * non-null, even if it is empty.
     */
    public void addSimilarQuestions(ArrayList<QnAWidgetBean> list) {
        boolean wasAdded = similarQuestionAdded;
        similarQuestionList = list;
        similarQuestionAdded = true;
        // The similar-questions row is the last position, now counted because the flag is set:
        // the first call inserts it, a later one only changes it, as the count stays the same.
        if (wasAdded)
            notifyItemChanged(getItemCount() - 1);
        else
            notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Holds one answer row; every clickable control in it is wired to the adapter's onClick once,
     * when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        LinearLayout layoutName, layoutValue;
        TextView tvAnswerDescription, tvAnswerRole, tvAnswerUsername, tvAnswerTime, tvAnswerComments, tvAnswerUpvote, tvFirstAnswerMsg, tvFirstWriteAnswer;
        TextView txtBtnUpvote, txtCommentBtn;
        ImageView ivUserAnswerImage;
        LinearLayout headerViewMore;
        View view;
        LinearLayout firstAnswerLayout;
        /**
         * Vertical touch coordinates shared by the description's touch listener between its down
         * and move events.
         */
        private float mTouchPosition;
        private float mReleasePosition;

        public ViewHolder(View v) {
            super(v);
            linearLayout = (LinearLayout) v.findViewById(R.id.answerLayout);
            linearLayout.setOnClickListener(AnswerListAdapter.this);
            layoutName = (LinearLayout) v.findViewById(R.id.name_layout);
            tvAnswerDescription = (TextView) v.findViewById(R.id.tv_answer_Description);
            tvAnswerDescription.setOnClickListener(AnswerListAdapter.this);
            tvAnswerRole = (TextView) v.findViewById(R.id.tv_answer_role);
            tvAnswerUsername = (TextView) v.findViewById(R.id.tv_answer_username);
            tvAnswerTime = (TextView) v.findViewById(R.id.tv_answer_time);
            tvAnswerComments = (TextView) v.findViewById(R.id.tv_answer_comments);
            tvAnswerUpvote = (TextView) v.findViewById(R.id.tv_answer_upvote);
            txtBtnUpvote = (TextView) v.findViewById(R.id.qna_ans_upvote);
            ivUserAnswerImage = (ImageView) v.findViewById(R.id.iv_user_answer_image);
            view = v.findViewById(R.id.divider);

            txtCommentBtn = (TextView) v.findViewById(R.id.qna_comment_btn);

            firstAnswerLayout = (LinearLayout) v.findViewById(R.id.ll_first_answer);
            tvFirstAnswerMsg = (TextView) v.findViewById(R.id.tv_first_answer_msg);
            tvFirstWriteAnswer = (TextView) v.findViewById(R.id.tv_first_write_answer);
            tvFirstWriteAnswer.setOnClickListener(AnswerListAdapter.this);

            tvAnswerDescription.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                        mTouchPosition = event.getY();
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        mReleasePosition = event.getY();

                        if (Math.abs(mTouchPosition - mReleasePosition) > 5) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            // Once the finger has moved more than 5 pixels vertically from the down point, each
            // further move event is consumed, so the TextView's own touch handling does not
            // receive it; down and up events still pass through.
            tvAnswerDescription.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                        mTouchPosition = event.getY();
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        mReleasePosition = event.getY();

                        if (Math.abs(mTouchPosition - mReleasePosition) > 5) {
                            return true; // the listener has consumed the event
                        }
                    }
                    return false;

                }
            });

            setTypeface();
            headerViewMore = (LinearLayout) v.findViewById(R.id.header_more_answer);
            TextView tvMoreAnswer = (TextView) v.findViewById(R.id.tv_more_answer_strip);
        }

        /**
         * Applies fonts once per holder, since the same views are reused across binds.
         */
        public void setTypeface() {
            tvAnswerDescription.setTypeface(TypefaceUtils.getRobotoRegular(context));
            tvAnswerRole.setTypeface(TypefaceUtils.getRobotoLight(context));
            tvAnswerUsername.setTypeface(TypefaceUtils.getRobotoRegular(context));
            tvAnswerTime.setTypeface(TypefaceUtils.getRobotoLight(context));
            tvAnswerComments.setTypeface(TypefaceUtils.getRobotoRegular(context));
            tvAnswerUpvote.setTypeface(TypefaceUtils.getRobotoRegular(context));
            txtBtnUpvote.setTypeface(TypefaceUtils.getRobotoMedium(context));
            txtCommentBtn.setTypeface(TypefaceUtils.getRobotoMedium(context));
            tvFirstAnswerMsg.setTypeface(TypefaceUtils.getNotoserifRegular(context));
        }
    }

    /**
     * One strip layout, reused for both the answers header and the similar-questions header;
     * onBindHeaderViewHolder sets its text and visibility.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView txtHeader;
        LinearLayout linearLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            txtHeader = (TextView) itemView.findViewById(R.id.txtSimilar);
            txtHeader.setTypeface(TypefaceUtils.getRobotoLight(context));
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
        }
    }


    /**
     * The field initializer inflates similarView after super() returns and before the constructor
     * body runs, so it is ready to be added to the wrapper.
     */
    class SimilarQuestionsViewHolder extends RecyclerView.ViewHolder {

        View similarView = LayoutInflater.from(context).inflate(R.layout.similar_question_view, null, false);
        LinearLayout headerSimilarQuestions, similarQuestionsLayout;

        public SimilarQuestionsViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            similarView.setLayoutParams(params);

            ((LinearLayout) itemView).addView(similarView);
            headerSimilarQuestions = (LinearLayout) similarView.findViewById(R.id.header_similar_questions);
            similarQuestionsLayout = (LinearLayout) similarView.findViewById(R.id.similar_questions_layout);
        }
    }

    /**
     * The transparent child's height is replaced by setEmptyHeader on every bind, producing a
     * blank gap above the answers.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        View view = new View(context);

        public EmptyViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            view.setBackgroundResource(android.R.color.transparent);
            ((LinearLayout) itemView).addView(view);
        }
    }

    /**
     * Does not notify the adapter; the new total takes effect at the next bind of the header and
     * the last answer row.
     */
    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Stored for the intents launched from onClick, which pass them on as question id and title
     * extras.
     */
    public void setQuestionIdTitle(String questTitle, int questId) {
        questionTitle = questTitle;
        quesNid = questId;
    }
}
