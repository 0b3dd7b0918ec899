/*
 * Gives typed access to the two views of the fragment_faq layout, a list and a text view, under a
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and calls bind,
 * which finds both views by id and throws, naming the first one absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFaqList;

  @NonNull
  public final AppCompatTextView tvFaq;

  private FragmentFaqBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFaqList,
      @NonNull AppCompatTextView tvFaq) {
    this.rootView = rootView;
    this.rvFaqList = rvFaqList;
    this.tvFaq = tvFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root that bind expects, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_faq_list;
      RecyclerView rvFaqList = rootView.findViewById(id);
      if (rvFaqList == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      AppCompatTextView tvFaq = rootView.findViewById(id);
      if (tvFaq == null) {
        break missingId;
      }

      return new FragmentFaqBinding((LinearLayout) rootView, rvFaqList, tvFaq);
    }
    // If rv_faq_list is missing, the tv_faq check is never reached, so only rv_faq_list is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
