/*
 * Binds the fragment_tools_home layout: a CoordinatorLayout root with an app bar, toolbar and
 * title, a progress loader, two tool containers, and an included banner that gets its own nested
 * binding. inflate creates the tree and passes the root to bind. bind checks seven IDs in order,
 * binds the banner as soon as its view is found, and throws a NullPointerException naming the
 * first missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class FragmentToolsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ViewToolBannerBinding toolBanner;

  @NonNull
  public final LinearLayout toolContainer;

  @NonNull
  public final LinearLayout toolListContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentToolsHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ProgressBar loader,
      @NonNull ViewToolBannerBinding toolBanner, @NonNull LinearLayout toolContainer,
      @NonNull LinearLayout toolListContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loader = loader;
    this.toolBanner = toolBanner;
    this.toolContainer = toolContainer;
    this.toolListContainer = toolListContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root is inflated without attaching, so the inflater returns it rather than the
   * parent. A true attachToParent then adds it to parent, which must be non-null.
   */
  @NonNull
  public static FragmentToolsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsHomeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched for. For example, if appbar and loader are present but
    // toolBanner is not, the block exits with id equal to R.id.toolBanner, and the toolContainer,
    // toolListContainer, toolbar and toolbarTitle lookups never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(R.id.loader);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolBanner;
      // The banner view is fetched as a plain View, because the field holds a
      // ViewToolBannerBinding built from it rather than the view itself.
      View toolBanner = rootView.findViewById(R.id.toolBanner);
      if (toolBanner == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // out of this method before toolContainer and the later IDs are checked.
      ViewToolBannerBinding binding_toolBanner = ViewToolBannerBinding.bind(toolBanner);

      id = R.id.toolContainer;
      LinearLayout toolContainer = rootView.findViewById(R.id.toolContainer);
      if (toolContainer == null) {
        break missingId;
      }

      id = R.id.toolListContainer;
      LinearLayout toolListContainer = rootView.findViewById(R.id.toolListContainer);
      if (toolListContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout is done last, so a wrong root type appears as
      // ClassCastException only after all seven children were found.
      return new FragmentToolsHomeBinding((CoordinatorLayout) rootView, appbar, loader,
          binding_toolBanner, toolContainer, toolListContainer, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
