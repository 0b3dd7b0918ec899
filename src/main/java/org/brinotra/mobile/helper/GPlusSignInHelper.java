/*
 * Wraps Google Sign-In for an activity and builds the sign-up JSON sent after it. A lazily created
 * singleton builds a sign-in client that asks for email and basic profile. It then either returns
 * the account already signed in or launches the sign-in screen, leaving the result to the
 * activity. signOut drops the singleton, so the next getInstance builds a fresh client bound to
 * the activity passed then. The static JSON builder is independent of the singleton and needs only
 * an account plus the user's choices.
 */
package org.brinotra.mobile.helper;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.BaseActivity;

public class GPlusSignInHelper {
    /**
     * The activity's onActivityResult must match this code to pick out the sign-in result started
     * in onSignInClick.
     */
    public static final int REQUEST_CODE_GPLUS_SIGN_IN = 1002;
    private static final String LOG_TAG = GPlusSignInHelper.class.getSimpleName();

    private BaseActivity mActivity;
    private GoogleSignInClient mGoogleSignInClient;
    private static GPlusSignInHelper instance;

    private GPlusSignInHelper(BaseActivity activity) {
        this.mActivity = activity;
        buildSignInOption();
    }

    /**
     * Only the activity from the first call is kept; later calls return the existing helper with
     * its original activity and client until resetInstance clears it.
     */
    public static GPlusSignInHelper getInstance(BaseActivity activity) {
        if (instance == null)
            instance = new GPlusSignInHelper(activity);

        return instance;
    }

    /**
     * Returns the cached account if one exists; otherwise it starts the sign-in screen and returns
     * null, so the caller must wait for the activity result to get the account.
     */
    public GoogleSignInAccount onSignInClick() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
        if (account == null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            mActivity.startActivityForResult(signInIntent, REQUEST_CODE_GPLUS_SIGN_IN);
        }

        return account;
    }

    public void signOut() {
        mGoogleSignInClient.signOut().addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
            }
        });

        // The singleton is cleared at once, before the sign-out task completes, so a getInstance
        // call right after builds a new client.
        resetInstance();
    }

    public static void resetInstance() {
        instance = null;
    }

    public void onStart() {
        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
        getDataFromAccountInfo(account);
    }


    private void getDataFromAccountInfo(GoogleSignInAccount account) {
        if (account != null) {
            String personName = account.getDisplayName();
            String personGivenName = account.getGivenName();
            String personFamilyName = account.getFamilyName();
            String personEmail = account.getEmail();
            String personId = account.getId();
            Uri personPhoto = account.getPhotoUrl();
        }
    }


    private void buildSignInOption() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);
    }

    /**
     * Every field except email and googleid is optional and is omitted when absent; with
     * JsonWriter's default settings a null email or id is written as a JSON null.
     */
    public static String createGPlusJson(BaseActivity activity, GoogleSignInAccount account,
                                         int domain, int level, String placeId,
                                         String location, boolean isGoogleLocation,
                                         int passoutYear, int targetYear) {

        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.beginObject();
            jsonWriter.name("email").value(account.getEmail());
            jsonWriter.name("googleid").value(account.getId());

            if (account.getPhotoUrl() != null) {
                jsonWriter.name("picture_url").value(account.getPhotoUrl().toString());
            }

            if (account.getDisplayName() != null) {
                jsonWriter.name("user_name").value(account.getDisplayName());
            }

            // Both place id and location must pass isTextValid, so the three location keys appear
            // together or not at all.
            if (StringUtils.isTextValid(placeId) && StringUtils.isTextValid(location)) {
                jsonWriter.name("current_location").value(location);
                jsonWriter.name("place_id").value(placeId);
                jsonWriter.name("is_google_location").value(isGoogleLocation);
            }

            // Zero or negative counts as unset; for example domain 3 writes "domain":3 and
            // "education_interest":3, while domain 0 writes neither.
            if (domain > 0) {
                jsonWriter.name("domain").value(domain);
                jsonWriter.name("education_interest").value(domain);
            }

            if (level > 0) {
                jsonWriter.name("education_level").value(level);
            }

            if (passoutYear > 0) {
                jsonWriter.name("current_education_passing_year").value(passoutYear);
            }

            if (targetYear > 0) {
                jsonWriter.name("target_year").value(targetYear);
            }


            // The school board comes from stored preferences rather than a parameter and is left
            // out if none was stored.
            String schoolBoard = PreferenceUtils.getInstance(activity).getString("school_board", null);
            if (schoolBoard != null) {
                jsonWriter.name("school_board").value(schoolBoard);
            }


            // These device keys are always written with fixed values, and the app version comes
            // from the activity.
            jsonWriter.name("platform").value("Android");
            jsonWriter.name("device_type").value("App");
            jsonWriter.name("device").value("Phone");
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));


            // The object must be ended before the writer is closed, so that the returned string is
            // a complete JSON object.
            jsonWriter.endObject();
            jsonWriter.close();

            return stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when writing throws IOException, so callers must handle a null result.
        return null;
    }

}
