/*
 * Binds the layout_fragment_exam_view_cutoff_counselling layout to typed fields under a
 * RelativeLayout root: two LinearLayout containers, a NestedScrollView, a ViewStub, six TextViews
 * and two WebViews. The inflate pair turns that resource into a view tree, optionally adds it to a
 * parent, and hands the root to bind. bind resolves all twelve child views once and returns an
 * object whose public fields give direct access. Binding stops at the first absent view with a
 * NullPointerException naming its resource id, so a binding is either complete or not produced at
 * all.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFragmentExamViewCutoffCounsellingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerCounselling;

  @NonNull
  public final LinearLayout containerCutoff;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the stub found at bind time. Once inflated, a ViewStub removes itself from its parent,
   * so this field then refers to a view outside the tree, and inflating it a second time throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView textviewCounsellingSubheading;

  @NonNull
  public final TextView textviewCutoffSubheading;

  @NonNull
  public final TextView textviewTitleCounselling;

  @NonNull
  public final TextView textviewTitleCutoff;

  @NonNull
  public final TextView viewMoreCounselling;

  @NonNull
  public final TextView viewMoreCutoff;

  @NonNull
  public final WebView webViewCounselling;

  @NonNull
  public final WebView webViewCutoff;

  /**
   * Called only from bind with twelve views already checked for null. Adding a view means keeping
   * the field, this parameter list, the lookup sequence and the final call in the same order.
   */
  private LayoutFragmentExamViewCutoffCounsellingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerCounselling, @NonNull LinearLayout containerCutoff,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewStub stubErrorLayout,
      @NonNull TextView textviewCounsellingSubheading, @NonNull TextView textviewCutoffSubheading,
      @NonNull TextView textviewTitleCounselling, @NonNull TextView textviewTitleCutoff,
      @NonNull TextView viewMoreCounselling, @NonNull TextView viewMoreCutoff,
      @NonNull WebView webViewCounselling, @NonNull WebView webViewCutoff) {
    this.rootView = rootView;
    this.containerCounselling = containerCounselling;
    this.containerCutoff = containerCutoff;
    this.nestedScrollView = nestedScrollView;
    this.stubErrorLayout = stubErrorLayout;
    this.textviewCounsellingSubheading = textviewCounsellingSubheading;
    this.textviewCutoffSubheading = textviewCutoffSubheading;
    this.textviewTitleCounselling = textviewTitleCounselling;
    this.textviewTitleCutoff = textviewTitleCutoff;
    this.viewMoreCounselling = viewMoreCounselling;
    this.viewMoreCutoff = viewMoreCutoff;
    this.webViewCounselling = webViewCounselling;
    this.webViewCutoff = webViewCutoff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentExamViewCutoffCounsellingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root element are not applied, because the inflater
    // needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentExamViewCutoffCounsellingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater derive the root's layout params from that parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_fragment_exam_view_cutoff_counselling, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, since there is
    // nothing to attach to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentExamViewCutoffCounsellingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // After a break, id holds the id whose lookup just failed. For example, if
    // web_view_counselling is missing, the first ten checks pass, the message names
    // web_view_counselling, and web_view_cutoff is never checked.
    missingId: {
      id = R.id.container_counselling;
      LinearLayout containerCounselling = rootView.findViewById(id);
      if (containerCounselling == null) {
        break missingId;
      }

      id = R.id.container_cutoff;
      LinearLayout containerCutoff = rootView.findViewById(id);
      if (containerCutoff == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The stub is found by its own id, so bind must run while the stub is still in the
      // hierarchy. Once it has been inflated, the stub has left its parent and binding fails.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.textview_counselling_subheading;
      TextView textviewCounsellingSubheading = rootView.findViewById(id);
      if (textviewCounsellingSubheading == null) {
        break missingId;
      }

      id = R.id.textview_cutoff_subheading;
      TextView textviewCutoffSubheading = rootView.findViewById(id);
      if (textviewCutoffSubheading == null) {
        break missingId;
      }

      id = R.id.textview_title_counselling;
      TextView textviewTitleCounselling = rootView.findViewById(id);
      if (textviewTitleCounselling == null) {
        break missingId;
      }

      id = R.id.textview_title_cutoff;
      TextView textviewTitleCutoff = rootView.findViewById(id);
      if (textviewTitleCutoff == null) {
        break missingId;
      }

      id = R.id.view_more_counselling;
      TextView viewMoreCounselling = rootView.findViewById(id);
      if (viewMoreCounselling == null) {
        break missingId;
      }

      id = R.id.view_more_cutoff;
      TextView viewMoreCutoff = rootView.findViewById(id);
      if (viewMoreCutoff == null) {
        break missingId;
      }

      id = R.id.web_view_counselling;
      WebView webViewCounselling = rootView.findViewById(id);
      if (webViewCounselling == null) {
        break missingId;
      }

      id = R.id.web_view_cutoff;
      WebView webViewCutoff = rootView.findViewById(id);
      if (webViewCutoff == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-RelativeLayout root gives
      // ClassCastException rather than the missing-view message.
      return new LayoutFragmentExamViewCutoffCounsellingBinding((RelativeLayout) rootView,
          containerCounselling, containerCutoff, nestedScrollView, stubErrorLayout,
          textviewCounsellingSubheading, textviewCutoffSubheading, textviewTitleCounselling,
          textviewTitleCutoff, viewMoreCounselling, viewMoreCutoff, webViewCounselling, webViewCutoff);
    }
    // The name comes back in package:type/entry form; for example, it ends in id/view_more_cutoff
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
