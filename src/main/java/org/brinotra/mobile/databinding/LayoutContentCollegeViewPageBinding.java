/*
 * Gives typed access to the views that the college page layout must contain, so callers use fields
 * instead of repeated id lookups. An instance comes from inflate, which inflates
 * R.layout.layout_content_college_view_page and passes the result to bind, or from bind directly
 * for a tree inflated elsewhere. bind looks up each id in a fixed order inside a labeled block and
 * builds the instance only when every lookup succeeds. The first id not found stops it with a
 * NullPointerException carrying that id's resource name. The layout's root must be a ScrollView,
 * and both getRoot and the scrollView field return that same object.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Implements ViewBinding, whose single method getRoot returns the top of the bound tree. Every
 * field is final and set once by the private constructor, so an instance stays tied to the one
 * view tree it was bound to. A freshly inflated tree needs a new binding from inflate or bind; an
 * old instance can't be pointed at it.
 */
public final class LayoutContentCollegeViewPageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, to satisfy the ViewBinding contract. It is
     * the same object as the public scrollView field, because bind passes one cast of the root to
     * both constructor parameters.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Found under R.id.accreditation_head. Like every field here it is marked NonNull, and bind
     * guarantees that: it throws before construction if the id is absent rather than leaving a
     * field null.
     */
    @NonNull
    public final TextView accreditationHead;

    @NonNull
    public final TextView alumniHead;

    @NonNull
    public final LinearLayout brochureBlock;

    @NonNull
    public final TextView brochureHead;

    @NonNull
    public final CardView cardAccreditation;

    /**
     * Named like the card fields but typed as LinearLayout, because R.id.cardAddress resolves to a
     * LinearLayout in the layout. Casting it to CardView as its neighbours are would throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout cardAddress;

    @NonNull
    public final CardView cardAlumni;

    @NonNull
    public final CardView cardColgsDept;

    @NonNull
    public final CardView cardCoursesOffered;

    @NonNull
    public final CardView cardCutOff;

    @NonNull
    public final CardView cardExamsAccepted;

    @NonNull
    public final CardView cardFacilities;

    @NonNull
    public final CardView cardHighLights;

    @NonNull
    public final CardView cardIntro;

    @NonNull
    public final CardView cardNews;

    @NonNull
    public final CardView cardOtherFacts;

    @NonNull
    public final CardView cardPlacements;

    @NonNull
    public final CardView cardQnA;

    @NonNull
    public final CardView cardQuickFacts;

    @NonNull
    public final CardView cardRankRating;

    @NonNull
    public final CardView cardRelatedCampus;

    @NonNull
    public final CardView cardReview;

    @NonNull
    public final TextView colgsDeptExpand;

    @NonNull
    public final TextView colgsDeptHead;

    @NonNull
    public final TextView colgsDeptSubtxt;

    @NonNull
    public final TextView coursesOfferedExpand;

    @NonNull
    public final TextView coursesOfferedHead;

    @NonNull
    public final TextView examsAcceptedHead;

    @NonNull
    public final TextView facilitiesHead;

    @NonNull
    public final TextView highlightsHead;

    @NonNull
    public final ImageView iconAddress;

    @NonNull
    public final ImageView iconContact;

    @NonNull
    public final ImageView iconWebsite;

    @NonNull
    public final ImageView imgMap;

    /**
     * The id R.id.iv_accreditaion_tip is matched by its exact spelling in the layout. Renaming
     * only the layout id or only this reference breaks the generated lookup in bind.
     */
    @NonNull
    public final ImageView ivAccreditaionTip;

    /**
     * The only RelativeLayout in the binding, looked up under R.id.layoutAddress. Its children's
     * positions follow RelativeLayout rules, not the LinearLayout ordering used by most containers
     * here.
     */
    @NonNull
    public final RelativeLayout layoutAddress;

    /**
     * Typed as CardView even though the name begins with layout; bind finds it under
     * R.id.layout_brochure_btn.
     */
    @NonNull
    public final CardView layoutBrochureBtn;

    @NonNull
    public final LinearLayout layoutCardAccreditation;

    @NonNull
    public final LinearLayout layoutCardHighlights;

    @NonNull
    public final LinearLayout layoutCardPlacements;

    @NonNull
    public final LinearLayout layoutCardQuickFacts;

    @NonNull
    public final LinearLayout layoutCardRankRating;

    @NonNull
    public final LinearLayout layoutColgsDept;

    @NonNull
    public final LinearLayout layoutColgsDeptHead;

    @NonNull
    public final LinearLayout layoutCoursesOffered;

    @NonNull
    public final LinearLayout layoutCoursesOfferedHead;

    @NonNull
    public final LinearLayout layoutCutOff;

    @NonNull
    public final LinearLayout layoutDataOtherFacts;

    @NonNull
    public final LinearLayout layoutFacilities;

    @NonNull
    public final LinearLayout layoutIntroCard;

    @NonNull
    public final LinearLayout layoutMap;

    @NonNull
    public final LinearLayout layoutNotableAlumni;

    @NonNull
    public final LinearLayout layoutQnA;

    @NonNull
    public final LinearLayout layoutQnAButton;

    @NonNull
    public final LinearLayout layoutRelatedCampus;

    @NonNull
    public final LinearLayout layoutReview;

    /**
     * A HorizontalScrollView, so its content scrolls sideways inside the page, which itself
     * scrolls vertically through the root ScrollView.
     */
    @NonNull
    public final HorizontalScrollView layoutScrollFacilities;

    @NonNull
    public final LinearLayout llInstituteOf;

    @NonNull
    public final LinearLayout llOtherAccreditation;

    @NonNull
    public final LinearLayout llStudentReviews;

    @NonNull
    public final TextView newsHead;

    /**
     * Found under R.id.parent_linear_layout. It is a descendant of the root, found through
     * rootView.findViewById, and is not the root itself.
     */
    @NonNull
    public final LinearLayout parentLinearLayout;

    @NonNull
    public final TextView placementsHead;

    @NonNull
    public final TextView quickFactsHead;

    @NonNull
    public final TextView rankRateHead;

    /**
     * A RecyclerView draws nothing until the calling code attaches a LayoutManager and an adapter.
     * The binding only hands over the reference and sets neither.
     */
    @NonNull
    public final RecyclerView recyclerViewExamsAccepted;

    /**
     * Like recyclerViewExamsAccepted, it needs a LayoutManager and an adapter from the caller
     * before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerViewNews;

    /**
     * Not found by id: bind casts the root view itself and stores it here. It is therefore
     * identical to what getRoot returns.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textViewAddress;

    /**
     * Found under R.id.textView_card_toggle. Any click behaviour on it is set by the calling code,
     * since the binding registers no listeners.
     */
    @NonNull
    public final TextView textViewCardToggle;

    /**
     * A separate toggle from textViewCardToggle, bound to its own id
     * R.id.textView_highlights_card_toggle.
     */
    @NonNull
    public final TextView textViewHighlightsCardToggle;

    @NonNull
    public final TextView textViewInstituteOf;

    @NonNull
    public final TextView textViewLongName;

    @NonNull
    public final TextView textViewPlacementsDisclaimer;

    @NonNull
    public final TextView textViewRankingDisclaimer;

    @NonNull
    public final TextView txtAddress;

    @NonNull
    public final TextView txtAddressDetail;

    @NonNull
    public final TextView txtClickCutOff;

    @NonNull
    public final TextView txtCollegeReview;

    @NonNull
    public final TextView txtContact;

    @NonNull
    public final TextView txtMessageCutOff;

    @NonNull
    public final TextView txtOtherFacts;

    @NonNull
    public final TextView txtQnAMessage;

    @NonNull
    public final TextView txtRelatedCampus;

    @NonNull
    public final TextView txtReviewMessage;

    @NonNull
    public final TextView txtViewAnswer;

    @NonNull
    public final TextView txtViewAsk;

    @NonNull
    public final TextView txtViewMap;

    @NonNull
    public final TextView txtWebSite;

    /**
     * Kept as a plain View because the binding needs nothing more specific from
     * R.id.view_accreditation. Calls beyond the View API would need a cast by the caller.
     */
    @NonNull
    public final View viewAccreditation;

    /**
     * Private, so bind is the only way to build an instance. Arguments are positional and many
     * share a type; 43 are TextView. Swapping two same-typed arguments at the call in bind still
     * compiles but wires each field to the other's view, so the parameter order and bind's
     * argument order must change together.
     */
    private LayoutContentCollegeViewPageBinding(@NonNull ScrollView rootView,
            @NonNull TextView accreditationHead, @NonNull TextView alumniHead,
            @NonNull LinearLayout brochureBlock, @NonNull TextView brochureHead,
            @NonNull CardView cardAccreditation, @NonNull LinearLayout cardAddress,
            @NonNull CardView cardAlumni, @NonNull CardView cardColgsDept,
            @NonNull CardView cardCoursesOffered, @NonNull CardView cardCutOff,
            @NonNull CardView cardExamsAccepted, @NonNull CardView cardFacilities,
            @NonNull CardView cardHighLights, @NonNull CardView cardIntro, @NonNull CardView cardNews,
            @NonNull CardView cardOtherFacts, @NonNull CardView cardPlacements,
            @NonNull CardView cardQnA, @NonNull CardView cardQuickFacts,
            @NonNull CardView cardRankRating, @NonNull CardView cardRelatedCampus,
            @NonNull CardView cardReview, @NonNull TextView colgsDeptExpand,
            @NonNull TextView colgsDeptHead, @NonNull TextView colgsDeptSubtxt,
            @NonNull TextView coursesOfferedExpand, @NonNull TextView coursesOfferedHead,
            @NonNull TextView examsAcceptedHead, @NonNull TextView facilitiesHead,
            @NonNull TextView highlightsHead, @NonNull ImageView iconAddress,
            @NonNull ImageView iconContact, @NonNull ImageView iconWebsite, @NonNull ImageView imgMap,
            @NonNull ImageView ivAccreditaionTip, @NonNull RelativeLayout layoutAddress,
            @NonNull CardView layoutBrochureBtn, @NonNull LinearLayout layoutCardAccreditation,
            @NonNull LinearLayout layoutCardHighlights, @NonNull LinearLayout layoutCardPlacements,
            @NonNull LinearLayout layoutCardQuickFacts, @NonNull LinearLayout layoutCardRankRating,
            @NonNull LinearLayout layoutColgsDept, @NonNull LinearLayout layoutColgsDeptHead,
            @NonNull LinearLayout layoutCoursesOffered,
            @NonNull LinearLayout layoutCoursesOfferedHead, @NonNull LinearLayout layoutCutOff,
            @NonNull LinearLayout layoutDataOtherFacts, @NonNull LinearLayout layoutFacilities,
            @NonNull LinearLayout layoutIntroCard, @NonNull LinearLayout layoutMap,
            @NonNull LinearLayout layoutNotableAlumni, @NonNull LinearLayout layoutQnA,
            @NonNull LinearLayout layoutQnAButton, @NonNull LinearLayout layoutRelatedCampus,
            @NonNull LinearLayout layoutReview,
            @NonNull HorizontalScrollView layoutScrollFacilities,
            @NonNull LinearLayout llInstituteOf, @NonNull LinearLayout llOtherAccreditation,
            @NonNull LinearLayout llStudentReviews, @NonNull TextView newsHead,
            @NonNull LinearLayout parentLinearLayout, @NonNull TextView placementsHead,
            @NonNull TextView quickFactsHead, @NonNull TextView rankRateHead,
            @NonNull RecyclerView recyclerViewExamsAccepted,
            @NonNull RecyclerView recyclerViewNews, @NonNull ScrollView scrollView,
            @NonNull TextView textViewAddress, @NonNull TextView textViewCardToggle,
            @NonNull TextView textViewHighlightsCardToggle, @NonNull TextView textViewInstituteOf,
            @NonNull TextView textViewLongName, @NonNull TextView textViewPlacementsDisclaimer,
            @NonNull TextView textViewRankingDisclaimer, @NonNull TextView txtAddress,
            @NonNull TextView txtAddressDetail, @NonNull TextView txtClickCutOff,
            @NonNull TextView txtCollegeReview, @NonNull TextView txtContact,
            @NonNull TextView txtMessageCutOff, @NonNull TextView txtOtherFacts,
            @NonNull TextView txtQnAMessage, @NonNull TextView txtRelatedCampus,
            @NonNull TextView txtReviewMessage, @NonNull TextView txtViewAnswer,
            @NonNull TextView txtViewAsk, @NonNull TextView txtViewMap, @NonNull TextView txtWebSite,
            @NonNull View viewAccreditation) {
        // Each parameter is stored unchanged, with no checks. The NonNull guarantee rests on bind
        // having rejected any missing view before calling this constructor.
        this.rootView = rootView;
        this.accreditationHead = accreditationHead;
        this.alumniHead = alumniHead;
        this.brochureBlock = brochureBlock;
        this.brochureHead = brochureHead;
        this.cardAccreditation = cardAccreditation;
        this.cardAddress = cardAddress;
        this.cardAlumni = cardAlumni;
        this.cardColgsDept = cardColgsDept;
        this.cardCoursesOffered = cardCoursesOffered;
        this.cardCutOff = cardCutOff;
        this.cardExamsAccepted = cardExamsAccepted;
        this.cardFacilities = cardFacilities;
        this.cardHighLights = cardHighLights;
        this.cardIntro = cardIntro;
        this.cardNews = cardNews;
        this.cardOtherFacts = cardOtherFacts;
        this.cardPlacements = cardPlacements;
        this.cardQnA = cardQnA;
        this.cardQuickFacts = cardQuickFacts;
        this.cardRankRating = cardRankRating;
        this.cardRelatedCampus = cardRelatedCampus;
        this.cardReview = cardReview;
        this.colgsDeptExpand = colgsDeptExpand;
        this.colgsDeptHead = colgsDeptHead;
        this.colgsDeptSubtxt = colgsDeptSubtxt;
        this.coursesOfferedExpand = coursesOfferedExpand;
        this.coursesOfferedHead = coursesOfferedHead;
        this.examsAcceptedHead = examsAcceptedHead;
        this.facilitiesHead = facilitiesHead;
        this.highlightsHead = highlightsHead;
        this.iconAddress = iconAddress;
        this.iconContact = iconContact;
        this.iconWebsite = iconWebsite;
        this.imgMap = imgMap;
        this.ivAccreditaionTip = ivAccreditaionTip;
        this.layoutAddress = layoutAddress;
        this.layoutBrochureBtn = layoutBrochureBtn;
        this.layoutCardAccreditation = layoutCardAccreditation;
        this.layoutCardHighlights = layoutCardHighlights;
        this.layoutCardPlacements = layoutCardPlacements;
        this.layoutCardQuickFacts = layoutCardQuickFacts;
        this.layoutCardRankRating = layoutCardRankRating;
        this.layoutColgsDept = layoutColgsDept;
        this.layoutColgsDeptHead = layoutColgsDeptHead;
        this.layoutCoursesOffered = layoutCoursesOffered;
        this.layoutCoursesOfferedHead = layoutCoursesOfferedHead;
        this.layoutCutOff = layoutCutOff;
        this.layoutDataOtherFacts = layoutDataOtherFacts;
        this.layoutFacilities = layoutFacilities;
        this.layoutIntroCard = layoutIntroCard;
        this.layoutMap = layoutMap;
        this.layoutNotableAlumni = layoutNotableAlumni;
        this.layoutQnA = layoutQnA;
        this.layoutQnAButton = layoutQnAButton;
        this.layoutRelatedCampus = layoutRelatedCampus;
        this.layoutReview = layoutReview;
        this.layoutScrollFacilities = layoutScrollFacilities;
        this.llInstituteOf = llInstituteOf;
        this.llOtherAccreditation = llOtherAccreditation;
        this.llStudentReviews = llStudentReviews;
        this.newsHead = newsHead;
        this.parentLinearLayout = parentLinearLayout;
        this.placementsHead = placementsHead;
        this.quickFactsHead = quickFactsHead;
        this.rankRateHead = rankRateHead;
        this.recyclerViewExamsAccepted = recyclerViewExamsAccepted;
        this.recyclerViewNews = recyclerViewNews;
        this.scrollView = scrollView;
        this.textViewAddress = textViewAddress;
        this.textViewCardToggle = textViewCardToggle;
        this.textViewHighlightsCardToggle = textViewHighlightsCardToggle;
        this.textViewInstituteOf = textViewInstituteOf;
        this.textViewLongName = textViewLongName;
        this.textViewPlacementsDisclaimer = textViewPlacementsDisclaimer;
        this.textViewRankingDisclaimer = textViewRankingDisclaimer;
        this.txtAddress = txtAddress;
        this.txtAddressDetail = txtAddressDetail;
        this.txtClickCutOff = txtClickCutOff;
        this.txtCollegeReview = txtCollegeReview;
        this.txtContact = txtContact;
        this.txtMessageCutOff = txtMessageCutOff;
        this.txtOtherFacts = txtOtherFacts;
        this.txtQnAMessage = txtQnAMessage;
        this.txtRelatedCampus = txtRelatedCampus;
        this.txtReviewMessage = txtReviewMessage;
        this.txtViewAnswer = txtViewAnswer;
        this.txtViewAsk = txtViewAsk;
        this.txtViewMap = txtViewMap;
        this.txtWebSite = txtWebSite;
        // The last assignment. Every one of the constructor's parameters has now been stored, so
        // the instance is complete when the constructor returns.
        this.viewAccreditation = viewAccreditation;
    }

    /**
     * Required by ViewBinding. Callers pass this value to setContentView or return it from a
     * fragment's onCreateView to put the bound tree on screen.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView cast once in bind, the same reference held in scrollView.
        return rootView;
    }

    /**
     * Convenience form for building the tree with no parent. Delegating with a null parent and
     * false means no LayoutParams from a parent are applied to the root, and nothing is attached.
     */
    @NonNull
    public static LayoutContentCollegeViewPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent is allowed only because attachToParent is false, so the three-argument
        // method never reaches parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null, since the method calls parent.addView on it directly.
     */
    @NonNull
    public static LayoutContentCollegeViewPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller wants attachment. With true,
        // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would
        // then search from and cast the wrong view. Passing the parent still lets the inflater
        // build fitting LayoutParams for the root.
        View root = inflater.inflate(R.layout.layout_content_college_view_page, parent, false);
        // Attachment is done by hand after inflation so that root keeps referring to the new
        // ScrollView. The resulting tree matches what inflating with attachToRoot true would
        // produce.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A missing view therefore throws after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ScrollView and which contains every listed id. If the root
     * is of another type, the cast before construction throws ClassCastException, not the
     * NullPointerException used for missing ids.
     */
    @NonNull
    public static LayoutContentCollegeViewPageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the last id tried after a break.
        // The code after the block reads it to name the view that was missing.
        int id;
        // A labeled block used as a single exit: any failed lookup breaks out and skips the
        // constructor call. Only a full pass reaches the return inside it, so execution falls past
        // the block's end only on failure.
        missingId: {
            // Each step sets id before the lookup, so that after a break id names the id that
            // failed. Lookups run in a fixed order and stop at the first null. If R.id.card_intro
            // were the only missing id, the 13 lookups before it succeed, id is left as
            // R.id.card_intro, and the exception reports that name.
            id = R.id.accreditation_head;
            // The generic findViewById checks the root itself and then its descendants. The result
            // is cast to the declared type, so a view with this id but of another class throws
            // ClassCastException here instead of breaking out.
            TextView accreditationHead = rootView.findViewById(id);
            if (accreditationHead == null) {
                break missingId;
            }

            id = R.id.alumni_head;
            TextView alumniHead = rootView.findViewById(id);
            if (alumniHead == null) {
                break missingId;
            }

            id = R.id.brochure_block;
            LinearLayout brochureBlock = rootView.findViewById(id);
            if (brochureBlock == null) {
                break missingId;
            }

            id = R.id.brochure_head;
            TextView brochureHead = rootView.findViewById(id);
            if (brochureHead == null) {
                break missingId;
            }

            id = R.id.card_accreditation;
            CardView cardAccreditation = rootView.findViewById(id);
            if (cardAccreditation == null) {
                break missingId;
            }

            // The lookup type here is LinearLayout, matching the field. If the layout turns this
            // element into a CardView, this assignment throws ClassCastException.
            id = R.id.cardAddress;
            LinearLayout cardAddress = rootView.findViewById(id);
            if (cardAddress == null) {
                break missingId;
            }

            id = R.id.card_alumni;
            CardView cardAlumni = rootView.findViewById(id);
            if (cardAlumni == null) {
                break missingId;
            }

            id = R.id.card_colgs_dept;
            CardView cardColgsDept = rootView.findViewById(id);
            if (cardColgsDept == null) {
                break missingId;
            }

            id = R.id.card_courses_offered;
            CardView cardCoursesOffered = rootView.findViewById(id);
            if (cardCoursesOffered == null) {
                break missingId;
            }

            // Ids in this layout mix camelCase, such as cardCutOff, and snake_case, such as
            // card_exams_accepted. The R.id constant must match the layout spelling exactly, or
            // this code does not compile.
            id = R.id.cardCutOff;
            CardView cardCutOff = rootView.findViewById(id);
            if (cardCutOff == null) {
                break missingId;
            }

            id = R.id.card_exams_accepted;
            CardView cardExamsAccepted = rootView.findViewById(id);
            if (cardExamsAccepted == null) {
                break missingId;
            }

            id = R.id.card_facilities;
            CardView cardFacilities = rootView.findViewById(id);
            if (cardFacilities == null) {
                break missingId;
            }

            id = R.id.card_highLights;
            CardView cardHighLights = rootView.findViewById(id);
            if (cardHighLights == null) {
                break missingId;
            }

            id = R.id.card_intro;
            CardView cardIntro = rootView.findViewById(id);
            if (cardIntro == null) {
                break missingId;
            }

            id = R.id.card_news;
            CardView cardNews = rootView.findViewById(id);
            if (cardNews == null) {
                break missingId;
            }

            id = R.id.cardOtherFacts;
            CardView cardOtherFacts = rootView.findViewById(id);
            if (cardOtherFacts == null) {
                break missingId;
            }

            id = R.id.card_placements;
            CardView cardPlacements = rootView.findViewById(id);
            if (cardPlacements == null) {
                break missingId;
            }

            id = R.id.cardQnA;
            CardView cardQnA = rootView.findViewById(id);
            if (cardQnA == null) {
                break missingId;
            }

            id = R.id.card_quick_facts;
            CardView cardQuickFacts = rootView.findViewById(id);
            if (cardQuickFacts == null) {
                break missingId;
            }

            id = R.id.card_rank_rating;
            CardView cardRankRating = rootView.findViewById(id);
            if (cardRankRating == null) {
                break missingId;
            }

            id = R.id.cardRelatedCampus;
            CardView cardRelatedCampus = rootView.findViewById(id);
            if (cardRelatedCampus == null) {
                break missingId;
            }

            id = R.id.cardReview;
            CardView cardReview = rootView.findViewById(id);
            if (cardReview == null) {
                break missingId;
            }

            // The expand and subtext views for the colgs dept section are looked up one by one
            // like the rest. Each is required, so removing any of them from the layout makes every
            // bind call throw.
            id = R.id.colgs_dept_expand;
            TextView colgsDeptExpand = rootView.findViewById(id);
            if (colgsDeptExpand == null) {
                break missingId;
            }

            id = R.id.colgs_dept_head;
            TextView colgsDeptHead = rootView.findViewById(id);
            if (colgsDeptHead == null) {
                break missingId;
            }

            id = R.id.colgs_dept_subtxt;
            TextView colgsDeptSubtxt = rootView.findViewById(id);
            if (colgsDeptSubtxt == null) {
                break missingId;
            }

            id = R.id.courses_offered_expand;
            TextView coursesOfferedExpand = rootView.findViewById(id);
            if (coursesOfferedExpand == null) {
                break missingId;
            }

            id = R.id.courses_offered_head;
            TextView coursesOfferedHead = rootView.findViewById(id);
            if (coursesOfferedHead == null) {
                break missingId;
            }

            id = R.id.exams_accepted_head;
            TextView examsAcceptedHead = rootView.findViewById(id);
            if (examsAcceptedHead == null) {
                break missingId;
            }

            id = R.id.facilities_head;
            TextView facilitiesHead = rootView.findViewById(id);
            if (facilitiesHead == null) {
                break missingId;
            }

            id = R.id.highlights_head;
            TextView highlightsHead = rootView.findViewById(id);
            if (highlightsHead == null) {
                break missingId;
            }

            id = R.id.icon_address;
            ImageView iconAddress = rootView.findViewById(id);
            if (iconAddress == null) {
                break missingId;
            }

            id = R.id.icon_contact;
            ImageView iconContact = rootView.findViewById(id);
            if (iconContact == null) {
                break missingId;
            }

            id = R.id.icon_website;
            ImageView iconWebsite = rootView.findViewById(id);
            if (iconWebsite == null) {
                break missingId;
            }

            id = R.id.imgMap;
            ImageView imgMap = rootView.findViewById(id);
            if (imgMap == null) {
                break missingId;
            }

            // Spelled accreditaion as in the layout. A lookup with a corrected spelling here would
            // reference an R.id constant that does not exist.
            id = R.id.iv_accreditaion_tip;
            ImageView ivAccreditaionTip = rootView.findViewById(id);
            if (ivAccreditaionTip == null) {
                break missingId;
            }

            // Typed as RelativeLayout; a layout element of another container class under this id
            // throws ClassCastException on this line.
            id = R.id.layoutAddress;
            RelativeLayout layoutAddress = rootView.findViewById(id);
            if (layoutAddress == null) {
                break missingId;
            }

            // A CardView under an id named like a button layout. The declared type, not the id,
            // decides the cast.
            id = R.id.layout_brochure_btn;
            CardView layoutBrochureBtn = rootView.findViewById(id);
            if (layoutBrochureBtn == null) {
                break missingId;
            }

            id = R.id.layout_card_accreditation;
            LinearLayout layoutCardAccreditation = rootView.findViewById(id);
            if (layoutCardAccreditation == null) {
                break missingId;
            }

            id = R.id.layout_card_highlights;
            LinearLayout layoutCardHighlights = rootView.findViewById(id);
            if (layoutCardHighlights == null) {
                break missingId;
            }

            id = R.id.layout_card_placements;
            LinearLayout layoutCardPlacements = rootView.findViewById(id);
            if (layoutCardPlacements == null) {
                break missingId;
            }

            id = R.id.layout_card_quick_facts;
            LinearLayout layoutCardQuickFacts = rootView.findViewById(id);
            if (layoutCardQuickFacts == null) {
                break missingId;
            }

            id = R.id.layout_card_rank_rating;
            LinearLayout layoutCardRankRating = rootView.findViewById(id);
            if (layoutCardRankRating == null) {
                break missingId;
            }

            id = R.id.layout_colgs_dept;
            LinearLayout layoutColgsDept = rootView.findViewById(id);
            if (layoutColgsDept == null) {
                break missingId;
            }

            id = R.id.layout_colgs_dept_head;
            LinearLayout layoutColgsDeptHead = rootView.findViewById(id);
            if (layoutColgsDeptHead == null) {
                break missingId;
            }

            id = R.id.layout_courses_offered;
            LinearLayout layoutCoursesOffered = rootView.findViewById(id);
            if (layoutCoursesOffered == null) {
                break missingId;
            }

            id = R.id.layout_courses_offered_head;
            LinearLayout layoutCoursesOfferedHead = rootView.findViewById(id);
            if (layoutCoursesOfferedHead == null) {
                break missingId;
            }

            id = R.id.layoutCutOff;
            LinearLayout layoutCutOff = rootView.findViewById(id);
            if (layoutCutOff == null) {
                break missingId;
            }

            id = R.id.layoutDataOtherFacts;
            LinearLayout layoutDataOtherFacts = rootView.findViewById(id);
            if (layoutDataOtherFacts == null) {
                break missingId;
            }

            id = R.id.layout_facilities;
            LinearLayout layoutFacilities = rootView.findViewById(id);
            if (layoutFacilities == null) {
                break missingId;
            }

            id = R.id.layout_intro_card;
            LinearLayout layoutIntroCard = rootView.findViewById(id);
            if (layoutIntroCard == null) {
                break missingId;
            }

            id = R.id.layoutMap;
            LinearLayout layoutMap = rootView.findViewById(id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.layout_notable_alumni;
            LinearLayout layoutNotableAlumni = rootView.findViewById(id);
            if (layoutNotableAlumni == null) {
                break missingId;
            }

            id = R.id.layoutQnA;
            LinearLayout layoutQnA = rootView.findViewById(id);
            if (layoutQnA == null) {
                break missingId;
            }

            id = R.id.layoutQnAButton;
            LinearLayout layoutQnAButton = rootView.findViewById(id);
            if (layoutQnAButton == null) {
                break missingId;
            }

            id = R.id.layoutRelatedCampus;
            LinearLayout layoutRelatedCampus = rootView.findViewById(id);
            if (layoutRelatedCampus == null) {
                break missingId;
            }

            id = R.id.layoutReview;
            LinearLayout layoutReview = rootView.findViewById(id);
            if (layoutReview == null) {
                break missingId;
            }

            // The only HorizontalScrollView lookup. Changing the layout element to a plain
            // ScrollView would make this assignment throw ClassCastException.
            id = R.id.layout_scroll_facilities;
            HorizontalScrollView layoutScrollFacilities = rootView.findViewById(id);
            if (layoutScrollFacilities == null) {
                break missingId;
            }

            id = R.id.ll_institute_of;
            LinearLayout llInstituteOf = rootView.findViewById(id);
            if (llInstituteOf == null) {
                break missingId;
            }

            id = R.id.ll_other_accreditation;
            LinearLayout llOtherAccreditation = rootView.findViewById(id);
            if (llOtherAccreditation == null) {
                break missingId;
            }

            id = R.id.ll_student_reviews;
            LinearLayout llStudentReviews = rootView.findViewById(id);
            if (llStudentReviews == null) {
                break missingId;
            }

            id = R.id.news_head;
            TextView newsHead = rootView.findViewById(id);
            if (newsHead == null) {
                break missingId;
            }

            id = R.id.parent_linear_layout;
            LinearLayout parentLinearLayout = rootView.findViewById(id);
            if (parentLinearLayout == null) {
                break missingId;
            }

            id = R.id.placements_head;
            TextView placementsHead = rootView.findViewById(id);
            if (placementsHead == null) {
                break missingId;
            }

            id = R.id.quick_facts_head;
            TextView quickFactsHead = rootView.findViewById(id);
            if (quickFactsHead == null) {
                break missingId;
            }

            id = R.id.rank_rate_head;
            TextView rankRateHead = rootView.findViewById(id);
            if (rankRateHead == null) {
                break missingId;
            }

            // RecyclerView comes from androidx.recyclerview; the layout must use that same class
            // for this cast to succeed.
            id = R.id.recyclerView_exams_accepted;
            RecyclerView recyclerViewExamsAccepted = rootView.findViewById(id);
            if (recyclerViewExamsAccepted == null) {
                break missingId;
            }

            id = R.id.recyclerView_news;
            RecyclerView recyclerViewNews = rootView.findViewById(id);
            if (recyclerViewNews == null) {
                break missingId;
            }

            // No lookup and no null check: the root is cast directly and reused for both
            // scrollView and the constructor's first argument. A non-ScrollView root throws
            // ClassCastException here, after all earlier lookups have already passed.
            ScrollView scrollView = (ScrollView) rootView;

            // Lookups continue after the root cast in the same field order as the constructor, so
            // the first missing id reported also follows that order.
            id = R.id.textView_address;
            TextView textViewAddress = rootView.findViewById(id);
            if (textViewAddress == null) {
                break missingId;
            }

            id = R.id.textView_card_toggle;
            TextView textViewCardToggle = rootView.findViewById(id);
            if (textViewCardToggle == null) {
                break missingId;
            }

            id = R.id.textView_highlights_card_toggle;
            TextView textViewHighlightsCardToggle = rootView.findViewById(id);
            if (textViewHighlightsCardToggle == null) {
                break missingId;
            }

            id = R.id.textView_institute_of;
            TextView textViewInstituteOf = rootView.findViewById(id);
            if (textViewInstituteOf == null) {
                break missingId;
            }

            id = R.id.textView_long_name;
            TextView textViewLongName = rootView.findViewById(id);
            if (textViewLongName == null) {
                break missingId;
            }

            id = R.id.textView_placements_disclaimer;
            TextView textViewPlacementsDisclaimer = rootView.findViewById(id);
            if (textViewPlacementsDisclaimer == null) {
                break missingId;
            }

            id = R.id.textView_ranking_disclaimer;
            TextView textViewRankingDisclaimer = rootView.findViewById(id);
            if (textViewRankingDisclaimer == null) {
                break missingId;
            }

            // Both txtAddress and textViewAddress exist under different ids, R.id.txtAddress and
            // R.id.textView_address. Each lookup is independent, so they are distinct views.
            id = R.id.txtAddress;
            TextView txtAddress = rootView.findViewById(id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txtAddressDetail;
            TextView txtAddressDetail = rootView.findViewById(id);
            if (txtAddressDetail == null) {
                break missingId;
            }

            id = R.id.txtClickCutOff;
            TextView txtClickCutOff = rootView.findViewById(id);
            if (txtClickCutOff == null) {
                break missingId;
            }

            id = R.id.txtCollegeReview;
            TextView txtCollegeReview = rootView.findViewById(id);
            if (txtCollegeReview == null) {
                break missingId;
            }

            id = R.id.txtContact;
            TextView txtContact = rootView.findViewById(id);
            if (txtContact == null) {
                break missingId;
            }

            id = R.id.txtMessageCutOff;
            TextView txtMessageCutOff = rootView.findViewById(id);
            if (txtMessageCutOff == null) {
                break missingId;
            }

            id = R.id.txtOtherFacts;
            TextView txtOtherFacts = rootView.findViewById(id);
            if (txtOtherFacts == null) {
                break missingId;
            }

            id = R.id.txtQnAMessage;
            TextView txtQnAMessage = rootView.findViewById(id);
            if (txtQnAMessage == null) {
                break missingId;
            }

            id = R.id.txtRelatedCampus;
            TextView txtRelatedCampus = rootView.findViewById(id);
            if (txtRelatedCampus == null) {
                break missingId;
            }

            id = R.id.txtReviewMessage;
            TextView txtReviewMessage = rootView.findViewById(id);
            if (txtReviewMessage == null) {
                break missingId;
            }

            // The Q&A related text views (txtViewAnswer, txtViewAsk) are required like every other
            // view; a layout variant without them cannot be bound by this class.
            id = R.id.txtViewAnswer;
            TextView txtViewAnswer = rootView.findViewById(id);
            if (txtViewAnswer == null) {
                break missingId;
            }

            id = R.id.txtViewAsk;
            TextView txtViewAsk = rootView.findViewById(id);
            if (txtViewAsk == null) {
                break missingId;
            }

            id = R.id.txtViewMap;
            TextView txtViewMap = rootView.findViewById(id);
            if (txtViewMap == null) {
                break missingId;
            }

            id = R.id.txtWebSite;
            TextView txtWebSite = rootView.findViewById(id);
            if (txtWebSite == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means all the lookups succeeded and the
            // root cast passed.
            id = R.id.view_accreditation;
            View viewAccreditation = rootView.findViewById(id);
            if (viewAccreditation == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root is cast again
            // here; it is the same object as scrollView, so the binding holds one root reference
            // in two fields.
            return new LayoutContentCollegeViewPageBinding((ScrollView) rootView, accreditationHead,
                    alumniHead, brochureBlock, brochureHead, cardAccreditation, cardAddress,
                    cardAlumni, cardColgsDept, cardCoursesOffered, cardCutOff, cardExamsAccepted,
                    cardFacilities, cardHighLights, cardIntro, cardNews, cardOtherFacts,
                    cardPlacements, cardQnA, cardQuickFacts, cardRankRating, cardRelatedCampus,
                    cardReview, colgsDeptExpand, colgsDeptHead, colgsDeptSubtxt, coursesOfferedExpand,
                    coursesOfferedHead, examsAcceptedHead, facilitiesHead, highlightsHead, iconAddress,
                    iconContact, iconWebsite, imgMap, ivAccreditaionTip, layoutAddress,
                    layoutBrochureBtn, layoutCardAccreditation, layoutCardHighlights,
                    layoutCardPlacements, layoutCardQuickFacts, layoutCardRankRating,
                    layoutColgsDept, layoutColgsDeptHead, layoutCoursesOffered,
                    layoutCoursesOfferedHead, layoutCutOff, layoutDataOtherFacts, layoutFacilities,
                    layoutIntroCard, layoutMap, layoutNotableAlumni, layoutQnA, layoutQnAButton,
                    layoutRelatedCampus, layoutReview, layoutScrollFacilities, llInstituteOf,
                    llOtherAccreditation, llStudentReviews, newsHead, parentLinearLayout,
                    placementsHead, quickFactsHead, rankRateHead, recyclerViewExamsAccepted,
                    recyclerViewNews, scrollView, textViewAddress, textViewCardToggle,
                    textViewHighlightsCardToggle, textViewInstituteOf, textViewLongName,
                    textViewPlacementsDisclaimer, textViewRankingDisclaimer, txtAddress,
                    txtAddressDetail, txtClickCutOff, txtCollegeReview, txtContact, txtMessageCutOff,
                    txtOtherFacts, txtQnAMessage, txtRelatedCampus, txtReviewMessage, txtViewAnswer,
                    txtViewAsk, txtViewMap, txtWebSite, viewAccreditation);
        }
        // Reached only through a break, with id holding the first id not found. getResourceName
        // turns it into the package:type/entry form, such as the package name followed by
        // :id/card_intro. It throws Resources.NotFoundException instead if the id is not in the
        // resources of the root's context.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks a layout that lacks a required view, so a caller catching
        // it can tell which id to add back from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
