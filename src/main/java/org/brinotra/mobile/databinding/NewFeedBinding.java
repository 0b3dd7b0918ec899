/*
 * Wraps one inflated new_feed layout tree, whose root is a RelativeLayout. inflate builds the tree
 * from R.layout.new_feed and bind looks up twenty-two required child views by id. The private
 * constructor then stores them with the root in public final fields. Every lookup must succeed
 * before an instance exists, so any holder of a NewFeedBinding can use each field without null
 * checks. A missing view stops binding with a NullPointerException that names its resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomButton;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance refers to views in a single tree, and none of its fields change after
 * construction.
 */
public final class NewFeedBinding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot. It is the view to attach to a window or
     * container, and the public fields below point into its subtree.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CustomButton btnBack;

    @NonNull
    public final CustomButton btnNext;

    @NonNull
    public final CardView cardViewTop;

    @NonNull
    public final WebView feedWebView;

    @NonNull
    public final FlexboxLayout flexBoxBottom;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final ImageView ivStudyIcon;

    @NonNull
    public final LinearLayout llStudyEntityStepDataBottom;

    @NonNull
    public final LinearLayout llStudyEntityStepDataTop;

    @NonNull
    public final ProgressBar progressBarFeed;

    @NonNull
    public final RelativeLayout rlBorder;

    /**
     * Holds the ViewStub as found at bind time. Once the stub is inflated or made visible it
     * replaces itself in the hierarchy, so this field still points at the detached stub and the
     * inflated error view has to be reached another way, such as the view ViewStub.inflate()
     * returns.
     */
    @NonNull
    public final ViewStub stubErrorLayout;

    /**
     * Two separate Toolbar views are bound, under the ids toolbar and toolbar_feed. Both have the
     * same type, so code must pick the right field.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Toolbar toolbarFeed;

    @NonNull
    public final CustomTextView tvChapterName;

    @NonNull
    public final CustomTextView tvConceptName;

    @NonNull
    public final CustomTextView tvConceptTrack;

    @NonNull
    public final CustomTextView tvFeedCardStrip;

    @NonNull
    public final CustomTextView tvFeedHeader2;

    @NonNull
    public final CustomTextView tvTimelineTime;

    /**
     * Receives only views that bind has already confirmed are non-null, so it does no checks of
     * its own.
     */
    private NewFeedBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CustomButton btnBack, @NonNull CustomButton btnNext,
            @NonNull CardView cardViewTop, @NonNull WebView feedWebView,
            @NonNull FlexboxLayout flexBoxBottom, @NonNull ImageView ivBack,
            @NonNull ImageView ivBookmark, @NonNull ImageView ivStudyIcon,
            @NonNull LinearLayout llStudyEntityStepDataBottom,
            @NonNull LinearLayout llStudyEntityStepDataTop, @NonNull ProgressBar progressBarFeed,
            @NonNull RelativeLayout rlBorder, @NonNull ViewStub stubErrorLayout,
            @NonNull Toolbar toolbar, @NonNull Toolbar toolbarFeed,
            @NonNull CustomTextView tvChapterName, @NonNull CustomTextView tvConceptName,
            @NonNull CustomTextView tvConceptTrack, @NonNull CustomTextView tvFeedCardStrip,
            @NonNull CustomTextView tvFeedHeader2, @NonNull CustomTextView tvTimelineTime) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.cardViewTop = cardViewTop;
        this.feedWebView = feedWebView;
        this.flexBoxBottom = flexBoxBottom;
        this.ivBack = ivBack;
        this.ivBookmark = ivBookmark;
        this.ivStudyIcon = ivStudyIcon;
        this.llStudyEntityStepDataBottom = llStudyEntityStepDataBottom;
        this.llStudyEntityStepDataTop = llStudyEntityStepDataTop;
        this.progressBarFeed = progressBarFeed;
        this.rlBorder = rlBorder;
        this.stubErrorLayout = stubErrorLayout;
        this.toolbar = toolbar;
        this.toolbarFeed = toolbarFeed;
        this.tvChapterName = tvChapterName;
        this.tvConceptName = tvConceptName;
        this.tvConceptTrack = tvConceptTrack;
        this.tvFeedCardStrip = tvFeedCardStrip;
        this.tvFeedHeader2 = tvFeedHeader2;
        this.tvTimelineTime = tvTimelineTime;
    }

    /**
     * Returns the same root instance on every call. For a binding made by inflate, this is the
     * view just inflated from R.layout.new_feed.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached. The caller adds getRoot() wherever it belongs.
     */
    @NonNull
    public static NewFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root view.
     */
    @NonNull
    public static NewFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root itself rather than parent. parent is still passed so the root's layout parameters
        // are generated for that container.
        View root = inflater.inflate(R.layout.new_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as for a view inflated elsewhere, so a layout missing any required
        // id fails here rather than on first use.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id in a fixed order. findViewById returns the
     * first match it meets, so a duplicated id binds whichever view the search reaches first.
     */
    @NonNull
    public static NewFeedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set just before each lookup, so after a break it holds the id that failed. For
        // example, if appbar and btnBack are found but btnNext is not, the block exits with id
        // equal to R.id.btnNext and the exception names that resource.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnBack;
            CustomButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            CustomButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cardViewTop;
            CardView cardViewTop = rootView.findViewById(id);
            if (cardViewTop == null) {
                break missingId;
            }

            id = R.id.feedWebView;
            WebView feedWebView = rootView.findViewById(id);
            if (feedWebView == null) {
                break missingId;
            }

            id = R.id.flexBoxBottom;
            FlexboxLayout flexBoxBottom = rootView.findViewById(id);
            if (flexBoxBottom == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bookmark;
            ImageView ivBookmark = rootView.findViewById(id);
            if (ivBookmark == null) {
                break missingId;
            }

            id = R.id.iv_study_icon;
            ImageView ivStudyIcon = rootView.findViewById(id);
            if (ivStudyIcon == null) {
                break missingId;
            }

            id = R.id.ll_studyEntityStepDataBottom;
            LinearLayout llStudyEntityStepDataBottom = rootView.findViewById(id);
            if (llStudyEntityStepDataBottom == null) {
                break missingId;
            }

            id = R.id.ll_studyEntityStepDataTop;
            LinearLayout llStudyEntityStepDataTop = rootView.findViewById(id);
            if (llStudyEntityStepDataTop == null) {
                break missingId;
            }

            id = R.id.progressBarFeed;
            ProgressBar progressBarFeed = rootView.findViewById(id);
            if (progressBarFeed == null) {
                break missingId;
            }

            id = R.id.rl_border;
            RelativeLayout rlBorder = rootView.findViewById(id);
            if (rlBorder == null) {
                break missingId;
            }

            id = R.id.stub_error_layout;
            ViewStub stubErrorLayout = rootView.findViewById(id);
            if (stubErrorLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_feed;
            Toolbar toolbarFeed = rootView.findViewById(id);
            if (toolbarFeed == null) {
                break missingId;
            }

            id = R.id.tv_chapterName;
            CustomTextView tvChapterName = rootView.findViewById(id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tv_conceptName;
            CustomTextView tvConceptName = rootView.findViewById(id);
            if (tvConceptName == null) {
                break missingId;
            }

            id = R.id.tv_conceptTrack;
            CustomTextView tvConceptTrack = rootView.findViewById(id);
            if (tvConceptTrack == null) {
                break missingId;
            }

            id = R.id.tv_feed_card_strip;
            CustomTextView tvFeedCardStrip = rootView.findViewById(id);
            if (tvFeedCardStrip == null) {
                break missingId;
            }

            id = R.id.tv_feed_header2;
            CustomTextView tvFeedHeader2 = rootView.findViewById(id);
            if (tvFeedHeader2 == null) {
                break missingId;
            }

            id = R.id.tv_timeline_time;
            CustomTextView tvTimelineTime = rootView.findViewById(id);
            if (tvTimelineTime == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned a view. The cast still throws
            // ClassCastException if rootView is not a RelativeLayout, even though every child was
            // found.
            return new NewFeedBinding((RelativeLayout) rootView, appbar, btnBack, btnNext,
                    cardViewTop, feedWebView, flexBoxBottom, ivBack, ivBookmark, ivStudyIcon,
                    llStudyEntityStepDataBottom, llStudyEntityStepDataTop, progressBarFeed,
                    rlBorder, stubErrorLayout, toolbar, toolbarFeed, tvChapterName, tvConceptName,
                    tvConceptTrack, tvFeedCardStrip, tvFeedHeader2, tvTimelineTime);
        }
        // Turns the numeric id into its resource name, so the failure message names the missing
        // view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
