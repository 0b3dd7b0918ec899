package org.brinotra.mobile.views;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.OnFragmentInteractionListener;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.SchoolBoardFragment;
import org.brinotra.mobile.views.fragments.UserDomainFragment;
import org.brinotra.mobile.views.fragments.UserLevelFragment;
import org.brinotra.mobile.views.fragments.UserSignUpFragment;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Onboarding host. launch_tag picks the first step (user_level, user_domain, user_signup or
 * user_school_board); each step asks for the next one through onFragmentInteraction. The user
 * extras (user_name, email, phone_number, place_id, current_location, is_google_location,
 * login_source) pre-fill the sign-up step.
 */
public class UserOnboardingActivity extends BaseActivity implements OnFragmentInteractionListener {

    /**
     * Launch extras kept for the whole flow; the sign-up step reads its pre-fill values from here.
     */
    private Bundle mBundle;
    private String mLaunchFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_user_onboarding);
        mBundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Defaults to "signup" and is handed to every step.
        mLaunchFrom = mBundle.getString("launch_from", "signup");
        // Only on first creation. After recreation the fragment manager restores the current step
        // and its back stack, so adding the first step again would put a duplicate on top.
        if (savedInstanceState == null)
            onFragmentInteraction(mBundle.getString("launch_tag", UserLevelFragment.TAG_USER_LEVEL));
    }

    @Override
    public void onFragmentInteraction(String entity) {
        Fragment fragment;
        // Any unknown tag falls through to the level step, the same as a missing launch_tag.
        switch (entity) {
            case UserDomainFragment.TAG_USER_DOMAIN:
                fragment = UserDomainFragment.newInstance(mLaunchFrom);
                break;
            case SchoolBoardFragment.TAG_USER_SCHOOL_BOARD:
                fragment = SchoolBoardFragment.newInstance(mLaunchFrom);
                break;
            case UserSignUpFragment.TAG_USER_SIGNUP:
                fragment = UserSignUpFragment.newInstance(mBundle.getString("user_name"), mBundle.getString("email"),
                        mBundle.getString("phone_number"), mBundle.getString("place_id"),
                        mBundle.getString("current_location"), mBundle.getString(UserSignUpFragment.KEY_LOGIN_SOURCE, "manual"));
                // Added to the step's arguments after creation; it is false when the extra is
                // missing.
                fragment.getArguments().putBoolean("is_google_location", mBundle.getBoolean("is_google_location"));
                break;
            default:
                fragment = UserLevelFragment.newInstance(mLaunchFrom);
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_fragment_container, fragment, entity);
        // Later steps go on the back stack so back returns to the previous step.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container) != null)
            transaction.addToBackStack(entity);
        // Allowing state loss lets a step change go through even after the state has been saved. A
        // change made then can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Chip background of the steps: filled blue when selected, white with a blue border otherwise.
     */
    public Drawable updateBackground(boolean isSelected) {
        return new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(this, isSelected ? R.color.color_blue_16 : R.color.white_color))
                .strokeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(this);
    }

    /**
     * Sign-in and hint results come back to this activity; the current step handles them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whichever step currently fills the container gets the result. When the container is
        // empty the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container);
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
