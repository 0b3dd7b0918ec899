/*
 * Gives typed access to the fourteen views of fragment_college_view_review_list_detail under a
 * RelativeLayout root: six TextViews, six LinearLayouts, a CardView and an ImageView. inflate
 * builds the tree and hands it to bind. bind resolves each id once in alphabetical order of field
 * name and casts it. It returns a holder only when all fourteen were found; otherwise it throws
 * with the first missing id's resource name. The holder does no further lookups, so callers read
 * the final fields directly.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentCollegeViewReviewListDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView authorBatchTextField;

    @NonNull
    public final TextView authorBatchTextValue;

    @NonNull
    public final TextView authorCourseTextField;

    @NonNull
    public final TextView authorCourseTextValue;

    @NonNull
    public final LinearLayout authorDetailContainer;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final LinearLayout authorSubDetailContainer;

    @NonNull
    public final LinearLayout batchContainer;

    @NonNull
    public final CardView cardResPredictDifficulty;

    @NonNull
    public final LinearLayout courseContainer;

    @NonNull
    public final ImageView cvImageContainer;

    @NonNull
    public final LinearLayout layoutAvgOverallRating;

    @NonNull
    public final LinearLayout subLayoutRating;

    @NonNull
    public final TextView textviewReviewListTitle;

    /**
     * Takes the root and the fourteen children in the same order bind finds them; private, so only
     * bind can call it.
     */
    private FragmentCollegeViewReviewListDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView authorBatchTextField, @NonNull TextView authorBatchTextValue,
            @NonNull TextView authorCourseTextField, @NonNull TextView authorCourseTextValue,
            @NonNull LinearLayout authorDetailContainer, @NonNull TextView authorName,
            @NonNull LinearLayout authorSubDetailContainer, @NonNull LinearLayout batchContainer,
            @NonNull CardView cardResPredictDifficulty, @NonNull LinearLayout courseContainer,
            @NonNull ImageView cvImageContainer, @NonNull LinearLayout layoutAvgOverallRating,
            @NonNull LinearLayout subLayoutRating, @NonNull TextView textviewReviewListTitle) {
        this.rootView = rootView;
        this.authorBatchTextField = authorBatchTextField;
        this.authorBatchTextValue = authorBatchTextValue;
        this.authorCourseTextField = authorCourseTextField;
        this.authorCourseTextValue = authorCourseTextValue;
        this.authorDetailContainer = authorDetailContainer;
        this.authorName = authorName;
        this.authorSubDetailContainer = authorSubDetailContainer;
        this.batchContainer = batchContainer;
        this.cardResPredictDifficulty = cardResPredictDifficulty;
        this.courseContainer = courseContainer;
        this.cvImageContainer = cvImageContainer;
        this.layoutAvgOverallRating = layoutAvgOverallRating;
        this.subLayoutRating = subLayoutRating;
        this.textviewReviewListTitle = textviewReviewListTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollegeViewReviewListDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets default layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollegeViewReviewListDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params at this point. The add happens below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_college_view_review_list_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollegeViewReviewListDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so a layout lacking several
            // of these views reports only the earliest one.
            id = R.id.author_batch_textField;
            TextView authorBatchTextField = (TextView) rootView.findViewById(id);
            if (authorBatchTextField == null) {
                break missingId;
            }

            id = R.id.author_batch_textValue;
            TextView authorBatchTextValue = (TextView) rootView.findViewById(id);
            if (authorBatchTextValue == null) {
                break missingId;
            }

            id = R.id.author_course_textField;
            TextView authorCourseTextField = (TextView) rootView.findViewById(id);
            if (authorCourseTextField == null) {
                break missingId;
            }

            id = R.id.author_course_textValue;
            TextView authorCourseTextValue = (TextView) rootView.findViewById(id);
            if (authorCourseTextValue == null) {
                break missingId;
            }

            id = R.id.author_detail_container;
            LinearLayout authorDetailContainer = (LinearLayout) rootView.findViewById(id);
            if (authorDetailContainer == null) {
                break missingId;
            }

            id = R.id.author_name;
            TextView authorName = (TextView) rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.author_sub_detail_container;
            LinearLayout authorSubDetailContainer = (LinearLayout) rootView.findViewById(id);
            if (authorSubDetailContainer == null) {
                break missingId;
            }

            id = R.id.batch_container;
            LinearLayout batchContainer = (LinearLayout) rootView.findViewById(id);
            if (batchContainer == null) {
                break missingId;
            }

            id = R.id.card_resPredict_difficulty;
            // A found view that is not a CardView makes this cast throw ClassCastException, which
            // escapes bind instead of the missing-view error below.
            CardView cardResPredictDifficulty = (CardView) rootView.findViewById(id);
            if (cardResPredictDifficulty == null) {
                break missingId;
            }

            id = R.id.course_container;
            LinearLayout courseContainer = (LinearLayout) rootView.findViewById(id);
            if (courseContainer == null) {
                break missingId;
            }

            id = R.id.cv_image_container;
            // findViewById returns one view per id, searching the whole tree, so if the layout
            // repeats this id only one match is bound.
            ImageView cvImageContainer = (ImageView) rootView.findViewById(id);
            if (cvImageContainer == null) {
                break missingId;
            }

            id = R.id.layout_avg_overall_rating;
            LinearLayout layoutAvgOverallRating = (LinearLayout) rootView.findViewById(id);
            if (layoutAvgOverallRating == null) {
                break missingId;
            }

            id = R.id.sub_layout_rating;
            LinearLayout subLayoutRating = (LinearLayout) rootView.findViewById(id);
            if (subLayoutRating == null) {
                break missingId;
            }

            id = R.id.textview_review_list_title;
            TextView textviewReviewListTitle = (TextView) rootView.findViewById(id);
            if (textviewReviewListTitle == null) {
                break missingId;
            }

            // The root is cast last, after all child checks; a RelativeLayout or subclass passes,
            // and any other root type throws ClassCastException.
            return new FragmentCollegeViewReviewListDetailBinding((RelativeLayout) rootView,
                    authorBatchTextField, authorBatchTextValue, authorCourseTextField,
                    authorCourseTextValue, authorDetailContainer, authorName,
                    authorSubDetailContainer, batchContainer, cardResPredictDifficulty,
                    courseContainer, cvImageContainer, layoutAvgOverallRating, subLayoutRating,
                    textviewReviewListTitle);
        }
        // Example: with every view present except sub_layout_rating, the twelve earlier checks
        // pass. id is left at R.id.sub_layout_rating, and the message ends with that entry's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
