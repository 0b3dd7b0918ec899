/*
 * Gives typed access to a list screen layout rooted in a RelativeLayout: a progress spinner, a
 * RecyclerView, an error stub and the toolbar views. The inflate methods inflate the layout and
 * pass its root to bind, which finds six views by id and builds the instance only when all are
 * present. A missing view stops binding at once with an exception naming its id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityLayoutCollegeExamListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar examSpinner;

  @NonNull
  public final RecyclerView recyclerCollegeView;

  @NonNull
  public final ViewStub stubClgExamError;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarlayout;

  private ActivityLayoutCollegeExamListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar examSpinner, @NonNull RecyclerView recyclerCollegeView,
      @NonNull ViewStub stubClgExamError, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout toolbarlayout) {
    this.rootView = rootView;
    this.examSpinner = examSpinner;
    this.recyclerCollegeView = recyclerCollegeView;
    this.stubClgExamError = stubClgExamError;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutCollegeExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutCollegeExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the return value is always this layout's
    // root; the parent is used only to build its layout params.
    View root = inflater.inflate(R.layout.activity_layout_college_exam_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutCollegeExamListBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById so the failure path knows which id to report.
    int id;
    missingId: {
      id = R.id.examSpinner;
      ProgressBar examSpinner = rootView.findViewById(id);
      if (examSpinner == null) {
        break missingId;
      }

      id = R.id.recycler_college_view;
      RecyclerView recyclerCollegeView = rootView.findViewById(id);
      if (recyclerCollegeView == null) {
        break missingId;
      }

      id = R.id.stub_clg_exam_error;
      // Works only before the stub is inflated, because an inflated ViewStub leaves the hierarchy
      // and findViewById no longer finds it here.
      ViewStub stubClgExamError = rootView.findViewById(id);
      if (stubClgExamError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws after every lookup has
      // succeeded.
      return new ActivityLayoutCollegeExamListBinding((RelativeLayout) rootView, examSpinner,
          recyclerCollegeView, stubClgExamError, toolbar, toolbarTitle, toolbarlayout);
    }
    // For example, with recycler_college_view absent, the spinner is found first, id then equals
    // R.id.recycler_college_view, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
