/*
 * Binds the activity_degree_view layout, whose root RelativeLayout is exposed both through getRoot
 * and as courseListing. bind casts the root first, then requires nine child IDs in order, from
 * heading_Coursefee to txtDegreeName, and throws NullPointerException naming the first one absent.
 * Both inflate overloads pass the freshly inflated root to bind, adding it to the parent only on
 * request.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityDegreeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Root view alias: bind fills it from the cast root, so it is never a separate child view.
   */
  @NonNull
  public final RelativeLayout courseListing;

  @NonNull
  public final TextView headingCoursefee;

  @NonNull
  public final TextView headingEligibility;

  @NonNull
  public final TextView headingMode;

  @NonNull
  public final LinearLayout layoutCourseContainer;

  @NonNull
  public final LinearLayout layoutEligibilityContainer;

  @NonNull
  public final LinearLayout layoutModeContainer;

  /**
   * toolBarLayout and toolbar are two distinct IDs looked up one after the other; removing either
   * from the XML makes bind fail at that step.
   */
  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDegreeName;

  private ActivityDegreeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseListing, @NonNull TextView headingCoursefee,
      @NonNull TextView headingEligibility, @NonNull TextView headingMode,
      @NonNull LinearLayout layoutCourseContainer,
      @NonNull LinearLayout layoutEligibilityContainer,
      @NonNull LinearLayout layoutModeContainer, @NonNull RelativeLayout toolBarLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txtDegreeName) {
    this.rootView = rootView;
    this.courseListing = courseListing;
    this.headingCoursefee = headingCoursefee;
    this.headingEligibility = headingEligibility;
    this.headingMode = headingMode;
    this.layoutCourseContainer = layoutCourseContainer;
    this.layoutEligibilityContainer = layoutEligibilityContainer;
    this.layoutModeContainer = layoutModeContainer;
    this.toolBarLayout = toolBarLayout;
    this.toolbar = toolbar;
    this.txtDegreeName = txtDegreeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDegreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDegreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; when attachToParent is true it
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_degree_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDegreeViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; the root cast at the start of the block does not set it, so the
    // root can never be the ID reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing view is reported.
      RelativeLayout courseListing = (RelativeLayout) rootView;

      id = R.id.heading_Coursefee;
      TextView headingCoursefee = rootView.findViewById(id);
      if (headingCoursefee == null) {
        break missingId;
      }

      id = R.id.heading_eligibility;
      TextView headingEligibility = rootView.findViewById(id);
      if (headingEligibility == null) {
        break missingId;
      }

      id = R.id.heading_mode;
      TextView headingMode = rootView.findViewById(id);
      if (headingMode == null) {
        break missingId;
      }

      id = R.id.layout_course_container;
      LinearLayout layoutCourseContainer = rootView.findViewById(id);
      if (layoutCourseContainer == null) {
        break missingId;
      }

      id = R.id.layout_eligibility_container;
      LinearLayout layoutEligibilityContainer = rootView.findViewById(id);
      if (layoutEligibilityContainer == null) {
        break missingId;
      }

      id = R.id.layout_mode_container;
      LinearLayout layoutModeContainer = rootView.findViewById(id);
      if (layoutModeContainer == null) {
        break missingId;
      }

      // Example of ordering: with both toolBarLayout and txtDegreeName absent, bind stops here and
      // the message names toolBarLayout.
      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDegreeName;
      TextView txtDegreeName = rootView.findViewById(id);
      if (txtDegreeName == null) {
        break missingId;
      }

      // rootView is cast again for the private root; both root arguments refer to the same object
      // as courseListing.
      return new ActivityDegreeViewBinding((RelativeLayout) rootView, courseListing,
          headingCoursefee, headingEligibility, headingMode, layoutCourseContainer,
          layoutEligibilityContainer, layoutModeContainer, toolBarLayout, toolbar, txtDegreeName);
    }
    // The message carries the full resource name of the first missing ID, as found in id when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
