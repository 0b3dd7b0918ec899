/*
 * Runs a three-step review flow for one ebook inside a single activity: a vote screen, a screen of
 * reasons fetched after the vote, and a free-text suggestion screen. Each step is a card inflated
 * from one shared layout, with its sections shown or hidden by screen number, and showChild swaps
 * that card into the root layout. Clicks build a small JSON body with Gson's JsonWriter and hand
 * it to the presenter. onResponse switches on the same screen constants that were given to the
 * presenter, parses the reply and moves to the next screen. Values set in earlier steps
 * (voteValue, reviewOptions, ebookReviewId, selectedFlags) are read by later ones, so the screens
 * are meant to be reached in order.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.EBookDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.EbookPresenter;
import org.brinotra.mobile.presenters.impl.EbookPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Serves as the click listener for every view it builds and as the presenter's response listener,
 * so all navigation goes through onClick and onResponse.
 */
public class EbookReviewActivity extends Activity implements View.OnClickListener,ResponseListener {
    /**
     * Screen name passed to GTMUtils when the finish click is logged.
     */
    private static final String SCREEN_ID="ebook_review";
    /**
     * The screen numbers choose which card addScreenView builds, serve as that card's view id for
     * removeView, and are passed as the request and response type, so the three values must stay
     * distinct.
     */
    public static final int SCREEN_VOTE=1;
    public static final int SCREEN_VOTE_OPTIONS=2;
    public static final int SCREEN_SUGGESTION=3;
    private static final String LOG_TAG="EBookReview";
    /**
     * Holds at most one screen card at a time, next to the cancel icon.
     */
    private RelativeLayout rootLayout;

    private ImageView imgCancel;
    /**
     * Set to "upvote" or "downvote" by the vote buttons; later read for the options heading and
     * the colour of the ticks.
     */
    private String voteValue;
    /**
     * Defaults to -1 when the intent has no "ebook_id" extra, and is sent as-is in the vote and
     * suggestion bodies.
     */
    private int ebookId;
    /**
     * Replaced by the parser's list when the vote reply arrives; each entry becomes one tappable
     * row on the options screen.
     */
    private ArrayList<String> reviewOptions;
    private EbookPresenter presenter;
    private CustomProgressDialog progressDialog;
    /**
     * Labels of the option rows that are currently ticked, in tap order; joined with commas when
     * the options are submitted.
     */
    private ArrayList<String> selectedFlags;
    /**
     * Review id taken from the vote reply and sent back with the selected flags.
     */
    private int ebookReviewId;
    /**
     * Assigned only when the suggestion screen is built and null before that, which
     * getSuggestionString checks.
     */
    private EditText editText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_ebook_review);
        rootLayout= findViewById(R.id.rootLayout);
        imgCancel=findViewById(R.id.imgCancel);
        imgCancel.setOnClickListener(this);
        reviewOptions=new ArrayList<>();
        selectedFlags=new ArrayList<>();
        progressDialog = new CustomProgressDialog(this);
        // The dialog can't be dismissed by the user, so it stays up until stopProgress dismisses
        // it.
        progressDialog.setCancelable(false);
        // The intent picks the first screen, falling back to the vote screen when no "screen_no"
        // extra is present.
        int screenNo=getIntent().getIntExtra("screen_no",SCREEN_VOTE);
        ebookId=getIntent().getIntExtra("ebook_id",-1);
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
        // The presenter gets a token service built from the tokens kept in preferences.
        TokenService tokenService = new TokenService(preferenceUtils.getTokens());
        presenter = new EbookPresenterImpl(this,tokenService);
        showChild(screenNo);
    }

    private void showChild(int screenNo) {
        // Builds the new card before the old one is removed, then gives it full width, wrapped
        // height, 10dp margins and centring in the root.
        View v=addScreenView(screenNo);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMargins(Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10));
        v.setLayoutParams(layoutParams);
        removeView();
        rootLayout.addView(v);
    }

    private View addScreenView(int screenNo) {
        // Inflated with no parent, so layout params from the XML root are dropped; showChild sets
        // them explicitly.
        View lView=getLayoutInflater().inflate(R.layout.layout_ebook_review,null);
        CardView cardView=lView.findViewById(R.id.cardView);
        // the screen number doubles as the view id so removeView() can find it
        lView.setId(screenNo);
        // The cast requires the layout root's background to be a GradientDrawable; the card gets a
        // transparent fill and stroke with 5dp corners.
        cardView.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) lView.getBackground())
                .shapeColor(ContextCompat.getColor(this,R.color.transparent))
                .strokeColor(ContextCompat.getColor(this,R.color.transparent)).strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(5))
                .createShape(this));

        LinearLayout layoutVote=lView.findViewById(R.id.layoutVote);
        LinearLayout layoutOptions=lView.findViewById(R.id.layoutOptions);
        LinearLayout layoutSuggestion=lView.findViewById(R.id.layoutSuggestion);
        TextView txtMessage=lView.findViewById(R.id.txtMessage);
        txtMessage.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        ImageView imageView=lView.findViewById(R.id.imageView);
        // Only the vote screen shows the check icon; the options and suggestion screens share the
        // suggestion icon.
        if (screenNo==SCREEN_VOTE) {
            imageView.setImageResource(R.drawable.icon_check);
        } else {
            imageView.setImageResource(R.drawable.icon_review_suggestion);

        }
        imageView.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) imageView.getBackground())
                .shapeColor(ContextCompat.getColor(this, R.color.white_color))
                .strokeColor(ContextCompat.getColor(this, R.color.white_color)).strokeWidth(Utils.dpToPx(this,0.2f))
                .createShape(this));

        // Each branch makes exactly one of the three sections visible and hides the other two.
        if (screenNo==SCREEN_VOTE) {

            layoutVote.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            layoutSuggestion.setVisibility(View.GONE);
            txtMessage.setText("Thank you for downloading");
            TextView txtUsefulMsg=lView.findViewById(R.id.txtUsefulMsg);
            txtUsefulMsg.setText("Is this Ebook useful?");
            txtUsefulMsg.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            TextView txtUpvote=lView.findViewById(R.id.txtUpvote);
            txtUpvote.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            TextView txtDownvote=lView.findViewById(R.id.txtDownvote);
            txtDownvote.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));

            txtUpvote.setOnClickListener(this);
            txtDownvote.setOnClickListener(this);

        } else if (screenNo==SCREEN_VOTE_OPTIONS) {

            layoutVote.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.VISIBLE);
            layoutSuggestion.setVisibility(View.GONE);
            LinearLayout layoutOptionList=lView.findViewById(R.id.layoutOptionList);
            // Adds one centred row per option, with a 1dp divider after every row except the last;
            // for three options the list reads row, divider, row, divider, row.
            for (int i=0;i<reviewOptions.size();i++){
                LinearLayout.LayoutParams textParams=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView txtViewOption=new TextView(this);
                txtViewOption.setLayoutParams(textParams);
                txtViewOption.setTypeface(TypefaceUtils.getOpenSens(this));
                txtViewOption.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                txtViewOption.setPadding(Utils.dpToPx(10),Utils.dpToPx(15),Utils.dpToPx(10),Utils.dpToPx(15));
                txtViewOption.setTextColor(ContextCompat.getColor(this,R.color.color_grey_19));
                txtViewOption.setText(reviewOptions.get(i));
                txtViewOption.setGravity(Gravity.CENTER);
                // The tag holds the label text, which onClick's default branch uses as the key in
                // selectedFlags.
                txtViewOption.setTag(txtViewOption.getText());
                // These rows have no id, so their clicks fall through to the default branch of
                // onClick.
                txtViewOption.setOnClickListener(this);
               layoutOptionList.addView(txtViewOption);
                if (i!=(reviewOptions.size()-1)){
                    View view=new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Utils.dpToPx(1)));
                    view.setBackgroundColor(ContextCompat.getColor(this,R.color.color_light_grey_2));
                    layoutOptionList.addView(view);

                }

            }

            // The heading is worded by the earlier vote: any value other than "upvote" gets the
            // "went wrong" wording.
            if (voteValue.equalsIgnoreCase("upvote")){
                txtMessage.setText("What did you find useful?");
            } else {
                txtMessage.setText("Where did we go wrong?");
            }

            TextView txtNext=lView.findViewById(R.id.txtNext);
            txtNext.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            txtNext.setOnClickListener(this);
        } else {
            layoutVote.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.GONE);
            layoutSuggestion.setVisibility(View.VISIBLE);
            txtMessage.setText("Suggest More");
            editText=lView.findViewById(R.id.editTextSuggestion);
            editText.setTypeface(TypefaceUtils.getOpenSens(this));
            // setFilters replaces every filter the field already had, so only the emoji filter
            // from Utils applies.
            InputFilter[]inputFilters=new InputFilter[1];
            inputFilters[0]=Utils.getEditTextFilterEmoji();
            editText.setFilters(inputFilters);
            editText.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) editText.getBackground())
                    .shapeColor(ContextCompat.getColor(this,R.color.white_color))
                    .strokeColor(ContextCompat.getColor(this,R.color.color_light_grey_6)).strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(5))
                    .createShape(this));

            TextView txtFinish=lView.findViewById(R.id.txtFinish);
            txtFinish.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            txtFinish.setOnClickListener(this);
        }
        return  lView;
    }

    /**
     * Removes the first child whose id matches a screen number and stops there, since showChild
     * removes one card before it adds one.
     */
    private void removeView() {
        for (int i=0;i<rootLayout.getChildCount();i++){
            View view=rootLayout.getChildAt(i);
            if (view.getId()==SCREEN_VOTE || view.getId()==SCREEN_SUGGESTION ||view.getId()==SCREEN_VOTE_OPTIONS) {
                rootLayout.removeView(view);
                break;
            }
        }
    }

    /**
     * Builds a vote body; for an upvote on ebook 42 the result is {"vote":"upvote","ebook_id":42}.
     * An empty string is returned if writing throws.
     */
    private String getJsonString(String vote) {
        String jsonString="";
        StringWriter out=new StringWriter();
        JsonWriter writer=new JsonWriter(out);
        try {
            writer.beginObject();
            writer.name("vote").value(vote);
            writer.name("ebook_id").value(ebookId);
            writer.endObject();
            writer.close();
        jsonString = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Sends the body only when a network is available; otherwise a toast is shown and nothing is
     * sent. A screen number outside the three constants sends nothing.
     */
    private void createApiRequest(String json, int selectedScreen) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (selectedScreen==SCREEN_VOTE) {
                presenter.getReviewOption(json,selectedScreen,true);
            } else if (selectedScreen==SCREEN_VOTE_OPTIONS) {
                presenter.submitOptions(json,selectedScreen,true);
            } else if (selectedScreen==SCREEN_SUGGESTION) {
                presenter.submitReview(json,selectedScreen,true);
            }
        }else {
            Toast.makeText(this, getString(R.string.generalError1), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Known ids are handled first; any other view reaching this listener is treated as an
        // option row.
        switch (view.getId()) {
            case R.id.imgCancel:
                finish();
                break;
            case R.id.txtUpvote:
                // voteValue is set before the request so it is ready when the options screen is
                // built from the reply.
                voteValue="upvote";
                String json=getJsonString("upvote");
                // Colours the chosen button green; the downvote branch below uses red.
                updateVoteButton((TextView) view,ContextCompat.getColor(this,R.color.color_green_10));
                createApiRequest(json,SCREEN_VOTE);
                break;

            case R.id.txtDownvote:
                voteValue="downvote";
                String json1=getJsonString("downvote");
                createApiRequest(json1,SCREEN_VOTE);
                updateVoteButton((TextView) view,ContextCompat.getColor(this,R.color.color_red_17));

                break;

            case R.id.txtNext:
                // Next needs at least one ticked option; with none, only a toast is shown.
                if (selectedFlags.size()>0) {
                    String json4=getOptionString();
                    createApiRequest(json4,SCREEN_VOTE_OPTIONS);
                } else {
                    Toast.makeText(this,"Select atleast one option",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtFinish:

                // Finish sends even when the suggestion is empty; the body then holds only
                // ebook_id.
                String json3=getSuggestionString();
                createApiRequest(json3,SCREEN_SUGGESTION);
                break;
            default:
                String tag= (String) view.getTag();
                // Tapping a row toggles it: a ticked row is cleared and its label removed,
                // otherwise it is ticked and its label appended.
                if (selectedFlags.contains(tag)) {
                    updateTextView((TextView) view,false);
                    selectedFlags.remove(tag);
                } else {
                    updateTextView((TextView) view,true);
                    selectedFlags.add(tag);
                }
                break;
        }
    }
    /**
     * Tints the top compound drawable (index 1 of left, top, right, bottom) and the text in one
     * colour; mutate keeps the tint off other views that share the same drawable state.
     */
    private void updateVoteButton(TextView view,int color) {
        Drawable drawable=view.getCompoundDrawables()[1];
        if (drawable!=null){
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable,color);
        view.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);

        }
        view.setTextColor(color);
    }
    /**
     * Ticked rows get coloured text and a check icon on the right, green after an upvote and red
     * otherwise; cleared rows go back to grey with no icon.
     */
    private void updateTextView(TextView view, boolean isSelected) {
        if (!isSelected) {
            view.setTextColor(ContextCompat.getColor(this,R.color.color_grey_19));
            view.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else {
            int color=ContextCompat.getColor(this,R.color.color_red_17);
            int drawable=R.drawable.icon_check_red;
            if (voteValue.equalsIgnoreCase("upvote")) {
                color=ContextCompat.getColor(this,R.color.color_green_10);
                drawable=R.drawable.icon_check_green;
            }
            view.setTextColor(color);
            view.setCompoundDrawablesWithIntrinsicBounds(0,0,drawable,0);

        }
    }

    @Override
    public void startProgress() {
        // Shows the dialog only if it has a window, isn't already showing and the activity isn't
        // finishing, so no window is added for a closing activity.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing())
            progressDialog.show();
    }

    @Override
    public void onResponse(Reader reader, final int responseType) {
        EBookDataParser parser = new EBookDataParser();
        switch (responseType) {
            case SCREEN_VOTE:
                final int status=parser.parseReviewFlags(reader);
                // Options and review id are stored before the status check, so they are set even
                // when the screen does not advance.
                reviewOptions=parser.getFlagsList();
                ebookReviewId=parser.getEbookReviewId();
                // Only a parsed status of 2 moves on to the options screen; any other status
                // leaves the vote screen in place.
                if (status==2) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        showChild(SCREEN_VOTE_OPTIONS);
                    }
                });
                }
                break;
            case SCREEN_VOTE_OPTIONS:
                final int status1=parser.parseFlagSubmission(reader);
                // A status of 2 after the options are submitted moves on to the suggestion screen.
                if (status1==2) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        showChild(SCREEN_SUGGESTION);
                    }
                });
                }
                break;
            case SCREEN_SUGGESTION:
                // The suggestion reply is read with the same parser method as the flag submission.
                final int status2=parser.parseFlagSubmission(reader);
                if (status2==2) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Logs the finish click before closing the activity.
                            GTMUtils.gtmButtonClickEvent(EbookReviewActivity.this,SCREEN_ID,"finish_click","");
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onError(Throwable result, Object... responseCode) {

    }
    /**
     * Builds the options body; flags [Clear, Accurate] with review id 7 give
     * {"flags":"Clear,Accurate","review_id":7}. An empty string is returned if writing throws.
     */
    public String getOptionString(){
        String jsonString="";
        StringWriter out=new StringWriter();
        JsonWriter writer=new JsonWriter(out);
        try {
            writer.beginObject();
            writer.name("flags").value(TextUtils.join(",",selectedFlags));
            writer.name("review_id").value(ebookReviewId);
            writer.endObject();
            writer.close();
        jsonString = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }
    public String getSuggestionString(){
        String jsonString="";
        StringWriter out=new StringWriter();
        JsonWriter writer=new JsonWriter(out);
        try {
            writer.beginObject();
            writer.name("ebook_id").value(ebookId);
            // The suggestion key is written only when the field exists and StringUtils.isTextValid
            // accepts its text.
            if (editText!=null && StringUtils.isTextValid(editText.getText().toString())){
                writer.name("suggestion").value(editText.getText().toString());
            }
            writer.endObject();
            writer.close();
        jsonString = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    @Override
    public void stopProgress() {
        // Dismisses the dialog only while it is showing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
