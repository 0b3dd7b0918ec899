/*
 * Binds a layout whose root is a LinearLayout to six typed fields: an ImageView, two LinearLayout
 * containers and three text views. Both inflate methods inflate the layout and hand the root to
 * bind. bind looks up five children by id in order and builds the instance only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 * linearLayoutParent is the root itself, so it and getRoot return the same view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterLayoutAppSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewSearch;

  /**
   * Set from the root by a cast rather than found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final LinearLayout llContainerViews;

  @NonNull
  public final TextView textViewSearch;

  @NonNull
  public final TextView textViewSearchType;

  @NonNull
  public final TextView textViewSearchheading;

  /**
   * Private. bind passes the root both as rootView and as linearLayoutParent.
   */
  private AdapterLayoutAppSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewSearch, @NonNull LinearLayout linearLayoutParent,
      @NonNull LinearLayout llContainerViews, @NonNull TextView textViewSearch,
      @NonNull TextView textViewSearchType, @NonNull TextView textViewSearchheading) {
    this.rootView = rootView;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutParent = linearLayoutParent;
    this.llContainerViews = llContainerViews;
    this.textViewSearch = textViewSearch;
    this.textViewSearchType = textViewSearchType;
    this.textViewSearchheading = textViewSearchheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The addView below attaches only when requested, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.adapter_layout_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutAppSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failed view. If
      // imageView_search is absent, this first lookup breaks and nothing else is checked.
      id = R.id.imageView_search;
      ImageView imageViewSearch = rootView.findViewById(id);
      if (imageViewSearch == null) {
        break missingId;
      }

      // No lookup happens here, so this field can never be reported missing. A root that is not a
      // LinearLayout throws ClassCastException here, after the image lookup has already succeeded.
      LinearLayout linearLayoutParent = (LinearLayout) rootView;

      id = R.id.ll_container_views;
      LinearLayout llContainerViews = rootView.findViewById(id);
      if (llContainerViews == null) {
        break missingId;
      }

      id = R.id.textView_search;
      TextView textViewSearch = rootView.findViewById(id);
      if (textViewSearch == null) {
        break missingId;
      }

      id = R.id.textView_searchType;
      TextView textViewSearchType = rootView.findViewById(id);
      if (textViewSearchType == null) {
        break missingId;
      }

      id = R.id.textView_searchheading;
      TextView textViewSearchheading = rootView.findViewById(id);
      if (textViewSearchheading == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast again for rootView.
      return new AdapterLayoutAppSearchBinding((LinearLayout) rootView, imageViewSearch,
          linearLayoutParent, llContainerViews, textViewSearch, textViewSearchType,
          textViewSearchheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
