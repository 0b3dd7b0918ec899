/*
 * Binds a layout rooted at a FrameLayout holding one Material ChipGroup, cg_article_keywords, and
 * exposes both as fields. Inflate builds the hierarchy and defers to bind. Bind returns an
 * instance only when the ChipGroup is found, and otherwise throws naming its ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import org.brinotra.mobile.R;

public final class FragmentArticleKeywordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup cgArticleKeywords;

  private FragmentArticleKeywordBinding(@NonNull FrameLayout rootView,
      @NonNull ChipGroup cgArticleKeywords) {
    this.rootView = rootView;
    this.cgArticleKeywords = cgArticleKeywords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent's layout params. addView
    // below attaches afterwards, and calling with attachToParent true and a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fragment_article_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleKeywordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cg_article_keywords;
      ChipGroup cgArticleKeywords = rootView.findViewById(id);
      if (cgArticleKeywords == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a FrameLayout; otherwise this throws
      // ClassCastException even though the ChipGroup was found.
      return new FragmentArticleKeywordBinding((FrameLayout) rootView, cgArticleKeywords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
