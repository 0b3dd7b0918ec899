package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.fragments.ProfileEditAcademicFragment;
import org.brinotra.mobile.views.fragments.ProfileEditPersonalFragment;
import org.brinotra.mobile.views.fragments.ProfileEditPreferenceFragment;

/**
 * Edits one section of the profile, named by the "edit_profile_exchange" extra ("Personal",
 * "Academic" or "Preference"). Save hands over to the section's fragment, which updates the
 * server and the stored user and then closes this screen with setReturnResult(true).
 */
public class ProfileEditActivity extends BaseActivity {

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        Toolbar toolbar = findViewById(R.id.edit_profile_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        String section = getIntent().getStringExtra("edit_profile_exchange");
        // equalsIgnoreCase also handles a missing extra: a null section matches nothing and closes
        // the screen.
        if ("Personal".equalsIgnoreCase(section)) {
            fragment = new ProfileEditPersonalFragment();
        } else if ("Academic".equalsIgnoreCase(section)) {
            fragment = new ProfileEditAcademicFragment();
        } else if ("Preference".equalsIgnoreCase(section)) {
            fragment = new ProfileEditPreferenceFragment();
        } else {
            // No editor exists for any other section.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.edit_profile_toolbar_title)).setText("Edit " + section);
        // On recreation the fragment manager restores the earlier fragment. The fresh instance is
        // dropped and the field points to the restored one, so Save reaches the fragment on
        // screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        findViewById(R.id.save).setOnClickListener(v -> {
            // The last branch casts to the Preference editor. Only these three fragment types are
            // ever placed in the container here.
            if (fragment instanceof ProfileEditPersonalFragment) {
                ((ProfileEditPersonalFragment) fragment).submitClick();
            } else if (fragment instanceof ProfileEditAcademicFragment) {
                ((ProfileEditAcademicFragment) fragment).submitClick();
            } else {
                ((ProfileEditPreferenceFragment) fragment).submitClick();
            }
        });
    }

    /**
     * Returns RESULT_OK with the caller's tab position when the section was saved, so the profile
     * reloads that tab.
     */
    public void setReturnResult(boolean isUpdated) {
        Intent intent = new Intent();
        // The tab position from the starting intent is echoed back, 0 if none was given.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        // This only sets the result. The screen still has to finish for ProfileActivity to receive
        // it.
        setResult(isUpdated ? RESULT_OK : RESULT_CANCELED, intent);
    }
}
