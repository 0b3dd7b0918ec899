/*
 * Wraps one inflated course-details layout whose root is a NestedScrollView, and holds direct
 * references to its cards, LinearLayout containers, text views, fee table and four WebViews.
 * Control enters through inflate, which builds the view tree from
 * R.layout.content_college_course_view and hands its root to bind, or through bind directly on an
 * existing tree. bind looks up every child by ID and calls the private constructor only once all
 * are found, so a returned object never holds a null reference. Each field is final and set once,
 * so the object reflects the tree as it was at binding time and does not follow later changes to
 * that tree.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Instances come only from bind, because the constructor is private; callers reach the views
 * through the public final fields and the layout root through getRoot.
 */
public final class ContentCollegeCourseViewBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object as nestedscrollview,
     * because bind casts the root view for both.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * This and the next three CardView fields are required children; bind fails if any of them is
     * missing from the tree.
     */
    @NonNull
    public final CardView cardViewExamIntake;

    @NonNull
    public final CardView cardViewImportantDates;

    @NonNull
    public final CardView cardViewQuickFacts;

    @NonNull
    public final CardView cardViewTitle;

    /**
     * Typed as plain View, so any view class under divider_brochure is accepted without a cast
     * failure.
     */
    @NonNull
    public final View dividerBrochure;

    @NonNull
    public final ImageView drawableBrochure;

    @NonNull
    public final LinearLayout layoutBrochure;

    /**
     * A view that has the matching ID but is not a LinearLayout makes bind throw
     * ClassCastException when the lookup result is assigned, rather than the missing-view error;
     * the same holds for every typed field here.
     */
    @NonNull
    public final LinearLayout llAdmissionProcess;

    @NonNull
    public final LinearLayout llBrochureView;

    @NonNull
    public final LinearLayout llCategoryFees;

    @NonNull
    public final LinearLayout llCourseDescription;

    @NonNull
    public final LinearLayout llCourseDetails;

    @NonNull
    public final LinearLayout llEligibilityCriteria;

    @NonNull
    public final LinearLayout llExamIntake;

    @NonNull
    public final LinearLayout llFeeDetails;

    @NonNull
    public final LinearLayout llImportantDates;

    @NonNull
    public final LinearLayout llQuickFacts;

    @NonNull
    public final LinearLayout llScrollContainer;

    /**
     * Not found by a child ID: bind fills it with the root itself, so it duplicates rootView.
     */
    @NonNull
    public final NestedScrollView nestedscrollview;

    @NonNull
    public final TableLayout tableLayoutFee;

    @NonNull
    public final TextView textViewBrochureTitle;

    @NonNull
    public final TextView textviewAdmissionProcess;

    @NonNull
    public final TextView textviewBrochure;

    @NonNull
    public final TextView textviewCollegeName;

    @NonNull
    public final TextView textviewCourseDetails;

    @NonNull
    public final TextView textviewCourseName;

    @NonNull
    public final TextView textviewEligibilityCriteria;

    @NonNull
    public final TextView textviewExamIntake;

    @NonNull
    public final TextView textviewFeeDetails;

    @NonNull
    public final TextView textviewFeeDisclaimer;

    @NonNull
    public final TextView textviewImportantDates;

    @NonNull
    public final TextView textviewQuickTitle;

    /**
     * The four WebView fields are required like the rest; bind only stores the references and
     * neither configures them nor loads content into them.
     */
    @NonNull
    public final WebView webviewAdmissionProcess;

    @NonNull
    public final WebView webviewCourseDetails;

    @NonNull
    public final WebView webviewEligibilityCriteria;

    @NonNull
    public final WebView webviewFeeDetails;

    /**
     * Private and reached only from bind, after every argument has been found non-null; the
     * parameter order must match the argument list in bind exactly, because many neighbouring
     * parameters share a type and a swapped pair would still compile.
     */
    private ContentCollegeCourseViewBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardViewExamIntake, @NonNull CardView cardViewImportantDates,
            @NonNull CardView cardViewQuickFacts, @NonNull CardView cardViewTitle,
            @NonNull View dividerBrochure, @NonNull ImageView drawableBrochure,
            @NonNull LinearLayout layoutBrochure, @NonNull LinearLayout llAdmissionProcess,
            @NonNull LinearLayout llBrochureView, @NonNull LinearLayout llCategoryFees,
            @NonNull LinearLayout llCourseDescription, @NonNull LinearLayout llCourseDetails,
            @NonNull LinearLayout llEligibilityCriteria, @NonNull LinearLayout llExamIntake,
            @NonNull LinearLayout llFeeDetails, @NonNull LinearLayout llImportantDates,
            @NonNull LinearLayout llQuickFacts, @NonNull LinearLayout llScrollContainer,
            @NonNull NestedScrollView nestedscrollview, @NonNull TableLayout tableLayoutFee,
            @NonNull TextView textViewBrochureTitle, @NonNull TextView textviewAdmissionProcess,
            @NonNull TextView textviewBrochure, @NonNull TextView textviewCollegeName,
            @NonNull TextView textviewCourseDetails, @NonNull TextView textviewCourseName,
            @NonNull TextView textviewEligibilityCriteria, @NonNull TextView textviewExamIntake,
            @NonNull TextView textviewFeeDetails, @NonNull TextView textviewFeeDisclaimer,
            @NonNull TextView textviewImportantDates, @NonNull TextView textviewQuickTitle,
            @NonNull WebView webviewAdmissionProcess, @NonNull WebView webviewCourseDetails,
            @NonNull WebView webviewEligibilityCriteria, @NonNull WebView webviewFeeDetails) {
        this.rootView = rootView;
        this.cardViewExamIntake = cardViewExamIntake;
        this.cardViewImportantDates = cardViewImportantDates;
        this.cardViewQuickFacts = cardViewQuickFacts;
        this.cardViewTitle = cardViewTitle;
        this.dividerBrochure = dividerBrochure;
        this.drawableBrochure = drawableBrochure;
        this.layoutBrochure = layoutBrochure;
        this.llAdmissionProcess = llAdmissionProcess;
        this.llBrochureView = llBrochureView;
        this.llCategoryFees = llCategoryFees;
        this.llCourseDescription = llCourseDescription;
        this.llCourseDetails = llCourseDetails;
        this.llEligibilityCriteria = llEligibilityCriteria;
        this.llExamIntake = llExamIntake;
        this.llFeeDetails = llFeeDetails;
        this.llImportantDates = llImportantDates;
        this.llQuickFacts = llQuickFacts;
        this.llScrollContainer = llScrollContainer;
        this.nestedscrollview = nestedscrollview;
        this.tableLayoutFee = tableLayoutFee;
        this.textViewBrochureTitle = textViewBrochureTitle;
        this.textviewAdmissionProcess = textviewAdmissionProcess;
        this.textviewBrochure = textviewBrochure;
        this.textviewCollegeName = textviewCollegeName;
        this.textviewCourseDetails = textviewCourseDetails;
        this.textviewCourseName = textviewCourseName;
        this.textviewEligibilityCriteria = textviewEligibilityCriteria;
        this.textviewExamIntake = textviewExamIntake;
        this.textviewFeeDetails = textviewFeeDetails;
        this.textviewFeeDisclaimer = textviewFeeDisclaimer;
        this.textviewImportantDates = textviewImportantDates;
        this.textviewQuickTitle = textviewQuickTitle;
        this.webviewAdmissionProcess = webviewAdmissionProcess;
        this.webviewCourseDetails = webviewCourseDetails;
        this.webviewEligibilityCriteria = webviewEligibilityCriteria;
        this.webviewFeeDetails = webviewFeeDetails;
    }

    /**
     * Satisfies ViewBinding by returning the stored root without a new lookup, typed as
     * NestedScrollView so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment, so the root's layout_ attributes from the
     * XML are not turned into layout params, and the caller must add the root to a container.
     */
    @NonNull
    public static ContentCollegeCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ContentCollegeCourseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching: the parent still supplies layout
        // params, and the root is added separately so that bind receives the layout root rather
        // than the parent, which inflate would return if attachToRoot were true.
        View root = inflater.inflate(R.layout.content_college_course_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child still throws even though the
        // root is already attached to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a NestedScrollView holding all the listed
     * IDs; findViewById searches the root and all its descendants, so an ID anywhere below the
     * root satisfies a lookup, and if two views share an ID the first one found is used.
     */
    @NonNull
    public static ContentCollegeCourseViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of the labeled block and skips the return, jumping
        // straight to the error path; the block can only end in the return or a break, so the code
        // after it runs only when a view is missing.
        missingId: {
            // id is reassigned before every lookup so that at a break it still holds the ID that
            // failed; a new lookup added without updating id would report the previous ID.
            // Example: if card_view_quick_facts is absent, the first two lookups pass, id is set
            // to R.id.card_view_quick_facts, the third lookup returns null, the message names that
            // ID, and no later lookup runs.
            id = R.id.card_view_exam_intake;
            CardView cardViewExamIntake = rootView.findViewById(id);
            if (cardViewExamIntake == null) {
                break missingId;
            }

            id = R.id.card_view_important_dates;
            CardView cardViewImportantDates = rootView.findViewById(id);
            if (cardViewImportantDates == null) {
                break missingId;
            }

            id = R.id.card_view_quick_facts;
            CardView cardViewQuickFacts = rootView.findViewById(id);
            if (cardViewQuickFacts == null) {
                break missingId;
            }

            id = R.id.card_view_title;
            CardView cardViewTitle = rootView.findViewById(id);
            if (cardViewTitle == null) {
                break missingId;
            }

            id = R.id.divider_brochure;
            View dividerBrochure = rootView.findViewById(id);
            if (dividerBrochure == null) {
                break missingId;
            }

            id = R.id.drawable_brochure;
            ImageView drawableBrochure = rootView.findViewById(id);
            if (drawableBrochure == null) {
                break missingId;
            }

            id = R.id.layout_brochure;
            LinearLayout layoutBrochure = rootView.findViewById(id);
            if (layoutBrochure == null) {
                break missingId;
            }

            id = R.id.ll_admission_process;
            LinearLayout llAdmissionProcess = rootView.findViewById(id);
            if (llAdmissionProcess == null) {
                break missingId;
            }

            id = R.id.ll_brochure_view;
            LinearLayout llBrochureView = rootView.findViewById(id);
            if (llBrochureView == null) {
                break missingId;
            }

            id = R.id.ll_category_fees;
            LinearLayout llCategoryFees = rootView.findViewById(id);
            if (llCategoryFees == null) {
                break missingId;
            }

            id = R.id.ll_course_description;
            LinearLayout llCourseDescription = rootView.findViewById(id);
            if (llCourseDescription == null) {
                break missingId;
            }

            id = R.id.ll_course_details;
            LinearLayout llCourseDetails = rootView.findViewById(id);
            if (llCourseDetails == null) {
                break missingId;
            }

            id = R.id.ll_eligibility_criteria;
            LinearLayout llEligibilityCriteria = rootView.findViewById(id);
            if (llEligibilityCriteria == null) {
                break missingId;
            }

            id = R.id.ll_exam_intake;
            LinearLayout llExamIntake = rootView.findViewById(id);
            if (llExamIntake == null) {
                break missingId;
            }

            id = R.id.ll_fee_details;
            LinearLayout llFeeDetails = rootView.findViewById(id);
            if (llFeeDetails == null) {
                break missingId;
            }

            id = R.id.ll_important_dates;
            LinearLayout llImportantDates = rootView.findViewById(id);
            if (llImportantDates == null) {
                break missingId;
            }

            id = R.id.ll_quick_facts;
            LinearLayout llQuickFacts = rootView.findViewById(id);
            if (llQuickFacts == null) {
                break missingId;
            }

            id = R.id.ll_scroll_container;
            LinearLayout llScrollContainer = rootView.findViewById(id);
            if (llScrollContainer == null) {
                break missingId;
            }

            // A cast, not a lookup: a root that is not a NestedScrollView throws
            // ClassCastException here, after the earlier lookups have already succeeded, instead
            // of the missing-view error.
            NestedScrollView nestedscrollview = (NestedScrollView) rootView;

            id = R.id.table_layout_fee;
            TableLayout tableLayoutFee = rootView.findViewById(id);
            if (tableLayoutFee == null) {
                break missingId;
            }

            id = R.id.textView_brochure_title;
            TextView textViewBrochureTitle = rootView.findViewById(id);
            if (textViewBrochureTitle == null) {
                break missingId;
            }

            id = R.id.textview_admission_process;
            TextView textviewAdmissionProcess = rootView.findViewById(id);
            if (textviewAdmissionProcess == null) {
                break missingId;
            }

            id = R.id.textview_brochure;
            TextView textviewBrochure = rootView.findViewById(id);
            if (textviewBrochure == null) {
                break missingId;
            }

            id = R.id.textview_college_name;
            TextView textviewCollegeName = rootView.findViewById(id);
            if (textviewCollegeName == null) {
                break missingId;
            }

            id = R.id.textview_course_details;
            TextView textviewCourseDetails = rootView.findViewById(id);
            if (textviewCourseDetails == null) {
                break missingId;
            }

            id = R.id.textview_course_name;
            TextView textviewCourseName = rootView.findViewById(id);
            if (textviewCourseName == null) {
                break missingId;
            }

            id = R.id.textview_eligibility_criteria;
            TextView textviewEligibilityCriteria = rootView.findViewById(id);
            if (textviewEligibilityCriteria == null) {
                break missingId;
            }

            id = R.id.textview_exam_intake;
            TextView textviewExamIntake = rootView.findViewById(id);
            if (textviewExamIntake == null) {
                break missingId;
            }

            id = R.id.textview_fee_details;
            TextView textviewFeeDetails = rootView.findViewById(id);
            if (textviewFeeDetails == null) {
                break missingId;
            }

            id = R.id.textview_fee_disclaimer;
            TextView textviewFeeDisclaimer = rootView.findViewById(id);
            if (textviewFeeDisclaimer == null) {
                break missingId;
            }

            id = R.id.textview_important_dates;
            TextView textviewImportantDates = rootView.findViewById(id);
            if (textviewImportantDates == null) {
                break missingId;
            }

            id = R.id.textview_quick_title;
            TextView textviewQuickTitle = rootView.findViewById(id);
            if (textviewQuickTitle == null) {
                break missingId;
            }

            id = R.id.webview_admission_process;
            WebView webviewAdmissionProcess = rootView.findViewById(id);
            if (webviewAdmissionProcess == null) {
                break missingId;
            }

            id = R.id.webview_course_details;
            WebView webviewCourseDetails = rootView.findViewById(id);
            if (webviewCourseDetails == null) {
                break missingId;
            }

            id = R.id.webview_eligibility_criteria;
            WebView webviewEligibilityCriteria = rootView.findViewById(id);
            if (webviewEligibilityCriteria == null) {
                break missingId;
            }

            id = R.id.webview_fee_details;
            WebView webviewFeeDetails = rootView.findViewById(id);
            if (webviewFeeDetails == null) {
                break missingId;
            }

            // Every lookup succeeded, so all arguments are non-null; the root is cast again for
            // the rootView parameter and is the same object passed as nestedscrollview.
            return new ContentCollegeCourseViewBinding((NestedScrollView) rootView,
                    cardViewExamIntake, cardViewImportantDates, cardViewQuickFacts, cardViewTitle,
                    dividerBrochure, drawableBrochure, layoutBrochure, llAdmissionProcess,
                    llBrochureView, llCategoryFees, llCourseDescription, llCourseDetails,
                    llEligibilityCriteria, llExamIntake, llFeeDetails, llImportantDates,
                    llQuickFacts, llScrollContainer, nestedscrollview, tableLayoutFee,
                    textViewBrochureTitle, textviewAdmissionProcess, textviewBrochure,
                    textviewCollegeName, textviewCourseDetails, textviewCourseName,
                    textviewEligibilityCriteria, textviewExamIntake, textviewFeeDetails,
                    textviewFeeDisclaimer, textviewImportantDates, textviewQuickTitle,
                    webviewAdmissionProcess, webviewCourseDetails, webviewEligibilityCriteria,
                    webviewFeeDetails);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the absent view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore get either a complete binding or this exception, never a binding with
        // a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
