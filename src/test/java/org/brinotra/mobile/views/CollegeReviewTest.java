package org.brinotra.mobile.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.views.fragments.ReviewRatingFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J22: writing a review starts with the rating step, which checks the form and the one-review-per-level limit. */
public class CollegeReviewTest extends AppTestCase {

    private CollegeReviewActivity open(String user) {
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), user);
        // the extras that the college search and the deferred review link pass
        return start(CollegeReviewActivity.class, new Intent().putExtra("domain", 3).putExtra("nid", "420")
                .putExtra("colg_name", "Coastal Institute of Technology").putExtra("education_level", 961));
    }

    @Test
    public void theNextStepNeedsALevel() throws Exception {
        CollegeReviewActivity review = open(StartTest.USER);
        review.findViewById(R.id.btnBottom).performClick();
        waitFor(() -> texts(review).contains("Please Select Level."));
        assertTrue(texts(review), texts(review).contains("[Please Select Level.]"));
        assertTrue(review.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof ReviewRatingFragment);
    }

    @Test
    public void aLevelAlreadyReviewedCannotBeChosenAgain() {
        CollegeReviewActivity review = open(StartTest.USER.replace("\"uid\":7,", "\"uid\":7,\"review_ug_count\":1,"));
        RadioButton ug = review.findViewById(R.id.radioUg);
        ug.performClick();
        assertFalse(ug.isChecked()); // a user without a UG review gets it checked
        review.findViewById(R.id.btnBottom).performClick();
        assertTrue(review.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof ReviewRatingFragment);
    }
}
