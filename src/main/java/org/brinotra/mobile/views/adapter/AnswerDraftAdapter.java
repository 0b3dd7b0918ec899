/*
 * Shows saved answer drafts in a RecyclerView, or one placeholder card when the draft list is
 * empty. The constructor looks up the stored user once. When one is found, it records that user's
 * name and picture URL and builds the image-loading options, so every card shows the same avatar
 * and name beside its draft's question and answer text. getItemCount and getItemViewType share the
 * empty-list check, so an empty list yields exactly one placeholder row. Bound cards tag their
 * click areas with the list position, and onClick uses that tag to open either the question detail
 * screen or the answer editor for that draft.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.AnswerDraftBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.PostAnswerActivity;
import org.brinotra.mobile.views.QuestionDetailActivity;

public class AnswerDraftAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_QUESTION_CARD = 1;
    /**
     * Kept by reference, not copied. Positions stored as view tags index into this list at click
     * time, so it must still hold those rows when a tap arrives.
     */
    private ArrayList<AnswerDraftBean> draftList;
    private Context context;
    private ImageLoader loader;
    private DisplayImageOptions displayImageOptions;
    /**
     * Empty by default so that, when no user is stored, binding shows a blank name and skips the
     * avatar logic that depends on these strings.
     */
    private String username = "";
    private String imageUrl = "";

    public AnswerDraftAdapter(Context context, ArrayList<AnswerDraftBean> draftList) {
        this.context = context;
        this.draftList = draftList;
        // If no user is stored, username and imageUrl stay empty and loader and
        // displayImageOptions stay null.
        User user = AppDBAdapter.getInstance(context).getUser();
        if (user != null) {
            username = user.getUser_name();
            imageUrl = AppDBAdapter.getInstance(context).getUser().getPicture_url();
            initializeImageLoaderConfig();
        }
    }

    /**
     * The options show a placeholder while loading, for an empty URI and on failure, and draw the
     * picture as a circle with a white 5f border. They cache in memory and on disk. RGB_565 uses 2
     * bytes per pixel instead of ARGB_8888's 4, and IN_SAMPLE_INT downsamples by an integer factor
     * to limit memory.
     */
    private void initializeImageLoaderConfig() {

        loader = ImageLoader.getInstance();
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5f))
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5f))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row has the same type. An empty list gives VIEW_TYPE_EMPTY for the single row that
        // getItemCount reports.
        if (draftList.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_QUESTION_CARD;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_feeds_empty_view, parent, false);
                return new EmptyViewHolder(v);
            case VIEW_TYPE_QUESTION_CARD:
                // The card layout is inflated through the context cast to AppCompatActivity, so
                // the adapter must be built with such an activity or this throws
                // ClassCastException.
                View itemView = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.fragment_answer_draft_list_view, parent, false);
                return new ViewHolder(itemView);
            default:
                // Unreachable with the two types getItemViewType produces.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the type the holder was created with rather than recomputing it from the list.
        int viewType = holder.getItemViewType();
        switch (viewType){
            case VIEW_TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder)holder;
                setEmptyView(emptyViewHolder);
                break;
            case VIEW_TYPE_QUESTION_CARD:
                ViewHolder questionCardViewHolder = (ViewHolder)holder;
                // Position indexes draftList directly. This is valid here because this type is
                // only produced when the list is non-empty.
                questionCardViewHolder.tvQuestionTitle.setText(draftList.get(position).getQuestionTitle());
                questionCardViewHolder.tvQuestionDescription.setText(draftList.get(position).getQuestionDescription());
                questionCardViewHolder.tvAnsDescription.setText(draftList.get(position).getAnswerDescription());
                // Both click areas carry the row position so that the single listener, this
                // adapter, can find the draft in onClick.
                questionCardViewHolder.parentQuestionView.setTag(position);
                questionCardViewHolder.parentAnswerView.setTag(position);
                questionCardViewHolder.parentQuestionView.setOnClickListener(this);
                questionCardViewHolder.parentAnswerView.setOnClickListener(this);
                questionCardViewHolder.username.setText(username);
                // The picture URL wins. Otherwise the first letter of the name is upper-cased and
                // drawn as a 24 by 24 avatar, e.g. "ravi" gives "R".
                if (StringUtils.isTextValid(imageUrl)) {
                    loader.displayImage(imageUrl, questionCardViewHolder.imageView, displayImageOptions);
                } else if (StringUtils.isTextValid(username)) {
                    UIHelper.setAlphabetImage(questionCardViewHolder.imageView, (username.charAt(0) + "").toUpperCase(), context, 24, 24);
                }

                break;
        }
    }

    /**
     * Fixed icon and texts for the no-drafts state.
     */
    private void setEmptyView(EmptyViewHolder holder) {
        holder.imageView.setImageResource(R.drawable.no_events_icon);
        holder.emptyText1.setText("No Draft");
        holder.emptyText2.setText("No Answer found in draft");
    }

    @Override
    public int getItemCount() {
        // Reports one row when empty so the placeholder appears: 0 drafts gives 1 row, 3 drafts
        // give 3 rows.
        return draftList.isEmpty() ? 1 : draftList.size();
    }

    /**
     * The inflated root must be a RelativeLayout for the cast below.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout parentLayout;
        final ImageView imageView;
        final TextView emptyText1;
        final TextView emptyText2;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            parentLayout = (RelativeLayout) itemView;
            // Side padding is 15% of the screen width and the bottom gets twice that, e.g. 1080 px
            // wide gives 162 px left and right, 0 top and 324 px bottom.
            int padding = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.15f);
            parentLayout.setPadding(padding, 0, padding, padding + padding);
            parentLayout.setBackgroundColor(Color.WHITE);
            imageView = itemView.findViewById(R.id.imageView);
            emptyText1 = (TextView) itemView.findViewById(R.id.emptyText1);
            emptyText1.setTypeface(TypefaceUtils.getRobotoLight(context));
            emptyText2 = (TextView) itemView.findViewById(R.id.emptyText2);
            emptyText2.setTypeface(TypefaceUtils.getRobotoLight(context));
        }
    }

    /**
     * Looks up the card's views once and sets their typefaces, so binding only sets text and
     * images.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAnsDescription, tvQuestionDescription, tvQuestionTitle;
        ImageView imageView;
        LinearLayout parentAnswerView, parentQuestionView;
        TextView username, draft;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAnsDescription = itemView.findViewById(R.id.tv_answer_description);
            tvQuestionDescription = itemView.findViewById(R.id.tv_question_description);
            tvQuestionTitle = itemView.findViewById(R.id.tv_question_title);
            parentAnswerView = itemView.findViewById(R.id.parent_ans_view);
            parentQuestionView = itemView.findViewById(R.id.parent_question_view);
            imageView = itemView.findViewById(R.id.user_image);
            username = itemView.findViewById(R.id.user_name);
            draft = itemView.findViewById(R.id.draft);
            tvQuestionTitle.setTypeface(TypefaceUtils.getNotoserifBold(context));
            tvQuestionDescription.setTypeface(TypefaceUtils.getRobotoLight(context));
            tvAnsDescription.setTypeface(TypefaceUtils.getRobotoRegular(context));
            username.setTypeface(TypefaceUtils.getRobotoRegular(context));
            draft.setTypeface(TypefaceUtils.getRobotoRegular(context));
        }
    }

    @Override
    public void onClick(View v) {
        // The tag read below is the Integer position set in onBindViewHolder.
        switch (v.getId()) {
            case R.id.parent_question_view:
                // The question detail screen opens only with a network connection. Otherwise a
                // toast is shown through the context cast to BaseActivity, which it must be.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    Intent intent = new Intent(context, QuestionDetailActivity.class);
                    intent.putExtra("ques_nid", draftList.get((Integer) v.getTag()).getQuestNid());
                    context.startActivity(intent);
                } else {
                    ((BaseActivity) context).setToastMethod(context.getString(R.string.generalError1));
                }

                break;

            case R.id.parent_ans_view:
                // Resuming the answer needs no network check. The question id, title and
                // description are passed in a Bundle to the answer editor.
                Intent intent = new Intent(context, PostAnswerActivity.class);
                Bundle b = new Bundle();
                b.putInt("ques_nid", draftList.get((Integer) v.getTag()).getQuestNid());
                b.putString("ques_title", draftList.get((Integer) v.getTag()).getQuestionTitle());
                b.putString("ques_desc", draftList.get((Integer) v.getTag()).getQuestionDescription());
                intent.putExtras(b);
                context.startActivity(intent);
                break;
        }
    }
}
