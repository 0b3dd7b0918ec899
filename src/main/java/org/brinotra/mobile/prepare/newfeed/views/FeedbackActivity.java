package org.brinotra.mobile.prepare.newfeed.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Asks for a rating of the concept named in the "concept" extra, the aspects to improve and a
 * comment, and returns them to the feed with result code 111 as "feedbackScore" and
 * "feedbackText".
 */
public class FeedbackActivity extends BaseActivity {
    private RatingBar ratingBar;
    private EditText et_acharya_improve;
    private CheckBox[] checkBoxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tv_concept)).setText(getIntent().getStringExtra("concept"));
        ratingBar = findViewById(R.id.ratingBarLearnFeedback);
        et_acharya_improve = findViewById(R.id.et_acharya_improve);
        // The order of this array sets the order of aspects in feedbackText.
        checkBoxes = new CheckBox[]{findViewById(R.id.cb_conceptVideos), findViewById(R.id.cb_studyMaterial),
                findViewById(R.id.cb_teaching_method), findViewById(R.id.cb_userInterface)};
        findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked aspects come first, then the typed comment, comma separated.
                StringBuilder feedbackText = new StringBuilder();
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox.isChecked())
                        feedbackText.append(checkBox.getText()).append(", ");
                }
                // Checked aspects A and B with comment "slow" give "A, B, slow"; with an empty
                // comment the text ends in ", ".
                feedbackText.append(et_acharya_improve.getText().toString().trim());
                Intent data = new Intent();
                // The rating is truncated, so 3.5 stars is sent as 3.
                data.putExtra("feedbackScore", (int) ratingBar.getRating());
                data.putExtra("feedbackText", feedbackText.toString());
                // 111 is used instead of RESULT_OK, so the receiving screen must check for that
                // code.
                setResult(111, data);
                finish();
            }
        });
    }
}
