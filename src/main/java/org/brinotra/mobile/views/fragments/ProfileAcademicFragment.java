/*
 * Reads the stored user from AppDBAdapter and turns its codes into text with MappingUtils and
 * ProfileBadgeHelper. It fills a set of disabled floating-label fields, then hides the sections
 * that do not apply to the user's level. Fields are bound and styled in onViewCreated, filled in
 * onActivityCreated, and filled again each time update is called. The edit button starts
 * ProfileEditActivity through the host, so the host receives the result.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.ProfileBadgeHelper;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.ProfileActivity;
import org.brinotra.mobile.views.ProfileEditActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

/**
 * Read-only view of the stored user's academic details; only the fields of the user's education
 * level are shown, as in ProfileEditAcademicFragment. Editing opens ProfileEditActivity.
 */
public class ProfileAcademicFragment extends Fragment implements View.OnClickListener {

    private static final String SCREEN_ID = "ProfileAcademicFragment";
    /**
     * Position from the "position" argument, passed on to the editor; stays 0 when there are no
     * arguments.
     */
    private int mPosition;
    /**
     * Set by the cast in onAttach; a host that is not a ProfileActivity fails there with
     * ClassCastException.
     */
    private ProfileActivity activity;
    /**
     * Turns stored scoring codes and percentages into display text; it is built once the host is
     * known.
     */
    private ProfileBadgeHelper badgeHelper;
    private ImageView editProfile;
    private CFloatingLabelEditText currentEducation, tenthScoringType, tenthMarks, tenthBoard,
            twelthScoringType, twelthMarks, twelthBoard, twelthStream,
            graduationScoringType, graduationMarks, graduationDegree, workExperience;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ProfileActivity) context;
        badgeHelper = new ProfileBadgeHelper(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_academic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentEducation = view.findViewById(R.id.current_education);
        tenthScoringType = view.findViewById(R.id.edittext_tenth_scoring_type);
        tenthMarks = view.findViewById(R.id.tenth_marks);
        tenthBoard = view.findViewById(R.id.tenth_board);
        twelthScoringType = view.findViewById(R.id.edittext_twelth_scoring_type);
        twelthMarks = view.findViewById(R.id.twelth_marks);
        twelthBoard = view.findViewById(R.id.twelth_board);
        twelthStream = view.findViewById(R.id.twelth_stream);
        graduationScoringType = view.findViewById(R.id.edittext_graduation_scoring_type);
        graduationMarks = view.findViewById(R.id.graduation_marks);
        graduationDegree = view.findViewById(R.id.graduation_degree);
        workExperience = view.findViewById(R.id.work_exp);
        editProfile = view.findViewById(R.id.edit_button);

        // Every field gets the same read-only styling; a field added to the layout is styled only
        // if it is also added to this array.
        for (CFloatingLabelEditText field : new CFloatingLabelEditText[]{currentEducation, tenthScoringType,
                tenthMarks, tenthBoard, twelthScoringType, twelthMarks, twelthBoard, twelthStream,
                graduationScoringType, graduationMarks, graduationDegree, workExperience}) {
            setEditTextProperties(field);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Filling waits until after onViewCreated has bound every field, which both setValues and
        // this listener rely on.
        setValues();
        editProfile.setOnClickListener(this);
    }

    /**
     * Styles a field as display-only, as ProfilePreferenceFragment does.
     */
    private void setEditTextProperties(CFloatingLabelEditText editable) {
        editable.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        editable.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        editable.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        editable.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editable.setLabelColor(ContextCompat.getColor(activity, R.color.black_color50));
        editable.setInputWidgetTextColor(ContextCompat.getColor(activity, R.color.black_color70));
        editable.setEnabled(false);
        editable.getInputWidget().setEnabled(false);
        editable.getInputWidget().setClickable(false);
    }

    /**
     * Reads the stored user each time; with no user the host closes the view.
     */
    private void setValues() {
        User user = AppDBAdapter.getInstance(activity).getUser();
        if (user == null) {
            activity.finishViewUser(SCREEN_ID);
            return;
        }
        int level = user.getEducationLevel();
        // Levels -1 and 0 count as unset and leave the current education field empty.
        if (level != -1 && level != 0) {
            setText(currentEducation, MappingUtils.getLevelString(level));
        }

        // setText ignores null or blank text, so a code with no mapping keeps whatever the field
        // already held.
        setText(tenthScoringType, badgeHelper.getScoringTye(user.getTenthScoringType()));
        setText(tenthMarks, getMarks(user.getTenth_percentage(), user.getTenthScoringType()));
        setText(tenthBoard, MappingUtils.getBoardsName().get(user.getTenth_BoardName()));
        setText(twelthScoringType, badgeHelper.getScoringTye(user.getTwelthScoringType()));
        setText(twelthMarks, getMarks(user.getTwelth_percentage(), user.getTwelthScoringType()));
        setText(twelthBoard, MappingUtils.getBoardsName().get(user.getTwelth_BoardName()));
        setText(twelthStream, MappingUtils.getStream().get(user.getTwelth_Stream()));
        setText(graduationScoringType, badgeHelper.getScoringTye(user.getGraducationScoringtype()));
        setText(graduationMarks, getMarks(user.getGraduation_percenatge(), user.getGraducationScoringtype()));
        // -1 marks an unset degree or unset work experience; 0 years of experience is still shown.
        if (user.getDegree() != -1) {
            setText(graduationDegree, MappingUtils.getDegreeString(user.getDegree()));
        }
        if (user.getWork_experience() != -1) {
            setText(workExperience, String.valueOf(user.getWork_experience()));
        }

        // The same levels as ProfileEditAcademicFragment: 68271 shows only the tenth board, 959
        // tenth, 960 up to twelfth, 961 up to graduation, and 963 also work experience.
        boolean tenth = level == 959 || level == 960 || level == 961 || level == 963;
        boolean twelth = level == 960 || level == 961 || level == 963;
        boolean graduation = level == 961 || level == 963;
        // Example: level 960 shows the tenth and twelfth sections and hides graduation and work
        // experience. A level not listed, such as 0, hides every section and leaves the current
        // education field empty.
        setVisible(tenth, tenthScoringType, tenthMarks);
        setVisible(tenth || level == 68271, tenthBoard);
        setVisible(twelth, twelthScoringType, twelthMarks, twelthBoard, twelthStream);
        setVisible(graduation, graduationScoringType, graduationMarks, graduationDegree);
        setVisible(level == 963, workExperience);
    }

    /**
     * Marks are stored as a percentage (-1 when unset) and shown in the user's scoring type.
     */
    private String getMarks(String percentage, int scoringType) {
        // Blank text or a value of -1 returns null, so setText leaves the field untouched. For
        // example, "72.5" goes to convertPercentIntoCGPA(72.5f, scoringType), and the result is
        // turned into text.
        if (!StringUtils.isTextValid(percentage) || Float.valueOf(percentage) == -1) {
            return null;
        }
        return badgeHelper.convertPercentIntoCGPA(Float.valueOf(percentage), scoringType) + "";
    }

    private void setText(CFloatingLabelEditText field, String text) {
        // Only valid text is written, and floatLabel raises the label above it.
        if (StringUtils.isTextValid(text)) {
            field.setInputWidgetText(text);
            field.floatLabel();
        }
    }

    /**
     * GONE also removes the field's space, so hidden sections leave no gap.
     */
    private void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.edit_button == v.getId()) {
            // The editor opens on the "Academic" section with code 101; the result goes to the
            // host activity.
            Intent i = new Intent(getActivity().getApplicationContext(), ProfileEditActivity.class);
            Bundle b = new Bundle();
            b.putInt("position", mPosition);
            b.putString("edit_profile_exchange", "Academic");
            i.putExtras(b);
            activity.startActivityForResult(i, 101);
        }
    }

    /**
     * Reloads the stored user and refreshes every field.
     */
    public void update() {
        // If the stored user is gone by then, the host is asked to close the view instead.
        setValues();
    }
}
