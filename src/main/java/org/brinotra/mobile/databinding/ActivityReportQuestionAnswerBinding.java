/*
 * Wraps an inflated activity_report_question_answer layout and exposes its views as typed final
 * fields, so callers do no lookups of their own. Both inflate methods inflate the layout and hand
 * the result to bind, and callers that already hold the inflated view can call bind directly. bind
 * resolves every view before it constructs the object, so a binding exists only when all eight
 * public references are present. Otherwise bind throws, naming the first ID it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityReportQuestionAnswerBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind passes the same object for
   * fragmentAskQuestionContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonUpdateSubmit;

  @NonNull
  public final RelativeLayout fragmentAskQuestionContainer;

  @NonNull
  public final RecyclerView listOfReasons;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarAskQuestion;

  @NonNull
  public final TextView tvToolbarQuestion;

  @NonNull
  public final TextView txtTopicHeader;

  private ActivityReportQuestionAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUpdateSubmit, @NonNull RelativeLayout fragmentAskQuestionContainer,
      @NonNull RecyclerView listOfReasons, @NonNull RelativeLayout mainContainer,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbarAskQuestion,
      @NonNull TextView tvToolbarQuestion, @NonNull TextView txtTopicHeader) {
    this.rootView = rootView;
    this.buttonUpdateSubmit = buttonUpdateSubmit;
    this.fragmentAskQuestionContainer = fragmentAskQuestionContainer;
    this.listOfReasons = listOfReasons;
    this.mainContainer = mainContainer;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarAskQuestion = toolbarAskQuestion;
    this.tvToolbarQuestion = tvToolbarQuestion;
    this.txtTopicHeader = txtTopicHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The root is
    // then added by hand so that bind receives the inflated view rather than the parent, which
    // inflate returns when it attaches itself. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_report_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break out of this block leaves id
    // holding the view that was missing. Lookups run in written order, and the first miss skips
    // the rest. findViewById also matches rootView itself.
    missingId: {
      id = R.id.button_update_submit;
      Button buttonUpdateSubmit = rootView.findViewById(id);
      if (buttonUpdateSubmit == null) {
        break missingId;
      }

      // This view is not looked up because it is the root itself. The root must be a
      // RelativeLayout, or this cast throws ClassCastException, even though the button was already
      // found.
      RelativeLayout fragmentAskQuestionContainer = (RelativeLayout) rootView;

      id = R.id.listOfReasons;
      RecyclerView listOfReasons = rootView.findViewById(id);
      if (listOfReasons == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_ask_question;
      Toolbar toolbarAskQuestion = rootView.findViewById(id);
      if (toolbarAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_question;
      TextView tvToolbarQuestion = rootView.findViewById(id);
      if (tvToolbarQuestion == null) {
        break missingId;
      }

      id = R.id.txtTopicHeader;
      TextView txtTopicHeader = rootView.findViewById(id);
      if (txtTopicHeader == null) {
        break missingId;
      }

      return new ActivityReportQuestionAnswerBinding((RelativeLayout) rootView, buttonUpdateSubmit,
          fragmentAskQuestionContainer, listOfReasons, mainContainer, stubErrorLayout,
          toolbarAskQuestion, tvToolbarQuestion, txtTopicHeader);
    }
    // This line is reached only through a break. getResourceName turns the integer into a name
    // such as package:id/listOfReasons, so a layout lacking that list fails with "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
