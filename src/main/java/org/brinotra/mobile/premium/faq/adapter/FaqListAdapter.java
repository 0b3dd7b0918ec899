/*
 * Binds FAQ items to RecyclerView rows, each a question header above an HTML answer in a WebView
 * that the header toggles open and shut. The adapter keeps the caller's list itself rather than a
 * copy, so it shares that list with whoever built it.
 */
package org.brinotra.mobile.premium.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.faq.models.FaqItems;
import org.brinotra.mobile.util.TypefaceUtils;

public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.FaqViewHolder> {

    private List<FaqItems> faqItemsList;
    private Context context;

    public FaqListAdapter(Context context ,List<FaqItems> items) {
        this.context = context;
        faqItemsList = items;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_exp_view, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
// The context given at construction, not the parent's, is the one used for the question typeface.
holder.bind(context,faqItemsList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. FAQFragment only builds the adapter after a null check.
        return faqItemsList.size();
    }

    static class FaqViewHolder extends RecyclerView.ViewHolder{

        private  TextView tv_faq_question;
        private  WebView web_view_faq_answer;
        private  ImageView img_faq_extender;
        private  LinearLayout ll_faq_header;
        private  boolean isExpended = false;

        public FaqViewHolder(View itemView) {
            super(itemView);
            tv_faq_question = (TextView) itemView.findViewById(R.id.tv_faq_question);
            web_view_faq_answer = (WebView) itemView.findViewById(R.id.web_view_faq_answer);
            img_faq_extender = (ImageView) itemView.findViewById(R.id.img_faq_extender);
            ll_faq_header = (LinearLayout) itemView.findViewById(R.id.ll_faq_header);
        }

        private void bind(Context context,FaqItems items){
            tv_faq_question.setText(items.getQuestion());
            // A null base URL and null history URL load the answer string as HTML, decoded as
            // UTF-8.
            web_view_faq_answer.loadDataWithBaseURL(null, items.getAnswer(),"text/html", "UTF-8", null);
             tv_faq_question.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));

            // The open or closed state is read from the WebView's current visibility on each
            // click. VISIBLE becomes GONE with the down arrow, and any other state, including
            // INVISIBLE, becomes VISIBLE with the up arrow.
            ll_faq_header.setOnClickListener(v -> {
                if (web_view_faq_answer.getVisibility() == View.VISIBLE){
                    img_faq_extender.setImageResource(R.drawable.icon_down_arrow);
                    web_view_faq_answer.setVisibility(View.GONE);
                }else {
                    img_faq_extender.setImageResource(R.drawable.icon_up_arrow);
                    web_view_faq_answer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
