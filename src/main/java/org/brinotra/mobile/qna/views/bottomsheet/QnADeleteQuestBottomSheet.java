/*
 * Shows a bottom-sheet confirmation for deleting a question, answer or comment, and sends the
 * matching delete call through a presenter when the user confirms. newInstance packs the title,
 * subtitle, id and entity type into the arguments, and onCreate reads them back. onActivityCreated
 * styles the views, wires the clicks and the sheet-state callback, and builds the presenter last,
 * so createApiRequest sends nothing before it has run. The fragment is the presenter's
 * ResponseListener: startProgress and stopProgress drive a progress dialog, onResponse with type 1
 * parses the result and reports it to the optional BottomSheetListener, and onError shows a toast.
 * Both the response and error paths dismiss the sheet on the UI thread.
 */
package org.brinotra.mobile.qna.views.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.presenter.QuestDetailPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestDetailPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class QnADeleteQuestBottomSheet extends BottomSheetDialogFragment
        implements View.OnClickListener, ResponseListener {

    /**
     * createApiRequest compares these entity type values case-insensitively to choose the delete
     * call; any other value sends no request.
     */
    public static final String ENTITY_TYPE_QUESTION = "question";
    public static final String ENTITY_TYPE_COMMENT = "comment";
    public static final String ENTITY_TYPE_ANSWER = "answer";

    /**
     * Argument keys shared by newInstance and onCreate, so both must use the same constants for
     * the values to come back.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUB_TITLE = "subtitle";
    private static final String KEY_ENTITY_TYPE = "entity_type";
    private static final String KEY_ID = "id";

    /**
     * Stays empty and is only passed to Utils.onViewError in onError.
     */
    private String SCREEN_ID = "";
    private BaseActivity activity;
    /**
     * Optional and set through setListener; every use checks it for null first.
     */
    private BottomSheetListener listener;
    private View parentLayout;
    private QuestDetailPresenter mPresenter;
    private CustomProgressDialog mProgressDialog;
    private String title;
    private String subtitle;
    private int id;
    private String entityType;

    /**
     * Stores every value in the arguments Bundle rather than in fields, so onCreate can read them
     * again when the fragment is recreated.
     */
    public static QnADeleteQuestBottomSheet newInstance(String title, String subtitle, int id, String type) {
        QnADeleteQuestBottomSheet fragment = new QnADeleteQuestBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID, id);
        bundle.putString(KEY_ENTITY_TYPE, type);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SUB_TITLE, subtitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the fields keep their defaults: id 0 and null strings.
        if (bundle != null) {
            id = bundle.getInt(KEY_ID);
            entityType = bundle.getString(KEY_ENTITY_TYPE);
            title = bundle.getString(KEY_TITLE);
            subtitle = bundle.getString(KEY_SUB_TITLE);
        }
    }

    public void setListener(BottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated looks up the child views and the parent's
        // layout params from it.
        parentLayout = inflater.inflate(R.layout.layout_bottom_sheet_qna_delete_question, container);
        return parentLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView tvTitle = parentLayout.findViewById(R.id.tv_title);
        TextView tvSubTitle = parentLayout.findViewById(R.id.tv_subtitle);
        TextView tvYes = parentLayout.findViewById(R.id.tv_yes);
        TextView tvNo = parentLayout.findViewById(R.id.tv_no);
        tvTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        tvTitle.setText(title);
        tvSubTitle.setTypeface(TypefaceUtils.getOpenSens(activity));
        tvSubTitle.setText(subtitle);
        tvYes.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        tvNo.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        parentLayout.findViewById(R.id.image_cancel).setOnClickListener(this);
        // Assumes the sheet's parent uses CoordinatorLayout params; the behavior attached to those
        // params drives the sheet.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) parentLayout.getParent()).getLayoutParams();
        final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Registers the callback only for a BottomSheetBehavior, so drag and state changes reach
        // the listener through mBottomSheetBehaviorCallback.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // Yes gets a grey fill with a light-grey stroke, and No gets a red fill with a stroke of
        // the same red; both share the same stroke width and corner radius.
        GradientDrawable yesBgGradient = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.color_grey_3))
                .strokeWidth(Utils.dpToPx(1))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                .cornerRadius(Utils.dpToPx(activity, 1.3f))
                .createShape(activity);
        GradientDrawable noBgGradient = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.color_red_17))
                .strokeWidth(Utils.dpToPx(1))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_red_17))
                .cornerRadius(Utils.dpToPx(activity, 1.3f))
                .createShape(activity);
        tvYes.setBackground(yesBgGradient);
        tvNo.setBackground(noBgGradient);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        // Built with this fragment as the response listener and the tokens stored in preferences.
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
        mPresenter = new QuestDetailPresenterImpl(this, tokenService);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports STATE_HIDDEN whenever the dialog is dismissed, whatever closed it.
        super.onDismiss(dialog);
        if (null != listener) {
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onClick(View v) {
        // No and cancel break out to dismiss(). Yes returns without dismissing, so the sheet stays
        // open until onResponse or onError closes it. Unknown ids do nothing.
        switch (v.getId()) {
            case R.id.tv_no:
                break;
            case R.id.tv_yes:
                createApiRequest();
                return;
            case R.id.image_cancel:
                break;
            default:
                return;
        }
        dismiss();
    }

    public void createApiRequest() {
        // With no network it shows a toast and leaves the sheet open without sending a request.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            return;
        }
        if (mPresenter != null) {
            // The question call passes the id in fourth place, while the answer and comment calls
            // pass it second, followed by true.
            if (entityType.equalsIgnoreCase(ENTITY_TYPE_QUESTION)) {
                mPresenter.deleteQuestion(1, -1, -1, id
                        , GTMUtils.getVersionName(activity), "android");
            } else if (entityType.equalsIgnoreCase(ENTITY_TYPE_ANSWER)) {
                mPresenter.deleteAnswer(1, id, true, GTMUtils.getVersionName(activity), "android");
            } else if (entityType.equalsIgnoreCase(ENTITY_TYPE_COMMENT)) {
                mPresenter.deleteComment(1, id, true, GTMUtils.getVersionName(activity), "android");
            }
        }
    }

    @Override
    public void startProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(activity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (mProgressDialog != null && mProgressDialog.getWindow() != null
                && !mProgressDialog.isShowing() && !activity.isFinishing())
            mProgressDialog.show();
    }

    @Override
    public void onResponse(Reader response, int type) {
        // Only type 1 is parsed; other types are ignored and leave the sheet open.
        if (type == 1) {
            parseDeleteResponse(response);
        }
    }

    /**
     * Reads one flat JSON object: "result" goes into a boolean, and "id", "answer_id" and
     * "message" go into the Bundle. For example, {"result":true,"id":5,"message":null} gives
     * result true and a Bundle holding only id=5. On IOException parsing stops, and whatever was
     * read so far is still reported, with result false if it was never reached.
     */
    private void parseDeleteResponse(final Reader response) {
        JsonReader jsonReader = new JsonReader(response);
        JsonToken jsonToken;
        final Bundle mBundle = new Bundle();
        boolean result = false;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name;
                name = jsonReader.nextName();
                // Peeks first so that JSON nulls are skipped, because nextBoolean, nextInt and
                // nextString fail on a NULL token.
                jsonToken = jsonReader.peek();
                if (jsonToken == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "result":
                        result = jsonReader.nextBoolean();
                        break;
                    case "id":
                        mBundle.putInt("id", jsonReader.nextInt());
                        break;
                    case "answer_id":
                        mBundle.putInt("answer_id", jsonReader.nextInt());
                        break;
                    case "message":
                        mBundle.putString("message", jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the Runnable can capture it.
        final boolean finalResult = result;
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so the listener and dismissal always run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onDelete(finalResult, entityType, mBundle);
                }
                // Dismisses on the UI thread after the callback, allowing state loss because the
                // response can arrive after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void stopProgress() {
        // Does nothing if the dialog was never created or is not showing.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onError(Throwable error, Object... customInfo) {
        // customInfo must hold at least one element; only the first is used, and a null first
        // element becomes the string "null".
        String data = customInfo[0] + "";
        final String errorMsg = Utils.onViewError(activity, error, SCREEN_ID, data);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses with state loss allowed, as the success path does, then shows the
                // message.
                dismissAllowingStateLoss();
                activity.setToastMethod(errorMsg);
            }
        });

    }

    /**
     * Forwards every sheet state to the listener and ignores slide offsets.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
            if (null != listener) {
                listener.onStateChanged(newState);
            }
        }

        @Override
        public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
        }
    };

}
