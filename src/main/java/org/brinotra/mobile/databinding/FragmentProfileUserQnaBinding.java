/*
 * Binds the fragment_profile_user_qna layout, whose root is a NotifyingScrollView from the
 * parallax effect library, to a header view and five TextViews. bind casts the root first, then
 * looks up each child in order and throws a NullPointerException naming the first missing id;
 * inflate goes through bind the same way. The root is held twice, privately for getRoot and
 * publicly as notifyingScrollView.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.careers.parallaxeffectlib.view.NotifyingScrollView;

import org.brinotra.mobile.R;

public final class FragmentProfileUserQnaBinding implements ViewBinding {
  @NonNull
  private final NotifyingScrollView rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final NotifyingScrollView notifyingScrollView;

  /**
   * Typed as plain View, so a view of any type under proxie_home_header satisfies the binding.
   */
  @NonNull
  public final View proxieHomeHeader;

  @NonNull
  public final TextView txtAns;

  @NonNull
  public final TextView txtQa;

  @NonNull
  public final TextView txtQueDraft;

  @NonNull
  public final TextView txtQueFollow;

  @NonNull
  public final TextView txtTopicFollow;

  private FragmentProfileUserQnaBinding(@NonNull NotifyingScrollView rootView,
      @NonNull NotifyingScrollView notifyingScrollView, @NonNull View proxieHomeHeader,
      @NonNull TextView txtAns, @NonNull TextView txtQa, @NonNull TextView txtQueDraft,
      @NonNull TextView txtQueFollow, @NonNull TextView txtTopicFollow) {
    this.rootView = rootView;
    this.notifyingScrollView = notifyingScrollView;
    this.proxieHomeHeader = proxieHomeHeader;
    this.txtAns = txtAns;
    this.txtQa = txtQa;
    this.txtQueDraft = txtQueDraft;
    this.txtQueFollow = txtQueFollow;
    this.txtTopicFollow = txtTopicFollow;
  }

  @Override
  @NonNull
  public NotifyingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUserQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUserQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, reaches the cast in bind.
    View root = inflater.inflate(R.layout.fragment_profile_user_qna, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserQnaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException even
      // when all children exist; the root needs no id because it cannot be missing.
      NotifyingScrollView notifyingScrollView = (NotifyingScrollView) rootView;

      id = R.id.proxie_home_header;
      View proxieHomeHeader = rootView.findViewById(id);
      if (proxieHomeHeader == null) {
        break missingId;
      }

      id = R.id.txt_ans;
      TextView txtAns = rootView.findViewById(id);
      if (txtAns == null) {
        break missingId;
      }

      id = R.id.txt_qa;
      TextView txtQa = rootView.findViewById(id);
      if (txtQa == null) {
        break missingId;
      }

      id = R.id.txt_que_draft;
      TextView txtQueDraft = rootView.findViewById(id);
      if (txtQueDraft == null) {
        break missingId;
      }

      id = R.id.txt_que_follow;
      TextView txtQueFollow = rootView.findViewById(id);
      if (txtQueFollow == null) {
        break missingId;
      }

      id = R.id.txt_topic_follow;
      TextView txtTopicFollow = rootView.findViewById(id);
      if (txtTopicFollow == null) {
        break missingId;
      }

      return new FragmentProfileUserQnaBinding((NotifyingScrollView) rootView, notifyingScrollView,
          proxieHomeHeader, txtAns, txtQa, txtQueDraft, txtQueFollow, txtTopicFollow);
    }
    // For example, if txt_qa is absent, id still holds its id here, the message names txt_qa, and
    // the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
