/*
 * Binds the activity_topic_view layout, whose root is a RelativeLayout, to typed fields for its
 * text views, containers, separators, tab layout, toolbar, pager and two stubs. inflate inflates
 * the layout and passes its root to bind, and a caller with an already inflated root can call bind
 * directly. bind first takes the root itself as activityTopicView, then looks up sixteen views by
 * id in a fixed order. It either builds the binding or throws a NullPointerException naming the
 * first id it did not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class ActivityTopicViewBinding implements ViewBinding {
  /**
   * Same object as activityTopicView; both fields come from the single root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTopicView;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView noOfFollowers;

  @NonNull
  public final TextView noOfQues;

  @NonNull
  public final TextView noOfViews;

  /**
   * A FrameLayout found by id inside the tree, separate from the RelativeLayout root held in
   * rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Typed as plain View, so any view class is accepted under this id; the same holds for
   * separatorQues.
   */
  @NonNull
  public final View separatorFollower;

  @NonNull
  public final View separatorQues;

  @NonNull
  public final LinearLayout showCountsLayout;

  @NonNull
  public final LinearLayout staticHeader;

  /**
   * Both stub fields keep pointing at their ViewStub objects after inflation, when the stubs are
   * no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub stubEmpty;

  @NonNull
  public final ViewStub stubError;

  /**
   * Typed as the Material TabLayout, so the view under R.id.tab must be that class or a subclass.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView topic;

  /**
   * The androidx ViewPager class, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final ViewPager topicViewPager;

  private ActivityTopicViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTopicView, @NonNull TextView followButton,
      @NonNull LinearLayout linearLayout, @NonNull TextView noOfFollowers,
      @NonNull TextView noOfQues, @NonNull TextView noOfViews, @NonNull FrameLayout rootLayout,
      @NonNull View separatorFollower, @NonNull View separatorQues,
      @NonNull LinearLayout showCountsLayout, @NonNull LinearLayout staticHeader,
      @NonNull ViewStub stubEmpty, @NonNull ViewStub stubError, @NonNull TabLayout tab,
      @NonNull Toolbar toolBar, @NonNull TextView topic, @NonNull ViewPager topicViewPager) {
    this.rootView = rootView;
    this.activityTopicView = activityTopicView;
    this.followButton = followButton;
    this.linearLayout = linearLayout;
    this.noOfFollowers = noOfFollowers;
    this.noOfQues = noOfQues;
    this.noOfViews = noOfViews;
    this.rootLayout = rootLayout;
    this.separatorFollower = separatorFollower;
    this.separatorQues = separatorQues;
    this.showCountsLayout = showCountsLayout;
    this.staticHeader = staticHeader;
    this.stubEmpty = stubEmpty;
    this.stubError = stubError;
    this.tab = tab;
    this.toolBar = toolBar;
    this.topic = topic;
    this.topicViewPager = topicViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only supplies layout params; the addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup sets id first and the first null ends the block, so later lookups do not run.
    missingId: {
      // The root cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is tried.
      RelativeLayout activityTopicView = (RelativeLayout) rootView;

      id = R.id.followButton;
      TextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noOfFollowers;
      TextView noOfFollowers = rootView.findViewById(id);
      if (noOfFollowers == null) {
        break missingId;
      }

      id = R.id.noOfQues;
      TextView noOfQues = rootView.findViewById(id);
      if (noOfQues == null) {
        break missingId;
      }

      id = R.id.noOfViews;
      TextView noOfViews = rootView.findViewById(id);
      if (noOfViews == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.separatorFollower;
      // Typed as View, so this lookup fails only when no view carries the id.
      View separatorFollower = rootView.findViewById(id);
      if (separatorFollower == null) {
        break missingId;
      }

      id = R.id.separatorQues;
      View separatorQues = rootView.findViewById(id);
      if (separatorQues == null) {
        break missingId;
      }

      id = R.id.showCountsLayout;
      LinearLayout showCountsLayout = rootView.findViewById(id);
      if (showCountsLayout == null) {
        break missingId;
      }

      id = R.id.staticHeader;
      LinearLayout staticHeader = rootView.findViewById(id);
      if (staticHeader == null) {
        break missingId;
      }

      // Once a stub has been inflated it is removed from its parent, so calling bind on such a
      // tree no longer finds a ViewStub under this id.
      id = R.id.stub_empty;
      ViewStub stubEmpty = rootView.findViewById(id);
      if (stubEmpty == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.topicViewPager;
      ViewPager topicViewPager = rootView.findViewById(id);
      if (topicViewPager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the root is cast again here to fill
      // rootView.
      return new ActivityTopicViewBinding((RelativeLayout) rootView, activityTopicView, followButton,
          linearLayout, noOfFollowers, noOfQues, noOfViews, rootLayout, separatorFollower,
          separatorQues, showCountsLayout, staticHeader, stubEmpty, stubError, tab, toolBar, topic,
          topicViewPager);
    }
    // Converts the id left by the failed lookup into its package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
