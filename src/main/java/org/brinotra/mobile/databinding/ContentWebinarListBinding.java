/*
 * Binds the content_webinar_list layout: a RelativeLayout root holding a toolbar and its title, a
 * progress bar under the framework empty ID, a ViewPager, an error ViewStub, a no-data text and
 * two RelativeLayout containers. inflate hands the new tree to bind. bind looks each child up by
 * ID in a fixed order and throws on the first one absent, so every field of a returned binding is
 * non-null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.content_webinar_list}.
 */
public final class ContentWebinarListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Toolbar collegeToolbar;

  /**
   * Found under android.R.id.empty, which is the framework's ID and not one from the app's R
   * class.
   */
  public final ProgressBar empty;

  /**
   * The same object as rootView, not a separately found child.
   */
  public final RelativeLayout listContainer;

  public final ViewPager pager;

  public final RelativeLayout pathToolbarlayout;

  public final RelativeLayout rootLayout;

  /**
   * Holds the stub as it was found at bind time. Once a ViewStub is inflated it replaces itself in
   * the tree, so this field then points at the detached stub.
   */
  public final ViewStub stubError;

  public final TextView toolbarTitle;

  public final TextView txtNoData;

  private ContentWebinarListBinding(RelativeLayout rootView, Toolbar collegeToolbar,
      ProgressBar empty, RelativeLayout listContainer, ViewPager pager,
      RelativeLayout pathToolbarlayout, RelativeLayout rootLayout, ViewStub stubError,
      TextView toolbarTitle, TextView txtNoData) {
    this.rootView = rootView;
    this.collegeToolbar = collegeToolbar;
    this.empty = empty;
    this.listContainer = listContainer;
    this.pager = pager;
    this.pathToolbarlayout = pathToolbarlayout;
    this.rootLayout = rootLayout;
    this.stubError = stubError;
    this.toolbarTitle = toolbarTitle;
    this.txtNoData = txtNoData;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContentWebinarListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentWebinarListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_webinar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentWebinarListBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.college_toolbar;
      Toolbar collegeToolbar = rootView.findViewById(id);
      if (collegeToolbar == null) {
        break missingId;
      }

      // This is the only lookup that uses a platform ID, so getResourceName would report it under
      // the android package and not the app's.
      id = android.R.id.empty;
      ProgressBar empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is the list container. Both
      // this cast and the one at the end need rootView to be a RelativeLayout.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stubError;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      return new ContentWebinarListBinding((RelativeLayout) rootView, collegeToolbar, empty,
          listContainer, pager, pathToolbarlayout, rootLayout, stubError, toolbarTitle, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
