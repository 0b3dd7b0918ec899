/*
 * Binds a question-detail screen into a RecyclerView: the code assumes row 0 carries the question
 * bean, and later rows are answer cards, an empty-state card or a block of related questions, each
 * row's kind taken from its card type. The host supplies the row list through setAdapterData and
 * appends pages of answers through addAnswerList, which inserts after the last answer row found
 * during the most recent answer bind. Buttons on every card route to the single onClick, which
 * reads each view's tag and current label to pick between opening another screen, showing a delete
 * sheet or calling the OnRequestApi listener with a numeric request code. Answer HTML is converted
 * to styled text on a background task and cached on the answer bean.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.onegravity.rteditor.RTEditorMovementMethod;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.branch_io.ShareBean;
import org.brinotra.mobile.qna.URLRouterHelper;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.model.LikedByUserDetail;
import org.brinotra.mobile.qna.model.QuesBean;
import org.brinotra.mobile.qna.model.QuestionDetailBean;
import org.brinotra.mobile.qna.model.SearchQuestionKeyword;
import org.brinotra.mobile.qna.views.AnswerEditorActivity;
import org.brinotra.mobile.qna.views.AnswerRequesteeActivity;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.qna.views.QnAUserActivity;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.qna.views.ReportQuestionAnswerActivity;
import org.brinotra.mobile.qna.views.SearchKeywordActivity;
import org.brinotra.mobile.qna.views.bottomsheet.QnADeleteQuestBottomSheet;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Also acts as the click listener for every button the holders wire up, so click handling is keyed
 * on view id rather than on per-holder listeners.
 */
public class QuestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static final int VIEW_TYPE_EMPTY_CARD = 0;
    public static final int VIEW_TYPE_QUESTION_CARD = 1;
    public static final int VIEW_TYPE_ANSWER_CARD = 2;
    public static final int VIEW_TYPE_QUESTION_RECOMMENDATION = 3;
    /**
     * Index of the last answer row as found by setVisibleofAnswerFooterView during the latest
     * answer bind; addAnswerList inserts new answers right after it, so it only reflects the list
     * once an answer card has been bound.
     */
    private int lastVisibleAnswerIndex = 0;
    /**
     * Receives numeric request codes from this adapter (2, 3 and 5) and is also handed to every
     * CommentsAdapter created in AnswerCardHolder.
     */
    private OnRequestApi mRequestListener;
    /**
     * Held by reference from setAdapterData and changed in place by addAnswerList and
     * updateAdapterForData; most bind paths read row 0 as the question.
     */
    private List<QuestionDetailBean> mList;

    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions_user;
    private BaseActivity mActivity;
    private String SCREEN_ID;
    /**
     * Gate for the answer-later request: cleared on the first such click and restored only through
     * setTagClickable, so repeated taps send one request.
     */
    private boolean isTagClickable=true;

    /**
     * Forwarded unchanged to QnAUserActivity and QuesDetailActivity launches, together with
     * mDomainValue.
     */
    private int mLevelValue;
    private int mDomainValue;

    /**
     * Page size handed to each answer's CommentsAdapter at bind time; it stays 0 unless
     * setComment_per_page_record is called before binding.
     */
    private int comment_per_page_record;

    /**
     * The display options are built once here and shared by every avatar load in all holders.
     */
    public QuestionDetailAdapter(BaseActivity mActivity,OnRequestApi mRequestListener,int mDomainValue,int mLevelValue, String SCREEN_ID){
        this.mActivity=mActivity;
        this.mRequestListener=mRequestListener;
        this.mDomainValue=mDomainValue;
        this.mLevelValue=mLevelValue;
        this.SCREEN_ID=SCREEN_ID;
        initImageLoaderLib();
    }

    /**
     * Avatar options: the placeholder shows while loading, for an empty URI and on failure; images
     * are cached in memory and on disk, decoded as RGB_565 and drawn as circles with a white
     * border of width 5.
     */
    private void initImageLoaderLib(){
        mImageLoader=ImageLoader.getInstance();
        mDisplayImageOptions_user=new DisplayImageOptions.Builder()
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

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setAdapterData(List<QuestionDetailBean> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }

    public void setComment_per_page_record(int comment_per_page_record) {
        this.comment_per_page_record = comment_per_page_record;
    }

    public List<QuestionDetailBean> getAdapterList(){
        return mList;
    }

    /**
     * Example: the question is at 0 and answers at 1 to 3 have been bound, so
     * lastVisibleAnswerIndex is 3 and the new rows go in at index 4, ahead of whatever followed
     * that answer. If no answer card was bound the index is 0, is bumped to 1 and insertion
     * happens at 2; the list must then hold at least two rows or addAll throws
     * IndexOutOfBoundsException.
     */
    public void addAnswerList(List<QuestionDetailBean> mLst){
        if(lastVisibleAnswerIndex==0)
            lastVisibleAnswerIndex++;
        mList.addAll(lastVisibleAnswerIndex+1,mLst);
        notifyDataSetChanged();
    }

    /**
     * Matching follows List.indexOf, so it relies on QuestionDetailBean's equals; the element
     * returned is the one stored in the list, which may be a different object from the argument.
     * Returns null for a null or empty list or when nothing matches.
     */
    public QuestionDetailBean getBeanForAnsId(QuestionDetailBean answerBean){
        if(mList ==null || mList.isEmpty())
            return null;
        int index=mList.indexOf(answerBean);
        Utils.printLog("QuestionDetailAdapter","ans bean at pos "+index);
        if(index>=0 && index<mList.size()){
            return mList.get(index);
        }
        return null;
    }

    /**
     * Replaces the equal element with the new bean. The payload given to notifyItemChanged is not
     * read, since only the two-argument onBindViewHolder is overridden, so the row is fully
     * rebound. Nothing happens when no equal element exists.
     */
    public void updateAdapterForData(QuestionDetailBean newAnsBean){
        if(mList ==null || mList.isEmpty())
            return;
        int index=mList.indexOf(newAnsBean);
        Utils.printLog("QuestionDetailAdapter"," pos "+index);
        if(index>=0 && index<mList.size()) {
            mList.set(index, newAnsBean);
            notifyItemChanged(index,newAnsBean);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates one layout per card type; a viewType outside the four constants yields null, so
        // every row's card type must be one of them.
        switch (viewType){
            case VIEW_TYPE_EMPTY_CARD:
                View view_empty_card= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ques_detail_adapter_layout_empty_view,viewGroup,false);
                return new EmptyViewCardHolder(view_empty_card);
            case VIEW_TYPE_QUESTION_CARD:
                View view_quest_card= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ques_detail_adapter_layout_question_detail_view,viewGroup,false);
                return new QuestionCardHolder(view_quest_card);
            case VIEW_TYPE_ANSWER_CARD:
                View view_ans_card= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ques_detail_adapter_layout_answer_detail_view,viewGroup,false);
                return new AnswerCardHolder(view_ans_card);
            case VIEW_TYPE_QUESTION_RECOMMENDATION:
                View view_question_recommondation_view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ques_detail_adapter_layout_recommondation_view, viewGroup, false);
                return new RecommondationViewHolder(view_question_recommondation_view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewHolder.getItemViewType()){
            case VIEW_TYPE_EMPTY_CARD:
                EmptyViewCardHolder empty_holder=(EmptyViewCardHolder)viewHolder;
                // The current user's id comes from preferences with 0 as the default, and is
                // compared with the question owner's id.
                int uid = PreferenceUtils.getInstance(mActivity)
                        .getInt("uid", 0);
                QuestionDetailBean questionDetailBean=mList.get(0);
                QuesBean quesBean=questionDetailBean.getQuest_bean();
                // The question's owner is offered Request Now plus the middle description; anyone
                // else gets Answer Now. onClick branches on this exact label text, so the literals
                // here and there must stay in step.
                if(uid==quesBean.getUser_id()){
                    empty_holder.tv_middle_desc.setVisibility(View.VISIBLE);
                    empty_holder.tv_answer_now.setText("Request Now");
                }else{
                    empty_holder.tv_middle_desc.setVisibility(View.GONE);
                    empty_holder.tv_answer_now.setText("Answer Now");
                }
                // The question id tag is what onClick passes to the requestee or answer-editor
                // screen.
                empty_holder.tv_answer_now.setTag(quesBean.getId());
                break;
            case VIEW_TYPE_QUESTION_CARD:
                setDataQuestCard(viewHolder,i);
                break;
            case VIEW_TYPE_ANSWER_CARD:
                setDataAnswerCard(viewHolder,i);
                break;
            case VIEW_TYPE_QUESTION_RECOMMENDATION:
                setDataRelatedQuest(viewHolder, i);
                break;

        }
    }

    /**
     * Rebinds the whole question card from row data; because holders are recycled, each view whose
     * visibility or content varies is set again on every bind.
     */
    private void setDataQuestCard(RecyclerView.ViewHolder viewHolder,int position){
        QuestionCardHolder holder=(QuestionCardHolder)viewHolder;
        int uid = PreferenceUtils.getInstance(mActivity)
                .getInt("uid", 0);

        final QuestionDetailBean questionDetailBean=mList.get(position);
        final QuesBean quesBean=questionDetailBean.getQuest_bean();
        final List<SearchQuestionKeyword> searchQuestionKeywordList=quesBean.getList_tags();

        // Cleared first because a recycled holder still holds the previous question's chips.
        holder.fl_tags.removeAllViews();
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Utils.dpToPx(10), Utils.dpToPx(10), 0);
        // With keywords the chips come from createFlowLayoutView; without keywords only the owner
        // sees an Add Topic chip and others see no tag area.
        if(searchQuestionKeywordList!=null && !searchQuestionKeywordList.isEmpty()) {
            createFlowLayoutView(quesBean.getUser_id(),quesBean.getId(),quesBean.getQues_title(),searchQuestionKeywordList,holder,layoutParams);
        }else{
            // Made visible before the owner check because an earlier bind on this holder may have
            // hidden it.
            holder.fl_tags.setVisibility(View.VISIBLE);
            if(uid!=quesBean.getUser_id()){
                holder.fl_tags.setVisibility(View.GONE);
            }else{
                final TextView textView_add_topic_me=getTextView(true,R.color.color_grey_19,R.color.color_grey_3,R.color.color_light_grey_6,TypefaceUtils.getOpenSensSemiBold(mActivity),12);
                textView_add_topic_me.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textView_add_topic_me.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_add_topic_bg_icon),null);
                textView_add_topic_me.setCompoundDrawablePadding(Utils.dpToPx(5));
                textView_add_topic_me.setPadding(Utils.dpToPx(10),Utils.dpToPx(6),Utils.dpToPx(10),Utils.dpToPx(6));
                textView_add_topic_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens keyword search with no existing keyword map and request code 1007.
                        SearchKeywordActivity.start(mActivity,quesBean.getId(),quesBean.getQues_title(),null,null,1007);
                    }
                });
                textView_add_topic_me.setText("Add Topic to get relevant answers");
                holder.fl_tags.addView(textView_add_topic_me,layoutParams);
            }

        }

        // Example: 1 gives "1 view" and 5 gives "5 views"; 0 also takes the singular, "0 view".
        String view_count=quesBean.getQues_view_count()>1?quesBean.getQues_view_count()+" views":quesBean.getQues_view_count()+" view";
        holder.tv_views_count.setText(view_count);
        // The announcement banner follows the question's flag on every bind so a recycled holder
        // does not keep a stale banner.
        if(quesBean.isIs_announcement()){
            holder.fl_announcement.setVisibility(View.VISIBLE);
        }else{
            holder.fl_announcement.setVisibility(View.GONE);
        }
        holder.tv_quest_title.setText(quesBean.getQues_title());
        // An invalid or empty description hides the line rather than leaving blank space.
        if(StringUtils.isTextValid(quesBean.getQuest_desc())){
            holder.tv_quest_desc.setVisibility(View.VISIBLE);
            holder.tv_quest_desc.setText(quesBean.getQuest_desc());
        }else{
            holder.tv_quest_desc.setVisibility(View.GONE);
        }
        mImageLoader.displayImage(quesBean.getUser_profile_pic(),holder.mv_user_pic, mDisplayImageOptions_user);
        holder.tv_user_name.setText(quesBean.getUser_name());
        // The created timestamp is divided by 1000 before DateUtils formats it in "date" mode; the
        // result is prefixed with a bar separator.
        holder.tv_quest_date.setText("| "+DateUtils.convertDateTime(mActivity,quesBean.getTimestamp_created()/1000,"date"));
        holder.tv_request.setTag(quesBean.getId());

        // Reset to visible on each bind because the owner-with-answers branch below hides it on
        // this recycled holder.
        holder.tv_delete.setVisibility(View.VISIBLE);
        // Three cases: owner with no answers gets Request, Edit and Delete; owner with answers
        // gets only Request with edit and delete hidden; anyone else gets Answer Now, Report and
        // an answer-later button.
        if(uid==quesBean.getUser_id() && quesBean.getAns_count()==0){
            setOptionsForQuestion(holder,position,quesBean.getId(),true,quesBean.isIs_report(),quesBean.getAnswer_later());
        }else if(uid==quesBean.getUser_id() && quesBean.getAns_count()>0){
            holder.tv_edit.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
            holder.tv_request.setTag(quesBean.getId());
            holder.tv_request.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_request_icon),null,null,null);
            holder.tv_request.setText(mActivity.getResources().getString(R.string.qna_request));
        }else{
            setOptionsForQuestion(holder,position,quesBean.getId(),false,quesBean.isIs_report(),quesBean.getAnswer_later());
        }

    }

    /**
     * Labels set here act as modes for onClick, which compares the clicked button's text with
     * string resources. Request and delete carry the question id as tag, while edit carries the
     * list position so onClick can read the bean back from the list.
     */
    private void setOptionsForQuestion(QuestionCardHolder holder,int pos,int quesId,boolean isMyQues,boolean isQuestReported,int answerLaterValue){
        holder.tv_request.setTag(quesId);
        holder.tv_edit.setTag(pos);
        holder.tv_delete.setTag(quesId);
        if(isMyQues){
            holder.tv_request.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_request_icon),null,null,null);
            holder.tv_edit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drwable_qna_edit_quest_icon),null,null,null);
            holder.tv_delete.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_delete_icon),null,null,null);
            holder.tv_request.setText(mActivity.getResources().getString(R.string.qna_request));
            holder.tv_edit.setText(mActivity.getResources().getString(R.string.qna_edit));
            holder.tv_delete.setText(mActivity.getResources().getString(R.string.qna_delete));
        }else{
            holder.tv_request.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_write_answer_icon),null,null,null);
            holder.tv_edit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_report_icon),null,null,null);
            holder.tv_request.setText(mActivity.getResources().getString(R.string.qna_answer_now));
            holder.tv_edit.setText(mActivity.getResources().getString(R.string.qna_report));
            // For non-owners the delete slot becomes the answer-later toggle, whose click sends
            // request code 5.
            setAnswerLaterButton(holder.tv_delete,answerLaterValue);

            // A question this user has already reported loses the Report button.
            if (isQuestReported) {
                holder.tv_edit.setVisibility(View.GONE);
            }
        }

    }

    /**
     * answerLaterValue -1 or 2 shows the answer-later icon, 0 shows a green check and 1 hides the
     * button; any other value keeps the label visible with whatever icon the view already had.
     */
    private void setAnswerLaterButton(TextView tv,int answerLaterValue){
        tv.setText(mActivity.getResources().getString(R.string.qna_answer_later));
        tv.setVisibility(View.VISIBLE);
        switch (answerLaterValue){
            case -1:
            case 2:
                tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_answer_later_icon),null,null,null);
                break;
            case 0:
                tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.icon_check_green),null,null,null);
                break;
            case 1:
                tv.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Adds one chip per keyword, hides all but the first three behind a "+N More" chip, and for
     * the question owner appends an edit icon. The SparseArray keyed by keyword id is passed to
     * SearchKeywordActivity; keywords sharing an id keep only the last one.
     */
    private void createFlowLayoutView(int quest_user_id,int quest_id,String quest_title,List<SearchQuestionKeyword> searchQuestionKeywordList,QuestionCardHolder holder, FlowLayout.LayoutParams layoutParams){
        int uid = PreferenceUtils.getInstance(mActivity)
                .getInt("uid", 0);
        int count=0;
        final SparseArray<SearchQuestionKeyword> searchQuestionKeywordSparseArray=new SparseArray<>();
        for (final SearchQuestionKeyword searchKeyword : searchQuestionKeywordList) {
            searchQuestionKeywordSparseArray.put(searchKeyword.getId(),searchKeyword);
            Typeface typeface= TypefaceUtils.getOpenSensSemiBold(mActivity);
            TextView textView = getTextView(true,R.color.color_light_grey_19,R.color.white_color,R.color.color_light_grey_2,typeface,10);
            textView.setPadding(Utils.dpToPx(10),Utils.dpToPx(6),Utils.dpToPx(10),Utils.dpToPx(6));
            textView.setText(searchKeyword.getKeyword());
            textView.setTag(searchKeyword.getId());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each chip opens the question list filtered by that keyword's entity type and
                    // id.
                    QnAListActivity.start(mActivity,searchKeyword.getEntityType(),searchKeyword.getId(),false);
                }
            });
            // count is still 0-based here, so the fourth keyword onward starts hidden.
            if(count>2){
                textView.setVisibility(View.GONE);
            }
            holder.fl_tags.addView(textView, layoutParams);
            count++;
        }


        // After the loop count equals the keyword total. Example: 5 keywords show 3 chips and "+2
        // More"; with exactly 3 keywords no More chip is added.
        if(count>3){
            final TextView textView_viewmore=getTextView(true,R.color.color_light_grey_19,R.color.white_color,R.color.color_light_grey_2, TypefaceUtils.getOpenSensSemiBold(mActivity),10);
            textView_viewmore.setPadding(Utils.dpToPx(10),Utils.dpToPx(6),Utils.dpToPx(10),Utils.dpToPx(6));
            textView_viewmore.setText("+"+(searchQuestionKeywordList.size()-3)+" More");
            holder.fl_tags.addView(textView_viewmore, layoutParams);
            // The listener sits on the whole FlowLayout. Tracing 5 keywords for the owner:
            // children are chips 0 to 4, More at 5 and the edit icon at 6, so the loop shows 3 to
            // 5 and More is then hidden again; without the edit icon the loop covers 3 to 4. Each
            // child in that range must be a TextView for the cast.
            holder.fl_tags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int i=3;i<(holder.fl_tags.getChildCount()-1);i++){
                        ((TextView)holder.fl_tags.getChildAt(i)).setVisibility(View.VISIBLE);
                    }
                    textView_viewmore.setVisibility(View.GONE);
                }
            });
        }

        // Only the owner gets the edit icon, which reopens keyword search with the current
        // keywords and request code 1007.
        if(uid==quest_user_id){
            //add the tag_edit to view
            ImageView imageView=new ImageView(mActivity);
            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_tags_edit_icon));
            imageView.setPadding(0,Utils.dpToPx(6),0,Utils.dpToPx(6));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchKeywordActivity.start(mActivity,quest_id,quest_title,searchQuestionKeywordSparseArray,null,1007);
                }
            });
            holder.fl_tags.addView(imageView,layoutParams);
        }

    }

    /**
     * Binds one answer row. The answer-count header appears only at position 1, the first row
     * after the question, and reads the total from the question in row 0.
     */
    private void setDataAnswerCard(RecyclerView.ViewHolder viewHolder,int position){
        AnswerCardHolder holder=(AnswerCardHolder)viewHolder;

        final AnswerBean ans_bean=mList.get(position).getAnswers_bean();
        if(position==1){
            holder.ll_answer_header.setVisibility(View.VISIBLE);
            QuestionDetailBean questionDetailBean=mList.get(0);
            QuesBean quesBean=questionDetailBean.getQuest_bean();
            // Example: a count of 1 gives "1 Answer" and 4 gives "4 Answers".
            String ans_count_text=quesBean.getAns_count()>1?quesBean.getAns_count()+" Answers":quesBean.getAns_count()+" Answer";
            holder.tv_ans_count.setText(ans_count_text);
        }else{
            holder.ll_answer_header.setVisibility(View.GONE);
        }

        mImageLoader.displayImage(ans_bean.getUser_profile_pic(),holder.mv_user_pic, mDisplayImageOptions_user);
        holder.tv_user_name.setText(ans_bean.getUser_name());

        // The role line is hidden when the role text is not valid, so recycled holders do not show
        // a previous role.
        if(StringUtils.isTextValid(ans_bean.getUser_role())){
            holder.tv_user_role.setVisibility(View.VISIBLE);
            holder.tv_user_role.setText(ans_bean.getUser_role());
        }else{
            holder.tv_user_role.setVisibility(View.GONE);
        }

        holder.tv_ans_date.setText(DateUtils.convertDateTime(mActivity,ans_bean.getTimestamp_created()/1000,"date"));
        if(!StringUtils.isTextValid(ans_bean.getAns_desc())){
            holder.tv_ans_desc.setVisibility(View.GONE);
        }else {
            holder.tv_ans_desc.setVisibility(View.VISIBLE);

            // The position tag must be set before the converter task is created, since its
            // constructor reads the tag to pick the answer bean to cache on.
            holder.tv_ans_desc.setTag(position);
            holder.tv_ans_desc.setMovementMethod(RTEditorMovementMethod.getInstance());
            // Cached styled text is reused directly; otherwise the HTML is converted in the
            // background and cached on the bean when done, so later binds skip the conversion.
            if(ans_bean.getSpannedString()!=null){
                holder.tv_ans_desc.setText(ans_bean.getSpannedString());
            }else {
                new SpannableStringConverterTask(holder.tv_ans_desc).execute(ans_bean.getAns_desc());
            }
        }

        // Likes row shows only with at least one upvote; example 1 gives "1 Like", 3 gives "3
        // Likes".
        if(ans_bean.getTotal_upvote()>0){
            holder.tv_likes_counts.setVisibility(View.VISIBLE);
            holder.rl_liked_user.setVisibility(View.VISIBLE);
            String like_count_text=ans_bean.getTotal_upvote()>1?ans_bean.getTotal_upvote()+" Likes":ans_bean.getTotal_upvote()+" Like";
            holder.tv_likes_counts.setText(like_count_text);
            holder.tv_likes_counts.setTag(ans_bean.getId());
            List<LikedByUserDetail> likedByUserDetailList=ans_bean.getLiked_by_users();

            // All liked-user avatars are hidden first, then one is shown per liked user; the list
            // must not be longer than the number of ImageView children in rl_liked_user, or
            // getChildAt returns null.
            for (int i=0;i<holder.rl_liked_user.getChildCount();i++){
                holder.rl_liked_user.getChildAt(i).setVisibility(View.GONE);
            }

            if(likedByUserDetailList!=null){
                for (int i=0;i<likedByUserDetailList.size();i++){
                    ImageView imageView = (ImageView) holder.rl_liked_user.getChildAt(i);
                    imageView.setVisibility(View.VISIBLE);
                    mImageLoader.displayImage(likedByUserDetailList.get(i).getPic_user(),imageView,mDisplayImageOptions_user);

                }
                // Set only when a liked-user list exists; both this view and the likes count open
                // the likers screen with the answer id.
                holder.rl_liked_user.setTag(ans_bean.getId());
            }

        }else{
            holder.tv_likes_counts.setVisibility(View.GONE);
            holder.rl_liked_user.setVisibility(View.GONE);
        }

        // Comment count follows the same pattern: 0 hides it, 1 gives "1 Comment", more give "N
        // Comments".
        if(ans_bean.getTotal_comments()>0){
            holder.tv_comments_count.setVisibility(View.VISIBLE);
            String comment_count_text=ans_bean.getTotal_comments()>1?ans_bean.getTotal_comments()+" Comments":ans_bean.getTotal_comments()+" Comment";
            holder.tv_comments_count.setText(comment_count_text);
        }else{
            holder.tv_comments_count.setVisibility(View.GONE);
        }

        // Checked after both counters are decided: the counts row collapses only when neither
        // likes nor comments are shown.
        if(holder.tv_likes_counts.getVisibility()==View.GONE && holder.tv_comments_count.getVisibility()==View.GONE){
            holder.rl_container_counts.setVisibility(View.GONE);
        }else{
            holder.rl_container_counts.setVisibility(View.VISIBLE);
        }

        //set comments recycler view adapter
        CommentsAdapter comment_adapter= (CommentsAdapter) holder.rv_comment_list.getAdapter();
        // The comment adapter was created in AnswerCardHolder, so the cast holds; the page size is
        // passed before the data.
        comment_adapter.setPer_page_record(comment_per_page_record);
        comment_adapter.setAdapterData(ans_bean.getId(),ans_bean.getTotal_comments(),ans_bean.getComment_list());

        // Also refreshes lastVisibleAnswerIndex, which addAnswerList relies on.
        setVisibleofAnswerFooterView(holder, position);

        // Badge icons are rebuilt from scratch: one per badge_star, none when the value is 0 or
        // below.
        holder.ll_badge_layout.removeAllViews();
        for(int i = 0; i<ans_bean.getBadge_star(); i++){
            ImageView imageView=new ImageView(mActivity);
            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_badge_icon));
            holder.ll_badge_layout.addView(imageView);
        }
        int uid = PreferenceUtils.getInstance(mActivity)
                .getInt("uid", 0);
        // Owner with no comments gets Edit and Delete in the like and report slots; owner with
        // comments gets neither; others get Like or Liked plus Report.
        if(uid==ans_bean.getUser_id() && ans_bean.getTotal_comments()==0){
            setOptionsForAnswer(holder,ans_bean.getId(), position,ans_bean.isLiked(),true, ans_bean.isIs_report());
        }else if(uid == ans_bean.getUser_id() && ans_bean.getTotal_comments()>0){
            //for current user answers, with comments
            holder.tv_like.setVisibility(View.GONE);
            holder.tv_report.setVisibility(View.GONE);
        }
        else{
            setOptionsForAnswer(holder, ans_bean.getId(), position,ans_bean.isLiked(),false, ans_bean.isIs_report());
        }
    }

    /**
     * Both buttons are made visible first because the owner-with-comments branch hides them on
     * recycled holders. tv_like carries the row position and tv_report the answer id; their labels
     * decide the action in onClick.
     */
    private void setOptionsForAnswer(AnswerCardHolder holder,int ansId,int position,boolean isLiked,boolean isMyAns, boolean isReported){
        holder.tv_like.setTag(position);
        holder.tv_report.setTag(ansId);
        holder.tv_like.setVisibility(View.VISIBLE);
        holder.tv_report.setVisibility(View.VISIBLE);
        if(isMyAns){
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drwable_qna_edit_quest_icon),null,null,null);
            holder.tv_report.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.drawable_qna_delete_icon),null,null,null);
            holder.tv_like.setText(mActivity.getResources().getString(R.string.qna_edit));
            holder.tv_report.setText(mActivity.getResources().getString(R.string.qna_delete));
        } else {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.drawable_qna_like_icon), null, null, null);
            holder.tv_report.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.drawable_qna_report_icon), null, null, null);
            // onClick treats either Like or Liked as the toggle, so only the label's text depends
            // on the bean's liked state.
            String likeText = isLiked ? mActivity.getString(R.string.qna_liked) : mActivity.getString(R.string.qna_like);
            holder.tv_like.setText(likeText);
            holder.tv_report.setText(mActivity.getResources().getString(R.string.qna_report));

            // An answer this user already reported loses the Report button.
            if (isReported) {
                holder.tv_report.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Builds one vertical block per recommended question: title, optional view count and a thin
     * divider after all but the last; old blocks are removed first since holders are recycled.
     */
    private void setDataRelatedQuest(RecyclerView.ViewHolder viewHolder,int position){
        RecommondationViewHolder recommendation_holder = (RecommondationViewHolder) viewHolder;
        List<QuesBean> quest_recommondation_list = mList.get(position).getQuest_recommondation_list();
        recommendation_holder.ll_related_quest.removeAllViews();
        for (int i = 0; i < quest_recommondation_list.size(); i++) {
            final QuesBean quesBean = quest_recommondation_list.get(i);
            LinearLayout linearLayout = new LinearLayout(mActivity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // One LayoutParams per block, shared by the view-count line and every title but the
            // first, giving an 8dp top margin; the first title keeps default params so the list
            // starts flush.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = Utils.dpToPx(8);
            // hasBg is false, so the fill and stroke arguments are not read; only the text color
            // resource, typeface and size are applied.
            TextView tv_question = getTextView(false, R.color.color_grey_19, Color.WHITE, Color.WHITE, TypefaceUtils.getOpenSens(mActivity), 14);
            tv_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (i != 0) {
                tv_question.setLayoutParams(params);
            }
            TextView tv_view = getTextView(false, R.color.color_grey, Color.WHITE, Color.WHITE, TypefaceUtils.getOpenSensSemiBold(mActivity), 12);
            tv_view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.drawable_qna_views_eye_icon), null, null, null);
            tv_view.setCompoundDrawablePadding(Utils.dpToPx(5));
            tv_view.setLayoutParams(params);
            tv_question.setText(quesBean.getQues_title());
            // A zero view count hides the line; otherwise 1 gives "1 View" and more give "N
            // Views".
            if (quesBean.getQues_view_count() > 0) {
                String view_count = quesBean.getQues_view_count() > 1 ? quesBean.getQues_view_count() + " Views" : quesBean.getQues_view_count() + " View";
                tv_view.setText(view_count);

            } else {
                tv_view.setVisibility(View.GONE);
            }
            linearLayout.addView(tv_question);
            linearLayout.addView(tv_view);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for the recommended question with this screen's
                    // domain and level values.
                    QuesDetailActivity.launchScreen(mActivity, mDomainValue, mLevelValue, quesBean.getId());
                }
            });

            // Dividers go only between blocks: 3 questions get 2 dividers, each 0.7dp high with a
            // 10dp top margin.
            if (i != (quest_recommondation_list.size() - 1)) {
                View view_divider = new View(mActivity);
                LinearLayout.LayoutParams view_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(mActivity, 0.7f));
                view_params.topMargin = Utils.dpToPx(10);
                view_divider.setLayoutParams(view_params);
                view_divider.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_2));
                linearLayout.addView(view_divider);
            }
            recommendation_holder.ll_related_quest.addView(linearLayout);
        }

    }


    /**
     * Row kind comes from the bean's card type, which must match one of the four constants.
     */
    @Override
    public int getItemViewType(int position) {
        if(mList.isEmpty())
            return VIEW_TYPE_QUESTION_CARD;
        else
            return  mList.get(position).getCard_type();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setAdapterData.
        return mList==null?0:mList.size();
    }

    /**
     * Empty-state card; fonts and the bordered button background are set once at creation, while
     * label and tag change per bind.
     */
    public class EmptyViewCardHolder extends RecyclerView.ViewHolder{
        public TextView tv_ans_count,tv_desc,tv_middle_desc,tv_answer_now;

        public EmptyViewCardHolder(View itemView) {
            super(itemView);
            tv_ans_count=(TextView)itemView.findViewById(R.id.tv_ans_count);
            tv_desc=(TextView)itemView.findViewById(R.id.tv_desc);
            tv_middle_desc=(TextView)itemView.findViewById(R.id.tv_middle_desc);
            tv_answer_now=(TextView)itemView.findViewById(R.id.tv_answer_now);

            tv_ans_count.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_desc.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_middle_desc.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_answer_now.setTypeface(TypefaceUtils.getOpenSens(mActivity));

            // Rectangle with a 1dp light-grey stroke and 1.3dp corners behind the single action
            // button.
            GradientDrawable bgShape = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .shapeColor(ContextCompat.getColor(mActivity, R.color.color_grey_3))
                    .strokeWidth(Utils.dpToPx(1))
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_6))
                    .cornerRadius(Utils.dpToPx(mActivity, 1.3f))
                    .createShape(mActivity);
            tv_answer_now.setBackground(bgShape);
            // The button shares the adapter's onClick, which tells Request Now from Answer Now by
            // its label.
            tv_answer_now.setOnClickListener(QuestionDetailAdapter.this);

        }
    }

    /**
     * Question card views, looked up once; onBindViewHolder fills them through setDataQuestCard.
     */
    public class QuestionCardHolder extends RecyclerView.ViewHolder{

        public LinearLayout ll_parent_view;
        public FlowLayout fl_tags;
        public TextView tv_views_count,tv_quest_title,tv_quest_desc,tv_announcement,tv_user_name,tv_quest_date,tv_request,tv_edit,tv_delete;
        public FrameLayout fl_announcement;
        public LinearLayout ll_usr_info;
        public ImageView mv_user_pic;

        public QuestionCardHolder(View itemView) {
            super(itemView);
            ll_parent_view=(LinearLayout)itemView.findViewById(R.id.ll_parent_view);
            fl_tags=(FlowLayout) itemView.findViewById(R.id.fl_tags);
            tv_views_count=(TextView)itemView.findViewById(R.id.tv_views_count);
            tv_quest_title=(TextView)itemView.findViewById(R.id.tv_quest_title);
            tv_quest_desc=(TextView)itemView.findViewById(R.id.tv_quest_desc);
            fl_announcement=(FrameLayout)itemView.findViewById(R.id.fl_announcement);
            tv_announcement=(TextView)itemView.findViewById(R.id.tv_Announcement);
            ll_usr_info=(LinearLayout)itemView.findViewById(R.id.ll_usr_info);
            mv_user_pic=(ImageView)itemView.findViewById(R.id.mv_user_pic);
            tv_user_name=(TextView)itemView.findViewById(R.id.tv_user_name);
            tv_quest_date=(TextView)itemView.findViewById(R.id.tv_quest_date);
            tv_request=(TextView)itemView.findViewById(R.id.tv_request);
            tv_edit=(TextView)itemView.findViewById(R.id.tv_edit);
            tv_delete=(TextView)itemView.findViewById(R.id.tv_delete);

            tv_views_count.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_announcement.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_quest_title.setTypeface(TypefaceUtils.getOpenSensBold(mActivity));
            tv_quest_desc.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_user_name.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_quest_date.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_request.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_edit.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_delete.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

            // All three action buttons share the adapter's onClick, which dispatches on view id
            // and reads the tags set at bind time.
            tv_request.setOnClickListener(QuestionDetailAdapter.this);
            tv_edit.setOnClickListener(QuestionDetailAdapter.this);
            tv_delete.setOnClickListener(QuestionDetailAdapter.this);

            // Elevation exists only from Lollipop onward, so older versions skip it.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                ll_parent_view.setElevation(Utils.dpToPx(2));
            }
        }
    }

    /**
     * Answer card views plus a nested comment list; onBindViewHolder fills them through
     * setDataAnswerCard.
     */
    public class AnswerCardHolder extends RecyclerView.ViewHolder{
        public LinearLayout ll_parent_container,ll_answer_header;
        public ImageView mv_user_pic;
        public TextView tv_user_name,tv_user_role,tv_ans_date,tv_ans_desc,tv_likes_counts,tv_comments_count,tv_like,tv_share,tv_report;
        public RelativeLayout rl_container_counts;
        public LinearLayout ll_badge_layout;
        public RecyclerView rv_comment_list;
        public TextView tv_ans_count,tv_footer;
        public CardView cardView_footer;
        public RelativeLayout rl_liked_user;

        public AnswerCardHolder(View itemView) {
            super(itemView);
            ll_parent_container=(LinearLayout)itemView.findViewById(R.id.ll_parent_container);
            mv_user_pic=(ImageView)itemView.findViewById(R.id.mv_user_pic);
            tv_user_name=(TextView)itemView.findViewById(R.id.tv_user_name);
            tv_user_role=(TextView)itemView.findViewById(R.id.tv_user_role);
            tv_ans_date=(TextView)itemView.findViewById(R.id.tv_ans_date);
            tv_ans_desc = itemView.findViewById(R.id.wv_ans_desc);
            tv_likes_counts=(TextView)itemView.findViewById(R.id.tv_likes_counts);
            tv_comments_count=(TextView)itemView.findViewById(R.id.tv_comments_count);
            tv_like=(TextView)itemView.findViewById(R.id.tv_like);
            tv_share=(TextView)itemView.findViewById(R.id.tv_share);
            tv_report=(TextView)itemView.findViewById(R.id.tv_report);
            ll_answer_header=(LinearLayout)itemView.findViewById(R.id.ll_answer_header);
            tv_ans_count=(TextView)itemView.findViewById(R.id.tv_ans_count);
            rl_container_counts=(RelativeLayout)itemView.findViewById(R.id.rl_container_counts);
            cardView_footer=(CardView)itemView.findViewById(R.id.cardview_footer);
            tv_footer=(TextView)itemView.findViewById(R.id.tv_footer);
            ll_badge_layout=(LinearLayout)itemView.findViewById(R.id.ll_badge_layout);
            rl_liked_user=(RelativeLayout)itemView.findViewById(R.id.rl_liked_user);
            rv_comment_list=(RecyclerView)itemView.findViewById(R.id.rv_comment_list);

            // Each answer holder owns its own comment list and CommentsAdapter, created once and
            // refilled on every bind.
            LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
            rv_comment_list.setLayoutManager(layoutManager);
            final CommentsAdapter comment_adapter=new CommentsAdapter(mActivity,mRequestListener);
            rv_comment_list.setAdapter(comment_adapter);

            tv_like.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_share.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_report.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

            tv_user_name.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_user_role.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_ans_date.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_likes_counts.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_comments_count.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_ans_count.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_footer.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_ans_desc.setTypeface(TypefaceUtils.getOpenSens(mActivity));

            // Six views route to the adapter's onClick; the liked-users layout and the likes count
            // share one branch there.
            tv_like.setOnClickListener(QuestionDetailAdapter.this);
            tv_report.setOnClickListener(QuestionDetailAdapter.this);
            tv_share.setOnClickListener(QuestionDetailAdapter.this);
            tv_footer.setOnClickListener(QuestionDetailAdapter.this);
            tv_likes_counts.setOnClickListener(QuestionDetailAdapter.this);
            rl_liked_user.setOnClickListener(QuestionDetailAdapter.this);

            // consume vertical drags on the answer text so they are not treated as taps
            tv_ans_desc.setOnTouchListener(new View.OnTouchListener() {
                // Y of the last press, kept across events of the same gesture to measure drag
                // distance.
                private float mTouchPosition;
                private float mReleasePosition;
                public boolean onTouch(View v, MotionEvent event) {

                    if(event.getAction()==MotionEvent.ACTION_DOWN) {
                        mTouchPosition = event.getY();
                    }

                    if (event.getAction()==MotionEvent.ACTION_MOVE) {
                        mReleasePosition = event.getY();

                        // Example: a press at y=100 moving to y=106 differs by 6, above the
                        // 5-pixel threshold, so the move is consumed; a move to y=103 is passed
                        // on.
                        if(Math.abs(mTouchPosition-mReleasePosition)>5)
                            return true;
                    }
                    return false;
                }
            });

            tv_ans_desc.setOnTouchListener(new View.OnTouchListener() {
                private float mTouchPosition;
                private float mReleasePosition;
                public boolean onTouch(View v, MotionEvent event) {

                    if(event.getAction()==MotionEvent.ACTION_DOWN) {
                        mTouchPosition = event.getY();
                    }

                    if (event.getAction()==MotionEvent.ACTION_MOVE) {
                        mReleasePosition = event.getY();

                        // Same threshold: a vertical drag of more than 5 pixels from the press
                        // point is consumed, smaller moves fall through.
                        if(Math.abs(mTouchPosition-mReleasePosition)>5)
                            return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Related-questions block; its rows are built in code by setDataRelatedQuest.
     */
    public class RecommondationViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public LinearLayout ll_related_quest;

        public RecommondationViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            ll_related_quest=(LinearLayout)itemView.findViewById(R.id.ll_related_quest);
            tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        }
    }

    /**
     * Rounded rectangle with a 1dp stroke and 15dp corners; both colors are resource ids resolved
     * through ContextCompat.
     */
    private GradientDrawable getDrawable(int fillColor,int strokeColor){
        return new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(mActivity,fillColor))
                .strokeWidth(Utils.dpToPx(1))
                .strokeColor(ContextCompat.getColor(mActivity,strokeColor))
                .cornerRadius(Utils.dpToPx(15))
                .createShape(mActivity);
    }

    /**
     * Creates a TextView with size in sp, the given typeface and a text color resolved from a
     * color resource; the rounded background is added only when hasBg is true.
     */
    private TextView getTextView(boolean hasBg,int textColor,int fillColor,int strokeColor,Typeface typeface,int textSize){
        TextView textView_add_topic_others=new TextView(mActivity);
        textView_add_topic_others.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        textView_add_topic_others.setTypeface(typeface);
        textView_add_topic_others.setTextColor(ContextCompat.getColor(mActivity,textColor));
        if(hasBg){
            textView_add_topic_others.setBackground(getDrawable(fillColor,strokeColor));
        }
        return textView_add_topic_others;
    }


    /**
     * Request codes sent from this adapter: 2 with a question id from the more-answers footer, 3
     * with an answer id and the wanted liked state, 5 with a question id from the answer-later
     * button.
     */
    public interface OnRequestApi{
        void onRequestapi(int question_mode, Object... objects);
    }

    /**
     * Scans every row on each answer bind to count answer rows and record the last one's index.
     * Example: 10 answers in total with answers at rows 1 to 3: binding row 3 shows "View 7 more
     * answer" tagged with the question id; other answer rows hide the footer, and it stays hidden
     * once every answer is loaded.
     */
    private void setVisibleofAnswerFooterView(AnswerCardHolder holder, int position){
        lastVisibleAnswerIndex=0;
        int visibleAnswerCount=0;
        for(int i=0;i<mList.size();i++){
            if (mList.get(i).getCard_type() == VIEW_TYPE_ANSWER_CARD){
                visibleAnswerCount++;
                lastVisibleAnswerIndex=i;
            }
        }

        QuesBean quesBean=mList.get(0).getQuest_bean();
        int total_ans_count=quesBean.getAns_count();
        if(position==lastVisibleAnswerIndex && visibleAnswerCount<total_ans_count){
            holder.cardView_footer.setVisibility(View.VISIBLE);
            holder.tv_footer.setText("View "+(total_ans_count-visibleAnswerCount)+" more answer");
            holder.tv_footer.setTag(quesBean.getId());
        }else {
            holder.cardView_footer.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on view id; most branches read the tag set at bind time and skip when it is null,
     * and several compare the button's current label, ignoring case, with a string resource to
     * pick the action.
     */
    @Override
    public void onClick(View v) {
        int requestCode;
        Object obj="";
        Object tag = null;
        switch (v.getId()){
            case R.id.tv_request:
                tag = v.getTag();
                if(tag!=null){
                    int quesId= (int) tag;
                    String text_btn=((TextView)v).getText().toString();
                    // The Request label opens the requestee picker with code 1009; any other label
                    // opens an empty answer editor (answer id -1, code 1002).
                    if(text_btn.equalsIgnoreCase(mActivity.getString(R.string.qna_request))){
                        logFirebaseEvent("Request", "click");
                        AnswerRequesteeActivity.startActivityForResult(mActivity,quesId,1009);
                    }else{
                        logFirebaseEvent("Answer", "click");
                        AnswerEditorActivity.startActivityForResult(mActivity, quesId, -1L, null, 1002);

                    }
                }
                break;
            case R.id.tv_edit:
                tag = v.getTag();
                if(tag!=null){
                    // The tag is the row position set in setOptionsForQuestion, so the bean is
                    // read back from the list.
                    int pos = (int) tag;
                    QuestionDetailBean questionDetailBean=mList.get(pos);
                    String text_btn=((TextView)v).getText().toString();
                    // Edit opens the question editor with code 1004 and finishes this activity;
                    // any other label here is Report, which opens the report screen with code
                    // 1008.
                    if(text_btn.equalsIgnoreCase(mActivity.getString(R.string.qna_edit))){
                        AskQuestionActivity.start(mActivity,questionDetailBean.getQuest_bean().getId(),questionDetailBean.getQuest_bean().getQues_title(),"question_view",1004);
                        mActivity.finish();
                    }else{
                        //firebase analytics reporting
                        logFirebaseEvent("Report Question", "click");
                        ReportQuestionAnswerActivity.start(mActivity,"question",questionDetailBean.getQuest_bean().getId(),1008);
                    }
                }
                break;
            case R.id.tv_delete:
                tag = v.getTag();
                if(tag!=null){
                    int quesId= (int) tag;
                    String text_btn=((TextView)v).getText().toString();
                    // The Delete label shows a confirmation sheet whose listener is the host
                    // activity, so mActivity must be a QuesDetailActivity or the cast throws; any
                    // other label is the answer-later button.
                    if(text_btn.equalsIgnoreCase(mActivity.getString(R.string.qna_delete))){
                        FragmentManager fm=mActivity.getSupportFragmentManager();
                        QnADeleteQuestBottomSheet fragment_delete_quest = QnADeleteQuestBottomSheet.newInstance("Delete this question?","Are you sure you want to delete your question?",quesId,"question");
                        fragment_delete_quest.setListener((QuesDetailActivity)mActivity);
                        fragment_delete_quest.show(fm,"delete_question");
                    }else{
                        requestCode=5;
                        obj=Integer.valueOf(quesId);
                        // The gate lets one code-5 request through until setTagClickable(true)
                        // re-enables it.
                        if(isTagClickable) {
                            isTagClickable = false;
                            mRequestListener.onRequestapi(requestCode, obj);
                        }
                    }
                }
                break;
            case R.id.tv_like:
                tag = v.getTag();
                if(tag!=null){
                    int itemPosition = (int) tag;
                    String text_btn=((TextView)v).getText().toString();
                    QuestionDetailBean questionDetailBean=mList.get(itemPosition);
                    // Only answer rows carry an answer bean, so other row types are ignored.
                    if(questionDetailBean!=null && (questionDetailBean.getCard_type()==VIEW_TYPE_ANSWER_CARD)){
                        AnswerBean answerBean=questionDetailBean.getAnswers_bean();
                        if(text_btn.equalsIgnoreCase(mActivity.getString(R.string.qna_liked)) || text_btn.equalsIgnoreCase(mActivity.getString(R.string.qna_like))) {

                            requestCode=3;
                            // Like or Liked sends code 3 with the answer id and the opposite of
                            // the current flag, e.g. isLiked false sends true; any other label is
                            // Edit, which opens the editor on the existing answer text with code
                            // 1005. The Object[] cast passes the two values as the varargs array
                            // itself; a plain Object would arrive as one argument.
                            obj=new Object[]{answerBean.getId(), !answerBean.isLiked()};
                            if(mRequestListener != null)
                                mRequestListener.onRequestapi(requestCode, (Object[]) obj);
                        }else{
                            QuesBean quesBean=mList.get(0).getQuest_bean();
                            if(quesBean!=null)
                                AnswerEditorActivity.startActivityForResult(mActivity,quesBean.getId(),answerBean.getId(),answerBean.getAns_desc(),1005);
                        }
                    }
                }
                break;
            case R.id.rl_liked_user:
            case R.id.tv_likes_counts:
                tag = v.getTag();
                if(tag!=null){
                    // The variable quesId holds the answer id tagged in setDataAnswerCard.
                    int quesId= (int) tag;
                    QnAUserActivity.launchActivity(mActivity,quesId,mDomainValue,mLevelValue);
                }
                break;
            case R.id.tv_share:
                //shareBranchIO
                QuestionDetailBean questionDetailBean = mList.get(0);
                // Shares the question from row 0: the share bean carries its title, a deep link
                // path built from the question id and the id as canonical identifier.
                if(questionDetailBean!=null){
                    QuesBean quesBean=questionDetailBean.getQuest_bean();
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(quesBean.getQues_title());
                    shareBean.setDescription("Hi, I found this resource useful on Learnzone");
                    shareBean.setDeepLinkType("questionDetailPage");
                    shareBean.setDeepLinkPath("nid="+quesBean.getId());
                    shareBean.setCanonicalIdentifier(""+quesBean.getId());
                    shareBean.setShareMsg("I am sharing a question with you. "+quesBean.getQues_title());
                    shareBean.setShareSub("I found this question useful on Learnzone");
                    new BranchIoHelper().createBranchLink(mActivity, shareBean);
                }
                break;
            case R.id.tv_report:
                tag = v.getTag();
                if(tag!=null){
                    int ansId= (int) tag;
                    String report =  ((TextView)v).getText().toString();
                    // The Report label opens the report screen for the answer with code 1008;
                    // otherwise the label is Delete and a confirmation sheet opens, again needing
                    // a QuesDetailActivity host.
                    if(report.equalsIgnoreCase(mActivity.getString(R.string.qna_report))){
                        logFirebaseEvent("Report Answer", "click");
                        ReportQuestionAnswerActivity.start(mActivity,"answer",ansId, 1008);
                    }else{
                        FragmentManager fm=mActivity.getSupportFragmentManager();
                        QnADeleteQuestBottomSheet fragment_delete_quest = QnADeleteQuestBottomSheet.newInstance("Delete this answer?","Are you sure you want to delete your answer?",ansId,"answer");
                        fragment_delete_quest.setListener((QuesDetailActivity)mActivity);
                        fragment_delete_quest.show(fm,"delete_answer");
                    }
                }
                break;
            case R.id.tv_answer_now:
                tag = v.getTag();
                if(tag!=null){
                    int quest_id= (int) tag;
                    String answer_now_text = ((TextView) v).getText().toString();
                    // Compared with the literal set in onBindViewHolder, not with a string
                    // resource.
                    if (answer_now_text.equalsIgnoreCase("Request Now")) {
                        logFirebaseEvent("Request", "click");
                        AnswerRequesteeActivity.startActivityForResult(mActivity, quest_id, 1009);
                    } else {
                        logFirebaseEvent("Answer", "click");
                        AnswerEditorActivity.startActivityForResult(mActivity, quest_id, -1L, null, 1002);
                    }

                }
                break;
            case R.id.tv_footer:
                tag = v.getTag();
                if(tag!=null){
                    int questId = (int) tag;
                    if(mRequestListener!=null){
                        // The footer asks the listener for more answers with code 2 and the
                        // question id; nothing is sent when no listener is set.
                        requestCode=2;
                        obj=Integer.valueOf(questId);
                        mRequestListener.onRequestapi(requestCode, obj);
                    }
                }
                break;
        }
    }

    /**
     * Logs one "qna" event whose bundle holds a single entry, the category as key and the action
     * as value.
     */
    private void logFirebaseEvent(String category, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(category, action);
        FireBase.logEvent(mActivity, "qna", bundle);
    }

    /**
     * Converts answer HTML to a Spanned in the background, then caches it on the bean that was at
     * the position tagged on the TextView when the task started.
     */
    public class SpannableStringConverterTask extends AsyncTask<String,Void,Spanned> {

        private TextView textView;
        private AnswerBean answerBean;

        /**
         * Reads the TextView's position tag now, so the bean is the one at that position when the
         * task starts; a missing tag leaves answerBean null and the text is then shown without
         * caching.
         */
        public SpannableStringConverterTask(TextView textView) {
            this.textView=textView;
            Object tag=textView.getTag();
            if(tag!=null)
                this.answerBean=mList.get((Integer) tag).getAnswers_bean();
        }

        @Override
        protected Spanned doInBackground(String... objects) {
            RTApi rtApi = new RTApi(mActivity, new RTProxyImpl(mActivity), new RTMediaFactoryImpl(mActivity, true));
            // Converts the HTML in objects[0] to the editor's spanned form and then to a plain
            // Spanned; only the first string passed to execute is used.
            RTSpanned rtSpanned = new ConverterHtmlToSpanned(new URLRouterHelper(mActivity, "")).convert(new RTHtml(objects[0]), new RTMediaFactoryImpl(mActivity, true));
            return (Spanned) ((RTSpanned) rtSpanned.convertTo(RTFormat.SPANNED)).getText();
        }

        @Override
        protected void onPostExecute(Spanned spanned) {
            super.onPostExecute(spanned);
            // A null result leaves both the cache and the view untouched.
            if(spanned==null)
                return;
            // Cached even when the view has since been rebound to another row, so the next bind of
            // this answer uses it directly.
            if(answerBean!=null)
                answerBean.setSpannedString(spanned);
            Object tag=textView.getTag();
            // The text is shown only if the view still belongs to the answer this task converted.
            if(answerBean==null || (tag!=null && mList.get((Integer) tag).getAnswers_bean()==answerBean)){
                textView.setText(spanned);
            }
        }
    }

    /**
     * Re-enables the answer-later button after a code-5 request has disabled it.
     */
    public void setTagClickable(boolean tagClickable) {
        isTagClickable = tagClickable;
    }
}
