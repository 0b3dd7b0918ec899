package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J21: the review list shows the reviews that review-list sends; a tapped review opens in the review detail screen. */
public class CollegeReviewsTest extends AppTestCase {

    @Test
    public void theServersReviewsAreListedAndOneOpens() throws Exception {
        answer("POST", "/dj-api/v1/review-list", "{\"reviews\":{\"total_records\":1,\"per_page_record\":10,\"review_content\":["
                + "{\"title\":\"Great labs, tough exams\",\"author\":\"Ravi\",\"batch\":\"2022\",\"verdict\":\"Worth it\"}]}}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        ReviewListingActivity reviews = start(ReviewListingActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 961));
        assertTrue(request("POST", "/dj-api/v1/review-list").body.startsWith("{\"domain\":3,\"education_level\":961,\"page_no\":1"));
        waitFor(() -> texts(reviews).contains("Great labs, tough exams"));
        assertTrue(texts(reviews), texts(reviews).contains("[Great labs, tough exams]") && texts(reviews).contains("[: Ravi]"));

        RecyclerView list = reviews.findViewById(R.id.review_list_recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.author_detail_container).performClick();
        Intent next = nextStarted(reviews);
        assertEquals(CollegeViewReviewDetailActivity.class.getName(), next.getComponent().getClassName());
        CollegeViewReviewDetailActivity detail = start(CollegeViewReviewDetailActivity.class, next);
        assertTrue(texts(detail), texts(detail).contains("Great labs, tough exams"));
    }
}
