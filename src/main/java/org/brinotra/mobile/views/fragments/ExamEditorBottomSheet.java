/*
 * Bottom sheet that shows every entry of an exam editor field as a heading above the entry's HTML
 * in a WebView, all stacked in one layout. newInstance stores the title and the parcelable bean.
 * onCreateDialog hooks the show event and onDismiss the close, so a BottomSheetStateListener set
 * through setListener hears STATE_DIALOG_OPEN on show and BottomSheetBehavior.STATE_HIDDEN on
 * dismiss. The listener must be set before the sheet shows to get the open event. It is held only
 * in a field, so it does not survive re-creation of the fragment.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.models.ExamEditorFieldBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.WebUtilHelper;
import org.brinotra.mobile.views.ExamViewActivity;

/**
 * Bottom sheet with every entry of an exam editor field: a heading (left out for type "exam")
 * above the entry's HTML. Open and hide are reported to the optional listener.
 */
public class ExamEditorBottomSheet extends BottomSheetDialogFragment {
    /**
     * Sent when the dialog is shown, as by the other exam view sheets.
     */
    public static final int STATE_DIALOG_OPEN = 101;
    /**
     * Optional; every use checks it for null.
     */
    private BottomSheetStateListener listener;

    public static ExamEditorBottomSheet newInstance(String title, ExamEditorFieldBean bean) {
        ExamEditorBottomSheet sheet = new ExamEditorBottomSheet();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("data", bean);
        sheet.setArguments(args);
        return sheet;
    }

    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The open event fires when the dialog is actually shown, not when it is created.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (listener != null) listener.onStateChanged(STATE_DIALOG_OPEN);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_exam_view_bottom_sheet_editor_view, container, false);
        // Requires ExamViewActivity as host, which supplies the typeface context and the short
        // exam name.
        ExamViewActivity activity = (ExamViewActivity) getActivity();
        TextView title = root.findViewById(R.id.text_title);
        title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        title.setText(getArguments().getString("title"));
        root.findViewById(R.id.image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ExamEditorFieldBean bean = getArguments().getParcelable("data");
        LinearLayout container1 = root.findViewById(R.id.lineaLayout);
        // Type "exam", in any letter case, hides every heading. Otherwise each heading is the
        // short name followed directly by the key, with no separator.
        boolean examType = "exam".equalsIgnoreCase(bean.getExamType());
        for (String key : bean.getMap().keySet()) {
            // Inflated with attachToRoot false so the layout params come from container1; the item
            // is added explicitly below.
            View item = inflater.inflate(R.layout.layout_exam_view_bottom_sheet_sub_editor_view, container1, false);
            TextView heading = item.findViewById(R.id.textview_subheading);
            heading.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            if (examType) heading.setVisibility(View.GONE);
            else heading.setText(activity.getExamShortName() + key);
            WebView webView = item.findViewById(R.id.web_view);
            webView.getSettings().setJavaScriptEnabled(true);
            // Each entry's HTML is wrapped with the Open Sans font from the app's assets before
            // loading, with JavaScript enabled for that content.
            WebUtilHelper.loadString(webView, WebUtilHelper.setCustomFont(bean.getMap().get(key), "file:///android_asset/OpenSans-Regular.ttf"));
            container1.addView(item);
        }
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reported after the superclass has handled the dismissal, with the behaviour's hidden
        // state as the close signal.
        if (listener != null) listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
    }
}
