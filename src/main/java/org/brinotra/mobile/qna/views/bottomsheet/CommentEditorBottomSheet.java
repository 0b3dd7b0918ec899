/*
 * Bottom sheet dialog for writing a new comment on an answer or editing an existing one. A live
 * character counter also acts as the submit button. The ids from newInstance pick the target, and
 * a comment id above zero selects edit mode. onActivityCreated must run before a submit, since it
 * reads the sheet behaviour and creates the presenter that sends the request. Results come back
 * through the ResponseListener methods: onResponse parses the reply, reports status 5 for success
 * or 3 for failure to the CommentListner, and dismisses the sheet.
 */
package org.brinotra.mobile.qna.views.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.model.CommentBean;
import org.brinotra.mobile.qna.parser.QuestionDetailParser;
import org.brinotra.mobile.qna.presenter.QuestDetailPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestDetailPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CustomTypeFaceSpan;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CommentEditorBottomSheet extends BottomSheetDialogFragment implements ResponseListener, TextWatcher, View.OnClickListener {
    private final String LOG_TAG = "CommentEditorBottomSheet";
    private View parentLayout;
    private BottomSheetListener listener;
    private CoordinatorLayout.Behavior behavior;
    private BaseActivity activity;
    private EditText editText;
    /**
     * maxCharCount caps the length through the input filter and is shown in the counter. The ids
     * come from the arguments and default to 0.
     */
    private int maxCharCount = 3000, answer_id, comment_id, parent_comment_id;
    private String comment_desc, SCREEN_ID = "";
    private TextView textView_charCount;
    private QuestDetailPresenter mPresenter;
    private CustomProgressDialog mProgressDialog;
    /**
     * A comment_id above zero makes the sheet edit that comment. Zero or less posts a new comment
     * under answer_id, sending parent_comment_id as its parent.
     */
    public static CommentEditorBottomSheet newInstance(int answer_id, int comment_id, int parent_comment_id, String comment_desc) {
        CommentEditorBottomSheet fragment = new CommentEditorBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("answer_id", answer_id);
        bundle.putInt("comment_id", comment_id);
        bundle.putInt("parent_comment_id", parent_comment_id);
        bundle.putString("comment_desc", comment_desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CommentEditorBottomSheet() {
    }

    /**
     * Reads the ids and initial text back from the arguments. A missing key leaves the int fields
     * at 0 and comment_desc null.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetStyle);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            answer_id = bundle.getInt("answer_id");
            comment_id = bundle.getInt("comment_id");
            parent_comment_id = bundle.getInt("parent_comment_id");
            comment_desc = bundle.getString("comment_desc");
        }
    }

    public void setListener(BottomSheetListener bottomSheetListener) {
        this.listener = bottomSheetListener;
    }

    private CommentListner commentListner;
    public void setCommentListner(CommentListner commentListner){
        this.commentListner = commentListner;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, because toasts, colors and typefaces all go through
        // this reference. Any other host fails this cast.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.parentLayout = inflater.inflate(R.layout.layout_bottom_sheet_comment_editor, container);
        editText = parentLayout.findViewById(R.id.edittext_comment);
        editText.setBackground(getDrawable());
        editText.setTypeface(TypefaceUtils.getOpenSens(activity));
        editText.addTextChangedListener(this);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxCharCount)});
        textView_charCount = parentLayout.findViewById(R.id.textView_charCount);
        // Starts the counter at 0. If initial text is set below, the text watcher replaces this
        // with the real length.
        updateViewCount(0, false);
        textView_charCount.setOnClickListener(this);
        if(StringUtils.isTextValid(comment_desc)){
            editText.setText(comment_desc);
            // Moves the cursor to the end of the prefilled comment, so editing continues after it.
            editText.setSelection(editText.getText().length());
        }
        return parentLayout;
    }

    /**
     * Builds the counter from styled parts. Below the cap it reads count/max, for example 12/3000.
     * At the cap the count is replaced by the max and followed by a red note, giving
     * 3000/3000(Limit raised).
     */
    private void updateViewCount(int count , boolean isLimitRaised) {
        Spannable spannable = isLimitRaised ?
                SpannableBuilder
                        .getBuilderForMultipleText()
                        .addText("" + maxCharCount, new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)), ContextCompat.getColor(activity, R.color.color_grey_19), Utils.spToPx(activity, 12))
                        .addText("/" + maxCharCount, new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)), ContextCompat.getColor(activity, R.color.color_light_grey_19), Utils.spToPx(activity, 12))
                        .addText("(Limit raised)", new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)), ContextCompat.getColor(activity, R.color.color_red_20), Utils.spToPx(activity, 12))
                        .build()
                : SpannableBuilder
                .getBuilderForMultipleText()
                .addText("" + count, new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)), ContextCompat.getColor(activity, R.color.color_grey_19), Utils.spToPx(activity, 12))
                .addText("/" + maxCharCount, new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(activity)), ContextCompat.getColor(activity, R.color.color_light_grey_19), Utils.spToPx(activity, 12))
                .build();
        textView_charCount
                .setText(spannable);
    }

    private GradientDrawable getDrawable() {
        return new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeWidth(Utils.dpToPx(1))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                .cornerRadius(Utils.dpToPx(4))
                .createShape(activity);
    }

    /**
     * Forwards each sheet state change to the BottomSheetListener, if one is set. Slide offsets
     * are only logged.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            Utils.printLog("OnSlide", " slideOffset " + slideOffset);
        }
    };

    /**
     * After each layout pass, when the content is shorter than the screen, the peek height is set
     * to the content height so the collapsed sheet shows all of it. This casts behavior, so it
     * depends on onActivityCreated having read a BottomSheetBehavior first.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Utils.printLog(LOG_TAG, "OnGlobalLayoutChange" + " " +parentLayout.getMeasuredHeight());
            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
            if ( screenHeight > parentLayout.getMeasuredHeight()) {
                ((BottomSheetBehavior) behavior).setPeekHeight(parentLayout.getMeasuredHeight());
            }
        }
    };

    @SuppressLint("WrongViewCast")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet's parent view carries the CoordinatorLayout behaviour. The state callback is
        // attached only when that behaviour is a BottomSheetBehavior.
        behavior = ((CoordinatorLayout.LayoutParams) ((View)parentLayout.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        TokenService service = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
        // The presenter gets this fragment as its response listener. Until this point
        // createApiRequest sends nothing, because mPresenter is null.
        mPresenter = new QuestDetailPresenterImpl(this, service);
        // Registered only after behavior has been read, since the layout listener casts it.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(listener != null){
            // Every dismissal, including the one after a response, is reported to the listener as
            // STATE_HIDDEN.
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s) {
        // Counts the trimmed text, so leading and trailing spaces are not counted. The limit note
        // appears only when the trimmed length equals maxCharCount, which the length filter keeps
        // as the upper bound.
        updateViewCount(s.toString().trim().length(), s.toString().trim().length() == maxCharCount);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.textView_charCount:
                // Tapping the counter submits the comment. Request code 2 edits comment_id and
                // code 1 posts a new comment, and onResponse switches on these same codes.
                createApiRequest( comment_id > 0 ? 2 : 1);
                break;
        }
    }

    /**
     * Checks run in order: text that StringUtils.isTextValid accepts, then network, then
     * presenter. A failed text or network check shows a toast and stops, while a null presenter
     * stops silently. A post sends the JSON body from getJson. An edit sends the raw text with
     * comment_id, the app version and the fixed os string android.
     */
    public void createApiRequest(int requestCode) {
        String comment = editText.getText().toString();
        if(!StringUtils.isTextValid(comment)) {
            activity.showToast("Please write your comment ");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            return;
        }
        if (mPresenter != null) {
            if(requestCode == 1) {
                mPresenter.postComment(getJson(), requestCode, true);
            }else {
                mPresenter.editComment(requestCode, comment_id, comment, true, GTMUtils.getVersionName(activity), "android");
            }
            return;
        }
    }
    @Override
    public void startProgress() {
        if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(activity);
                mProgressDialog.setCancelable(false);
                mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // The dialog is created once and reused. It is shown only when it is not already showing
        // and the activity is not finishing.
        if (mProgressDialog != null && mProgressDialog.getWindow() != null && !mProgressDialog.isShowing() && !activity.isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader reader, int responseCode) {
        int status;
        // Code 1 is a post reply, parsed into a CommentBean: a null bean gives status 3 and a bean
        // gives 5, which also logs a submit event. After any code, including unknown ones, the
        // sheet is dismissed.
        switch (responseCode){
            case 1 :
                QuestionDetailParser questionDetailParser = new QuestionDetailParser();
                    questionDetailParser.setScreenName(SCREEN_ID);
                    CommentBean commentBean = questionDetailParser.parseCommentResponse(activity, reader);

                    if(commentBean == null){
                        status = 3;
                    }else {
                        status = 5;
                    }
                    if (commentListner!=null ) {
                        if(status  == 5)
                            logFirebaseEvent("Comment","submit");
                        // The listener also hears about failures, receiving status 3 and a null
                        // bean.
                        commentListner.onCommentPost(status, responseCode, answer_id, commentBean);
                    }
                break;
            case 2 :
                parseEditCommentResponse(responseCode, reader);
                break;
        }
        dismiss();
    }

    /**
     * Logs one qna event whose bundle maps the action name to the status, for example Comment to
     * submit.
     */
    private void logFirebaseEvent(String action, String status){
        Bundle bundle = new Bundle();
        bundle.putString(action, status);
        FireBase.logEvent(activity, "qna", bundle);
    }

    /**
     * Reads the edit reply field by field, skipping null values and unknown keys. The message,
     * comment_text and id values go into the bundle next to answer_id for the listener.
     */
    private void parseEditCommentResponse(int responseCode,  Reader reader) {
        int status;
        JsonReader j = new JsonReader(reader);
        boolean result = false;
        String status_string = null;
        Bundle bundle = new Bundle();
        bundle.putInt("answer_id", answer_id);
        try {
            j.beginObject();
            while (j.hasNext()) {
                String name = j.nextName();
                if (j.peek() == JsonToken.NULL) {
                    j.skipValue();
                } else {

                    switch (name) {
                        case "status":
                            status_string = j.nextString();
                            break;
                        case "result":
                            result = j.nextBoolean();
                            break;
                        case "message":
                            bundle.putString("message", j.nextString());
                            break;
                        case "comment_text":
                            bundle.putString("comment_text", j.nextString());
                            break;
                        case "id":
                            bundle.putInt("id", j.nextInt());
                            break;
                        default:
                            j.skipValue();
                    }
                }
            }
            j.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a read error, so the listener is still called. result starts false,
            // so a reply without result true, or with status error in any letter case, gives 3;
            // otherwise it gives 5.
            if((status_string != null && status_string.equalsIgnoreCase("error")) || !result) {
                status = 3;
            } else {
                status = 5;
            }
            if (commentListner!=null )  commentListner.onCommentEdit(status, responseCode, bundle);
        }
    }

    @Override
    public void stopProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(final Throwable error, final Object... tag) {
        // tag[0] is read unconditionally, so callers must pass at least one tag. The dismiss and
        // the toast are posted to the UI thread, so this method can be called from any thread.
        final String errorMsg = Utils.onViewError(activity, error, SCREEN_ID, tag[0] + "");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismiss();
                activity.setToastMethod(errorMsg);
            }
        });
    }

    /**
     * Builds the post body, for example
     * {"comment_text":"Hi","answer_id":7,"parent_comment_id":0,"app_version":...,"os_version":"android"}.
     * The id field is added only when comment_id is above zero.
     */
    private String getJson() {
        StringWriter writer = new StringWriter();
        JsonWriter jasonWriter = new JsonWriter(writer);
        try {
            try {
                jasonWriter.beginObject();
                jasonWriter.name("comment_text").value(editText.getText().toString());
                jasonWriter.name("answer_id").value(answer_id);
                jasonWriter.name("parent_comment_id").value(parent_comment_id);
                if(comment_id > 0)
                    jasonWriter.name("id").value(comment_id);
                jasonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
                jasonWriter.name("os_version").value("android");
                jasonWriter.endObject();

                jasonWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        String s = writer.toString();
        Utils.printLog(LOG_TAG, s);
        return s;
    }

    /**
     * Receives the outcome of a post or an edit, with status 5 for success and 3 for failure.
     * responseCode is 1 for a post and 2 for an edit.
     */
    public interface CommentListner{
        void onCommentPost(int status, int responseCode, int answerId, CommentBean commentBean);
        void onCommentEdit(int status, int responseCode, Bundle bundle);
    }

}
