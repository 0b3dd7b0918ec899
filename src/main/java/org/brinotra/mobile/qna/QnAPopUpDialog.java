/*
 * Shows a half-screen-wide popup with Edit and Delete entries under an anchor view, for either a
 * question or an answer. One constructor takes a QuestionBean and a list position for question
 * mode. The other takes a question id, a title and an AnswerListBean, and its isEdit flag sets the
 * mode. Edit opens the question editor, or for an answer starts PostAnswerActivity from the
 * listener, which must then be a Fragment. Delete closes the popup, asks for confirmation and then
 * passes a Bundle describing the item to EditQuestionHelper.
 */
package org.brinotra.mobile.qna;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.helper.EditQuestionHelper;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.PostAnswerActivity;

public class QnAPopUpDialog implements View.OnClickListener {
    /**
     * These view ids are given to the two popup entries so that onClick can tell them apart.
     */
    private static final int ID_TEXT_EDIT = 1;
    private static final int ID_TEXT_DELETE = 2;

    /**
     * This is read once at construction, and the popup is made half this width.
     */
    private int screenWidth;

    private LinearLayout layoutOfPopup;
    private PopupWindow popupWindow;

    private BaseActivity activity;
    /**
     * Only the answer constructor sets this; it is the parent question id used when editing or
     * deleting an answer.
     */
    private int questionNid;
    /**
     * When true, the question branches read qBean; when false, the answer branches read
     * answerBean, questionNid and quesTitle.
     */
    private boolean isQuestion;
    private String quesTitle;
    private AnswerListBean answerBean;
    /**
     * Only the question constructor sets this.
     */
    private QuestionBean qBean;

    private NotifyQnAListener resultListener;
    /**
     * The question's list position, sent along when a question is deleted.
     */
    private int mPosition;

    public QnAPopUpDialog(BaseActivity activity, QuestionBean qBean,
                          NotifyQnAListener qNAListener,
                          boolean isQuestion, int position) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.activity = activity;
        this.qBean = qBean;
        this.resultListener = qNAListener;
        this.mPosition = position;
        this.isQuestion = isQuestion;
        // The layout has to exist before popupInit wraps it in the PopupWindow.
        createCustomView();
        popupInit();
    }

    public QnAPopUpDialog(BaseActivity activity, NotifyQnAListener qNAListener,
                          int quesNid, String title, AnswerListBean answerBean, boolean isEdit) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.activity = activity;
        this.questionNid = quesNid;
        this.resultListener = qNAListener;
        this.quesTitle = title;
        this.answerBean = answerBean;
        // isEdit sets the same mode flag that the question constructor sets; answer mode reads the
        // fields set just above.
        this.isQuestion = isEdit;
        createCustomView();
        popupInit();
    }

    private void createCustomView() {
        layoutOfPopup = new LinearLayout(activity);
        layoutOfPopup.setOrientation(LinearLayout.VERTICAL);
        layoutOfPopup.addView(getPopupText("Edit", ID_TEXT_EDIT));
        layoutOfPopup.addView(getPopupText("Delete", ID_TEXT_DELETE));
    }

    private TextView getPopupText(String text, int id) {
        TextView popupText = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(5), Utils.dpToPx(8), Utils.dpToPx(5));
        popupText.setLayoutParams(params);
        popupText.setText(text);
        // Both entries share this instance as their click listener, and the id set here decides
        // which branch of onClick runs.
        popupText.setId(id);
        popupText.setGravity(Gravity.CENTER_VERTICAL);
        popupText.setOnClickListener(this);
        popupText.setPadding(Utils.dpToPx(8), Utils.dpToPx(5), Utils.dpToPx(8), Utils.dpToPx(5));
        return popupText;
    }

    private void popupInit() {
        // The width is half the screen, for example 540 px on a 1080 px display; the height wraps
        // the two entries.
        popupWindow = new PopupWindow(layoutOfPopup,
                screenWidth / 2,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being outside touchable and focusable lets a tap elsewhere or the back key close the
        // popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.drawable.dialog_holo_light_frame));
        popupWindow.setContentView(layoutOfPopup);
    }

    /**
     * show custom popup dialog below the anchor view
     */
    public void showPopUpDilaog(View anchorView) {
        // The popup's top-left corner goes at the anchor's left edge and bottom edge, in screen
        // coordinates; nothing is shown when no Rect is found.
        Rect locateView = locateView(anchorView);
        if (locateView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT,
                    locateView.left, locateView.bottom);
        }
    }

    /**
     * Returns the anchor's bounds in screen pixels, or null for a null anchor or when
     * getLocationOnScreen throws a NullPointerException. For example, an anchor at (100, 300) that
     * is 200 wide and 48 tall gives left 100, top 300, right 300 and bottom 348.
     */
    public static Rect locateView(View anchorView) {
        Rect loc = null;
        if (anchorView == null)
            return null;
        int[] location = new int[2];
        try {
            anchorView.getLocationOnScreen(location);
            loc = new Rect();
            loc.left = location[0];
            loc.top = location[1];
            loc.right = loc.left + anchorView.getWidth();
            loc.bottom = loc.top + anchorView.getHeight();
        } catch (NullPointerException npe) {

        }
        return loc;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case ID_TEXT_EDIT:
                if (isQuestion) {
                    // Question edit opens AskQuestionActivity with the fixed string question_view
                    // and request code 1004.
                    AskQuestionActivity.start(activity, qBean.getqNid(), qBean.getQuestionTitle(), "question_view", 1004);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    // Answer edit passes the answer id and text, plus the parent question id and
                    // title, as extras.
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(activity, PostAnswerActivity.class);
                    bundle.putInt("ans_nid", answerBean.getAnswerId());
                    bundle.putString("ans_desc", answerBean.getAnswerDesc());
                    bundle.putInt("ques_nid", questionNid);
                    bundle.putString("ques_title", quesTitle);
                    intent.putExtras(bundle);
                    // Request code 1005 marks an answer edit result; the answer's own screen (the
                    // listener) receives it.
                    ((Fragment) resultListener).startActivityForResult(intent, 1005);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                break;
            case ID_TEXT_DELETE:
                // The popup closes before the confirm dialog opens, so the two never show
                // together.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog is not cancelable, so it closes only through OK or Cancel.
        builder.setCancelable(false);
        StringBuilder sb = new StringBuilder();
        sb.append("Are you sure you want to delete this ");
        // The message names a question in question mode and an answer otherwise.
        if (isQuestion) {
            sb.append("question?");
        } else {
            sb.append("Answer?");
        }
        builder.setMessage(sb.toString());
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichSide) {
                // User clicked OK button
                dialog.dismiss();
                deleteData();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichSide) {
                // User clicked Cancel button
                dialog.dismiss();
            }
        });

        AlertDialog mAlertDialog = builder.create();
        // The dialog is shown only when it has a window, is not already showing and the activity
        // is not finishing.
        if (mAlertDialog.getWindow() != null && !mAlertDialog.isShowing())
            if (activity != null && !activity.isFinishing())
                mAlertDialog.show();
    }

    /**
     * Builds the Bundle that EditQuestionHelper needs and calls its deleteQuestion in both modes;
     * the two Bundles differ in their data_type value and in their keys.
     */
    private void deleteData() {
        if (isQuestion) {
            Bundle bundle = new Bundle();
            bundle.putString("title", qBean.getQuestionTitle());
            bundle.putInt("ques_nid", qBean.getqNid());
            bundle.putString("data_type", "question");
            bundle.putInt("position", mPosition);
            // A question delete carries the title, the question id and the list position.
            new EditQuestionHelper(bundle, 1, activity, resultListener)
                    .deleteQuestion();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("data_type", "answer");
            bundle.putInt("ques_nid", questionNid);
            // An answer delete carries the parent question id, the answer id and the answer text.
            bundle.putInt("ans_nid", answerBean.getAnswerId());
            bundle.putString("description", answerBean.getAnswerDesc());
            new EditQuestionHelper(bundle, 1, activity,
                    resultListener) //Working as delete answer.
                    .deleteQuestion();
        }
    }
}
