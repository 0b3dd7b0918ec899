/*
 * Binds the fragment_user_question layout: a RelativeLayout root holding a progress bar, an error
 * ViewStub and a RecyclerView. inflate creates the tree, attaches it on request, and passes the
 * root to bind. bind looks up the three children in order and returns a binding only if all exist;
 * otherwise it throws with the resource name of the first absent one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentUserQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final RecyclerView userQuestionRecyclerView;

  private FragmentUserQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewStub stubError,
      @NonNull RecyclerView userQuestionRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.stubError = stubError;
    this.userQuestionRecyclerView = userQuestionRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; it is not attached
    // at this step.
    View root = inflater.inflate(R.layout.fragment_user_question, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // If progressBar and stub_error are found but user_question_recyclerView is not, id holds
    // R.id.user_question_recyclerView at the break, and that is the name reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(R.id.stub_error);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.user_question_recyclerView;
      RecyclerView userQuestionRecyclerView = rootView.findViewById(R.id.user_question_recyclerView);
      if (userQuestionRecyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; other root types throw ClassCastException.
      return new FragmentUserQuestionBinding((RelativeLayout) rootView, progressBar, stubError,
          userQuestionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
