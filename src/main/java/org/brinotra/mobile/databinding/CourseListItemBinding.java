/*
 * Binds the course_list_item card: a CardView root with degree and title labels, a picture, and a
 * follow section that comes from an included layout. bind looks up the three plain views and then
 * the include's root, and passes that root to LayoutFollowButtonBinding.bind so the nested binding
 * is built from the same tree. inflate only creates the tree and calls bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.course_list_item}.
 */
public final class CourseListItemBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView courseDegree;

  public final ImageView coursePic;

  public final TextView courseTitle;

  /**
   * A nested binding rather than a view, built from the view found under follow_layout.
   */
  public final LayoutFollowButtonBinding followLayout;

  private CourseListItemBinding(CardView rootView, TextView courseDegree, ImageView coursePic,
      TextView courseTitle, LayoutFollowButtonBinding followLayout) {
    this.rootView = rootView;
    this.courseDegree = courseDegree;
    this.coursePic = coursePic;
    this.courseTitle = courseTitle;
    this.followLayout = followLayout;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CourseListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CourseListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CourseListItemBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.course_degree;
      TextView courseDegree = rootView.findViewById(id);
      if (courseDegree == null) {
        break missingId;
      }

      id = R.id.course_pic;
      ImageView coursePic = rootView.findViewById(id);
      if (coursePic == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      // Typed as a plain View because it is only handed on to the nested bind call. That call is
      // reached only after this null check, so an absent follow_layout is reported here under its
      // own ID.
      View followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }
      LayoutFollowButtonBinding binding_followLayout = LayoutFollowButtonBinding.bind(followLayout);

      return new CourseListItemBinding((CardView) rootView, courseDegree, coursePic, courseTitle,
          binding_followLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
