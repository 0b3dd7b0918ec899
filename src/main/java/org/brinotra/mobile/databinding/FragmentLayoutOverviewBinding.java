/*
 * Binds the overview screen, whose root is a NotifyingScrollView from the parallax library,
 * holding a RecyclerView and a header view. bind needs two lookups to succeed; the scroll view is
 * taken from the root itself. Both inflate overloads route through bind. A missing child raises a
 * NullPointerException naming its resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.careers.parallaxeffectlib.view.NotifyingScrollView;

import org.brinotra.mobile.R;

public final class FragmentLayoutOverviewBinding implements ViewBinding {
  @NonNull
  private final NotifyingScrollView rootView;

  @NonNull
  public final RecyclerView layoutParentId;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up.
   */
  @NonNull
  public final NotifyingScrollView notifyingScrollView;

  /**
   * Declared as a plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View proxieHomeHeader;

  private FragmentLayoutOverviewBinding(@NonNull NotifyingScrollView rootView,
      @NonNull RecyclerView layoutParentId,
      @NonNull NotifyingScrollView notifyingScrollView, @NonNull View proxieHomeHeader) {
    this.rootView = rootView;
    this.layoutParentId = layoutParentId;
    this.notifyingScrollView = notifyingScrollView;
    this.proxieHomeHeader = proxieHomeHeader;
  }

  @Override
  @NonNull
  public NotifyingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always receives the layout root.
    // attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; id holds the first one that was not found.
    int id;
    missingId: {
      id = R.id.layout_parent_id;
      RecyclerView layoutParentId = rootView.findViewById(id);
      if (layoutParentId == null) {
        break missingId;
      }

      // This line involves no lookup and cannot trigger the missing-view path, but it throws
      // ClassCastException if the root is another type.
      NotifyingScrollView notifyingScrollView = (NotifyingScrollView) rootView;

      id = R.id.proxie_home_header;
      View proxieHomeHeader = rootView.findViewById(id);
      if (proxieHomeHeader == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as notifyingScrollView.
      return new FragmentLayoutOverviewBinding((NotifyingScrollView) rootView, layoutParentId,
          notifyingScrollView, proxieHomeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
