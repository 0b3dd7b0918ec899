/*
 * Gives typed access to the views of the activity_bestfit_matched_college_list layout, whose root
 * is a RelativeLayout. Both inflate methods build the view tree and pass it to bind, and bind can
 * also take a tree inflated elsewhere. bind looks up each required view by id. It returns a
 * binding only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FloatingActionButton;

public final class ActivityBestfitMatchedCollegeListBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as mainContainer, since bind stores the same root object
   * in both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabFilter;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ViewPager pagerBestfitColleges;

  @NonNull
  public final RelativeLayout prepToolbarlayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Holds the stub object; once the stub is inflated it leaves the hierarchy, so the views it
   * creates are not reachable through this field.
   */
  @NonNull
  public final ViewStub stubErrorContainer;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView textExamFollowers;

  @NonNull
  public final Toolbar toolbarBestfit;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtCollegeRecord;

  @NonNull
  public final TextView txtNoData;

  private ActivityBestfitMatchedCollegeListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabFilter, @NonNull RelativeLayout mainContainer,
      @NonNull ViewPager pagerBestfitColleges, @NonNull RelativeLayout prepToolbarlayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull ViewStub stubErrorContainer, @NonNull TabLayout tab,
      @NonNull TextView textExamFollowers, @NonNull Toolbar toolbarBestfit,
      @NonNull TextView toolbarTitle, @NonNull TextView txtCollegeRecord,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.fabFilter = fabFilter;
    this.mainContainer = mainContainer;
    this.pagerBestfitColleges = pagerBestfitColleges;
    this.prepToolbarlayout = prepToolbarlayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.stubErrorContainer = stubErrorContainer;
    this.tab = tab;
    this.textExamFollowers = textExamFollowers;
    this.toolbarBestfit = toolbarBestfit;
    this.toolbarTitle = toolbarTitle;
    this.txtCollegeRecord = txtCollegeRecord;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestfitMatchedCollegeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestfitMatchedCollegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_bestfit_matched_college_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestfitMatchedCollegeListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first null. If both pager_bestfit_colleges and tab
    // are absent, only pager_bestfit_colleges is reported. A view found under an id but of an
    // incompatible class fails with ClassCastException at its assignment instead.
    missingId: {
      id = R.id.fab_filter;
      FloatingActionButton fabFilter = rootView.findViewById(id);
      if (fabFilter == null) {
        break missingId;
      }

      // Runs only after fab_filter is found; a root that is not a RelativeLayout then throws
      // ClassCastException here rather than the id message.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.pager_bestfit_colleges;
      ViewPager pagerBestfitColleges = rootView.findViewById(id);
      if (pagerBestfitColleges == null) {
        break missingId;
      }

      id = R.id.prep_toolbarlayout;
      RelativeLayout prepToolbarlayout = rootView.findViewById(id);
      if (prepToolbarlayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.stub_error_container;
      ViewStub stubErrorContainer = rootView.findViewById(id);
      if (stubErrorContainer == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text_exam_followers;
      TextView textExamFollowers = rootView.findViewById(id);
      if (textExamFollowers == null) {
        break missingId;
      }

      id = R.id.toolbar_bestfit;
      Toolbar toolbarBestfit = rootView.findViewById(id);
      if (toolbarBestfit == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtCollegeRecord;
      TextView txtCollegeRecord = rootView.findViewById(id);
      if (txtCollegeRecord == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      return new ActivityBestfitMatchedCollegeListBinding((RelativeLayout) rootView, fabFilter,
          mainContainer, pagerBestfitColleges, prepToolbarlayout, progressBar, progressLayout,
          stubErrorContainer, tab, textExamFollowers, toolbarBestfit, toolbarTitle,
          txtCollegeRecord, txtNoData);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
