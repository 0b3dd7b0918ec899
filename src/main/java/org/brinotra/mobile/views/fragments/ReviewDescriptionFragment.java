/*
 * Collects the title, description, recommendation, referral code, anonymity choice and up to three
 * photos for a college review, then validates the text and submits it through the presenter the
 * host activity hands over. onActivityCreated restores a saved draft from preferences, reads the
 * earlier form's data from the "data" argument and wires the watchers and click handlers. Tapping
 * an image slot records its number and opens a camera or gallery chooser; the picked image is
 * cropped to a square, shown in the slot and uploaded as request 3, whose response adds the image
 * JSON to jsonArray and keeps its fid for that slot. Submitting builds one JSON string from the
 * earlier ratings (scaled by 10) and the form fields; a "success" status updates the review
 * counters, deletes the draft and shows an animated thanks dialog whose back key finishes the
 * activity. A back press writes the fields into the shared jsonObject and saves it as the draft.
 */
package org.brinotra.mobile.views.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.JsonWriter;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BitmapCompat;
import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ImageUploadDataParser;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.camera.Crop;
import org.brinotra.mobile.helper.BitmapHelper;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.presenters.ImageUploadPresenter;
import org.brinotra.mobile.presenters.ReviewCoursePresenter;
import org.brinotra.mobile.presenters.impl.ImageUploadPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeReviewActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ReviewEditText;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is used for taking the title, description and images of a user review
 */
public class ReviewDescriptionFragment extends Fragment implements View.OnTouchListener, View.OnClickListener,
        CollegeReviewActivity.FragmentListener, ResponseListener {
    public static final int REQUEST_INVITE = 360;
    /**
     * Upper bound on the trimmed title length that onSubmit checks. It is also the fixed
     * denominator of the title counter, which TextWatcherImpl shows as, for example, "12/50".
     */
    static final int MAX_TEXT_SIZE = 50;
    /**
     * Minimum trimmed title length given to the title watcher; once the title has at least one
     * non-blank character, the watcher puts back the normal border.
     */
    static final int MIX_TITLE_SIZE = 1;
    /**
     * Minimum trimmed description length. onSubmit rejects shorter text, and the description
     * watcher puts back the normal border once this length is reached.
     */
    static final int MIN_DESCRIPTION_SIZE = 250;
    private static final String LOG_TAG = "ReviewDescription";
    /**
     * Request code of the camera/gallery chooser; onActivityResult compares against it to start
     * cropping.
     */
    private static int TAKE_PICTURE = 1;
    private ReviewEditText reviewTitleEdit, reviewDescriptionEdit;
    private EditText reviewReferralEdit;
    private ToggleButton recommendToggle;
    private Button reviewSubmit;
    private CheckBox reviewAnonymousCheck;
    private CollegeReviewActivity activity;
    /**
     * Parsed from the "data" argument and holding the earlier form's fields (domain, college_nid,
     * course_level and the ratings). getJson reads it, submitReview reads course_level from it,
     * and onBackpressed writes the draft fields into this same object.
     */
    private JSONObject jsonObject;
    /**
     * One JSON object per successful image upload, appended in onResponse and sent as a string
     * under review_img. Because the instance is retained and this is only created when null,
     * uploads made before a configuration change are kept.
     */
    private JSONArray jsonArray;
    /**
     * selectedImageView is the slot tapped last; handleCrop shows the cropped bitmap in it.
     */
    private ImageView addImage_1, addImage_2, addImage_3, selectedImageView;
    /**
     * On the earlier form's scale; it sets the default of the anonymity check and of the recommend
     * toggle.
     */
    private float overallRating;
    private Bundle bundle;
    /**
     * Cropped image waiting to be uploaded; makeUploadRequest compresses it and onResponse sets it
     * back to null after a successful upload.
     */
    private Bitmap bitmap;
    /**
     * outputFileUri is the file that camera apps are asked to write to; cropUri is the output
     * reported by the crop screen.
     */
    private Uri cropUri, outputFileUri;
    private TextView reviewTitleTextCounts;
    private View view;
    private CustomProgressDialog progressDialog;
    /**
     * postAnonymous comes from the draft; isPushedData comes from the arguments and decides in
     * loadHome whether to redirect.
     */
    private boolean postAnonymous, isPushedData;
    private int isRecommended;
    private String collegeNid;
    private String reviewTitle;
    private String reviewDes;
    private String referCode;
    private PreferenceUtils preferenceUtils;
    /**
     * Set through setData by the host activity; onSubmit calls it without a null check, so setData
     * must have run before the submit button is pressed.
     */
    private ReviewCoursePresenter presenter;
    private ArrayList<JSONObject> imageJson;
    /**
     * Slot number 1 to 3 of the image being picked. It names the crop file and the upload file,
     * and minus one it indexes fIds.
     */
    private int imageIndex;

    /**
     * Server file id per slot at index imageIndex - 1; it is sent again as "fid" when the same
     * slot is uploaded a second time.
     */
    private String[] fIds = new String[3];
    private ImageUploadPresenter imageUploadPresenter;
    /**
     * Thanks dialog, kept so that onStop can dismiss it, onStart can show it again and
     * finishThanksDialog can clear it.
     */
    private AlertDialog dialog;


    /**
     * Called when the fragment is creating
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.printLog(LOG_TAG, " description ---- onCreate() ");
        // setting retain instance so it will retain its state while screen rotation
        setRetainInstance(true);
    }

    /**
     * Called  to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_review_description, container, false);
    }

    /**
     * Called immediately after onCreateView has returned, but before any
     * saved state has been restored in to the view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for setTypeface and for showThanksAlert, which starts the dialog animation from
        // this view's centre.
        this.view = view;
        // Every widget field is looked up here; onActivityCreated uses them, so it depends on this
        // having run first.
        reviewTitleEdit = (ReviewEditText) view.findViewById(R.id.review_title_edit);
        reviewDescriptionEdit = (ReviewEditText) view.findViewById(R.id.review_description_edit);
        reviewReferralEdit = (EditText) view.findViewById(R.id.review_referral_edit);
        recommendToggle = (ToggleButton) view.findViewById(R.id.review_recommend_toggle);
        addImage_1 = (ImageView) view.findViewById(R.id.add_image_1);
        addImage_2 = (ImageView) view.findViewById(R.id.add_image_2);
        addImage_3 = (ImageView) view.findViewById(R.id.add_image_3);
        reviewAnonymousCheck = (CheckBox) view.findViewById(R.id.review_post_anonymous_check);
        reviewTitleTextCounts = (TextView) view.findViewById(R.id.review_title_max_size);

    }

    /**
     * The initial process is performed here i.e after the parent activity of the fragment
     * is created
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initialising activity variable and setting submit button text
        activity = (CollegeReviewActivity) getActivity();
        // The submit button belongs to the activity's layout rather than the fragment's, so it is
        // looked up on the activity and relabelled; below, this fragment becomes its click
        // listener.
        reviewSubmit = (Button) activity.findViewById(R.id.btnBottom);
        reviewSubmit.setText(activity.getString(R.string.submit));

        preferenceUtils = PreferenceUtils.getInstance(activity);

        imageJson = new ArrayList<>();

        // setFilters replaces the field's whole filter array, so each field ends up with this
        // single emoji filter.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = Utils.getEditTextFilterEmoji();
        reviewDescriptionEdit.setFilters(FilterArray);
        InputFilter[] FilterTitleArray = new InputFilter[1];
        FilterTitleArray[0] = Utils.getEditTextFilterEmoji();
        reviewTitleEdit.setFilters(FilterTitleArray);
        // Only created when null, so that images uploaded before the view was recreated stay in
        // the array of the retained instance.
        if (jsonArray == null) jsonArray = new JSONArray();

        // Not cancelable, so the user cannot dismiss it while a request is running; startProgress
        // and stopProgress show and hide it.
        progressDialog = new CustomProgressDialog(activity);
        progressDialog.setCancelable(false);
        // The upload presenter reports back to this fragment as its ResponseListener; upload
        // results come in through onResponse with request id 3.
        imageUploadPresenter = new ImageUploadPresenterImpl(this);

        //data retrieved from draft
        String reviewString = preferenceUtils.getReviewDraft();

        // Keys are read in a fixed order, and the first missing one throws and stops the reads.
        // For example, a draft without "post_anonymous" still restores the title and description
        // but leaves the recommend flag and referral code unset.
        if (StringUtils.isTextValid(reviewString)) {
            try {
                JSONObject reviewObject = new JSONObject(reviewString);
                reviewTitle = reviewObject.getString("review_title");
                reviewDes = reviewObject.getString("review_desc");
                postAnonymous = reviewObject.getBoolean("post_anonymous");
                isRecommended = reviewObject.getInt("recommend");
                referCode = reviewObject.getString("referral_code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        GTMUtils.gtmScreenTypeEvent(activity, "Write a review - Form 2", "", "", "", "");

        // Uses the view field stored in onViewCreated and the activity just assigned, so it has to
        // come after both.
        setTypeface(view);

        // If "data" is missing or does not parse, overallRating stays 0 and collegeNid stays null.
        // With a rating of 0 the anonymity check is ticked and the recommend toggle is off.
        bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("data");
            isPushedData = bundle.getBoolean("isPushedData");
            try {
                jsonObject = new JSONObject(json);
                overallRating = (float) jsonObject.getDouble("overall_rating");
                collegeNid = jsonObject.getString("college_nid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both calls read overallRating and the draft's postAnonymous, so they have to run after
        // the draft and the arguments are parsed.
        updateCheckAnonymous();
        setToggleButton();
        // The title watcher gets max 50, min 1 and the counter view. The description watcher gets
        // no counter and id 0, so only its border logic runs.
        reviewTitleEdit.addTextChangedListener(new TextWatcherImpl(reviewTitleEdit, MAX_TEXT_SIZE, MIX_TITLE_SIZE,
                reviewTitleTextCounts, R.id.review_title_edit, activity));
        // Disables the copy/paste action mode on both text fields.
        reviewTitleEdit.setCustomSelectionActionModeCallback(new MyActionModeCallBack());
        reviewDescriptionEdit.addTextChangedListener(new TextWatcherImpl(reviewDescriptionEdit, 0, MIN_DESCRIPTION_SIZE,
                null, 0,
                activity));
        reviewDescriptionEdit.setCustomSelectionActionModeCallback(new MyActionModeCallBack());
        // Lets the long description scroll inside the parent scroll view (see onTouch).
        reviewDescriptionEdit.setOnTouchListener(this);

        // One listener serves the submit button and the three image slots; onClick dispatches on
        // the view id.
        reviewSubmit.setOnClickListener(this);
        addImage_1.setOnClickListener(this);
        addImage_2.setOnClickListener(this);
        addImage_3.setOnClickListener(this);

        // The draft text is set after the watchers are added, so afterTextChanged runs for the
        // restored text and updates the counter and the border.
        if (StringUtils.isTextValid(reviewTitle)) {
            reviewTitleEdit.setText(reviewTitle);
        }
        if (StringUtils.isTextValid(reviewDes)) {
            reviewDescriptionEdit.setText(reviewDes);
        }
        if (StringUtils.isTextValid(referCode)) {
            reviewReferralEdit.setText(referCode);
        }

        // Each field's background is cast to GradientDrawable, so the layout must give these
        // fields a shape background; a different drawable type would throw ClassCastException.
        GradientDrawable background = (GradientDrawable) reviewTitleEdit.getBackground();
        reviewTitleEdit.setBackground(new ShapeDrawable()
                .setGradientDrawable(background)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_light_grey_2))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(activity));
        background = (GradientDrawable) reviewDescriptionEdit.getBackground();
        reviewDescriptionEdit.setBackground(new ShapeDrawable()
                .setGradientDrawable(background)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_light_grey_2))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(activity));
        background = (GradientDrawable) reviewReferralEdit.getBackground();
        reviewReferralEdit.setBackground(new ShapeDrawable()
                .setGradientDrawable(background)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_light_grey_2))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(activity));
    }


    /**
     * This method is responsible for update checkbox anonymous
     */
    private void updateCheckAnonymous() {
        Utils.printLog(LOG_TAG, "overallRating: " + overallRating);
        // Both operands are evaluated because & does not short-circuit. The box ends up checked
        // when the draft said anonymous or the rating is below 1.5. For example, a rating of 1.0
        // with a non-anonymous draft is checked, and a rating of 3.0 with a non-anonymous draft is
        // unchecked.
        if (!postAnonymous & overallRating < 1.5) {
            reviewAnonymousCheck.setChecked(true);


        } else {
            reviewAnonymousCheck.setChecked(postAnonymous);
        }
    }

    private void setToggleButton() {
        // Same as rating >= 2.0. For example, 2.0 gives 20 and turns the toggle on, while 1.5
        // gives 15 and turns it off.
        if (((overallRating) * 10) >= 20) {
            recommendToggle.setChecked(true);
        } else {
            recommendToggle.setChecked(false);
        }
    }

    /**
     * It sets the Roboto typeface on the widgets of the screen
     */
    private void setTypeface(View view) {

        ((TextView) view.findViewById(R.id.review_title)).setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ((TextView) view.findViewById(R.id.review_description)).setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ((TextView) view.findViewById(R.id.review_add_image)).setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ((TextView) view.findViewById(R.id.review_description_min_size)).setTypeface(TypefaceUtils.getRobotoLight(activity));
        ((TextView) view.findViewById(R.id.review_recommend_msg)).setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ((TextView) view.findViewById(R.id.review_referral)).setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ((TextView) view.findViewById(R.id.review_declaration)).setTypeface(TypefaceUtils.getRobotoMedium(activity));

        // The editable fields use the regular weight; labels, the check box and the button use
        // medium or light.
        reviewTitleEdit.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        reviewDescriptionEdit.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        reviewReferralEdit.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        reviewAnonymousCheck.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        reviewSubmit.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        reviewTitleTextCounts.setTypeface(TypefaceUtils.getRobotoLight(activity));
    }

    /**
     * It is used to enable scroll within scrollable edit text inside scroll view
     * Here ontouch is applied on edit text, which is used to get event and disallow the parent
     * scrollview on touch or hover. as soon as event is finished here parent scrollview is enabled
     * again.
     *
     * @param view  view instance
     * @param event motion event
     * @return boolean.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // While a finger is down on the description, the parent is told not to intercept, so
        // vertical drags scroll the text and not the screen. On ACTION_UP (the action masked of
        // its pointer bits), interception is allowed again.
        if (view.getId() == R.id.review_description_edit) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event itself for cursor placement and
        // scrolling.
        return false;
    }

    /**
     * It validates the review data and submits it when valid
     */
    private void onSubmit() {

        GTMUtils.gtmButtonClickEvent(activity, "Write a review form",
                "button_click", "Submit");

        activity.hideSoftKeyboard();

        // The length checks use trimmed text, while getJson sends the untrimmed text. For example,
        // "  Good  " passes as 4 characters and is sent with its spaces.
        String reviewTitle = reviewTitleEdit.getText().toString().trim();
        String reviewDescription = reviewDescriptionEdit.getText().toString().trim();
        int lengthTitle = reviewTitle.length();
        int lengthDescription = reviewDescription.length();

        // Checks run in order and only the first failure is reported. For example, a 60-character
        // title shows the too-long message and the description is not checked. Only the
        // empty-title and description failures get the highlighted background.
        if (lengthTitle == 0) {
            setHighLightBG(reviewTitleEdit);
            activity.setToastMethod(activity.getString(R.string.error_review_title_empty));
        } else if (lengthTitle > MAX_TEXT_SIZE) {
            activity.setToastMethod(activity.getString(R.string.error_review_title_exceed_max));
        } else if (lengthDescription == 0) {
            setHighLightBG(reviewDescriptionEdit);
            activity.setToastMethod(activity.getString(R.string.error_review_desc_empty));
        } else if (lengthDescription < MIN_DESCRIPTION_SIZE) {
            setHighLightBG(reviewDescriptionEdit);
            activity.setToastMethod(activity.getString(R.string.error_review_desc_bellow_min));
        } else if (NetworkUtils.isNetworkAvailable(activity)) {
            presenter.submitReview(getJson(), 2);
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * This helper method set background highlighted color
     *
     * @param reviewTitleEdit edit text to highlight
     */
    private void setHighLightBG(ReviewEditText reviewTitleEdit) {
        // Takes the field's current GradientDrawable and gives it a light fill with a grey stroke.
        // The field's TextWatcherImpl puts the normal border back once the text reaches its
        // minimum again.
        reviewTitleEdit.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) reviewTitleEdit.getBackground())
                .shapeColor(ContextCompat.getColor(activity, R.color.color_light))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_grey_5))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(activity));
    }

    /*
     *On click invocation to listener
     *
     * @param v view instance
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnBottom:
                Utils.printLog(LOG_TAG, "presenter in description=" + presenter);
                onSubmit();
                break;
            // imageIndex is set before showIntent so that the crop file, the upload name and the
            // fid slot all use the tapped slot. selectedImageView is assigned right after, which
            // is still before any picture result arrives.
            case R.id.add_image_1:

                imageIndex = 1;
                showIntent();
                selectedImageView = (ImageView) v;

                break;

            case R.id.add_image_2:

                imageIndex = 2;
                showIntent();
                selectedImageView = (ImageView) v;

                break;

            case R.id.add_image_3:
                imageIndex = 3;
                showIntent();
                selectedImageView = (ImageView) v;

                break;

        }
    }

    /**
     * It provide json string formation of review data
     *
     * @return String
     */
    private String getJson() {
        // check for exception for wrong json structure formation
        String json = "";
        // json generator
        StringWriter writer = new StringWriter();
        // android.util.JsonWriter writes into the StringWriter; close flushes it, so the string is
        // only read after close.
        JsonWriter jsonWriter = new JsonWriter(writer);

        try {
            jsonWriter.beginObject();
            // Without the earlier form's data, only the fields from this screen are written.
            if (jsonObject != null) {
                jsonWriter.name("domain").value(jsonObject.getInt("domain") + "");
                jsonWriter.name("college_nid").value(jsonObject.getString("college_nid") + "");
                jsonWriter.name("course_level").value(jsonObject.getString("course_level"));
                jsonWriter.name("course_name").value(jsonObject.getString("course_name"));
                jsonWriter.name("graduation_year").value(jsonObject.getString("graduation_year"));
                // Ratings are multiplied by 10 and sent as strings, for example 3.5 becomes
                // "35.0"; domain is read as an int and sent as its string.
                jsonWriter.name("overall_rating").value((jsonObject.getDouble("overall_rating") * 10) + "");
                jsonWriter.name("rating_infra").value((jsonObject.getDouble("rating_infra") * 10) + "");
                jsonWriter.name("rating_placement").value((jsonObject.getDouble("rating_placement") * 10) + "");
                jsonWriter.name("rating_ind").value((jsonObject.getDouble("rating_ind") * 10) + "");
                jsonWriter.name("rating_fac").value((jsonObject.getDouble("rating_fac") * 10) + "");
                jsonWriter.name("rating_life").value((jsonObject.getDouble("rating_life") * 10) + "");
                jsonWriter.name("rating_hostel").value((jsonObject.getDouble("rating_hostel") * 10) + "");
                jsonWriter.name("rating_crowd").value((jsonObject.getDouble("rating_crowd") * 10) + "");
                jsonWriter.name("rating_afford").value((jsonObject.getDouble("rating_afford") * 10) + "");
                jsonWriter.name("rating_infra").value((jsonObject.getDouble("rating_infra") * 10) + "");

            }
            // Title, description and referral code are sent exactly as typed, without trimming.
            jsonWriter.name("review_title").value(reviewTitleEdit.getText().toString());
            jsonWriter.name("review_desc").value(reviewDescriptionEdit.getText().toString());
            // recommend is sent as the number 1 or 0, while post_anonymous is sent as a JSON
            // boolean.
            jsonWriter.name("recommend").value(recommendToggle.isChecked() ? 1L : 0L);
            jsonWriter.name("referral_code").value(reviewReferralEdit.getText().toString());
            jsonWriter.name("post_anonymous").value(reviewAnonymousCheck.isChecked());
            // review_img carries the array's JSON text as one string value, for example "[]" when
            // no image was uploaded.
            jsonWriter.name("review_img").value(jsonArray.toString());
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();

            // Only reached when every read succeeds; if any expected key is missing from
            // jsonObject, the exception skips this line and the empty string is returned and
            // submitted.
            json = writer.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }
        Utils.printLog(LOG_TAG, "json=" + json);
        return json;
    }

    /**
     * It is catch when user press back button to activity.
     * The entered review data is stored as draft.
     */
    @Override
    public void onBackpressed() {

        // reviewJson is the same object as jsonObject, not a copy, so the draft fields are added
        // to the earlier form's data and the saved draft holds both. The keys match the ones
        // onActivityCreated reads back.
        JSONObject reviewJson = jsonObject;

        try {
            if (reviewTitleEdit != null && reviewTitleEdit.getText() != null) {
                reviewJson.put("review_title", reviewTitleEdit.getText().toString());
            }

            if (reviewDescriptionEdit != null && reviewDescriptionEdit.getText() != null) {
                reviewJson.put("review_desc", reviewDescriptionEdit.getText().toString());
            }

            // Stored as 1 or 0, matching the getInt("recommend") read when the draft is restored.
            reviewJson.put("recommend", recommendToggle.isChecked() ? 1 : 0);

            if (reviewReferralEdit != null && reviewReferralEdit.getText() != null) {
                reviewJson.put("referral_code", reviewReferralEdit.getText().toString());
            }

            reviewJson.put("post_anonymous", reviewAnonymousCheck.isChecked());
            preferenceUtils.saveReviewAsDraft(reviewJson);
        } catch (JSONException e) {
            Utils.printLog(LOG_TAG, "on back pressed exc=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * setter method to set data for calling parser on active screen
     *
     * @param presenter presenter layer
     */
    @Override
    public void setData(ReviewCoursePresenter presenter) {
        // The presenter that onSubmit uses to send the review.
        this.presenter = presenter;
    }

    /**
     * Called to start the progress dialog
     */
    @Override
    public void startProgress() {
        // Null-checked because onDestroy sets progressDialog to null.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Called to stop progress dialog
     */
    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called when stoped the fragment
     */
    @Override
    public void onStop() {
        // The dialog field is not cleared here, so onStart sees a non-showing dialog and shows the
        // thanks screen again when the user returns.
        super.onStop();
        stopProgress();
        // dismissing the thanks dialog if it is showing
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called when the fragment is started
     */
    @Override
    public void onStart() {
        super.onStart();

        // checking dialog is showing or not
        if (dialog != null && !dialog.isShowing()) {
            // showThanksAlert builds a new dialog and replaces the field with it.
            showThanksAlert(view);
        }
    }

    /**
     * It is invoked as presenter get some error either HTTP or PARSER
     */
    @Override
    public void onError(Throwable error, String requestId) {

        // Utils.onViewError turns the throwable into a message, using the screen name and request
        // id; the message is shown as a toast.
        String detailMessage = Utils.onViewError(activity, error, "Write a review - Form 2", requestId);
        activity.setToastMethod(detailMessage);
    }

    /**
     * It invoked, presenter layer get parsing data in from of generic type
     *
     * @param response  reader of json data
     * @param requestId id of the request
     */
    @Override
    public void onResponse(final Reader response, int requestId) {

        // Only the image upload (id 3, sent by makeUploadRequest) is handled here. Parsing runs on
        // the calling thread, and only the state update is posted to the UI thread.
        if (requestId == 3) {
            final ImageUploadDataParser dataParser = new ImageUploadDataParser();
            dataParser.setScreenName("Write a review form");
            final int status = dataParser.parseReviewImageData(activity, response);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only status 5 is acted on; any other status leaves jsonArray, fIds and
                    // bitmap unchanged.
                    if (status == 5) {
                        JSONObject jsonObject = dataParser.getImageJson();
                        // Every successful upload appends an entry, while fIds[slot] is
                        // overwritten; re-uploading a slot therefore adds a second entry to the
                        // array.
                        jsonArray.put(jsonObject);

                        try {
                            if (fIds == null) {
                                fIds = new String[3];
                            }
                            // Maps slot 1 to 3 onto indices 0 to 2; an index of 0 would also use
                            // index 0.
                            if (imageIndex > 0) {
                                fIds[imageIndex - 1] = jsonObject.getString("fid");
                            } else {
                                fIds[imageIndex] = jsonObject.getString("fid");
                            }
                            // Cleared only after the fid is stored; if reading "fid" throws, the
                            // bitmap stays set.
                            bitmap = null;
                        } catch (Exception e) {
                            Utils.printLog(LOG_TAG, "Exception onSuccess: " + e.toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * It is invoked, presenter layer get parsing data in from of boolean value
     *
     * @param response reader of json data
     */
    @Override
    public void submitReview(final Reader response) {
        final Parser parser = new Parser();
        // The response reader is consumed here, before switching to the UI thread; only the parsed
        // status and result are used inside the Runnable.
        final int status = parser.parseStatus(activity, response);
        parser.setScreenName("Write a review form");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 5) {
                    String result = parser.getStatus();
                    if (result != null) {
                        if (result.equalsIgnoreCase("success")) {
                            try {
                                // 259200000 ms is 72 hours; this line only logs whether the last
                                // review time lies within that window.
                                Utils.printLog(LOG_TAG, "review count before=" + preferenceUtils.getReviewCount
                                        () +
                                        "" +
                                        "   is " +
                                        "eligible=" + (preferenceUtils.getLastReviewTime() + 259200000L
                                        > System.currentTimeMillis()));

                                // The last review time is stamped only when the count is 0 or 2
                                // and isEligibleForReview holds. For example, the first review
                                // (count 0) records the time and the second (count 1) does not.
                                if ((preferenceUtils.getReviewCount() == 0 || preferenceUtils.getReviewCount() ==
                                        2) &&
                                        preferenceUtils.isEligibleForReview()) {
                                    preferenceUtils.setLastReviewTime(System.currentTimeMillis());

                                }

                                // If course_level is missing, the JSONException skips the count
                                // update and the draft deletion, but the thanks dialog below is
                                // still shown.
                                preferenceUtils.setLevelReviewed(jsonObject.getString("course_level"), true);
                                preferenceUtils.setReviewCount();
                                Utils.printLog(LOG_TAG, "after count=" + preferenceUtils.getReviewCount());

                                preferenceUtils.deleteDraft();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            showThanksAlert(view);
                        } else if (result.equalsIgnoreCase("wrong code")) {
                            if (reviewReferralEdit != null) {
                                reviewReferralEdit.requestFocus();
                            }
                            activity.setToastMethod("This Referral is invalid.");
                        }
                    }
                }
            }
        });
    }

    /**
     * Alert dailog for error
     */
    private void showErrorDialog() {
        // Fills the shared AlertDataModel instance with a title, the message and one CLOSE button,
        // with no negative button and no cancel on touch, then shows it under the given tag.
        AlertDataModel alertModel = AlertDataModel.getInstance();
        alertModel.setTitle("Error");
        alertModel.setMessage(getString(R.string.error_msg));
        alertModel.setPositiveBtnText("CLOSE");
        alertModel.setTitleBgColor(ContextCompat.getColor(activity, R.color.color_blue_2));
        alertModel.setNegativeBtnVisibility(false);
        alertModel.setOnTouchCancel(false);
        Utils.showErrorDialog(activity.getSupportFragmentManager(), "ccra_error_dialog", alertModel);
    }

    /**
     * It is result of review data submition.Dialog is build here to show review is thanks dialog.
     *
     * @param view view instance
     */
    private void showThanksAlert(View view) {
        // gtm screen track
        GTMUtils.gtmScreenTypeEvent(activity, "Write a review - Thank you", "", "", "", "");
        // The draft is deleted again here when a college id is known, so a reshown dialog also
        // leaves no draft.
        if (StringUtils.isTextValid(collegeNid)) {
            preferenceUtils.deleteDraft();
        }

        // The screen size sets the card's minimum width and the centre point used by the opening
        // animation.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog_No_Border);
        View dailogView;
        LayoutInflater li = activity.getLayoutInflater();
        dailogView = li.inflate(R.layout.alert_review_thanks_msg, null);
        View cardView = dailogView.findViewById(R.id.card_thanks_dialog);
        TextView thanks = (TextView) dailogView.findViewById(R.id.thank);
        TextView thanksTitle = (TextView) dailogView.findViewById(R.id.thank_title);
        TextView thanksMsg = (TextView) dailogView.findViewById(R.id.thank_msg);
        Button inviteFriendBtn = (Button) dailogView.findViewById(R.id.button_invite_friends);

        // The invite button is hidden. Its click would reach onClick, which has no case for its
        // id, so nothing happens.
        inviteFriendBtn.setVisibility(View.GONE);
        inviteFriendBtn.setOnClickListener(this);

        GradientDrawable background = (GradientDrawable) inviteFriendBtn.getBackground();
        inviteFriendBtn.setBackground(new ShapeDrawable()
                .setGradientDrawable(background)
                .shapeColor(ContextCompat.getColor(activity, R.color.color_orange_1))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(activity));

        thanks.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        thanksTitle.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        thanksMsg.setTypeface(TypefaceUtils.getRobotoLight(activity));
        inviteFriendBtn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        // Called on the activity before the dialog is built and shown.
        activity.setVisibleOverView();

        cardView.setMinimumWidth(displaymetrics.widthPixels);
        // setting custom layout to alert dailog
        builder.setView(dailogView);
        // Stored in the field so that onStop, onStart and finishThanksDialog can reach it.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back finishes the activity, closes the dialog and may redirect through loadHome.
                // Returning false leaves the key unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.finish();
                    dialog.dismiss();
                    loadHome();
                }

                return false;
            }
        });

        // displaying dialog

        if (dialog.getWindow() != null && !dialog.isShowing()) {
            // Shown before its decor view is read, so the animation targets the window that is
            // actually on screen.
            dialog.show();
            // the dialog grows from the center of the given view to the screen center
            final View dialogView = dialog.getWindow().getDecorView();
            // Each translation starts at the fragment view's centre minus the screen centre and
            // ends at 0. For example, on a 1080-pixel-wide screen with a full-width view at x 0,
            // horizontal is 540, cx is 540, and the X offset starts at 0.
            int cx = displaymetrics.widthPixels / 2;
            int cy = displaymetrics.heightPixels / 2;
            // getSupportActionBar must be non-null here. Its height is added to the view's y so
            // that the start point is measured from the top of the screen.
            int actionBarHeight = activity.getSupportActionBar().getHeight();

            float horizontal = view.getX() + ((view.getWidth() / 2));
            float vertical = view.getY() + ((view.getHeight() / 2)) + actionBarHeight;

            /*
             * Different animation types
            */
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(dialogView, "scaleX", 0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.00f);
            // Evenly spaced keyframes from 0 to 1; with the linear interpolator this is a plain
            // grow from nothing to full size.
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(dialogView, "scaleY", 0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.00f);
            ObjectAnimator moveX = ObjectAnimator.ofFloat(dialogView, "translationX", horizontal - cx, 0);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(dialogView, "translationY", vertical - cy, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleDownX, scaleDownY, moveX, moveY);
            // Scale and move run together over 500 ms.
            animatorSet.setDuration(500);

            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();

        }
    }

    /**
     * Called by activity. when fragment actually configure the menu instance
     *
     * @param menu     menu instance
     * @param inflater inflater object for menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu so that only R.menu.main is shown for this screen.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Proceeds only when PermissionHelper reports camera and storage access granted. Otherwise it
     * is handed request code 101, and onRequestPermissionsResult calls showIntent again once all
     * permissions are granted.
     */
    public void showIntent() {
        if (PermissionHelper.isPermissionGranted(activity, ReviewDescriptionFragment.this,
                getString(R.string.alert_msg_permission_camera),
                new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"},
                101, null)) {

            // Timestamped name, so each tap gets a new target file; the file itself is written by
            // the camera app.
            final String fname = "cam" + String.valueOf(System.currentTimeMillis());
            File imageStorageDir = null;
            if (Environment.DIRECTORY_DCIM != null) {
                imageStorageDir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fname);
            } else {
                imageStorageDir = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "AppMedia"
                        + File.separator);
                imageStorageDir.mkdirs();
                imageStorageDir = new File(imageStorageDir, fname);
            }

            // Kept in a field because onActivityResult falls back to this file when the camera
            // returns no data URI.
            outputFileUri = Uri.fromFile(imageStorageDir);
            List<Intent> cameraIntents = new ArrayList<Intent>();
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // One explicit capture intent per installed camera app, each told to write to
            // outputFileUri.
            List<ResolveInfo> listCam = activity.getPackageManager().queryIntentActivities(
                    captureIntent, 0);
            for (ResolveInfo res : listCam) {
                String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name));
                intent.setPackage(packageName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                cameraIntents.add(intent);
            }

            // The chooser is built on the gallery picker, with the camera intents added as extra
            // entries.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
            // Only started when some activity can handle it; otherwise the tap does nothing.
            if (chooserIntent.resolveActivity(activity.getPackageManager()) != null) {
                startActivityForResult(chooserIntent, TAKE_PICTURE);
            }
        }

    }

    /**
     * Receive the result from a previous call to onActivityResult.
     *
     * @param requestCode request code of intent
     * @param resultCode  returning result code from intent
     * @param data        intent data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.printLog(LOG_TAG, "on activity result");
        if (requestCode == TAKE_PICTURE) {

            // A result carrying a URI (gallery) crops that image; a result with no URI, or no
            // result with RESULT_OK, crops the camera's output file. With no data and no output
            // file, only a log line is written.
            if (data != null) {
                Utils.printLog(LOG_TAG, "data not null");
                if (data.getData() == null) {
                    Utils.printLog(LOG_TAG, "data.getdata() null");
                    beginCrop(outputFileUri);
                } else {
                    beginCrop(data.getData());
                }
            } else if (outputFileUri != null) {
                Utils.printLog(LOG_TAG, "output uri not null" + resultCode);
                if (resultCode == Activity.RESULT_OK) {
                    beginCrop(outputFileUri);
                }
            } else {
                Utils.printLog(LOG_TAG, "output uri null");
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            // result of the crop screen
            handleCrop(resultCode, data);
        }
    }

    /**
     * Called to crop the image
     *
     * @param source uri instance. uri of camera or gallery
     */
    private void beginCrop(Uri source) {
        Utils.printLog(LOG_TAG, "data source=" + source + "    image place=" + activity.getExternalCacheDir());
        // One crop file per slot in the external cache, such as cropImage_2, so cropping the same
        // slot again overwrites it.
        Uri destination = Uri.fromFile(new File(activity.getExternalCacheDir(), "cropImage_" + imageIndex));
        // asSquare forces a 1:1 crop.
        Crop.of(source, destination).asSquare().start(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the progress dialog again if either presenter still has a request subscribed, for
        // example after the screen is recreated during an upload.
        if (presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }

        if (imageUploadPresenter != null && !imageUploadPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    /**
     * Called to handle the cropping image
     */
    private void handleCrop(int resultCode, Intent result) {
        Utils.printLog(LOG_TAG, "before handled crop");
        // On success the cropped image is loaded (200 is passed to BitmapHelper.loadBitmap), shown
        // in the tapped slot and uploaded when the network is available.
        if (resultCode == Activity.RESULT_OK) {
            Utils.printLog(LOG_TAG, "handled crop");
            cropUri = Crop.getOutput(result);
            try {
                // If loading throws, bitmap keeps its old value, which is null after a completed
                // upload. In that case the slot is cleared and makeUploadRequest sends an empty
                // file part.
                bitmap = BitmapHelper.loadBitmap(activity, cropUri, 200);
            } catch (IOException e) {
                e.printStackTrace();
            }
            selectedImageView.setImageBitmap(bitmap);
            if (NetworkUtils.isNetworkAvailable(activity)) {
                makeUploadRequest();
            } else {
                // show error
                activity.setToastMethod(getResources().getString(R.string.generalError1));
            }

        } else if (resultCode == 410) {

            // A crop result code of 410 shows this error string.
            activity.setToastMethod(getResources().getString(R.string.profileerror14));
        }
    }

    private void makeUploadRequest() {
        // The upload name is built from the stored uid and the slot, for example uid 42 and slot 2
        // give "user_42_2.png"; a missing uid gives 0.
        String fileName = "user_" + PreferenceUtils.getInstance(activity).getInt("uid", 0) + "_" +
                (imageIndex) + ".png";
        RequestBody fileBody;
        if (bitmap != null) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, body);
            Utils.printLog(LOG_TAG, "bitmap size=" + bitmap.getByteCount());
            Utils.printLog(LOG_TAG, "bitmap size 2nd=" + BitmapCompat.getAllocationByteCount(bitmap));
            fileBody = RequestBody.create(MediaType.parse("image/png"), body.toByteArray());
        } else {
            // empty request body when no image is loaded
            fileBody = RequestBody.create(MediaType.parse("image/png"), new byte[0]);
        }
        // Multipart form with a fixed boundary string; the image goes in the "profile_pics" part.
        MultipartBody.Builder builder = new MultipartBody.Builder("95416089-b2fd-4eab-9a14-166bb9c5788b")
                .setType(MultipartBody.FORM)
                .addFormDataPart("profile_pics", fileName, fileBody);
        try {
            // A slot that was uploaded before sends its old fid with the new image. An imageIndex
            // of 0 would give -1, and that exception is caught and logged.
            int index = imageIndex - 1;
            if (fIds != null && fIds[index] != null) {
                builder.addFormDataPart("fid", fIds[index]);
            }
        } catch (Exception e) {
            Utils.printLog(LOG_TAG, "Exception makeUploadRequest: " + e.toString());
        }
        MultipartBody requestBody = builder.build();
        // Request id 3 is what onResponse checks for.
        imageUploadPresenter.uploadReviewImage(requestBody, 3);
    }

    /**
     * Logs the exception, shows the message as a toast, closes the thanks dialog, finishes the
     * activity and may redirect home.
     */
    private void closeOnException(Exception e, String message) {
        Utils.printLog(LOG_TAG, "Exception while invite : " + e.toString());
        e.printStackTrace();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        finishThanksDialog();
        activity.finish();
        loadHome();
    }

    /**
     * It dismiss the review thanks dialog.
     */
    private void finishThanksDialog() {
        // The field is nulled so that onStart does not show the dialog again.
        if (dialog != null && dialog.getWindow() != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * This helper method redirect user on home screen
     */
    private void loadHome() {
        // Redirects only for a deferred deep link or pushed data. The static flag is reset so that
        // later screens are not redirected again.
        if (Utils.IS_DEFERRED ||
                isPushedData) {
            LandingScreenDecision.redirectUserToScreen(activity, "Review", -1);
            // resetting the deferred deep linking flag
            Utils.IS_DEFERRED = false;
        }
    }


    /**
     * Called when the fragment is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // lastly make progress dailog null
        if (progressDialog != null) {
            // destroy is called before the field is set to null; startProgress and stopProgress
            // check for null afterwards.
            progressDialog.destroy();
        }
        progressDialog = null;
        Utils.printLog(LOG_TAG, "on Destroy Description fragment");
    }

    /**
     * It builds the invite mail html from the asset template.
     *
     * @param profileImageUrl url of the user profile image
     * @param userName        name of the inviting user
     * @param collegeName     name of the college
     * @return html string
     */
    private String getInviteHtml(String profileImageUrl, String userName, String collegeName) {
        // Reads the invitemail.txt asset line by line. A line whose trimmed text equals a
        // placeholder name (case ignored) is replaced whole; other lines are copied as they are.
        StringBuilder builder = new StringBuilder("");
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("invitemail.txt")));
            String line;
            // readLine drops line breaks and none are appended, so the result is one continuous
            // string. For example, a template line " app_user_name " with user X becomes "X
            // invites you to write a review for your college."
            while ((line = reader.readLine()) != null) {
                // placeholder lines of the template are replaced by their values
                if (line.trim().equalsIgnoreCase("app_logo_image")) {
                    builder.append("https://static.example/sites/all/modules/custom/web_services/images/logo_image.png");
                } else if (line.trim().equalsIgnoreCase("app_profile_image_url")) {
                    builder.append(profileImageUrl);
                } else if (line.trim().equalsIgnoreCase("app_user_name")) {
                    builder.append(userName + " invites you to write a review for your college.");
                } else if (line.trim().equalsIgnoreCase("app_college_name")) {
                    builder.append(collegeName);
                } else if (line.trim().equalsIgnoreCase("app_device_image")) {
                    builder.append("https://static.example/sites/all/modules/custom/web_services/images/app_image.jpg");
                } else {
                    builder.append(line);
                }
            }
        } catch (IOException e) {
            Utils.printLog(LOG_TAG, "IOException while reading html in inviteHtml " + e.toString());
            e.printStackTrace();
        } finally {
            // The reader is closed in finally so it is released even when reading fails; if open
            // fails, reader is null and nothing is closed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Utils.printLog(LOG_TAG, "IOException while closing reader in inviteHtml " + e.toString());
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Utils.printLog(LOG_TAG, "permissions: " + permissions.length);
        Utils.printLog(LOG_TAG, "grantResults: " + grantResults.length);
        // 101 is the request code showIntent passes to PermissionHelper.
        if (requestCode == 101) {
            List<String> rationalePermissions = new ArrayList<>();
            int grantedCount = 0;
            // Each granted result adds one to the count. A denial that can no longer be asked is
            // recorded in preferences and subtracts one. A denial that can be asked again is
            // collected for the popup.
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index])) {
                    // permission denied with never ask again
                    PreferenceUtils.getInstance(activity).putPermissionNeverAskAgain(permissions[index], true);
                    // Examples with three results: all granted gives 3, which equals the length,
                    // so the chooser opens. Two granted and one permanently denied gives 1 with an
                    // empty list, so nothing happens. Two granted and one askable gives 2 with one
                    // entry, so the popup is shown.
                    grantedCount--;
                } else {
                    rationalePermissions.add(permissions[index]);
                }
            }
            if (grantResults.length == grantedCount) {
                showIntent();
            } else if (!rationalePermissions.isEmpty()) {
                PermissionHelper.showPopupForPermission(activity, "Permission Alert",
                        getString(R.string.alert_msg_permission_camera),
                        rationalePermissions.toArray(new String[rationalePermissions.size()]), 101, true, null);
            }
        }
        // Passes the result on to the superclass after this fragment's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Errors delivered through this overload are ignored by this fragment.
     */
    @Override
    public void onError(Throwable error, Object... args) {
    }


    /**
     * It is used to create actionmode call back which disables the copy paste action mode.
     */
    private class MyActionModeCallBack implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false from onCreateActionMode cancels the action mode, so selecting text
            // shows no copy, cut or paste bar.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

    /**
     * It is text watcher implementer. It is used to update the text watcher listener.
     */
    public static class TextWatcherImpl implements TextWatcher {


        /**
         * Watcher state for one field; maxLn is stored, but the counter text uses MAX_TEXT_SIZE.
         */
        private EditText editText;
        private int maxLn;
        private int minLn;
        private TextView txtCounter;
        private int editId;
        private GradientDrawable updatedDrawable;
        /**
         * True while the text is below minLn. It makes the normal border get applied once each
         * time the length rises to the minimum, not on every keystroke.
         */
        private boolean isChangeable = true;
        private BaseActivity activity;

        public TextWatcherImpl(EditText editText, int maxLn, int minLn, TextView txtCounter, int editId,
                               BaseActivity activity) {
            // Delegates to the shorter constructor to build the normal border, then fills in the
            // counter, id and maximum.
            this(editText, minLn, activity);
            this.editText = editText;
            this.maxLn = maxLn;
            this.minLn = minLn;
            this.txtCounter = txtCounter;
            this.editId = editId;
            this.activity = activity;
        }

        public TextWatcherImpl(EditText editText, int minLn, BaseActivity activity) {
            this.editText = editText;
            this.minLn = minLn;
            this.activity = activity;
            // White fill with a grey 1 dp stroke and 5 dp corners; this is the border put back
            // once the text is long enough.
            updatedDrawable = new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .shapeColor(ContextCompat.getColor(this.activity, R.color.white_color))
                    .strokeColor(ContextCompat.getColor(this.activity, R.color.color_grey_2))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(this.activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * This method is called to notify you that, somewhere within
         * <code>s</code>, the text has been changed.
         *
         * @param s changed text
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            // Works on the trimmed length. For example, with a minimum of 250, 249 characters
            // count as bad input and re-arm isChangeable; the 250th character applies the normal
            // border once, and later typing changes nothing until the length drops below 250.
            int textLength = s.toString().trim().length();
            boolean badInput = textLength < minLn;

            // The counter updates only when the watched field's id matches editId and a counter
            // view was given; the description watcher passes 0 and null, so this is skipped for
            // it.
            if (editText.getId() == editId && txtCounter != null) {
                txtCounter.setText(textLength + "/" + MAX_TEXT_SIZE);
            }

            if (badInput) {
                isChangeable = true;

            } else if (isChangeable) {
                isChangeable = false;

                // Replaces the highlight that setHighLightBG may have set with the normal border.
                editText.setBackground(updatedDrawable);
            }

        }
    }

}
