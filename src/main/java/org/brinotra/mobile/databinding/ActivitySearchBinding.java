/*
 * Binds the views of the activity_search layout, whose root is a LinearLayout, to final fields.
 * inflate creates the layout and forwards its root to bind. bind finds each id in turn, then
 * either builds the binding or throws a NullPointerException naming the first absent id.
 * layoutParent is the root itself, so it and getRoot() return the same object.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's result is cast to this field's type at assignment, so the view under
   * domain_picker must be this class or a subclass, or ClassCastException is thrown here.
   */
  @NonNull
  public final CFloatingLabelItemPicker domainPicker;

  @NonNull
  public final EditText editSearch;

  /**
   * Not looked up: bind assigns the root cast to LinearLayout, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutSearchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recentTextHeader;

  @NonNull
  public final ImageButton searchCloseBtn;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull CFloatingLabelItemPicker domainPicker, @NonNull EditText editSearch,
      @NonNull LinearLayout layoutParent, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutSearchView, @NonNull ProgressBar progressBar,
      @NonNull TextView recentTextHeader, @NonNull ImageButton searchCloseBtn,
      @NonNull RecyclerView searchListView, @NonNull TextView textSearch,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.domainPicker = domainPicker;
    this.editSearch = editSearch;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutSearchView = layoutSearchView;
    this.progressBar = progressBar;
    this.recentTextHeader = recentTextHeader;
    this.searchCloseBtn = searchCloseBtn;
    this.searchListView = searchListView;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. The parent still
    // supplies LayoutParams, and the addView below performs the attachment.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both domain_picker and
      // edit_search are absent, id still holds R.id.domain_picker when the block is left.
      id = R.id.domain_picker;
      CFloatingLabelItemPicker domainPicker = rootView.findViewById(id);
      if (domainPicker == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      // Cast without a null check because the root is the argument itself. A root that is not a
      // LinearLayout throws ClassCastException here, after the first two lookups pass.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_search_view;
      RelativeLayout layoutSearchView = rootView.findViewById(id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recent_text_header;
      TextView recentTextHeader = rootView.findViewById(id);
      if (recentTextHeader == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageButton searchCloseBtn = rootView.findViewById(id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RecyclerView searchListView = rootView.findViewById(id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = rootView.findViewById(id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, domainPicker, editSearch,
          layoutParent, layoutProgress, layoutSearchView, progressBar, recentTextHeader,
          searchCloseBtn, searchListView, textSearch, toolbar, toolbarTitle);
    }
    // Resolves the numeric id to its resource name for the message; a missing toolbarTitle, for
    // instance, yields a name ending in id/toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
