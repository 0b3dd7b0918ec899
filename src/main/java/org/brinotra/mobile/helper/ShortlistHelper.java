/*
 * Wraps the shortlist network calls for a hosting BaseActivity and routes their results back to
 * it. Each public request builds a small JSON body and passes it to the presenter with callback id
 * 1 (fetch the courses of a college) or 2 (shortlist a course). onResponse parses the Reader on
 * the delivering thread and then does all UI work through runOnUiThread. The presenter drives the
 * progress dialog through startProgress and stopProgress, and the host's onPause and onResume keep
 * it hidden or re-shown while a request is still running. A static helper also shows a styled
 * snackbar that links to the shortlisted-colleges screen.
 */
package org.brinotra.mobile.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ShortlistDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ShortlistPresenter;
import org.brinotra.mobile.presenters.impl.ShortlistPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ShortlistCourseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.engUgCollegeWidget.VisitedShortListedCollegesActivity;

public class ShortlistHelper implements ResponseListener {
    private static final String LOG_TAG = "ShortlistHelper";
    public static final String ACTION_SHORTLIST = "com.action.shortlist";

    private BaseActivity activity;
    private CustomProgressDialog progressDialog;
    private ShortlistPresenter presenter;
    private ShortlistListener shortlistListener;
    /**
     * Set by getShortlistCourseList and read later in the callback-1 response, so it always holds
     * the value from the most recent course-list request.
     */
    private String actionLocation;

    public ShortlistHelper(BaseActivity activity,ShortlistListener shortlistListener) {
        this.activity = activity;
        this.shortlistListener=shortlistListener;
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        TokenService tokenService = new TokenService(preferenceUtils.getTokens());
        presenter = new ShortlistPresenterImpl(this, tokenService);
        progressDialog = new CustomProgressDialog(activity);
        progressDialog.setCancelable(false);
    }

    public void getShortlistCourseList(String college_id,String action_location) {
        actionLocation=action_location;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Because courseList is true, only college_id is written, under "id", so the -1 and
            // empty strings are ignored. Callback id 1 selects the course-list branch of
            // onResponse.
            presenter.getShortlistCourses(getJsonString(college_id,-1,"","",true),1);
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    public void shortlistCourse(int action,String location,String course_id) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // With courseList false, the empty college id is not written. Callback id 2 selects
            // the shortlist-result branch of onResponse.
            presenter.shortlistCollegeCourse(getJsonString("",action,location,course_id,false),2);
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Builds one JSON object. For example, a course-list call with college_id "42" gives
     * {"id":"42","app_version":<version name>,"os_version":"android"}. A shortlist call writes
     * course_id, action and action_location instead of id. If the writer throws, the error is
     * printed and the initial empty jsonString is returned.
     */
    private String getJsonString(String college_id,int action,String location,String course_id,boolean courseList) {
        String jsonString = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            if(courseList) {
                jsonWriter.name("id").value(college_id);
            }
            else {
                jsonWriter.name("course_id").value(course_id);
                jsonWriter.name("action").value(action);
                jsonWriter.name("action_location").value(location);
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            // Closing before toString completes the document. Gson's JsonWriter.close throws
            // IOException if the object was left unfinished, and that lands in the catch below.
            jsonWriter.close();
            jsonString = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog(LOG_TAG,"jsonString=" + jsonString);
        return jsonString;
    }

    @Override
    public void startProgress() {
        // The dialog is shown only when it has a window, is not already visible and the activity
        // is not finishing, so repeated calls and calls during teardown do nothing.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(final Reader reader, int callbackId) {
        // A fresh parser per response keeps parsed data from leaking between calls. Parsing runs
        // on whatever thread delivers the response, and only the follow-up UI work is posted.
        final ShortlistDataParser parser = new ShortlistDataParser();
        if(callbackId==1) {
            final int status = parser.parseShortlistCourseList(activity, reader);
            // For any status other than 2, nothing further happens for this response.
            if (status == 2) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is told only when no course is left to shortlist.
                        if(parser.getShortlistCourseData().size()>0) {
                            // The course list, college count and the remembered action location go
                            // to the course screen. Its result returns to the host's
                            // onActivityResult under REQ_CODE_SHORTLIST.
                            Intent intent=new Intent(activity, ShortlistCourseActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putInt("College_count",parser.getCollegeCount());
                            bundle.putParcelableArrayList("course_list",parser.getShortlistCourseData());
                            bundle.putString("action_location",actionLocation);
                            bundle.putBoolean("is_shortlist",true);
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent,ShortlistCourseActivity.REQ_CODE_SHORTLIST);
                        }else
                            shortlistListener.onAllShortlisted();
                    }
                });
            }
        }
        else if(callbackId==2) {
            final int status = parser.parseShortlistResponse(reader,activity);
            if (status == 2) {
                // When the host is itself the course screen, a success ends that screen and
                // returns course_id and action as result extras to whoever started it. In that
                // path the listener and the broadcast are not used.
                if(activity instanceof ShortlistCourseActivity) {
                    final Intent intent=new Intent();
                    intent.putExtra("course_id",parser.getShortlistedCourseId());
                    intent.putExtra("action",parser.getShortlistAction());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.setResult(Activity.RESULT_OK,intent);
                            activity.finish();
                        }
                    });

                }
                else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shortlistListener.onSuccess(parser.getShortlistedCourseId(),parser.getShortlistAction());
                            // The course id string is converted with Utils.getInt for the integer
                            // "id" extra, so ACTION_SHORTLIST receivers get both the action and
                            // the course id.
                            sendBroadcast(activity,parser.getShortlistAction(),Utils.getInt(parser.getShortlistedCourseId()));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable, Object... objects) {
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only hides the dialog; the request keeps running, and onResume decides whether to show it
     * again.
     */
    public void onPause() {
        stopProgress();
    }

    public void onResume() {
        if (presenter != null) {
            // The dialog is re-shown only while the presenter reports it is still subscribed,
            // meaning a request is still outstanding.
            if (!presenter.isUnSubscribe()) {
                startProgress();
            }

        }
    }

    /**
     * Returns without showing anything when mainContent is null. The action opens the
     * shortlisted-colleges list, filtered by the given domain and education level with status
     * "Shortlisted", and finishes the calling activity.
     */
    public static void showSnackBarView(final BaseActivity activity,View mainContent,String text, final int domainId, final int levelId) {
        if(mainContent==null)
            return;

        // This label is passed to setAction, but the action's text is replaced by "View List"
        // further down before the snackbar is shown.
        String str_login = "LOGIN";

        final Snackbar snackbar = Snackbar.make(mainContent, text, Snackbar.LENGTH_LONG).setAction(str_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VisitedShortListedCollegesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domainId);
                bundle.putInt("education_level", levelId);
                bundle.putString("status", "Shortlisted");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.finish();
            }
        });

        View sbView = snackbar.getView();
        // Looks up the snackbar's own text and action views by their ids so that colour, size and
        // typeface can be overridden.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(TypefaceUtils.getOpenSens(activity));

        TextView tv_snackbar_action=(TextView)sbView.findViewById(R.id.snackbar_action);
        tv_snackbar_action.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_24));
        tv_snackbar_action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_snackbar_action.setTypeface(TypefaceUtils.getOpenSensBold(activity));
        tv_snackbar_action.setBackground(new ShapeDrawable()
                .shapeType(0)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .cornerRadius(Utils.dpToPx(2)).createShape(activity));
        tv_snackbar_action.setPadding(Utils.dpToPx(12),0,Utils.dpToPx(12),0);
        tv_snackbar_action.setText("View List");
        // Edits the action view's existing LinearLayout params object in place before show, giving
        // it wrap-content height and 8dp vertical margins.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)tv_snackbar_action.getLayoutParams();
        layoutParams.height= LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin=Utils.dpToPx(8);
        layoutParams.bottomMargin=Utils.dpToPx(8);

        snackbar.show();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered inside this app process get
     * ACTION_SHORTLIST.
     */
    private void sendBroadcast(BaseActivity activity, int shortlistAction,int id) {
        Intent intent = new Intent(ACTION_SHORTLIST);
        intent.putExtra("action", shortlistAction);
        intent.putExtra("id", id);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Implemented by the host. onSuccess receives the shortlisted course id and action from a
     * callback-2 response when the host is not the course screen. onAllShortlisted fires when a
     * callback-1 response holds no courses.
     */
    public interface ShortlistListener {
        void onSuccess(String courseId,int action);
        void onAllShortlisted();
    }
}
