/*
 * Binds the YouTube video list screen layout to eleven typed fields: a toolbar and its title, a
 * RecyclerView, a ProgressBar, three text views, a ViewStub and several RelativeLayout containers.
 * Both inflate methods inflate the layout and pass the root to bind. bind looks up each child by
 * id in order and builds the instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. One field, rankListContainer, is never looked
 * up: it is the root itself, so it and getRoot return the same view.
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

public final class ActivityYoutubeVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataNavView;

  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  @NonNull
  public final RelativeLayout rankListContainer;

  /**
   * Looked up by id like the other children, unlike rankListContainer, which is the root itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the ViewStub as found at bind time. A ViewStub removes itself from the hierarchy once
   * inflated, so after that this reference does not point to the inflated content.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtVideoRecord;

  /**
   * Private. bind passes the root twice, once as rootView and once as rankListContainer.
   */
  private ActivityYoutubeVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataNavView, @NonNull ProgressBar empty,
      @NonNull RecyclerView listVideos, @NonNull RelativeLayout pathToolbarlayout,
      @NonNull RelativeLayout rankListContainer, @NonNull RelativeLayout rootLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView txtNoData, @NonNull TextView txtVideoRecord) {
    this.rootView = rootView;
    this.dataNavView = dataNavView;
    this.empty = empty;
    this.listVideos = listVideos;
    this.pathToolbarlayout = pathToolbarlayout;
    this.rankListContainer = rankListContainer;
    this.rootLayout = rootLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtNoData = txtNoData;
    this.txtVideoRecord = txtVideoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attaching is left to
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_youtube_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeVideoListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first miss. If dataNavView and empty are present but list_videos is
      // not, id still equals R.id.list_videos when the block is left, and the message names it.
      id = R.id.dataNavView;
      RelativeLayout dataNavView = rootView.findViewById(id);
      if (dataNavView == null) {
        break missingId;
      }

      id = R.id.empty;
      ProgressBar empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_videos;
      RecyclerView listVideos = rootView.findViewById(id);
      if (listVideos == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so this field can never be reported missing.
      // This cast is the first point where a root that is not a RelativeLayout throws
      // ClassCastException, before the remaining lookups run.
      RelativeLayout rankListContainer = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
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

      id = R.id.txtVideoRecord;
      TextView txtVideoRecord = rootView.findViewById(id);
      if (txtVideoRecord == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is passed again, both as rootView and
      // as rankListContainer, alongside the looked-up views.
      return new ActivityYoutubeVideoListBinding((RelativeLayout) rootView, dataNavView, empty,
          listVideos, pathToolbarlayout, rankListContainer, rootLayout, stubErrorLayout, toolbar,
          toolbarTitle, txtNoData, txtVideoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only ten of the eleven fields can ever appear in this message, because rankListContainer
    // sets no id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
