/*
 * Gives typed access to the activity_dashboard_learn layout: a LinearLayout root holding an app
 * bar and toolbar, buttons, several LinearLayout and RelativeLayout containers, two RecyclerViews,
 * a spinner, text and image views, a WebView and an error ViewStub. inflate creates the tree and
 * always hands the inflated root to bind. bind looks up twenty-four required IDs in declaration
 * order, keeping the current one in id, and throws NullPointerException naming the first absent
 * view. Only after all succeed is the immutable binding built, with the root stored both privately
 * and as parentActivityDashboard.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomButton;
import org.brinotra.mobile.prepare.Utils.widgets.CustomSpinner;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ActivityDashboardLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnBuyNowTop;

  /**
   * CustomButton, like CustomSpinner and CustomTextView below, is a project widget; the element at
   * this ID must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomButton btnViewBookmark;

  @NonNull
  public final CustomButton btnViewSyllabus;

  @NonNull
  public final FloatingActionButton fabCrispChat;

  @NonNull
  public final ImageView imageviewLearnWebview;

  @NonNull
  public final LinearLayout llPreparation;

  @NonNull
  public final LinearLayout llShowDemo;

  @NonNull
  public final LinearLayout llTopDashboard;

  /**
   * The root LinearLayout itself, identical to getRoot(); bind never searches for it by ID.
   */
  @NonNull
  public final LinearLayout parentActivityDashboard;

  @NonNull
  public final RelativeLayout rlFab;

  @NonNull
  public final RelativeLayout rlLearnDashboard;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final RecyclerView rvAllProducts;

  @NonNull
  public final RecyclerView rvTodaySchedule;

  @NonNull
  public final CustomSpinner spinnerExamsDashboard;

  /**
   * Refers to the placeholder; after ViewStub.inflate swaps it for the error layout, this field
   * still holds the detached stub, not the inflated layout.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarDashboard;

  @NonNull
  public final CustomTextView tvCourseCompletionDate;

  @NonNull
  public final CustomTextView tvExamBanner;

  @NonNull
  public final CustomTextView tvNotCount;

  /**
   * Declared as ImageView; the view found at tv_notifications must be an ImageView or a subclass,
   * otherwise bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImageView tvNotifications;

  @NonNull
  public final WebView webViewLearnDashboard;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null before calling it.
   */
  private ActivityDashboardLearnBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnBuyNowTop,
      @NonNull CustomButton btnViewBookmark, @NonNull CustomButton btnViewSyllabus,
      @NonNull FloatingActionButton fabCrispChat, @NonNull ImageView imageviewLearnWebview,
      @NonNull LinearLayout llPreparation, @NonNull LinearLayout llShowDemo,
      @NonNull LinearLayout llTopDashboard, @NonNull LinearLayout parentActivityDashboard,
      @NonNull RelativeLayout rlFab, @NonNull RelativeLayout rlLearnDashboard,
      @NonNull RelativeLayout rlLoader, @NonNull RelativeLayout rlNotifications,
      @NonNull RelativeLayout rlWebview, @NonNull RecyclerView rvAllProducts,
      @NonNull RecyclerView rvTodaySchedule, @NonNull CustomSpinner spinnerExamsDashboard,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbarDashboard,
      @NonNull CustomTextView tvCourseCompletionDate, @NonNull CustomTextView tvExamBanner,
      @NonNull CustomTextView tvNotCount, @NonNull ImageView tvNotifications,
      @NonNull WebView webViewLearnDashboard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBuyNowTop = btnBuyNowTop;
    this.btnViewBookmark = btnViewBookmark;
    this.btnViewSyllabus = btnViewSyllabus;
    this.fabCrispChat = fabCrispChat;
    this.imageviewLearnWebview = imageviewLearnWebview;
    this.llPreparation = llPreparation;
    this.llShowDemo = llShowDemo;
    this.llTopDashboard = llTopDashboard;
    this.parentActivityDashboard = parentActivityDashboard;
    this.rlFab = rlFab;
    this.rlLearnDashboard = rlLearnDashboard;
    this.rlLoader = rlLoader;
    this.rlNotifications = rlNotifications;
    this.rlWebview = rlWebview;
    this.rvAllProducts = rvAllProducts;
    this.rvTodaySchedule = rvTodaySchedule;
    this.spinnerExamsDashboard = spinnerExamsDashboard;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarDashboard = toolbarDashboard;
    this.tvCourseCompletionDate = tvCourseCompletionDate;
    this.tvExamBanner = tvExamBanner;
    this.tvNotCount = tvNotCount;
    this.tvNotifications = tvNotifications;
    this.webViewLearnDashboard = webViewLearnDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout_ attributes are not turned into LayoutParams;
    // the caller then places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false because LayoutInflater would otherwise return the
    // parent; this way bind always receives the inflated LinearLayout root.
    View root = inflater.inflate(R.layout.activity_dashboard_learn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardLearnBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; the code after the labelled block uses it to name the missing
    // view.
    int id;
    // Every failed lookup breaks to the end of this block; a complete run returns from inside it,
    // so the throw below runs only on failure.
    missingId: {
      id = R.id.appbar;
      // findViewById checks rootView itself and then its descendants depth-first, returning the
      // first view with a matching ID.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBuyNowTop;
      Button btnBuyNowTop = rootView.findViewById(id);
      if (btnBuyNowTop == null) {
        break missingId;
      }

      id = R.id.btn_viewBookmark;
      CustomButton btnViewBookmark = rootView.findViewById(id);
      if (btnViewBookmark == null) {
        break missingId;
      }

      id = R.id.btn_viewSyllabus;
      CustomButton btnViewSyllabus = rootView.findViewById(id);
      if (btnViewSyllabus == null) {
        break missingId;
      }

      id = R.id.fab_crisp_chat;
      FloatingActionButton fabCrispChat = rootView.findViewById(id);
      if (fabCrispChat == null) {
        break missingId;
      }

      id = R.id.imageview_learn_webview;
      ImageView imageviewLearnWebview = rootView.findViewById(id);
      if (imageviewLearnWebview == null) {
        break missingId;
      }

      id = R.id.ll_preparation;
      LinearLayout llPreparation = rootView.findViewById(id);
      if (llPreparation == null) {
        break missingId;
      }

      id = R.id.ll_show_demo;
      LinearLayout llShowDemo = rootView.findViewById(id);
      if (llShowDemo == null) {
        break missingId;
      }

      id = R.id.ll_top_dashboard;
      LinearLayout llTopDashboard = rootView.findViewById(id);
      if (llTopDashboard == null) {
        break missingId;
      }

      // No lookup: the root is cast directly and id keeps its previous value, so a root of another
      // type throws ClassCastException rather than the missing-view exception.
      LinearLayout parentActivityDashboard = (LinearLayout) rootView;

      id = R.id.rl_fab;
      RelativeLayout rlFab = rootView.findViewById(id);
      if (rlFab == null) {
        break missingId;
      }

      id = R.id.rl_learnDashboard;
      RelativeLayout rlLearnDashboard = rootView.findViewById(id);
      if (rlLearnDashboard == null) {
        break missingId;
      }

      // Order matters for reporting: if rl_loader and rl_webview are both absent, the message
      // names rl_loader, since lookups stop at the first failure.
      id = R.id.rl_loader;
      RelativeLayout rlLoader = rootView.findViewById(id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.rl_notifications;
      RelativeLayout rlNotifications = rootView.findViewById(id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      RelativeLayout rlWebview = rootView.findViewById(id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.rv_all_products;
      RecyclerView rvAllProducts = rootView.findViewById(id);
      if (rvAllProducts == null) {
        break missingId;
      }

      id = R.id.rv_todaySchedule;
      RecyclerView rvTodaySchedule = rootView.findViewById(id);
      if (rvTodaySchedule == null) {
        break missingId;
      }

      id = R.id.spinner_exams_dashboard;
      CustomSpinner spinnerExamsDashboard = rootView.findViewById(id);
      if (spinnerExamsDashboard == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_dashboard;
      Toolbar toolbarDashboard = rootView.findViewById(id);
      if (toolbarDashboard == null) {
        break missingId;
      }

      id = R.id.tv_courseCompletionDate;
      CustomTextView tvCourseCompletionDate = rootView.findViewById(id);
      if (tvCourseCompletionDate == null) {
        break missingId;
      }

      id = R.id.tvExamBanner;
      CustomTextView tvExamBanner = rootView.findViewById(id);
      if (tvExamBanner == null) {
        break missingId;
      }

      id = R.id.tv_notCount;
      CustomTextView tvNotCount = rootView.findViewById(id);
      if (tvNotCount == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      ImageView tvNotifications = rootView.findViewById(id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.webViewLearnDashboard;
      WebView webViewLearnDashboard = rootView.findViewById(id);
      if (webViewLearnDashboard == null) {
        break missingId;
      }

      // parentActivityDashboard is passed twice, filling both the private root and the public
      // field with the same LinearLayout.
      return new ActivityDashboardLearnBinding(parentActivityDashboard, appbar, btnBuyNowTop,
          btnViewBookmark, btnViewSyllabus, fabCrispChat, imageviewLearnWebview, llPreparation,
          llShowDemo, llTopDashboard, parentActivityDashboard, rlFab, rlLearnDashboard, rlLoader,
          rlNotifications, rlWebview, rvAllProducts, rvTodaySchedule, spinnerExamsDashboard,
          stubErrorLayout, toolbarDashboard, tvCourseCompletionDate, tvExamBanner, tvNotCount,
          tvNotifications, webViewLearnDashboard);
    }
    // getResourceName gives the full package:type/entry name, e.g. one ending in id/tv_notCount;
    // an ID unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
