/*
 * Binds the activity_new_college_view layout, a FrameLayout root holding a sliding-up panel, a
 * banner, an image gallery list, bottom action buttons, a toolbar and an error ViewStub, into one
 * object with typed final fields. The inflate methods build the tree and pass it to bind, which
 * resolves all required children in a fixed order and stops at the first one that is missing. The
 * overlay_layout subtree is not stored as a plain view; bind hands it to
 * LayoutCoachMarkCollegeBinding.bind and keeps the resulting nested binding. The root fills two
 * fields, rootView and parentLayout. The private constructor runs only after every lookup has
 * succeeded, so no field of a returned instance is null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.slidinguppanel3.SlidingUpPanelLayout;

import org.brinotra.mobile.R;

public final class ActivityNewCollegeViewBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout. bind casts it twice, for this field and for parentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonGalleryClose;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ImageView drawableBrochure;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final RelativeLayout frameMenu;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgViewBtnMenu;

  @NonNull
  public final ImageView ivShortlistedStar;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  @NonNull
  public final FrameLayout layoutBottomButtons;

  @NonNull
  public final LinearLayout layoutBrochure;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Holds a nested binding object, not a View. The overlay's own children are reached through this
   * object, and its root was found by the overlay_layout lookup.
   */
  @NonNull
  public final LayoutCoachMarkCollegeBinding overlayLayout;

  /**
   * The same object as rootView. The root carries this ID, so bind takes it by cast and does no
   * search.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  /**
   * Typed as a plain View, so any widget type with the separator ID is accepted.
   */
  @NonNull
  public final View separator;

  /**
   * Like every lookup, this assignment casts the found view to the field type. A view with this ID
   * but of another class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * This reference is valid only while the stub has not been inflated, because an inflated
   * ViewStub leaves the hierarchy. After that, bind cannot find stub_error_layout and throws.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView textViewImageCount;

  @NonNull
  public final TextView textviewBrochure;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtViewBtnCompare;

  @NonNull
  public final RelativeLayout viewBanner;

  private ActivityNewCollegeViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonGalleryClose, @NonNull LinearLayout dragView,
      @NonNull ImageView drawableBrochure, @NonNull ImageView drawableTick,
      @NonNull RelativeLayout frameMenu, @NonNull ImageView imgBanner,
      @NonNull ImageView imgViewBtnMenu, @NonNull ImageView ivShortlistedStar,
      @NonNull LinearLayout layoutApplyBtn, @NonNull FrameLayout layoutBottomButtons,
      @NonNull LinearLayout layoutBrochure, @NonNull RelativeLayout mainLayout,
      @NonNull LayoutCoachMarkCollegeBinding overlayLayout, @NonNull FrameLayout parentLayout,
      @NonNull RecyclerView recyclerViewGallery, @NonNull RelativeLayout recyclerViewLayout,
      @NonNull View separator, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView textViewImageCount,
      @NonNull TextView textviewBrochure, @NonNull TextView textviewBtnApply,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView txtViewBtnCompare, @NonNull RelativeLayout viewBanner) {
    this.rootView = rootView;
    this.buttonGalleryClose = buttonGalleryClose;
    this.dragView = dragView;
    this.drawableBrochure = drawableBrochure;
    this.drawableTick = drawableTick;
    this.frameMenu = frameMenu;
    this.imgBanner = imgBanner;
    this.imgViewBtnMenu = imgViewBtnMenu;
    this.ivShortlistedStar = ivShortlistedStar;
    this.layoutApplyBtn = layoutApplyBtn;
    this.layoutBottomButtons = layoutBottomButtons;
    this.layoutBrochure = layoutBrochure;
    this.mainLayout = mainLayout;
    this.overlayLayout = overlayLayout;
    this.parentLayout = parentLayout;
    this.recyclerViewGallery = recyclerViewGallery;
    this.recyclerViewLayout = recyclerViewLayout;
    this.separator = separator;
    this.slidingLayout = slidingLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.textViewImageCount = textViewImageCount;
    this.textviewBrochure = textviewBrochure;
    this.textviewBtnApply = textviewBtnApply;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtViewBtnCompare = txtViewBtnCompare;
    this.viewBanner = viewBanner;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCollegeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a container, so the root is left detached with no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCollegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that container
    // without adding it. The explicit addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_college_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCollegeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving the block early keeps the ID of the view that was
    // not found. There are twenty-four lookups in total. Only the first failure is reported, and
    // later IDs are never searched.
    missingId: {
      id = R.id.button_gallery_close;
      ImageView buttonGalleryClose = rootView.findViewById(id);
      if (buttonGalleryClose == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.drawable_brochure;
      ImageView drawableBrochure = rootView.findViewById(id);
      if (drawableBrochure == null) {
        break missingId;
      }

      // If this view is missing, the break leaves id equal to R.id.drawable_tick. The message then
      // reads "Missing required view with ID: <package>:id/drawable_tick".
      id = R.id.drawable_tick;
      ImageView drawableTick = rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.frame_menu;
      RelativeLayout frameMenu = rootView.findViewById(id);
      if (frameMenu == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgView_btn_menu;
      ImageView imgViewBtnMenu = rootView.findViewById(id);
      if (imgViewBtnMenu == null) {
        break missingId;
      }

      id = R.id.iv_shortlisted_star;
      ImageView ivShortlistedStar = rootView.findViewById(id);
      if (ivShortlistedStar == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.layout_bottom_buttons;
      FrameLayout layoutBottomButtons = rootView.findViewById(id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.layout_brochure;
      LinearLayout layoutBrochure = rootView.findViewById(id);
      if (layoutBrochure == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      // The overlay root is first looked up as a plain View so that a missing overlay goes through
      // the same null check and error path as the other views.
      View overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }
      // Lookups inside the overlay are left to LayoutCoachMarkCollegeBinding.bind. No handler
      // surrounds this call, so any exception it raises propagates straight out of this bind.
      LayoutCoachMarkCollegeBinding binding_overlayLayout = LayoutCoachMarkCollegeBinding.bind(overlayLayout);

      // The root is cast without a lookup. A root that is not a FrameLayout throws
      // ClassCastException at this point, before the remaining child checks run.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.recyclerView_gallery;
      RecyclerView recyclerViewGallery = rootView.findViewById(id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.recycler_view_layout;
      RelativeLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = rootView.findViewById(id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.textView_image_count;
      TextView textViewImageCount = rootView.findViewById(id);
      if (textViewImageCount == null) {
        break missingId;
      }

      id = R.id.textview_brochure;
      TextView textviewBrochure = rootView.findViewById(id);
      if (textviewBrochure == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtView_btn_compare;
      TextView txtViewBtnCompare = rootView.findViewById(id);
      if (txtViewBtnCompare == null) {
        break missingId;
      }

      id = R.id.view_banner;
      RelativeLayout viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      // The constructor receives the nested overlay binding where the other arguments are views,
      // and it receives the root twice, as rootView and as parentLayout.
      return new ActivityNewCollegeViewBinding((FrameLayout) rootView, buttonGalleryClose, dragView,
          drawableBrochure, drawableTick, frameMenu, imgBanner, imgViewBtnMenu, ivShortlistedStar,
          layoutApplyBtn, layoutBottomButtons, layoutBrochure, mainLayout,
          binding_overlayLayout, parentLayout, recyclerViewGallery, recyclerViewLayout, separator,
          slidingLayout, stubErrorLayout, textViewImageCount, textviewBrochure, textviewBtnApply,
          toolbar, toolbarTitle, txtViewBtnCompare, viewBanner);
    }
    // id holds the first ID whose lookup returned null. It is resolved to package:id/name text so
    // the message shows the layout name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
