/*
 * Binds a list of recommendations to a RecyclerView and picks one of three layouts for each row
 * from the row's object type: article, webinar or feature. getItemViewType maps the type string to
 * 0, 1 or 2, and onCreateViewHolder inflates the matching layout into a holder that keeps no view
 * references. onBindViewHolder then looks up each view by id and fills it from the row's
 * ObjectContent. Each bound row gets a click listener that sends the row's slug, category, object
 * type, id and webinar time text to the RecommendedContentListener given at construction. Images
 * load through the shared ImageLoader.
 */
package org.brinotra.mobile.premium.recommendedPremium.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.recommendedPremium.RecommendedContentListener;
import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;
import org.brinotra.mobile.premium.recommendedPremium.models.RecommendationList;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;
import org.brinotra.mobile.util.TypefaceUtils;

public class RecommendedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * Rows are read by position on every bind and click. The list is held as given, not copied, so
     * later changes to it need a matching notify call.
     */
    private List<RecommendationList> list;
    private RecommendedContentListener recommendedContentListener;

    private ImageLoader imageLoader;

    public RecommendedContentAdapter(Context context, List<RecommendationList> list,RecommendedContentListener recommendedContentListener) {
        this.context = context;
        this.list = list;
        imageLoader = ImageLoader.getInstance();
        this.recommendedContentListener = recommendedContentListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType){
            case 0: // articles
                return new RecommendedArticleViewHolder(
                        LayoutInflater
                                .from(context)
                                .inflate(R.layout.small_article_view,parent,false));
            case 1: // webinars
                return new RecommendedWebinarViewHolder(LayoutInflater
                        .from(context)
                        .inflate(R.layout.recommended_webinar_view,parent,false));
            case 2: // features
                return new RecommendedFeaturesViewHolder(LayoutInflater
                        .from(context)
                        .inflate(R.layout.recommended_feature_view,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ObjectContent objectContent = list.get(position).getObjectContent();
        // Stays null for articles and features. The webinar branch sets it to an empty string or a
        // start-end range, and the click listener passes it on.
        String webinarTimings = null;


        switch (getItemViewType(position)){
            case 0:
                TextView tv_article_cta_title;
                ImageView img_article;
                TextView tv_article_read_time;

                // Holders keep no view fields, so every bind looks views up by id on the item
                // view.
                tv_article_cta_title = holder.itemView.findViewById(R.id.tv_article_cta_title);
                tv_article_cta_title.setTypeface(TypefaceUtils.getOpenSensBold(context));
                img_article = holder.itemView.findViewById(R.id.img_article);
                tv_article_read_time = holder.itemView.findViewById(R.id.tv_article_read_time);

                tv_article_cta_title.setText(list.get(position).getObjectContent().getCtaTitle());
                // Joins read time and publish date with a spaced asterisk, e.g. "5 min" and "X"
                // give "5 min  *  X".
                tv_article_read_time.setText(list.get(position).getObjectContent().getTimeToRead() + "  *  "+ list.get(position).getObjectContent().getPublishedOn());
                imageLoader.displayImage(list.get(position).getObjectContent().getArticleImage(), img_article);
                break;

            case 1:
                TextView tv_webinar_title;
                TextView tv_webinar_time;
                ImageView img_webinar_thumbnail;
                TextView tv_webinar_type;
                ImageView img_webinar_play_icon;
                TextView tv_webinar_speakers;
                TextView tv_webinar_speakers_more;

                int size;

                tv_webinar_title = holder.itemView.findViewById(R.id.tv_webinar_title);
                tv_webinar_time = holder.itemView.findViewById(R.id.tv_webinar_time);
                img_webinar_thumbnail = holder.itemView.findViewById(R.id.img_webinar_thumbnail);
                tv_webinar_type = holder.itemView.findViewById(R.id.tv_webinar_type);
                img_webinar_play_icon = holder.itemView.findViewById(R.id.img_webinar_play_icon);

                tv_webinar_speakers = holder.itemView.findViewById(R.id.tv_webinar_speakers);
                tv_webinar_speakers_more = holder.itemView.findViewById(R.id.tv_webinar_speakers_more);

                // A null speaker list counts as zero speakers, which takes the branch that hides
                // the speaker views.
                if (objectContent.getWebinarSpeakers() != null) {
                    size = objectContent.getWebinarSpeakers().size();
                }
                else{
                    size = 0;
                }
                FrameLayout stackSpeakersImg;

                stackSpeakersImg = holder.itemView.findViewById(R.id.stack_speakers_img);
                // Holders are reused across rows, so speaker images from an earlier bind are
                // cleared first. Without this they would pile up.
                stackSpeakersImg.removeAllViews();
                if(size>0) {
                    tv_webinar_speakers.setVisibility(View.VISIBLE);
                    stackSpeakersImg.setVisibility(View.VISIBLE);

                    // speaker images are stacked from the end, each shifted by 15
                    int marginStart = 0;
                    // Iterates from the last speaker to the first. With three speakers, index 2
                    // gets end margin 0, index 1 gets 15 and index 0 gets 30, all in pixels. A
                    // FrameLayout draws later children on top, so the first speaker sits uppermost
                    // and furthest from the end edge.
                    for(int i=size-1;i>=0;i--){

                        // Inflated with no parent, so the root's XML layout params are dropped and
                        // explicit FrameLayout params are set below.
                        View view = LayoutInflater.from(context).inflate(R.layout.premium_webinar_speaker, null, false);

                        ImageView imageView = view.findViewById(R.id.imageView);
                        ImageLoader.getInstance().displayImage(objectContent.getWebinarSpeakers().get(i).getImage(),imageView);

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginEnd(marginStart);
                        layoutParams.gravity = Gravity.END;
                        marginStart+=15;

                        view.setLayoutParams(layoutParams);
                        stackSpeakersImg.addView(view);
                    }
                }else{
                    // These views are hidden here and shown again when a later item bound to
                    // this holder has speakers.
                    tv_webinar_speakers.setVisibility(View.GONE);
                    tv_webinar_speakers_more.setVisibility(View.GONE);
                    stackSpeakersImg.setVisibility(View.GONE);
                }
                tv_webinar_title.setText(list.get(position).getObjectContent().getTitle());
                imageLoader.displayImage(list.get(position).getObjectContent().getCoverImage(),img_webinar_thumbnail);
                String startDateFormatted = list.get(position).getObjectContent().getEndDateFormatted();
                String endDateFormatted = list.get(position).getObjectContent().getEndDateFormatted();

                // If either date string is empty, a placeholder label is shown and the timing
                // passed on click becomes an empty string.
                if(startDateFormatted.isEmpty() || endDateFormatted.isEmpty()){
                    tv_webinar_time.setText("Coming soon in premium");
                    webinarTimings = "";
                }else {
                    String finalStartDate = list.get(position).getObjectContent().getStartDateFormatted();
                    // Keeps the end date string from index 10 on, so it needs at least 10
                    // characters. A 16-character value leaves its last 6.
                    String finalEndTime = endDateFormatted.substring(10);
                    webinarTimings = finalStartDate + " - " + finalEndTime;
                    tv_webinar_time.setText(webinarTimings);
                }

                // The first speaker is named; further speakers are counted in the "more" text.
                if(size>0){
                    WebinarSpeaker speaker = objectContent.getWebinarSpeakers().get(0);
                    // Shows the first speaker as name followed by designation in spaced
                    // parentheses.
                    tv_webinar_speakers.setText(speaker.getName() + " ( " +speaker.getDesignation()+" )");
                }
                if(size>1){
                    tv_webinar_speakers_more.setVisibility(View.VISIBLE);
                    // Counts every speaker after the first, e.g. four speakers show "+3 more".
                    tv_webinar_speakers_more.setText("+"+String.valueOf(objectContent.getWebinarSpeakers().size() - 1)+" more");
                }else{
                    tv_webinar_speakers_more.setVisibility(View.GONE);
                }

                // Status codes 1, 2 and 3 pick the label, and only status 2 hides the play icon.
                switch (list.get(position).getObjectContent().getStatus()){
                    case 1:
                        tv_webinar_type.setText("Live Webinar");
                        break;
                    case 2:
                        tv_webinar_type.setText("Upcoming Webinar");
                        img_webinar_play_icon.setVisibility(View.GONE);
                        break;
                    case 3:
                        tv_webinar_type.setText("Streamed Webinar");
                        break;
                }
                break;

            case 2:
                TextView tv_feature_title;
                WebView web_view_feature_description;
                ImageView img_feature_image;

                tv_feature_title = holder.itemView.findViewById(R.id.tv_feature_title);
                if(list.get(position).getObjectContent().getName()!=null) {
                    tv_feature_title.setText(list.get(position).getObjectContent().getName());
                }

                web_view_feature_description = holder.itemView.findViewById(R.id.web_view_feature_description);
                if(objectContent.getDescription() != null){
                    // The description is HTML rendered with no base URL, so relative links or
                    // images in it have nothing to resolve against.
                    web_view_feature_description.loadDataWithBaseURL(null,objectContent.getDescription(), "text/html", "UTF-8", null );
                }
                img_feature_image = holder.itemView.findViewById(R.id.img_feature_image);
                imageLoader.displayImage(objectContent.getIconMobile(),img_feature_image);
                break;

        }

        // webinarTimings is reassigned in the switch, so the anonymous listener needs this final
        // copy to capture it.
        final String finalWebinarTimings = webinarTimings;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The object type comes from the row itself rather than ObjectContent, and
                // position is the one captured when this row was bound.
                recommendedContentListener.onItemSelected(objectContent.getSlug(),objectContent.getCategoryName(), list.get(position).getObjectType(), objectContent.getId(), finalWebinarTimings);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {

        // Maps the row's object type string to the codes onCreateViewHolder switches on. Any other
        // string gives -1.
        switch(list.get(position).getObjectType()){
            case "article":
                return 0;
            case "webinar":
                return 1;
            case "feature":
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder classes carry only itemView, and binding finds views by id.
     */
    static class RecommendedArticleViewHolder extends RecyclerView.ViewHolder{

        public RecommendedArticleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class RecommendedWebinarViewHolder extends RecyclerView.ViewHolder{

        public RecommendedWebinarViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class RecommendedFeaturesViewHolder extends RecyclerView.ViewHolder{

        public RecommendedFeaturesViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
