package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONException;
import org.json.JSONObject;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ActivityCallbackListener;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.fragments.UserQnAListFragment;

/**
 * One list of the user's QnA activity, named by the "screen" extra (my_question, my_answer,
 * topic, my_follow_question, my_drafted_answer), shown by UserQnAListFragment.
 */
public class UserQnAActivity extends BaseActivity implements ActivityCallbackListener {

    /**
     * Implemented by the list fragment so that a follow change made elsewhere updates its row.
     */
    public interface FragmentListener {
        void updateFragment(int questionNid, int callType, int status, String qnaOperationType);
    }

    /**
     * The field is not saved with the state. After recreation it is looked up again from the
     * fragment manager, so results can still reach the list.
     */
    private UserQnAListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qna_user_activities);
        Toolbar toolbar = findViewById(R.id.user_question_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        String screen = getIntent().getStringExtra("screen");
        ((TextView) findViewById(R.id.user_question_toolbartitle)).setText(getScreenTitle(screen));
        // On first creation the list gets the stored domain and level (-1 when unset) and the
        // screen extra as listType. After recreation the restored fragment is reused instead of
        // adding a second one.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
            bundle.putInt("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
            bundle.putString("listType", screen);
            fragment = new UserQnAListFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        } else {
            fragment = (UserQnAListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    private String getScreenTitle(String screen) {
        // A switch on a null String throws, so a missing extra is mapped to "". That value, like
        // any unknown one, gives an empty title.
        switch (screen == null ? "" : screen) {
            case "my_question":
                return "My Questions";
            case "my_answer":
                return "My Answers";
            case "topic":
                return "Topics Followed";
            case "my_follow_question":
                return "Questions Followed";
            case "my_drafted_answer":
                return "Drafts";
            default:
                return "";
        }
    }

    /**
     * The request body every list page starts from; the fragment adds page_no and list_type.
     */
    public String getCommonJsonString() {
        // On a JSONException the fields put before it are still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
            json.put("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
            json.put("app_version", GTMUtils.getVersionName(this));
            json.put("os_version", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The fragment reports each loaded page; the screen has nothing to change for it.
     */
    @Override
    public void passData(int position) {
    }

    /**
     * Answers (1002) and comments (1003) posted from a list card come back here and update the row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results, results without data and results arriving before a list exists are
        // ignored.
        if (resultCode != RESULT_OK || data == null || fragment == null) {
            return;
        }
        // Any request code other than 1002 or 1003 is ignored.
        if (requestCode == 1002) {
            fragment.handleAnswerPost(data);
        } else if (requestCode == 1003) {
            fragment.handleCommentPost(data);
        }
    }
}
