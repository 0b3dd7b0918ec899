/*
 * Displays a comment thread below a blank spacer row: adapter position 0 is a transparent header
 * whose height the caller sets, and each later position p shows comment p-1. Comments arrive
 * through setList, which appends and notifies only the inserted range, and through
 * updateListRecords, which merges a batch of edits, deletions and new comments and then redraws
 * everything. Each row binds an avatar, a name with an optional Expert tag, a formatted time and
 * rich comment text. A tap on text of six or more lines is passed to the registered
 * CommentClickListener.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CommentBean;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class AnswerCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    /**
     * The constructor creates it empty and it is final, so the null branch in getItemCount never
     * runs and the count is at least 1 for the header.
     */
    private final ArrayList<CommentBean > commentsList;
    private ImageLoader imageLoader;
    /**
     * Only position 0 gets VIEW_TYPE_HEADER; every other position is COMMENT_TYPE.
     */
    private final int VIEW_TYPE_HEADER = 0, COMMENT_TYPE = 1;
    /**
     * Height for the spacer row; it stays 0 until setHeaderHeight is called.
     */
    private int headerHeight;
    private DisplayImageOptions displayImageOptions;
    private static final int MAX_LINE_COUNT = 6;
    private CommentClickListener commentClickListener;

    public AnswerCommentsAdapter(BaseActivity activity) {
        this.activity = activity;
        initImageLoader();
        commentsList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder is a plain LinearLayout built in code instead of inflated, because it
        // only holds the spacer view.
        if (viewType == VIEW_TYPE_HEADER) {
            LinearLayout headerLayout = new LinearLayout(activity);
            return new EmptyViewHolder(headerLayout);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_comments_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER)
            setEmptyHeader(holder);
        else {
            // Subtracts one to skip the header, so adapter position 1 binds commentsList index 0.
            setData((ViewHolder) holder, position-1);
        }
    }

    private void initImageLoader(){
        imageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.black_color15));
        gradientDrawable.setUseLevel(false);

        // Same placeholder scheme as a rectangle, but the loaded avatar is drawn as a circle with
        // a white border of width 5.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable).showImageOnFail(gradientDrawable)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE,5));

        displayImageOptions = builder.build();
    }

    private void setData(final ViewHolder holder, int position){
        final CommentBean commentBean = commentsList.get(position);
        Utils.printLog("imageUrl","image - "+commentBean.getImageUrl());
        // Uses the image URL when it is valid, otherwise a generated image of the user name's
        // first character; when neither is valid, no avatar is set for this bind.
        if(StringUtils.isTextValid(commentBean.getImageUrl()))
            imageLoader.displayImage(commentBean.getImageUrl(),holder.userImage,displayImageOptions);
        else if(StringUtils.isTextValid(commentBean.getUserName()))
            UIHelper.setAlphabetImage(holder.userImage, ""+commentBean.getUserName().charAt(0), activity, 20,20);

        // null means there is neither a name nor the Expert role, and then the name view is not
        // updated.
        Spannable username = getUserRole(commentBean);
        if(username != null)
            holder.userName.setText(username);

        holder.timeStamp.setText(DateUtils.convertDateTime(activity,commentBean.getTimeStamp(),"date"));

        holder.commentDesc.setText(Utils.getRichSpannedString(activity,commentBean.getCommentDesc()));
        holder.commentDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap only when a listener is set and the rendered text has reached
                // MAX_LINE_COUNT lines, so shorter comments ignore taps.
                if(commentClickListener != null && holder.commentDesc.getLineCount()>=MAX_LINE_COUNT){
                    commentClickListener.onCommentClick(commentBean);
                }
            }
        });
    }

    private void setEmptyHeader(RecyclerView.ViewHolder viewHolder) {
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
        // Sets the height on the inner spacer view, not on the holder's root, and invalidate asks
        // for a redraw with it.
        emptyViewHolder.view.getLayoutParams().height = headerHeight;
        emptyViewHolder.view.invalidate();
    }

    @Override
    public int getItemCount() {
       return (commentsList != null) ? commentsList.size()+1 : 1;
    }

    /**
     * Builds the styled name: for name Ana with the Expert role, the text is Ana  |  Expert, the
     * bar is at index 5 and the length is 14. The span up to 5 is set regular and dark, and the
     * span up to 14 light and grey.
     */
    private Spannable getUserRole(CommentBean commentBean ){
        StringBuilder name_role = new StringBuilder("");
        if(StringUtils.isTextValid(commentBean.getUserName())) name_role.append(commentBean.getUserName());

        if(isModeratorRole(commentBean)){
            name_role.append("  |  Expert");
            Utils.printLog("User_ROle"," user is moderator "+name_role.toString());
        }
        if(name_role.length() == 0) return null;

        SpannableBuilder builder = SpannableBuilder.getBuilderForSingleTextWithBreakPoint(name_role.toString());
        // Without the Expert suffix there is no bar, so both breakpoints fall at the text's
        // length; for Ana, both are at 3.
        int index = name_role.indexOf("|");
        index = (index != -1)?index:name_role.length();
        builder.addBreakPoint(index, TypefaceUtils.getTypefaceSpanRegular(activity),
                ContextCompat.getColor(activity,R.color.color_black_5),Typeface.NORMAL);
        builder.addBreakPoint(name_role.length(), TypefaceUtils.getTypefaceSpanLight(activity),
                ContextCompat.getColor(activity,R.color.color_grey_5),Typeface.NORMAL);
        return (builder.build());
    }

    private boolean isModeratorRole(CommentBean commentBean){
        // The Expert role is true only for a non-null, non-empty role map that contains the key 8;
        // a null bean or map gives false.
        return (commentBean != null && commentBean.getUserRole() != null && (!commentBean.getUserRole().isEmpty())) ? commentBean.getUserRole().containsKey("8") : false;
    }

    /**
     * Redraws everything because the header row must pick up the new height.
     */
    public void setHeaderHeight(int mRecyclerViewHeight) {
        this.headerHeight = mRecyclerViewHeight;
        notifyDataSetChanged();
    }

    public boolean setList(ArrayList<CommentBean> commentList){
        if(commentList != null){
            // The size is taken before appending, so it is the index of the first new comment in
            // commentsList.
            int lastPosition = commentsList.size();

            commentsList.addAll(commentList);
            // The new rows sit after the header, at adapter positions lastPosition+1 onward.
            notifyItemRangeInserted(lastPosition + 1, commentList.size());
        }else return false;

        return true;
    }

    /**
     * Merges a batch into the list and returns the net change in comment count. Matching uses
     * CommentBean's equals through contains and remove. For example, with A and B present and a
     * batch of A with status 0 plus a new C, A is removed (-1) and C is appended (+1), returning
     * 0.
     */
    public int updateListRecords(ArrayList<CommentBean> comments){
        int count = 0;
        // An empty current list skips the whole batch, so nothing is added and 0 is returned.
        if(comments != null && commentsList.size()>0){
            for (int i=0; i<comments.size(); i++){
                CommentBean comment = comments.get(i);
                if(commentsList.contains(comment)){
                    // status 0 marks a deleted comment
                    if(comment.getStatus() == 0){
                        commentsList.remove(comment);
                        count--;
                    }else {
                        // Removing and re-adding puts the incoming object in place of the stored
                        // one, at the end of the list.
                        commentsList.remove(comment);
                        commentsList.add(comment);
                    }
                }else{
                    commentsList.add(comment);
                    count++;
                }
            }
            // A full redraw is used because rows may have been removed, moved and appended in one
            // pass.
            notifyDataSetChanged();
        }
        return count;
    }

    public ArrayList<CommentBean> getList(){
        return commentsList;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener){
        this.commentClickListener = commentClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPE_HEADER;
        else
            return COMMENT_TYPE;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView userImage;
        TextView userName,commentDesc,timeStamp;
        public ViewHolder(View viewItem) {
            super(viewItem);
            userImage = (ImageView)viewItem.findViewById(R.id.image);
            userName = (TextView)viewItem.findViewById(R.id.userName);
            commentDesc = (TextView)viewItem.findViewById(R.id.commentDesc);
            timeStamp = (TextView)viewItem.findViewById(R.id.timeStamp);

            userName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            timeStamp.setTypeface(TypefaceUtils.getRobotoLight(activity));
            commentDesc.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        }
    }

    /**
     * Wraps one transparent, full-width view inside the header's LinearLayout; setEmptyHeader
     * later sets that view's height.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        View view;
        public EmptyViewHolder(View headerView) {
            super(headerView);
            view = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            view.setBackgroundResource(android.R.color.transparent);
            ((LinearLayout) headerView).addView(view);
        }
    }

    public interface CommentClickListener{
        void onCommentClick(CommentBean commentBean);
    }
}
