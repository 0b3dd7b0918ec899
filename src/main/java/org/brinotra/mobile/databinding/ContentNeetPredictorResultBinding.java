/*
 * Wraps the content_neet_predictor_result view tree, keeping its root ConstraintLayout and the
 * ViewPager found under it. Callers either use an inflate overload, which always ends in bind, or
 * call bind on a tree they already hold. bind looks the pager up by ID and throws, naming that ID,
 * rather than return a binding with a null field.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.content_neet_predictor_result}.
 */
public final class ContentNeetPredictorResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager neetPredictorViewPager;

  private ContentNeetPredictorResultBinding(ConstraintLayout rootView,
      ViewPager neetPredictorViewPager) {
    this.rootView = rootView;
    this.neetPredictorViewPager = neetPredictorViewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentNeetPredictorResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentNeetPredictorResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without letting the inflater attach gives the root layout parameters that
    // suit parent, and attaching is then done by hand. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.content_neet_predictor_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentNeetPredictorResultBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.neetPredictor_ViewPager;
      ViewPager neetPredictorViewPager = rootView.findViewById(id);
      if (neetPredictorViewPager == null) {
        break missingId;
      }

      return new ContentNeetPredictorResultBinding((ConstraintLayout) rootView,
          neetPredictorViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
