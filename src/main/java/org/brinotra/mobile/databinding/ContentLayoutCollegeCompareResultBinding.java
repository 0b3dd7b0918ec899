/*
 * Maps the content_layout_college_compare_result layout, rooted at a NestedScrollView, onto one
 * holder with a final field for each view. inflate builds the tree and calls bind, which runs 40
 * id lookups in a fixed order. Along the way it wraps the ll_header1 and ll_header2 subtrees with
 * LayoutCompareResultHeaderBinding.bind and casts the root for nestedscrollview, and only then
 * calls the private constructor. The first id that is not found ends the lookups with a
 * NullPointerException carrying that id's resource name. The root is exposed twice, through
 * getRoot and through nestedscrollview.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentLayoutCollegeCompareResultBinding implements ViewBinding {
    /**
     * Same object as nestedscrollview, because bind uses the passed view for both.
     */
    private final NestedScrollView rootView;

    /**
     * First in bind's lookup order, so a layout without checkbox_hide reports that id no matter
     * what else is absent.
     */
    public final CheckBox checkboxHide;

    public final ConstraintLayout cl1;

    public final ConstraintLayout cl2;

    public final CardView cvCourseDetails;

    public final CardView cvFacilities;

    public final CardView cvHeader;

    public final CardView cvInsight;

    public final CardView cvOtherDetails;

    public final CardView cvOverview;

    public final CardView cvPlacementDetails;

    public final CardView cvReviews;

    /**
     * Typed only as View, so any widget with id divider satisfies bind, and callers need a cast to
     * use subclass methods.
     */
    public final View divider;

    public final LinearLayout llCourseDetails;

    public final LinearLayout llFacilities;

    public final LinearLayout llHeader;

    /**
     * Not a view but a nested binding, built by LayoutCompareResultHeaderBinding.bind over the
     * view found for ll_header1.
     */
    public final LayoutCompareResultHeaderBinding llHeader1;

    /**
     * Same binding type as llHeader1 but built over the separate ll_header2 view, so the two
     * headers share field names but not views.
     */
    public final LayoutCompareResultHeaderBinding llHeader2;

    public final LinearLayout llInsight;

    public final LinearLayout llOtherDetails;

    public final LinearLayout llOverview;

    public final LinearLayout llPlacementDetails;

    /**
     * Typed ConstraintLayout, unlike the LinearLayout ll_ fields. The view found for ll_reviews
     * must have that type or the assignment in bind throws a ClassCastException.
     */
    public final ConstraintLayout llReviews;

    public final LinearLayout llScrollContainer;

    /**
     * Never looked up by id. bind assigns the root itself, so this field and getRoot() return the
     * same view.
     */
    public final NestedScrollView nestedscrollview;

    public final AppCompatRatingBar ratingBar1;

    public final AppCompatRatingBar ratingBar2;

    public final TextView tvClg1Rating;

    public final TextView tvClg1TotalReviews;

    public final TextView tvClg2Rating;

    public final TextView tvClg2TotalReviews;

    public final TextView tvCourseDetails;

    public final TextView tvFacilities;

    public final TextView tvInsight;

    public final TextView tvNull1;

    public final TextView tvNull2;

    public final TextView tvOtherDetails;

    public final TextView tvOverview;

    public final TextView tvPlacementDetails;

    public final TextView tvReviews;

    public final TextView tvSourceDisclaimer;

    public final TextView tvTitleReviews;

    /**
     * Only bind calls this, after all 40 lookups and both header bindings succeed, so no field is
     * null. The argument order in bind must match this parameter list exactly, because many
     * adjacent parameters share a type and a swap would still compile.
     */
    private ContentLayoutCollegeCompareResultBinding(NestedScrollView rootView,
            CheckBox checkboxHide, ConstraintLayout cl1, ConstraintLayout cl2,
            CardView cvCourseDetails, CardView cvFacilities, CardView cvHeader, CardView cvInsight,
            CardView cvOtherDetails, CardView cvOverview, CardView cvPlacementDetails,
            CardView cvReviews, View divider, LinearLayout llCourseDetails,
            LinearLayout llFacilities, LinearLayout llHeader,
            LayoutCompareResultHeaderBinding llHeader1, LayoutCompareResultHeaderBinding llHeader2,
            LinearLayout llInsight, LinearLayout llOtherDetails, LinearLayout llOverview,
            LinearLayout llPlacementDetails, ConstraintLayout llReviews,
            LinearLayout llScrollContainer, NestedScrollView nestedscrollview,
            AppCompatRatingBar ratingBar1, AppCompatRatingBar ratingBar2, TextView tvClg1Rating,
            TextView tvClg1TotalReviews, TextView tvClg2Rating, TextView tvClg2TotalReviews,
            TextView tvCourseDetails, TextView tvFacilities, TextView tvInsight, TextView tvNull1,
            TextView tvNull2, TextView tvOtherDetails, TextView tvOverview,
            TextView tvPlacementDetails, TextView tvReviews, TextView tvSourceDisclaimer,
            TextView tvTitleReviews) {
        // Plain copies with no checks; the non-null guarantee comes entirely from bind.
        this.rootView = rootView;
        this.checkboxHide = checkboxHide;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cvCourseDetails = cvCourseDetails;
        this.cvFacilities = cvFacilities;
        this.cvHeader = cvHeader;
        this.cvInsight = cvInsight;
        this.cvOtherDetails = cvOtherDetails;
        this.cvOverview = cvOverview;
        this.cvPlacementDetails = cvPlacementDetails;
        this.cvReviews = cvReviews;
        this.divider = divider;
        this.llCourseDetails = llCourseDetails;
        this.llFacilities = llFacilities;
        this.llHeader = llHeader;
        this.llHeader1 = llHeader1;
        this.llHeader2 = llHeader2;
        this.llInsight = llInsight;
        this.llOtherDetails = llOtherDetails;
        this.llOverview = llOverview;
        this.llPlacementDetails = llPlacementDetails;
        this.llReviews = llReviews;
        this.llScrollContainer = llScrollContainer;
        this.nestedscrollview = nestedscrollview;
        this.ratingBar1 = ratingBar1;
        this.ratingBar2 = ratingBar2;
        this.tvClg1Rating = tvClg1Rating;
        this.tvClg1TotalReviews = tvClg1TotalReviews;
        this.tvClg2Rating = tvClg2Rating;
        this.tvClg2TotalReviews = tvClg2TotalReviews;
        this.tvCourseDetails = tvCourseDetails;
        this.tvFacilities = tvFacilities;
        this.tvInsight = tvInsight;
        this.tvNull1 = tvNull1;
        this.tvNull2 = tvNull2;
        this.tvOtherDetails = tvOtherDetails;
        this.tvOverview = tvOverview;
        this.tvPlacementDetails = tvPlacementDetails;
        this.tvReviews = tvReviews;
        this.tvSourceDisclaimer = tvSourceDisclaimer;
        this.tvTitleReviews = tvTitleReviews;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The return type is narrowed to NestedScrollView, which ViewBinding's View-returning
        // method allows as a covariant override.
        return rootView;
    }

    @NonNull
    public static ContentLayoutCollegeCompareResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutCollegeCompareResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params but attachToRoot is false, so the inflater returns
        // the layout root itself, which bind casts. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.content_layout_college_compare_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutCollegeCompareResultBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. It is set before each findViewById so that after a
        // break it names the view that was not found.
        int id;
        // Any null lookup breaks past the return to the throw. Lookups after that point are never
        // made, so only the first id not found is reported.
        missingId: {
            id = R.id.checkbox_hide;
            CheckBox checkboxHide = rootView.findViewById(id);
            if (checkboxHide == null) {
                break missingId;
            }

            id = R.id.cl_1;
            ConstraintLayout cl1 = rootView.findViewById(id);
            if (cl1 == null) {
                break missingId;
            }

            // The id is cl2, not cl_2, unlike cl_1 above; each name must match the layout exactly
            // or bind throws for that id.
            id = R.id.cl2;
            ConstraintLayout cl2 = rootView.findViewById(id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cv_course_details;
            CardView cvCourseDetails = rootView.findViewById(id);
            if (cvCourseDetails == null) {
                break missingId;
            }

            id = R.id.cv_facilities;
            CardView cvFacilities = rootView.findViewById(id);
            if (cvFacilities == null) {
                break missingId;
            }

            id = R.id.cv_header;
            CardView cvHeader = rootView.findViewById(id);
            if (cvHeader == null) {
                break missingId;
            }

            id = R.id.cv_insight;
            CardView cvInsight = rootView.findViewById(id);
            if (cvInsight == null) {
                break missingId;
            }

            id = R.id.cv_other_details;
            CardView cvOtherDetails = rootView.findViewById(id);
            if (cvOtherDetails == null) {
                break missingId;
            }

            id = R.id.cv_overview;
            CardView cvOverview = rootView.findViewById(id);
            if (cvOverview == null) {
                break missingId;
            }

            id = R.id.cv_placement_details;
            CardView cvPlacementDetails = rootView.findViewById(id);
            if (cvPlacementDetails == null) {
                break missingId;
            }

            id = R.id.cv_reviews;
            CardView cvReviews = rootView.findViewById(id);
            if (cvReviews == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_course_details;
            LinearLayout llCourseDetails = rootView.findViewById(id);
            if (llCourseDetails == null) {
                break missingId;
            }

            id = R.id.ll_facilities;
            LinearLayout llFacilities = rootView.findViewById(id);
            if (llFacilities == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_header1;
            // Found as a plain View because the whole subtree is handed to the header binding
            // rather than stored directly.
            View llHeader1 = rootView.findViewById(id);
            if (llHeader1 == null) {
                break missingId;
            }
            // Wrapped right after the null check, with the found ll_header1 view passed as the
            // header binding's root.
            LayoutCompareResultHeaderBinding binding_llHeader1 = LayoutCompareResultHeaderBinding.bind(llHeader1);

            id = R.id.ll_header2;
            View llHeader2 = rootView.findViewById(id);
            if (llHeader2 == null) {
                break missingId;
            }
            LayoutCompareResultHeaderBinding binding_llHeader2 = LayoutCompareResultHeaderBinding.bind(llHeader2);

            id = R.id.ll_insight;
            LinearLayout llInsight = rootView.findViewById(id);
            if (llInsight == null) {
                break missingId;
            }

            id = R.id.ll_other_details;
            LinearLayout llOtherDetails = rootView.findViewById(id);
            if (llOtherDetails == null) {
                break missingId;
            }

            id = R.id.ll_overview;
            LinearLayout llOverview = rootView.findViewById(id);
            if (llOverview == null) {
                break missingId;
            }

            id = R.id.ll_placement_details;
            LinearLayout llPlacementDetails = rootView.findViewById(id);
            if (llPlacementDetails == null) {
                break missingId;
            }

            id = R.id.ll_reviews;
            ConstraintLayout llReviews = rootView.findViewById(id);
            if (llReviews == null) {
                break missingId;
            }

            id = R.id.ll_scroll_container;
            LinearLayout llScrollContainer = rootView.findViewById(id);
            if (llScrollContainer == null) {
                break missingId;
            }

            // No lookup and no change to id here. The root is cast directly, so a root that is not
            // a NestedScrollView fails with a ClassCastException after ll_scroll_container is
            // found and before ratingBar1 is looked up.
            NestedScrollView nestedscrollview = (NestedScrollView) rootView;

            id = R.id.ratingBar1;
            AppCompatRatingBar ratingBar1 = rootView.findViewById(id);
            if (ratingBar1 == null) {
                break missingId;
            }

            id = R.id.ratingBar2;
            AppCompatRatingBar ratingBar2 = rootView.findViewById(id);
            if (ratingBar2 == null) {
                break missingId;
            }

            id = R.id.tv_clg1_rating;
            TextView tvClg1Rating = rootView.findViewById(id);
            if (tvClg1Rating == null) {
                break missingId;
            }

            id = R.id.tv_clg1_total_reviews;
            TextView tvClg1TotalReviews = rootView.findViewById(id);
            if (tvClg1TotalReviews == null) {
                break missingId;
            }

            id = R.id.tv_clg2_rating;
            TextView tvClg2Rating = rootView.findViewById(id);
            if (tvClg2Rating == null) {
                break missingId;
            }

            id = R.id.tv_clg2_total_reviews;
            TextView tvClg2TotalReviews = rootView.findViewById(id);
            if (tvClg2TotalReviews == null) {
                break missingId;
            }

            id = R.id.tv_course_details;
            TextView tvCourseDetails = rootView.findViewById(id);
            if (tvCourseDetails == null) {
                break missingId;
            }

            id = R.id.tv_facilities;
            TextView tvFacilities = rootView.findViewById(id);
            if (tvFacilities == null) {
                break missingId;
            }

            id = R.id.tv_insight;
            TextView tvInsight = rootView.findViewById(id);
            if (tvInsight == null) {
                break missingId;
            }

            id = R.id.tv_null1;
            TextView tvNull1 = rootView.findViewById(id);
            if (tvNull1 == null) {
                break missingId;
            }

            id = R.id.tv_null2;
            TextView tvNull2 = rootView.findViewById(id);
            if (tvNull2 == null) {
                break missingId;
            }

            id = R.id.tv_other_details;
            TextView tvOtherDetails = rootView.findViewById(id);
            if (tvOtherDetails == null) {
                break missingId;
            }

            id = R.id.tv_overview;
            TextView tvOverview = rootView.findViewById(id);
            if (tvOverview == null) {
                break missingId;
            }

            id = R.id.tv_placement_details;
            TextView tvPlacementDetails = rootView.findViewById(id);
            if (tvPlacementDetails == null) {
                break missingId;
            }

            id = R.id.tv_reviews;
            TextView tvReviews = rootView.findViewById(id);
            if (tvReviews == null) {
                break missingId;
            }

            id = R.id.tv_source_disclaimer;
            TextView tvSourceDisclaimer = rootView.findViewById(id);
            if (tvSourceDisclaimer == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return means all 40 ids resolved.
            id = R.id.tv_title_reviews;
            TextView tvTitleReviews = rootView.findViewById(id);
            if (tvTitleReviews == null) {
                break missingId;
            }

            // rootView, cast again, and nestedscrollview go into separate parameters but are the
            // same object. The two header arguments are the header bindings, not the found views.
            return new ContentLayoutCollegeCompareResultBinding((NestedScrollView) rootView,
                    checkboxHide, cl1, cl2, cvCourseDetails, cvFacilities, cvHeader, cvInsight,
                    cvOtherDetails, cvOverview, cvPlacementDetails, cvReviews, divider,
                    llCourseDetails, llFacilities, llHeader, binding_llHeader1, binding_llHeader2,
                    llInsight, llOtherDetails, llOverview, llPlacementDetails, llReviews,
                    llScrollContainer, nestedscrollview, ratingBar1, ratingBar2, tvClg1Rating,
                    tvClg1TotalReviews, tvClg2Rating, tvClg2TotalReviews, tvCourseDetails,
                    tvFacilities, tvInsight, tvNull1, tvNull2, tvOtherDetails, tvOverview,
                    tvPlacementDetails, tvReviews, tvSourceDisclaimer, tvTitleReviews);
        }
        // For example, if checkbox_hide through ll_header all exist but ll_course_details does
        // not, id holds R.id.ll_course_details here. The message then ends with that id's full
        // resource name, which getResourceName returns in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
