/*
 * Sends a delete request for a question or an answer and passes the server's reply back to the
 * screen. deleteQuestion checks the network, builds a JSON body from the constructor's Bundle and
 * hands it to the presenter. The presenter replies through onResponse, because this helper is its
 * ResponseListener. onResponse reads the reply into a new Bundle and delivers it to the
 * NotifyQnAListener's onDelete on the UI thread.
 */
package org.brinotra.mobile.helper;

import android.os.Bundle;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.AskQuestionPresenter;
import org.brinotra.mobile.presenters.impl.AskQuestionPresenterImpl;
import org.brinotra.mobile.qna.NotifyQnAListener;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class EditQuestionHelper implements ResponseListener {
    private static final String LOG_TAG = "EditQuestionHelper";
    public static final int ACTION_EDIT = 0;
    public static final int ACTION_DELETE = 1;
    /**
     * The item being deleted: data_type, title or description, ques_nid, ans_nid and the list
     * position.
     */
    private Bundle bundle;
    private NotifyQnAListener resultListener;
    private BaseActivity activity;
    private int actionToPerform;
    private AskQuestionPresenter presenter;

    public EditQuestionHelper(Bundle bundle , int action , BaseActivity activity, final NotifyQnAListener resultListener) {
        this.bundle = bundle;
        this.actionToPerform = action;
        this.activity = activity;
        this.presenter = new AskQuestionPresenterImpl(this);
        this.resultListener = resultListener;
    }

    public void deleteQuestion() {
        // With no network, no request is sent and only a toast is shown, so the listener is not
        // called.
        if (NetworkUtils.isNetworkAvailable(activity))
            presenter.deleteQuestion(getDeleteQuesJson(), 1);
        else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Returns an empty string if writing fails. A "question" body carries title and question_id,
     * and an "answer" body carries desc, question_id and ans_id. Any other or missing type sends
     * only data_type and the fixed fields. For example, an answer with ques_nid 7 and ans_nid 12
     * is sent as question_id 7 and ans_id 12.
     */
    private String getDeleteQuesJson() {
        String json = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();

            String data_type = bundle.getString("data_type", "");
            writer.name("data_type").value(data_type);
            if(data_type.equals("question")){
                writer.name("title").value(bundle.getString("title"));
                writer.name("question_id").value(bundle.getInt("ques_nid"));
            }else if(data_type.equals("answer")){
                writer.name("desc").value(bundle.getString("description"));
                writer.name("question_id").value(bundle.getInt("ques_nid"));
                writer.name("ans_id").value(bundle.getInt("ans_nid"));
            }
            writer.name("delete").value("yes");
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");

            writer.endObject();
            // Closing flushes the writer so the StringWriter holds the whole object before
            // toString reads it.
            writer.close();
            json = stringWriter.toString();
            Utils.printLog(LOG_TAG, "json=" + json);
        } catch (IOException e) {
            Utils.printLog(LOG_TAG, "Exc json=" + e.toString());
        }
        return json;
    }

    @Override
    public void onResponse(Reader response, int requestCode) {
        JsonReader reader = new JsonReader(response);
        final Bundle bundle = new Bundle();
        // Only position is copied from the original Bundle, as -1 when the caller gave none.
        bundle.putInt("position", this.bundle.getInt("position", -1));
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                // JSON nulls are skipped so that nextString or nextInt is never called on a null
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    switch (key) {
                        case "status":
                            Parser statusParser = new Parser();
                            // Only a parsed status of 2 lets processing go on; any other value
                            // returns at once and the listener is never told.
                            if (statusParser.parseStatusOfQnA(activity, reader) == 2)
                                bundle.putString("status", statusParser.getStatus());
                            else
                                return;
                            break;
                        case "update":
                            // An update message ends processing without notifying the listener.
                            new Parser().parseUpdateMessage(activity, reader);
                            return;
                        case "nid":
                            bundle.putString("nid", reader.nextString());
                            break;
                        case "msg":
                            bundle.putString("msg", reader.nextString());
                            break;
                        case "question_publish_status":
                            bundle.putInt("question_status", reader.nextInt());
                            break;
                        case "answer_publish_status":
                            bundle.putInt("answer_status", reader.nextInt());
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();
        } catch (IOException e) {
            // After a read error the code still falls through to the callback, which then gets
            // only the keys read so far.
            e.printStackTrace();
        }
        if(resultListener != null){
            // The listener runs on the main thread, whatever thread delivered the reply.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    resultListener.onDelete(bundle);
                }
            });
        }
    }

    @Override
    public void onError(Throwable error, Object... extras) {

    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }
}
