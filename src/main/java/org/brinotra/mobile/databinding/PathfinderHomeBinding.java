/*
 * Binds the pathfinder_home layout, whose root is a NestedScrollView, and exposes fifteen views
 * under it, among them a ViewPager, two ImageViews and a FlowLayout from the views.uicomponent
 * package. The inflate methods inflate without attaching, add the root to a parent if asked, and
 * pass it to bind. bind looks up each id in a fixed order and throws a NullPointerException naming
 * the first one missing. Field names drop the underscores of ids such as BANNER_INDICATOR_1 but
 * keep their case.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class PathfinderHomeBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as NestedScrollView after bind casts the view it was
   * given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView BANNERINDICATOR1;

  @NonNull
  public final ImageView BANNERINDICATOR2;

  /**
   * Must be the androidx.viewpager ViewPager or a subclass; a view of any other class at
   * BANNER_PAGER, such as ViewPager2, fails the implicit cast in bind.
   */
  @NonNull
  public final ViewPager BANNERPAGER;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView noMsgTxt;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textViewScoreDetails;

  @NonNull
  public final TextView textViewSelectExam;

  @NonNull
  public final TextView yesMsgTxt;

  @NonNull
  public final TextView yesTxt;

  /**
   * Fifteen positional views, six of them TextViews and four LinearLayouts, so the argument order
   * in bind's call must match this parameter list exactly.
   */
  private PathfinderHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView BANNERINDICATOR1, @NonNull ImageView BANNERINDICATOR2,
      @NonNull ViewPager BANNERPAGER, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout layoutNo, @NonNull LinearLayout layoutYes,
      @NonNull LinearLayout linearLayout, @NonNull TextView noMsgTxt, @NonNull TextView noTxt,
      @NonNull LinearLayout optionLayout, @NonNull ScrollView scrollview,
      @NonNull TextView textViewScoreDetails, @NonNull TextView textViewSelectExam,
      @NonNull TextView yesMsgTxt, @NonNull TextView yesTxt) {
    this.rootView = rootView;
    this.BANNERINDICATOR1 = BANNERINDICATOR1;
    this.BANNERINDICATOR2 = BANNERINDICATOR2;
    this.BANNERPAGER = BANNERPAGER;
    this.flowLayout = flowLayout;
    this.layoutNo = layoutNo;
    this.layoutYes = layoutYes;
    this.linearLayout = linearLayout;
    this.noMsgTxt = noMsgTxt;
    this.noTxt = noTxt;
    this.optionLayout = optionLayout;
    this.scrollview = scrollview;
    this.textViewScoreDetails = textViewScoreDetails;
    this.textViewSelectExam = textViewSelectExam;
    this.yesMsgTxt = yesMsgTxt;
    this.yesTxt = yesTxt;
  }

  /**
   * Narrowed to NestedScrollView, unlike the RelativeLayout roots of the other bindings alongside
   * it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PathfinderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathfinderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same non-attaching inflate as the other bindings, so bind gets the NestedScrollView itself
    // rather than parent.
    View root = inflater.inflate(R.layout.pathfinder_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathfinderHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order listed, starting with the banner views; the first one missing
      // is the one reported.
      id = R.id.BANNER_INDICATOR_1;
      ImageView BANNERINDICATOR1 = rootView.findViewById(id);
      if (BANNERINDICATOR1 == null) {
        break missingId;
      }

      id = R.id.BANNER_INDICATOR_2;
      ImageView BANNERINDICATOR2 = rootView.findViewById(id);
      if (BANNERINDICATOR2 == null) {
        break missingId;
      }

      id = R.id.BANNER_PAGER;
      ViewPager BANNERPAGER = rootView.findViewById(id);
      if (BANNERPAGER == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // Typed as the FlowLayout class from the views.uicomponent package, so the layout must use
      // that class or a subclass at this id, or the assignment throws ClassCastException.
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.layoutNo;
      LinearLayout layoutNo = rootView.findViewById(id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.layoutYes;
      LinearLayout layoutYes = rootView.findViewById(id);
      if (layoutYes == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noMsgTxt;
      TextView noMsgTxt = rootView.findViewById(id);
      if (noMsgTxt == null) {
        break missingId;
      }

      id = R.id.noTxt;
      TextView noTxt = rootView.findViewById(id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // After a successful bind this is always a descendant of the root, not the root itself:
      // NestedScrollView does not extend ScrollView, so a root with this id would fail the cast.
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textViewScoreDetails;
      TextView textViewScoreDetails = rootView.findViewById(id);
      if (textViewScoreDetails == null) {
        break missingId;
      }

      id = R.id.textViewSelectExam;
      TextView textViewSelectExam = rootView.findViewById(id);
      if (textViewSelectExam == null) {
        break missingId;
      }

      id = R.id.yesMsgTxt;
      TextView yesMsgTxt = rootView.findViewById(id);
      if (yesMsgTxt == null) {
        break missingId;
      }

      id = R.id.yesTxt;
      TextView yesTxt = rootView.findViewById(id);
      if (yesTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView has another type, including a plain ScrollView,
      // since the two scroll classes are unrelated.
      return new PathfinderHomeBinding((NestedScrollView) rootView, BANNERINDICATOR1,
          BANNERINDICATOR2, BANNERPAGER, flowLayout, layoutNo, layoutYes, linearLayout, noMsgTxt,
          noTxt, optionLayout, scrollview, textViewScoreDetails, textViewSelectExam, yesMsgTxt,
          yesTxt);
    }
    // Every break happens right after its own id assignment, so id names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
