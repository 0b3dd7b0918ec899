/*
 * Binds each entry of a paginated Feed into a RecyclerView card with an HTML WebView body, a strip
 * label and a bookmark icon. Below that it adds option buttons, radio options, chapter done/revise
 * buttons or paging buttons. onBindViewHolder runs these builders in a fixed order, and several of
 * them write into the same bottom LinearLayout, so later steps clear and replace what earlier ones
 * added. Clicks are not handled locally: each one forwards ids and the paginator's current page
 * number to the FeedAdapterCallback given at construction. Full-screen video from a card's WebView
 * is shown by an inner WebChromeClient that lays the video view over the activity's decor view.
 */
package org.brinotra.mobile.prepare.conceptfeed.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.conceptfeed.interf.FeedAdapterCallback;
import org.brinotra.mobile.prepare.conceptfeed.model.Feed;
import org.brinotra.mobile.prepare.conceptfeed.model.FeedData;
import org.brinotra.mobile.prepare.conceptfeed.model.StudyEntityStepData;
import org.brinotra.mobile.util.Utils;

public class FeedCardsAdapter extends RecyclerView.Adapter<FeedCardsAdapter.FeedHolder> {


    private static final int VIEW_TYPE_PADDING = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /**
     * Single source for item count, per-position data and paging links; it is assigned only in the
     * constructor and read again on every bind.
     */
    private Feed feed;
    private Activity context;
    private int paddingWidthDate = 0;
    private int selectedItem = -1;
    private static String Format = "%02d:%02d";
    private static String TAG = "FeedCardsAdapter";
    private static String FIREBASE_SCREEN_NAME = "learn_feed_screen";
    /**
     * Receives every user action from the cards (bookmark, option choice, paging, chapter
     * done/revise).
     */
    private FeedAdapterCallback feedAdapterCallback;

    public FeedCardsAdapter(Activity context, Feed feed, FeedAdapterCallback feedAdapterCallback) {
        this.context = context;
        this.feed = feed;
        this.feedAdapterCallback = feedAdapterCallback;
    }

    /**
     * Each position gets its own view type, so RecyclerView only hands a recycled holder back to
     * the same position it was first built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public FeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_feed_cards, parent, false);
        return new FeedHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FeedHolder holder, final int position) {

        // Any exception while binding is only logged, so a failure midway leaves the card with
        // whatever was set before it.
        try {
            Utils.printLog(TAG, "onBindViewHolder");
            final FeedData feedData = feed.getFeedDataList().get(position);

            // A bookmarked value of 0 shows the outlined icon; any other value shows the filled
            // one.
            if (feedData.getBookmarked() == 0) {
                holder.iv_bookmark.setImageResource(R.drawable.ic_bookmark_green_border);
            } else {
                holder.iv_bookmark.setImageResource(R.drawable.ic_bookmark_green);
            }
            String stripText = feedData.getStudyEntityStep().getStudyEntityStep_stripText();
            if (stripText == null || stripText.equals("")) {
                stripText = feedData.getStudyEntityStep().getStudyEntityStep_stripText();
            }
            holder.tv_feed_card_strip.setText(stripText);
            setWebView(holder.webviewValue, feedData.getStudyEntityStep().getValue(), feedData.getStudyEntityStep().getVideoId());
            // Order matters because these steps share the bottom layout. For example, on the last
            // card of a page that has a nextLink and radio options, the radio rows are added, then
            // removed and replaced by Next, and on a last step of chapter that is replaced again
            // by the chapter buttons.
            displayDynamicButtons(holder.flexBoxBottom, holder.ll_studyEntityStepDataBottom, feedData);
            inflatePreviousNext(holder.ll_studyEntityStepDataTop, holder.ll_studyEntityStepDataBottom, feed, position);

            if (feedData.getStudyEntityStep().isLastStepOfChapter()) {
                displayChapterMarkDoneButton(holder.ll_studyEntityStepDataBottom, feedData);
            }

            // The click passes the position captured at bind time together with the feed id used
            // for the event.
            holder.iv_bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.captureFirebaseEvent(context, "learn_bookmarks_click", FIREBASE_SCREEN_NAME, "FEED_ID-" + feedData.getFeedId());
                    feedAdapterCallback.onBookmarkClick(position);
                }
            });


        } catch (Exception e) {
            Utils.printLog(TAG, "->" + e);
        }


    }


    @Override
    public int getItemCount() {
        // One card per FeedData entry, with no extra header or padding items.
        return feed.getFeedDataList().size();
    }


    @Override
    public long getItemId(int position) {
        // Ids follow list position, not the identity of the feed entry.
        return position;
    }

    /**
     * Splits seconds into whole minutes and a remainder, then removes whole hours from the
     * minutes. For example, 3725 gives minutes 62 and seconds 5, then hours 1 and minutes 2,
     * returning "2 minutes 5 seconds"; the hours are not part of the text.
     */
    private static String timeConversion(int seconds) {

        final int MINUTES_IN_AN_HOUR = 60;
        final int SECONDS_IN_A_MINUTE = 60;

        int minutes = seconds / SECONDS_IN_A_MINUTE;
        seconds -= minutes * SECONDS_IN_A_MINUTE;

        int hours = minutes / MINUTES_IN_AN_HOUR;
        minutes -= hours * MINUTES_IN_AN_HOUR;

        return minutes % MINUTES_IN_AN_HOUR + " minutes " + seconds + " seconds";
    }


    /**
     * Handles WebView full-screen requests; a non-null mCustomView marks that full-screen is
     * currently shown.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private String videoId = "";

        MyChrome(String videoId) {
            this.videoId = videoId;
        }

        /**
         * No poster is supplied unless a custom view is showing; otherwise a bitmap is decoded
         * from a fixed resource id.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(context.getResources(), 2130837573);
        }

        /**
         * Reverses onShowCustomView: removes the overlay, restores the saved system UI flags,
         * forces portrait, then tells the WebView the view is hidden. It relies on
         * onShowCustomView having stored the callback, which is dereferenced here.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) context.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            context.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is already displayed hides the current view instead
            // of stacking another.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The current flags are saved before any change so onHideCustomView can restore them.
            this.mOriginalSystemUiVisibility = context.getWindow().getDecorView().getSystemUiVisibility();
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) context.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Applies a fixed set of system UI visibility flags for full-screen; the saved value
            // undoes them on hide.
            context.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }


    /**
     * Looks up the card's child views once per holder so each bind can reuse them.
     */
    public class FeedHolder extends RecyclerView.ViewHolder {

        private WebView webviewValue;
        private TextView tv_feed_card_strip;
        private FlexboxLayout flexBoxBottom;
        private LinearLayout ll_studyEntityStepDataBottom;
        private LinearLayout ll_studyEntityStepDataTop;
        private ImageView iv_bookmark;


        private FeedHolder(View itemView) {
            super(itemView);
            initViews();
        }


        private void initViews() {


            webviewValue = (WebView) itemView.findViewById(R.id.webviewValue);
            tv_feed_card_strip = (TextView) itemView.findViewById(R.id.tv_feed_card_strip);
            ll_studyEntityStepDataBottom = (LinearLayout) itemView.findViewById(R.id.ll_studyEntityStepDataBottom);
            ll_studyEntityStepDataTop = (LinearLayout) itemView.findViewById(R.id.ll_studyEntityStepDataTop);
            flexBoxBottom = (FlexboxLayout) itemView.findViewById(R.id.flexBoxBottom);
            iv_bookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);


        }


    }

    /**
     * Runs on every bind and for every option row, so settings are reapplied and content reloaded
     * each time. Each call installs a fresh MyChrome, and the value string is loaded as UTF-8 HTML
     * rather than a URL.
     */
    private void setWebView(WebView view, String value, String videoId) {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setAllowFileAccess(true);
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.setWebChromeClient(new MyChrome(videoId));
        view.loadData(value, "text/html; charset=utf-8", "UTF-8");
    }

    /**
     * Picks how a step's options are drawn. For type 2, an answered step (selected id not 0)
     * clears the flexbox and shows radio rows only if the selected id is among the options, while
     * an unanswered step gets clickable buttons in the flexbox. Type 3 always gets radio rows, and
     * other types or an empty list add nothing. Example: selected 42 with option ids 41 and 42
     * gives disabled radio rows with 42 checked; selected 99 leaves the flexbox empty.
     */
    private void displayDynamicButtons(FlexboxLayout flexBox, LinearLayout ll_studyEntityStepDataBottom, FeedData feedData) {
        long selected_option_id = feedData.getSelected_option_id();
        List<StudyEntityStepData> studyEntityStepDataList = feedData.getStudyEntityStep().getStudyEntityStepDataList();
        if (feedData.getStudyEntityStep().getStudyEntityStepDataList() != null && feedData.getStudyEntityStep().getStudyEntityStepDataList().size() > 0) {
            if (feedData.getStudyEntityStep().getStudyEntityType() == 2) {

                if (selected_option_id != 0) {
                    flexBox.removeAllViews();
                    boolean fall = false;
                    // Stops at the first option whose id equals the selected id.
                    for (int i = 0; i < studyEntityStepDataList.size(); i++) {
                        if (selected_option_id == studyEntityStepDataList.get(i).getStudyEntityStepDataId()) {
                            fall = true;
                            break;
                        } else {
                            fall = false;
                        }
                    }
                    if (fall) {
                        inflateDynamicRadioButtons(ll_studyEntityStepDataBottom, feedData);
                    }
                } else {
                    inflateDynamicButtons(flexBox, ll_studyEntityStepDataBottom, feedData);
                }


            } else if (feedData.getStudyEntityStep().getStudyEntityType() == 3) {
                inflateDynamicRadioButtons(ll_studyEntityStepDataBottom, feedData);
            }
        }
    }

    /**
     * Clears the bottom layout and adds one vertical row per option, each rendering the option's
     * HTML in its own WebView. The radio button's id is set to the option's id so the listener can
     * send it back.
     */
    private void inflateDynamicRadioButtons(LinearLayout ll_studyEntityStepDataBottom, FeedData feedData) {
        ll_studyEntityStepDataBottom.setOrientation(LinearLayout.VERTICAL);
        final FeedData finalFeedData = feedData;
        // The page number is captured now and sent with the choice, so a click reports the page as
        // it was at bind time.
        final int currentPageNumber = feed.getFeedPaginator().getCurrentPageNumber();
        long selected_option_id = feedData.getSelected_option_id();
        List<StudyEntityStepData> studyEntityStepDataList = feedData.getStudyEntityStep().getStudyEntityStepDataList();
        if (studyEntityStepDataList != null && studyEntityStepDataList.size() > 0) {
            ll_studyEntityStepDataBottom.removeAllViews();
            for (int i = 0; i < studyEntityStepDataList.size(); i++) {
                View radioButtonView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_radiobuttons, null);
                LinearLayout ll_radioButtons = (LinearLayout) radioButtonView.findViewById(R.id.ll_radioButtons);
                final RadioButton radioButton = (RadioButton) radioButtonView.findViewById(R.id.radioButton);
                radioButton.setId(studyEntityStepDataList.get(i).getStudyEntityStepDataId());
                WebView wvStepData = (WebView) radioButtonView.findViewById(R.id.wvStepData);
                setWebView(wvStepData, studyEntityStepDataList.get(i).getRelatedObjectValue(), "");

                ll_studyEntityStepDataBottom.addView(ll_radioButtons);

                // Once answered, every row is disabled and only the row matching the selected id
                // is checked; unanswered rows stay clickable.
                if (selected_option_id != 0) {
                    if (selected_option_id == studyEntityStepDataList.get(i).getStudyEntityStepDataId()) {
                        radioButton.setChecked(true);
                    }
                    radioButton.setEnabled(false);
                } else {
                    radioButton.setEnabled(true);
                }
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Utils.printLog(TAG, "radioButton->" + buttonView.getId());
                            Utils.printLog(TAG, "Feed Id for radioButton->" + finalFeedData.getFeedId());
                            Utils.printLog(TAG, "readiobutton boolean for radioButton->" + isChecked);
                            // The check is undone at once, so the checked state shown later comes
                            // only from selected_option_id on a later bind. Unchecking fires this
                            // listener again with isChecked false, which the if ignores.
                            buttonView.setChecked(false);
                            feedAdapterCallback.callPostFeed(finalFeedData.getFeedId(), buttonView.getId(), currentPageNumber);
                        }

                    }
                });


            }

        }
    }

    /**
     * Clears the flexbox and adds one button per option, labelled with the option's value and
     * given the option's id, which is posted back on click with the feed id and captured page
     * number.
     */
    private void inflateDynamicButtons(FlexboxLayout flexBox, LinearLayout ll_studyEntityStepDataBottom, FeedData feedData) {


        long selected_option_id = feedData.getSelected_option_id();
        final FeedData finalFeedData = feedData;
        final int currentPageNumber = feed.getFeedPaginator().getCurrentPageNumber();
        List<StudyEntityStepData> studyEntityStepDataList = feedData.getStudyEntityStep().getStudyEntityStepDataList();
        if (studyEntityStepDataList != null && studyEntityStepDataList.size() > 0) {
            flexBox.removeAllViews();
            for (int i = 0; i < studyEntityStepDataList.size(); i++) {
                View buttonView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_button, null);
                final Button button = (Button) buttonView.findViewById(R.id.button);
                RelativeLayout rl_buttons = (RelativeLayout) buttonView.findViewById(R.id.rl_buttons);
                button.setText(studyEntityStepDataList.get(i).getRelatedObjectValue());
                button.setId(studyEntityStepDataList.get(i).getStudyEntityStepDataId());

                // For an answered step, all buttons are disabled and the chosen one gets the grey
                // bordered style with small padding.
                if (selected_option_id != 0) {
                    if (selected_option_id == studyEntityStepDataList.get(i).getStudyEntityStepDataId()) {
                        button.setTextColor(ContextCompat.getColor(context, R.color.black_color30));
                        button.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_border_grey));
                        button.setPadding(5, 5, 5, 5);
                    }
                    button.setEnabled(false);
                } else {
                    button.setEnabled(true);
                }

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.printLog(TAG, "button->" + button.getText().toString());
                        feedAdapterCallback.callPostFeed(finalFeedData.getFeedId(), button.getId(), currentPageNumber);
                    }
                });

                // The button's wrapper from the inflated layout is what goes into the flexbox.
                flexBox.addView(rl_buttons);

            }

        }
    }


    /**
     * Only the first and last cards get paging controls. A non-empty previousLink replaces the top
     * layout with a Previous button on position 0, and a non-empty nextLink replaces the bottom
     * layout with a Next button on the last position. With a single card, position 0 takes the
     * first branch, so only Previous can appear. The feed parameter is the same object the adapter
     * holds.
     */
    private void inflatePreviousNext(LinearLayout ll_studyEntityStepDataTop, LinearLayout ll_studyEntityStepDataBottom, Feed feed, final int position) {

        Utils.printLog(TAG, "previousLink->" + feed.getFeedPaginator().getPreviousLink());
        Utils.printLog(TAG, "nextLink->" + feed.getFeedPaginator().getNextLink());
        Utils.printLog(TAG, "currentPageNumber->" + feed.getFeedPaginator().getCurrentPageNumber());


        if (position == 0) {
            final String previousLink = feed.getFeedPaginator().getPreviousLink();
            // Link and page number are captured as finals for the click handler.
            final int currentPageNumber = feed.getFeedPaginator().getCurrentPageNumber();
            if (previousLink != null && !previousLink.equals("")) {
                ll_studyEntityStepDataTop.removeAllViews();
                View buttonView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_button, null);
                Button button = (Button) buttonView.findViewById(R.id.button);
                RelativeLayout rl_buttons = (RelativeLayout) buttonView.findViewById(R.id.rl_buttons);
                button.setText("Previous");
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.captureFirebaseEvent(context, "learn_feed_previous_click", FIREBASE_SCREEN_NAME, "");
                        feedAdapterCallback.callOnPrevious(currentPageNumber, previousLink);
                    }
                });
                ll_studyEntityStepDataTop.addView(rl_buttons);
            }
        } else if (position == feed.getFeedDataList().size() - 1) {
            final String nextLink = feed.getFeedPaginator().getNextLink();
            // Captured here so the Next click sends the values seen at bind time.
            final int currentPageNumber = feed.getFeedPaginator().getCurrentPageNumber();
            if (nextLink != null && !nextLink.equals("")) {
                ll_studyEntityStepDataBottom.removeAllViews();
                View buttonView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_button, null);
                Button button = (Button) buttonView.findViewById(R.id.button);
                RelativeLayout rl_buttons = (RelativeLayout) buttonView.findViewById(R.id.rl_buttons);
                button.setText("Next");
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.captureFirebaseEvent(context, "learn_feed_next_click", FIREBASE_SCREEN_NAME, "");
                        feedAdapterCallback.callOnNext(currentPageNumber, nextLink);
                    }
                });
                ll_studyEntityStepDataBottom.addView(rl_buttons);
            }
        }

    }

    /**
     * Called only for a chapter's last step, after the option and paging steps. It clears the
     * bottom layout, dropping any options or Next button, then lays out Mark chapter done and
     * Revise side by side.
     */
    private void displayChapterMarkDoneButton(LinearLayout ll_studyEntityStepDataBottom, final FeedData feedData) {
        ll_studyEntityStepDataBottom.setOrientation(LinearLayout.HORIZONTAL);
        ll_studyEntityStepDataBottom.removeAllViews();
        View buttonView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_button, null);
        final Button button = (Button) buttonView.findViewById(R.id.button);
        RelativeLayout rl_buttons = (RelativeLayout) buttonView.findViewById(R.id.rl_buttons);
        button.setText("Mark chapter done");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.printLog(TAG, "button->" + button.getText().toString());
                Utility.captureFirebaseEvent(context, "learn_feed_chapter_done_click", FIREBASE_SCREEN_NAME, "CHAPTER_ID-" + feedData.getStudyEntityStep().getChapterExamId());
                // Done and Revise share one callback and differ only in the string they pass.
                feedAdapterCallback.callPostChapterDone("CHAPTER_DONE");
            }
        });

        ll_studyEntityStepDataBottom.addView(rl_buttons);

        displayChapterReviseButton(ll_studyEntityStepDataBottom, feedData);
    }

    /**
     * Appends without clearing, so it relies on displayChapterMarkDoneButton having emptied the
     * layout and added the done button first.
     */
    private void displayChapterReviseButton(LinearLayout ll_studyEntityStepDataBottom, final FeedData feedData) {

        View buttonView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_button, null);
        final Button button = (Button) buttonView.findViewById(R.id.button);
        RelativeLayout rl_buttons = (RelativeLayout) buttonView.findViewById(R.id.rl_buttons);
        button.setText("Revise");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.captureFirebaseEvent(context, "learn_feed_revise_click", FIREBASE_SCREEN_NAME, "CHAPTER_ID-" + feedData.getStudyEntityStep().getChapterExamId());
                Utils.printLog(TAG, "button->" + button.getText().toString());
                feedAdapterCallback.callPostChapterDone("REVISE");
            }
        });

        ll_studyEntityStepDataBottom.addView(rl_buttons);
    }


}
