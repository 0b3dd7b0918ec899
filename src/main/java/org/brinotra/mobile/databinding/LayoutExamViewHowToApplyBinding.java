/*
 * Holds typed references to the views of the how-to-apply exam layout, whose root is a
 * RelativeLayout containing nested LinearLayout sections, text views, a WebView and a ViewStub.
 * inflate inflates the layout resource and passes its root to bind, which looks up every required
 * view in field order and builds the holder through the private constructor, so each public field
 * is final and non-null once an instance exists. If any lookup fails, bind throws with the missing
 * view's resource name and no holder is returned. The ViewStub is captured unexpanded, which ties
 * a successful bind to a tree where the stub has not yet replaced itself.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewHowToApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from rootLayout, which is a LinearLayout found by id inside this
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutAdmitCard;

  @NonNull
  public final LinearLayout layoutAdmitCardData;

  @NonNull
  public final LinearLayout layoutApplicationProcess;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutCounsellingDoc;

  @NonNull
  public final LinearLayout layoutDocCounselling;

  @NonNull
  public final LinearLayout layoutDocExam;

  @NonNull
  public final LinearLayout layoutEligibility;

  @NonNull
  public final LinearLayout layoutExamCenter;

  @NonNull
  public final LinearLayout layoutExamDoc;

  @NonNull
  public final LinearLayout layoutProcess;

  /**
   * Looked up by R.id.rootLayout inside the tree, not the view passed to bind; callers wanting the
   * outer RelativeLayout use getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so this reference stays the stub
   * object; the content it inflates must be reached through the view its inflate call returns, not
   * through this field.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView txtAdmitCard;

  @NonNull
  public final TextView txtApplicationProcess;

  @NonNull
  public final TextView txtCenterExam;

  @NonNull
  public final TextView txtDocCounselling;

  @NonNull
  public final TextView txtDocExam;

  @NonNull
  public final TextView txtEligibility;

  @NonNull
  public final TextView txtExamCenter;

  @NonNull
  public final TextView txtExamTitle;

  @NonNull
  public final TextView txtViewMoreCenter;

  @NonNull
  public final TextView txtViewMoreEligibility;

  /**
   * Held like any other view; the binding neither configures it nor loads content, so settings and
   * loading are left to the caller.
   */
  @NonNull
  public final WebView webViewEligibility;

  /**
   * Many parameters share a type, so two swapped arguments would compile and silently mix fields;
   * the argument order in bind must match this list exactly.
   */
  private LayoutExamViewHowToApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutAdmitCard, @NonNull LinearLayout layoutAdmitCardData,
      @NonNull LinearLayout layoutApplicationProcess, @NonNull LinearLayout layoutCenter,
      @NonNull LinearLayout layoutCounsellingDoc, @NonNull LinearLayout layoutDocCounselling,
      @NonNull LinearLayout layoutDocExam, @NonNull LinearLayout layoutEligibility,
      @NonNull LinearLayout layoutExamCenter, @NonNull LinearLayout layoutExamDoc,
      @NonNull LinearLayout layoutProcess, @NonNull LinearLayout rootLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView txtAdmitCard,
      @NonNull TextView txtApplicationProcess, @NonNull TextView txtCenterExam,
      @NonNull TextView txtDocCounselling, @NonNull TextView txtDocExam,
      @NonNull TextView txtEligibility, @NonNull TextView txtExamCenter,
      @NonNull TextView txtExamTitle, @NonNull TextView txtViewMoreCenter,
      @NonNull TextView txtViewMoreEligibility, @NonNull WebView webViewEligibility) {
    this.rootView = rootView;
    this.layoutAdmitCard = layoutAdmitCard;
    this.layoutAdmitCardData = layoutAdmitCardData;
    this.layoutApplicationProcess = layoutApplicationProcess;
    this.layoutCenter = layoutCenter;
    this.layoutCounsellingDoc = layoutCounsellingDoc;
    this.layoutDocCounselling = layoutDocCounselling;
    this.layoutDocExam = layoutDocExam;
    this.layoutEligibility = layoutEligibility;
    this.layoutExamCenter = layoutExamCenter;
    this.layoutExamDoc = layoutExamDoc;
    this.layoutProcess = layoutProcess;
    this.rootLayout = rootLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.txtAdmitCard = txtAdmitCard;
    this.txtApplicationProcess = txtApplicationProcess;
    this.txtCenterExam = txtCenterExam;
    this.txtDocCounselling = txtDocCounselling;
    this.txtDocExam = txtDocExam;
    this.txtEligibility = txtEligibility;
    this.txtExamCenter = txtExamCenter;
    this.txtExamTitle = txtExamTitle;
    this.txtViewMoreCenter = txtViewMoreCenter;
    this.txtViewMoreEligibility = txtViewMoreEligibility;
    this.webViewEligibility = webViewEligibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewHowToApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: layout params declared on the root in the layout are not
    // applied, and the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamViewHowToApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated RelativeLayout, not the parent;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_exam_view_how_to_apply, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewHowToApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With layoutAdmitCard and layoutAdmitCardData present but layoutApplicationProcess missing,
    // id is R.id.layoutApplicationProcess at the break, and the other twenty-one views are never
    // searched.
    missingId: {
      id = R.id.layoutAdmitCard;
      LinearLayout layoutAdmitCard = rootView.findViewById(id);
      if (layoutAdmitCard == null) {
        break missingId;
      }

      id = R.id.layoutAdmitCardData;
      LinearLayout layoutAdmitCardData = rootView.findViewById(id);
      if (layoutAdmitCardData == null) {
        break missingId;
      }

      id = R.id.layoutApplicationProcess;
      LinearLayout layoutApplicationProcess = rootView.findViewById(id);
      if (layoutApplicationProcess == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      LinearLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutCounsellingDoc;
      LinearLayout layoutCounsellingDoc = rootView.findViewById(id);
      if (layoutCounsellingDoc == null) {
        break missingId;
      }

      id = R.id.layoutDocCounselling;
      LinearLayout layoutDocCounselling = rootView.findViewById(id);
      if (layoutDocCounselling == null) {
        break missingId;
      }

      id = R.id.layoutDocExam;
      LinearLayout layoutDocExam = rootView.findViewById(id);
      if (layoutDocExam == null) {
        break missingId;
      }

      id = R.id.layoutEligibility;
      LinearLayout layoutEligibility = rootView.findViewById(id);
      if (layoutEligibility == null) {
        break missingId;
      }

      id = R.id.layoutExamCenter;
      LinearLayout layoutExamCenter = rootView.findViewById(id);
      if (layoutExamCenter == null) {
        break missingId;
      }

      id = R.id.layoutExamDoc;
      LinearLayout layoutExamDoc = rootView.findViewById(id);
      if (layoutExamDoc == null) {
        break missingId;
      }

      id = R.id.layoutProcess;
      LinearLayout layoutProcess = rootView.findViewById(id);
      if (layoutProcess == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // Found only while the stub is still in the tree; binding a tree in which it was already
      // inflated ends here with the stub's id in the exception.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.txtAdmitCard;
      TextView txtAdmitCard = rootView.findViewById(id);
      if (txtAdmitCard == null) {
        break missingId;
      }

      id = R.id.txtApplicationProcess;
      TextView txtApplicationProcess = rootView.findViewById(id);
      if (txtApplicationProcess == null) {
        break missingId;
      }

      id = R.id.txtCenterExam;
      TextView txtCenterExam = rootView.findViewById(id);
      if (txtCenterExam == null) {
        break missingId;
      }

      id = R.id.txtDocCounselling;
      TextView txtDocCounselling = rootView.findViewById(id);
      if (txtDocCounselling == null) {
        break missingId;
      }

      id = R.id.txtDocExam;
      TextView txtDocExam = rootView.findViewById(id);
      if (txtDocExam == null) {
        break missingId;
      }

      id = R.id.txtEligibility;
      TextView txtEligibility = rootView.findViewById(id);
      if (txtEligibility == null) {
        break missingId;
      }

      id = R.id.txtExamCenter;
      TextView txtExamCenter = rootView.findViewById(id);
      if (txtExamCenter == null) {
        break missingId;
      }

      id = R.id.txtExamTitle;
      TextView txtExamTitle = rootView.findViewById(id);
      if (txtExamTitle == null) {
        break missingId;
      }

      id = R.id.txtViewMoreCenter;
      TextView txtViewMoreCenter = rootView.findViewById(id);
      if (txtViewMoreCenter == null) {
        break missingId;
      }

      id = R.id.txtViewMoreEligibility;
      TextView txtViewMoreEligibility = rootView.findViewById(id);
      if (txtViewMoreEligibility == null) {
        break missingId;
      }

      id = R.id.webViewEligibility;
      // Typed as WebView: a view with this id of another class fails the assignment with
      // ClassCastException before the null check.
      WebView webViewEligibility = rootView.findViewById(id);
      if (webViewEligibility == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after every lookup has passed; a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new LayoutExamViewHowToApplyBinding((RelativeLayout) rootView, layoutAdmitCard,
          layoutAdmitCardData, layoutApplicationProcess, layoutCenter, layoutCounsellingDoc,
          layoutDocCounselling, layoutDocExam, layoutEligibility, layoutExamCenter, layoutExamDoc,
          layoutProcess, rootLayout, stubErrorLayout, txtAdmitCard, txtApplicationProcess,
          txtCenterExam, txtDocCounselling, txtDocExam, txtEligibility, txtExamCenter,
          txtExamTitle, txtViewMoreCenter, txtViewMoreEligibility, webViewEligibility);
    }
    // Converts the int id into its package:type/name string, so the message names the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
