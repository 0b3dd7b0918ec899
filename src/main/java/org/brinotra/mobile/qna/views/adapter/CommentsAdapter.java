/*
 * Lists the comments of one answer, with an add-comment button on the first row, author details
 * and badges on each row, reply on every comment, edit and delete only on the current user's own
 * comments, and a "View N more" footer on the last row while fewer comments are held than the
 * total. setAdapterData supplies the answer id, total and list, and setPer_page_record the page
 * size used to work out which page to request next. Every row button shares this adapter's
 * onClick, which opens editor or delete bottom sheets bound to the host QuesDetailActivity, or
 * asks the OnRequestApi listener for more comments. A null or empty list still yields one row that
 * shows only the comment button.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.model.CommentBean;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.qna.views.bottomsheet.CommentEditorBottomSheet;
import org.brinotra.mobile.qna.views.bottomsheet.QnADeleteQuestBottomSheet;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Tag for the debug print of the current user id during binding.
     */
    private final String LOG_TAG = "COMMENT_ADAPTER";

    private List<CommentBean> mList;
    private BaseActivity mActivity;
    /**
     * Receives the load-more request from the footer; if it is null a footer tap does nothing.
     */
    private QuestionDetailAdapter.OnRequestApi mListener;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;

    /**
     * Compared with the list size to decide whether the footer appears and how many comments it
     * says remain.
     */
    private int totalCommentCount;
    private int answer_id;
    /**
     * Page size for load-more; zero makes the requested page 0 instead of dividing by zero.
     */
    private int per_page_record;

    public CommentsAdapter(BaseActivity activity, QuestionDetailAdapter.OnRequestApi mListener) {
        this.mActivity = activity;
        this.mListener = mListener;

        initImageLoaderLib();
    }

    /**
     * One option set shared by every row: the user placeholder while loading, for an empty URI and
     * on failure, memory and disk caching, RGB_565 bitmaps, and a circular crop with a white
     * stroke of width 5.
     */
    private void initImageLoaderLib() {
        mImageLoader = ImageLoader.getInstance();
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();
    }

    public void setPer_page_record(int per_page_record) {
        this.per_page_record = per_page_record;
    }

    /**
     * The list is kept by reference and replaced wholesale, then every row is redrawn.
     */
    public void setAdapterData(int answer_id, int totalCommentCount, List<CommentBean> mList) {
        this.answer_id = answer_id;
        this.totalCommentCount = totalCommentCount;
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ques_detail_adapter_layout_answer_comment_view, viewGroup, false);
        return new RecyclerViewComment(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder is a RecyclerViewComment because onCreateViewHolder creates no other type.
        RecyclerViewComment mViewHolderComment = (RecyclerViewComment) viewHolder;
        if (mList != null && !mList.isEmpty()) {
            final CommentBean mBean = mList.get(position);
            //------------Set comment button at first position------------------//
            if (position == 0) {
                // Only position 0 shows the add-comment button, with a rounded white background
                // and a 15dp bottom margin; other rows hide it explicitly because recycled holders
                // may still show it.
                mViewHolderComment.tv_comment_btn.setVisibility(View.VISIBLE);
                mViewHolderComment.tv_comment_btn.setBackground(getDrawable());
                ((LinearLayout.LayoutParams) mViewHolderComment.tv_comment_btn.getLayoutParams()).bottomMargin = Utils.dpToPx(15);
            } else
                mViewHolderComment.tv_comment_btn.setVisibility(View.GONE);
            //-------------Set Comment Details---------------------//
            mViewHolderComment.rl_user_detail.setVisibility(View.VISIBLE);
            // The placeholder covers a missing or failing picture URL.
            mImageLoader.displayImage(mBean.getUser_profile_pic(), mViewHolderComment.mv_user_pic, mDisplayImageOptions);
            mViewHolderComment.tv_user_name.setText(mBean.getUser_name());
            // The role line is hidden rather than left blank when no valid role text exists.
            if (StringUtils.isTextValid(mBean.getUser_role())) {
                mViewHolderComment.tv_user_role.setVisibility(View.VISIBLE);
                mViewHolderComment.tv_user_role.setText(mBean.getUser_role());
            } else {
                mViewHolderComment.tv_user_role.setVisibility(View.GONE);
            }
            // The stored timestamp is divided by 1000 before DateUtils formats it in its "date"
            // mode.
            mViewHolderComment.tv_comment_date.setText(DateUtils.convertDateTime(mActivity, mBean.getTimestamp_created() / 1000, "date"));
            mViewHolderComment.tv_comment_desc.setVisibility(View.VISIBLE);
            String str_comment_desc = mBean.getComment_desc();
            // A reply is prefixed with its parent commenter's name: parent name P and text T show
            // as "P - T".
            if (StringUtils.isTextValid(mBean.getParent_commenter_name())) {
                str_comment_desc = mBean.getParent_commenter_name() + " - " + str_comment_desc;
            }
            mViewHolderComment.tv_comment_desc.setText(
                    str_comment_desc
            );

            // The footer appears only on the last held row and only while more comments exist.
            // With 10 of 25 held, the last position is 9, remainLeft is 25 - 10 = 15 and the text
            // reads "View 15 more comments"; exactly one left gives the singular form.
            if (position == mList.size() - 1 && mList.size() < totalCommentCount) {
                mViewHolderComment.comment_footer.setVisibility(View.VISIBLE);

                int remainLeft = totalCommentCount - (position + 1);
                String commentFooterText = "";
                if (remainLeft > 1) {
                    commentFooterText = "View " + remainLeft + " more comments";
                } else {
                    commentFooterText = "View " + remainLeft + " more comment";
                }
                mViewHolderComment.comment_footer.setText(commentFooterText);
            } else {
                mViewHolderComment.comment_footer.setVisibility(View.GONE);
            }

            // The last row has no divider under it.
            if (position == mList.size() - 1) {
                mViewHolderComment.view_divider.setVisibility(View.GONE);
            } else {
                mViewHolderComment.view_divider.setVisibility(View.VISIBLE);
            }

            //-----------------Set other view Details-------------------//
            mViewHolderComment.ll_badge_layout.removeAllViews();
            // Badge views were cleared first because the holder may be recycled; one icon is then
            // added per badge, and a count of zero adds none.
            for (int i = 0; i < mBean.getBadge_count(); i++) {
                ImageView badgeImageView = new ImageView(mActivity);
                badgeImageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.drawable_qna_badge_icon));
                mViewHolderComment.ll_badge_layout.addView(badgeImageView);
            }

            mViewHolderComment.tv_reply_btn.setVisibility(View.VISIBLE);
            // The comment id in the tag becomes the parent id of the reply opened from this
            // button.
            mViewHolderComment.tv_reply_btn.setTag(mBean.getId());

            // The user id comes from preferences with 0 when absent; edit and delete appear only
            // when it equals the comment's author. Edit is tagged with the position so onClick can
            // read the whole bean, delete with the comment id alone.
            int user_id = PreferenceUtils.getInstance(mActivity).getInt("uid", 0);
            Utils.printLog(LOG_TAG, " user Id " + user_id);
            if (user_id == mBean.getUser_id()) {
                mViewHolderComment.tv_edit.setVisibility(View.VISIBLE);
                mViewHolderComment.tv_delete.setVisibility(View.VISIBLE);
                mViewHolderComment.tv_edit.setTag(position);
                mViewHolderComment.tv_delete.setTag(mBean.getId());
            } else {
                mViewHolderComment.tv_edit.setVisibility(View.GONE);
                mViewHolderComment.tv_delete.setVisibility(View.GONE);
            }
        } else {
            // Empty state: every detail view is hidden and just the add-comment button remains,
            // matching the single row getItemCount reports.
            mViewHolderComment.rl_user_detail.setVisibility(View.GONE);
            mViewHolderComment.tv_comment_desc.setVisibility(View.GONE);
            mViewHolderComment.tv_reply_btn.setVisibility(View.GONE);
            mViewHolderComment.tv_edit.setVisibility(View.GONE);
            mViewHolderComment.tv_delete.setVisibility(View.GONE);
            mViewHolderComment.view_divider.setVisibility(View.GONE);
            mViewHolderComment.comment_footer.setVisibility(View.GONE);

            mViewHolderComment.tv_comment_btn.setVisibility(View.VISIBLE);
            mViewHolderComment.tv_comment_btn.setBackground(getDrawable());
        }
    }


    /**
     * Converts an HTML string into displayable Spanned text by wrapping it as RTHtml, converting
     * it with ConverterHtmlToSpanned and then to the SPANNED format.
     */
    private Spanned getSpannedString(String data){
        RTApi rtApi = new RTApi(mActivity, new RTProxyImpl(mActivity));
        RTHtml sourceFormat = new RTHtml(data);
        ConverterHtmlToSpanned converter =  new ConverterHtmlToSpanned();

        RTSpanned answerSpanned = converter.convert(sourceFormat);
        RTSpanned spanned  =(RTSpanned) answerSpanned.convertTo(RTFormat.SPANNED);

        return (Spanned) spanned.getText();
    }


    /**
     * mutate() gives this drawable its own state, so changing its colour and corners does not
     * alter other drawables loaded from the same resource.
     */
    private GradientDrawable getDrawable() {
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.white_color));
        gradientDrawable.setUseLevel(false);
        gradientDrawable.setCornerRadius(Utils.dpToPx(4));
        return gradientDrawable;
    }

    @Override
    public int getItemCount() {
        // Never below 1, so the comment button row exists even with no comments.
        return mList != null && !mList.isEmpty() ? mList.size() : 1; // Size 1 for comment button
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_btn: {
                logFirebaseEvent("Comment", "click");
                // A new comment is opened with -1 as comment id and 0 as parent, whereas editing
                // passes the existing comment's own id and parent.
                openCommentBottomSheet(-1, 0, null);
                break;
            }
            case R.id.comment_footer: {
                if (mListener != null) {
                    // Integer division gives the next page: 10 held with a page size of 5 asks for
                    // page 2, 12 held also gives 2. The listener receives request code 4 with the
                    // answer id and that page.
                    int pageNumber = per_page_record == 0 ? 0 : mList.size() / per_page_record;
                    Object[] mObjects = new Object[2];
                    mObjects[0] = answer_id;
                    mObjects[1] = pageNumber;
                    mListener.onRequestapi(4, mObjects);
                }
                break;
            }
            case R.id.tv_reply_btn: {
                Object Object_obj = view.getTag();
                if (Object_obj != null) {
                    // The reply tag was set as the comment's int id in onBindViewHolder.
                    int comment_id = (int) Object_obj;
                    logFirebaseEvent("Comment", "click");
                    openCommentBottomSheet(-1, comment_id, null);
                }
                break;
            }
            case R.id.tv_edit: { //-----IN case is for edit------------//
                Object Object_obj = view.getTag();
                if (Object_obj != null) {
                    // The edit tag holds the row position, so the comment is read from the current
                    // list.
                    int position = (int) Object_obj;
                    CommentBean commentBean = mList.get(position);
                    openCommentBottomSheet(commentBean.getId(), commentBean.getParent_comment_id(), commentBean.getComment_desc());
                }
                break;
            }
            case R.id.tv_delete: {
                Object Object_obj = view.getTag();
                if (Object_obj != null) {
                    int comment_id = (int) Object_obj;
                    // A confirmation sheet carries the comment id and the type "comment"; the host
                    // QuesDetailActivity receives its result.
                    QnADeleteQuestBottomSheet deleteQuestBottomSheet = QnADeleteQuestBottomSheet
                            .newInstance("Delete this comment?", "Are you sure you want to delete your comment?", comment_id, "comment");
                    deleteQuestBottomSheet.setListener((QuesDetailActivity) mActivity);
                    deleteQuestBottomSheet.show(mActivity.getSupportFragmentManager(), "delete_comment");
                }
            }
        }
    }

    private void openCommentBottomSheet(int comment_id, int parent_comment_id, String comment_desc) {
        // The host activity must be a QuesDetailActivity, since both listeners are cast to it; the
        // editor is tied to the current answer_id.
        CommentEditorBottomSheet commentEditorBottomSheet = CommentEditorBottomSheet.newInstance(answer_id, comment_id, parent_comment_id, comment_desc);
        commentEditorBottomSheet.setListener((QuesDetailActivity) mActivity);
        commentEditorBottomSheet.setCommentListner((QuesDetailActivity) mActivity);
        commentEditorBottomSheet.show(mActivity.getSupportFragmentManager(), "add_comment");
    }

    /**
     * Logs one key/value pair under the "qna" event name.
     */
    private void logFirebaseEvent(String event, String eventValue) {
        Bundle bundle = new Bundle();
        bundle.putString(event, eventValue);
        FireBase.logEvent(mActivity, "qna", bundle);
    }


    /**
     * An inner class so holders can read mActivity and register the enclosing adapter as their
     * click listener.
     */
    class RecyclerViewComment extends RecyclerView.ViewHolder {
        public RelativeLayout rl_user_detail;
        public TextView tv_comment_btn;
        public ImageView mv_user_pic;
        public TextView tv_user_name;
        public TextView tv_user_role;
        public TextView tv_comment_date;
        public TextView tv_comment_desc;
        public TextView tv_reply_btn;
        public View view_divider;
        public LinearLayout ll_badge_layout;
        public TextView comment_footer, tv_edit, tv_delete;

        public RecyclerViewComment(View view) {
            super(view);
            rl_user_detail = view.findViewById(R.id.rl_user_detail);
            tv_comment_btn = view.findViewById(R.id.tv_comment_btn);
            mv_user_pic = view.findViewById(R.id.mv_user_pic);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_user_role = view.findViewById(R.id.tv_user_role);
            tv_comment_date = view.findViewById(R.id.tv_comment_date);
            tv_comment_desc = view.findViewById(R.id.tv_comment_desc);
            tv_reply_btn = view.findViewById(R.id.tv_reply_btn);
            view_divider = view.findViewById(R.id.view_divider);
            ll_badge_layout = view.findViewById(R.id.ll_badge_layout);
            comment_footer = view.findViewById(R.id.comment_footer);

            tv_edit = view.findViewById(R.id.tv_edit);
            tv_delete = view.findViewById(R.id.tv_delete);

            //---------------------Set Common Typeface----------------------------//
            tv_user_name.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_user_role.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_comment_date.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_comment_desc.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_reply_btn.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

            tv_edit.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_delete.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

            tv_comment_btn.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            comment_footer.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

            // Listeners are set once per holder; which comment a tap refers to comes from the tags
            // set at bind time.
            tv_comment_btn.setOnClickListener(CommentsAdapter.this);
            comment_footer.setOnClickListener(CommentsAdapter.this);
            tv_reply_btn.setOnClickListener(CommentsAdapter.this);
            tv_edit.setOnClickListener(CommentsAdapter.this);
            tv_delete.setOnClickListener(CommentsAdapter.this);
        }
    }
}
