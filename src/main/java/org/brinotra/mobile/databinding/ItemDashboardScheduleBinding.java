/*
 * Holds typed references to the subject icon, the progress bar and the four text views of the
 * item_dashboard_schedule layout, plus the LinearLayout root, which is also exposed as
 * llScheduleParent. Either inflate overload inflates the layout and passes its root to bind, or a
 * caller binds a root it already has. bind resolves each child by id in a fixed order. It either
 * builds the instance or throws naming the first missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemDashboardScheduleBinding implements ViewBinding {
  /**
   * Refers to the same object as llScheduleParent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubjectIcon;

  @NonNull
  public final LinearLayout llScheduleParent;

  @NonNull
  public final ProgressBar progressBarSchedule;

  @NonNull
  public final CustomTextView tvChapterName;

  @NonNull
  public final CustomTextView tvStartDate;

  @NonNull
  public final CustomTextView tvStartedProgress;

  @NonNull
  public final CustomTextView tvSubName;

  private ItemDashboardScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubjectIcon, @NonNull LinearLayout llScheduleParent,
      @NonNull ProgressBar progressBarSchedule, @NonNull CustomTextView tvChapterName,
      @NonNull CustomTextView tvStartDate, @NonNull CustomTextView tvStartedProgress,
      @NonNull CustomTextView tvSubName) {
    this.rootView = rootView;
    this.ivSubjectIcon = ivSubjectIcon;
    this.llScheduleParent = llScheduleParent;
    this.progressBarSchedule = progressBarSchedule;
    this.tvChapterName = tvChapterName;
    this.tvStartDate = tvStartDate;
    this.tvStartedProgress = tvStartedProgress;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's LayoutParams for
    // the parent's type; the addView call below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_dashboard_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // Once a lookup fails, the later views are not looked up, so id holds only the first missing
    // one.
    missingId: {
      id = R.id.iv_subjectIcon;
      ImageView ivSubjectIcon = rootView.findViewById(id);
      if (ivSubjectIcon == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; the cast throws ClassCastException if
      // the root is not a LinearLayout, and it runs before the later children are checked.
      LinearLayout llScheduleParent = (LinearLayout) rootView;

      id = R.id.progressBarSchedule;
      ProgressBar progressBarSchedule = rootView.findViewById(id);
      if (progressBarSchedule == null) {
        break missingId;
      }

      id = R.id.tv_chapterName;
      CustomTextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      CustomTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_startedProgress;
      CustomTextView tvStartedProgress = rootView.findViewById(id);
      if (tvStartedProgress == null) {
        break missingId;
      }

      id = R.id.tv_subName;
      CustomTextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through llScheduleParent, as a child field, so
      // both refer to one LinearLayout.
      return new ItemDashboardScheduleBinding((LinearLayout) rootView, ivSubjectIcon,
          llScheduleParent, progressBarSchedule, tvChapterName, tvStartDate, tvStartedProgress,
          tvSubName);
    }
    // The numeric id is turned back into its resource name, so the exception tells which view the
    // layout lacks, for example one ending in id/tv_startDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
