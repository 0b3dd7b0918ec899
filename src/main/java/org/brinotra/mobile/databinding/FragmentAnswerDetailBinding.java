/*
 * Wraps the fragment_answer_detail layout under a RelativeLayout root. bind resolves ten views,
 * among them a RecyclerView, a ProgressBar, two TextViews, three layout containers and three
 * ViewStub placeholders, and returns them as final public fields. inflate builds the tree and
 * passes its root to bind, and the first id not found ends binding with a NullPointerException
 * naming that resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A FrameLayout found by id. Since the root is a RelativeLayout, a successful bind means this is
   * a different view from getRoot().
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * These fields refer to ViewStub placeholders. An inflated ViewStub removes itself from its
   * parent, so bind finds them only in a tree whose stubs have not yet been inflated.
   */
  @NonNull
  public final ViewStub stubEmpty;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final ViewStub stubWebOverlay;

  @NonNull
  public final TextView totalComments;

  @NonNull
  public final LinearLayout totalCommentsLL;

  @NonNull
  public final TextView viewMoreComments;

  private FragmentAnswerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootLayout,
      @NonNull ViewStub stubEmpty, @NonNull ViewStub stubError, @NonNull ViewStub stubWebOverlay,
      @NonNull TextView totalComments, @NonNull LinearLayout totalCommentsLL,
      @NonNull TextView viewMoreComments) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.stubEmpty = stubEmpty;
    this.stubError = stubError;
    this.stubWebOverlay = stubWebOverlay;
    this.totalComments = totalComments;
    this.totalCommentsLL = totalCommentsLL;
    this.viewMoreComments = viewMoreComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the RelativeLayout root rather than parent, which bind
    // relies on. parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so the error path reports the first view missing in
      // this order and the rest go unchecked.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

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

      id = R.id.stub_web_overlay;
      ViewStub stubWebOverlay = rootView.findViewById(id);
      if (stubWebOverlay == null) {
        break missingId;
      }

      id = R.id.totalComments;
      TextView totalComments = rootView.findViewById(id);
      if (totalComments == null) {
        break missingId;
      }

      id = R.id.totalCommentsLL;
      LinearLayout totalCommentsLL = rootView.findViewById(id);
      if (totalCommentsLL == null) {
        break missingId;
      }

      id = R.id.viewMoreComments;
      TextView viewMoreComments = rootView.findViewById(id);
      if (viewMoreComments == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups succeed. A wrong root type
      // therefore surfaces as a ClassCastException, not as a missing-view error.
      return new FragmentAnswerDetailBinding((RelativeLayout) rootView, linearLayout, progressBar,
          recyclerView, rootLayout, stubEmpty, stubError, stubWebOverlay, totalComments,
          totalCommentsLL, viewMoreComments);
    }
    // Example: if totalComments is absent but the seven views before it exist, id equals
    // R.id.totalComments and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
