/*
 * Inflates a layout resource into a tree with a RelativeLayout root and holds typed references to
 * thirty-seven views inside it. Both inflate overloads end in bind, which resolves each view ID in
 * a fixed order and calls the private constructor only after every lookup has succeeded. As a
 * result, no field is ever null. If a view is absent, binding stops with a NullPointerException
 * that names the resource ID. If the root is not a RelativeLayout, binding fails at the cast.
 * Instances keep no state beyond these final references.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class ActivityInsightBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot; bind casts
   * the view it receives to RelativeLayout before it lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout academicContainer;

  @NonNull
  public final LinearLayout avgBox;

  @NonNull
  public final TextView avgFemale;

  @NonNull
  public final TextView avgMale;

  @NonNull
  public final TextView avgTxt;

  @NonNull
  public final LinearLayout difficultyLevelContainer;

  @NonNull
  public final TextView disclaimerAcedamic;

  @NonNull
  public final TextView disclaimerFollowingStates;

  @NonNull
  public final TextView disclaimerGeo;

  @NonNull
  public final TextView followCity1;

  @NonNull
  public final TextView followCity2;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView followPercent1;

  @NonNull
  public final TextView followPercent2;

  @NonNull
  public final LinearLayout followPercentLL1;

  @NonNull
  public final LinearLayout followPercentLL2;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final TextView genderRatio;

  @NonNull
  public final LinearLayout genderRatioBox;

  @NonNull
  public final TextView gentderTxt;

  @NonNull
  public final LinearLayout geoContainer;

  @NonNull
  public final PieChart geoDiv;

  /**
   * FlowLayout is the project's own class from the views.uicomponent package, not a platform
   * widget.
   */
  @NonNull
  public final FlowLayout geoFlow;

  @NonNull
  public final LinearLayout graphContainer;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout newstoolbarRelativelayout;

  /**
   * Holds the ViewStub placeholder itself, not the view it inflates. Once a ViewStub is inflated
   * it removes itself from the hierarchy, so a fresh bind on the same tree would then fail at the
   * stub_error lookup.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final BarChart tenthChart;

  @NonNull
  public final Spinner tenthSelector;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView tenthUserText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Spinner twalfthSelector;

  @NonNull
  public final BarChart twelfthChart;

  @NonNull
  public final TextView twelfthTxt;

  @NonNull
  public final TextView twelfthUserTxt;

  /**
   * Private, so bind is the only source of instances. Argument order must match bind's call
   * exactly: many neighbouring parameters share a type, such as the long runs of TextView, so a
   * swap would still compile but wire the wrong view into a field.
   */
  private ActivityInsightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout academicContainer, @NonNull LinearLayout avgBox,
      @NonNull TextView avgFemale, @NonNull TextView avgMale, @NonNull TextView avgTxt,
      @NonNull LinearLayout difficultyLevelContainer, @NonNull TextView disclaimerAcedamic,
      @NonNull TextView disclaimerFollowingStates, @NonNull TextView disclaimerGeo,
      @NonNull TextView followCity1, @NonNull TextView followCity2, @NonNull TextView followCount,
      @NonNull TextView followPercent1, @NonNull TextView followPercent2,
      @NonNull LinearLayout followPercentLL1, @NonNull LinearLayout followPercentLL2,
      @NonNull LinearLayout genderContainer, @NonNull TextView genderRatio,
      @NonNull LinearLayout genderRatioBox, @NonNull TextView gentderTxt,
      @NonNull LinearLayout geoContainer, @NonNull PieChart geoDiv, @NonNull FlowLayout geoFlow,
      @NonNull LinearLayout graphContainer, @NonNull View line,
      @NonNull RelativeLayout newstoolbarRelativelayout, @NonNull ViewStub stubError,
      @NonNull BarChart tenthChart, @NonNull Spinner tenthSelector, @NonNull TextView tenthText,
      @NonNull TextView tenthUserText, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull Spinner twalfthSelector, @NonNull BarChart twelfthChart,
      @NonNull TextView twelfthTxt, @NonNull TextView twelfthUserTxt) {
    this.rootView = rootView;
    this.academicContainer = academicContainer;
    this.avgBox = avgBox;
    this.avgFemale = avgFemale;
    this.avgMale = avgMale;
    this.avgTxt = avgTxt;
    this.difficultyLevelContainer = difficultyLevelContainer;
    this.disclaimerAcedamic = disclaimerAcedamic;
    this.disclaimerFollowingStates = disclaimerFollowingStates;
    this.disclaimerGeo = disclaimerGeo;
    this.followCity1 = followCity1;
    this.followCity2 = followCity2;
    this.followCount = followCount;
    this.followPercent1 = followPercent1;
    this.followPercent2 = followPercent2;
    this.followPercentLL1 = followPercentLL1;
    this.followPercentLL2 = followPercentLL2;
    this.genderContainer = genderContainer;
    this.genderRatio = genderRatio;
    this.genderRatioBox = genderRatioBox;
    this.gentderTxt = gentderTxt;
    this.geoContainer = geoContainer;
    this.geoDiv = geoDiv;
    this.geoFlow = geoFlow;
    this.graphContainer = graphContainer;
    this.line = line;
    this.newstoolbarRelativelayout = newstoolbarRelativelayout;
    this.stubError = stubError;
    this.tenthChart = tenthChart;
    this.tenthSelector = tenthSelector;
    this.tenthText = tenthText;
    this.tenthUserText = tenthUserText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.twalfthSelector = twalfthSelector;
    this.twelfthChart = twelfthChart;
    this.twelfthTxt = twelfthTxt;
    this.twelfthUserTxt = twelfthUserTxt;
  }

  /**
   * Meets the ViewBinding contract and narrows the return type to RelativeLayout, so the root
   * needs no cast before being passed on, for instance to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not resolved against
   * any container, and the result is left unattached.
   */
  @NonNull
  public static ActivityInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With attachToRoot true,
    // LayoutInflater.inflate returns the parent rather than the inflated view, and bind needs the
    // layout's own root. The parent is still passed so the root gets layout params built for that
    // container type.
    View root = inflater.inflate(R.layout.activity_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, provided its tree contains every
   * required ID. findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ActivityInsightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Serves as the single failure exit: each null check breaks out of this block and skips the
    // constructor call, while a complete run returns from inside it. The label missingId and the
    // later local String missingId live in separate Java namespaces, so they do not clash.
    missingId: {
      // id is assigned before each lookup so that, when a break fires, it still holds the ID that
      // failed. Moving the assignment after the null check would make the message name the
      // previous view.
      id = R.id.academicContainer;
      // findViewById is generic, so the assignment casts to the declared type. A view with the
      // right ID but the wrong class throws ClassCastException here instead of taking the
      // missing-ID path.
      LinearLayout academicContainer = rootView.findViewById(id);
      if (academicContainer == null) {
        break missingId;
      }

      id = R.id.avgBox;
      LinearLayout avgBox = rootView.findViewById(id);
      if (avgBox == null) {
        break missingId;
      }

      id = R.id.avg_female;
      TextView avgFemale = rootView.findViewById(id);
      if (avgFemale == null) {
        break missingId;
      }

      id = R.id.avg_male;
      TextView avgMale = rootView.findViewById(id);
      if (avgMale == null) {
        break missingId;
      }

      id = R.id.avgTxt;
      TextView avgTxt = rootView.findViewById(id);
      if (avgTxt == null) {
        break missingId;
      }

      id = R.id.difficultyLevelContainer;
      LinearLayout difficultyLevelContainer = rootView.findViewById(id);
      if (difficultyLevelContainer == null) {
        break missingId;
      }

      id = R.id.disclaimer_acedamic;
      TextView disclaimerAcedamic = rootView.findViewById(id);
      if (disclaimerAcedamic == null) {
        break missingId;
      }

      id = R.id.disclaimer_following_states;
      TextView disclaimerFollowingStates = rootView.findViewById(id);
      if (disclaimerFollowingStates == null) {
        break missingId;
      }

      id = R.id.disclaimer_geo;
      TextView disclaimerGeo = rootView.findViewById(id);
      if (disclaimerGeo == null) {
        break missingId;
      }

      id = R.id.followCity1;
      TextView followCity1 = rootView.findViewById(id);
      if (followCity1 == null) {
        break missingId;
      }

      id = R.id.followCity2;
      TextView followCity2 = rootView.findViewById(id);
      if (followCity2 == null) {
        break missingId;
      }

      id = R.id.followCount;
      TextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.followPercent1;
      TextView followPercent1 = rootView.findViewById(id);
      if (followPercent1 == null) {
        break missingId;
      }

      id = R.id.followPercent2;
      TextView followPercent2 = rootView.findViewById(id);
      if (followPercent2 == null) {
        break missingId;
      }

      id = R.id.followPercentLL1;
      LinearLayout followPercentLL1 = rootView.findViewById(id);
      if (followPercentLL1 == null) {
        break missingId;
      }

      id = R.id.followPercentLL2;
      LinearLayout followPercentLL2 = rootView.findViewById(id);
      if (followPercentLL2 == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      LinearLayout genderContainer = rootView.findViewById(id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.gender_ratio;
      TextView genderRatio = rootView.findViewById(id);
      if (genderRatio == null) {
        break missingId;
      }

      id = R.id.genderRatioBox;
      LinearLayout genderRatioBox = rootView.findViewById(id);
      if (genderRatioBox == null) {
        break missingId;
      }

      id = R.id.gentderTxt;
      TextView gentderTxt = rootView.findViewById(id);
      if (gentderTxt == null) {
        break missingId;
      }

      id = R.id.geoContainer;
      LinearLayout geoContainer = rootView.findViewById(id);
      if (geoContainer == null) {
        break missingId;
      }

      id = R.id.geoDiv;
      PieChart geoDiv = rootView.findViewById(id);
      if (geoDiv == null) {
        break missingId;
      }

      id = R.id.geoFlow;
      FlowLayout geoFlow = rootView.findViewById(id);
      if (geoFlow == null) {
        break missingId;
      }

      id = R.id.graphContainer;
      LinearLayout graphContainer = rootView.findViewById(id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as plain View, so whatever view class carries this ID is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.newstoolbar_relativelayout;
      RelativeLayout newstoolbarRelativelayout = rootView.findViewById(id);
      if (newstoolbarRelativelayout == null) {
        break missingId;
      }

      id = R.id.stub_error;
      // The lookup finds the ViewStub only while it is still uninflated, so bind must run before
      // stubError is inflated.
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.tenthChart;
      BarChart tenthChart = rootView.findViewById(id);
      if (tenthChart == null) {
        break missingId;
      }

      id = R.id.tenthSelector;
      Spinner tenthSelector = rootView.findViewById(id);
      if (tenthSelector == null) {
        break missingId;
      }

      id = R.id.tenthText;
      TextView tenthText = rootView.findViewById(id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.tenthUserText;
      TextView tenthUserText = rootView.findViewById(id);
      if (tenthUserText == null) {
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

      id = R.id.twalfthSelector;
      Spinner twalfthSelector = rootView.findViewById(id);
      if (twalfthSelector == null) {
        break missingId;
      }

      id = R.id.twelfthChart;
      BarChart twelfthChart = rootView.findViewById(id);
      if (twelfthChart == null) {
        break missingId;
      }

      id = R.id.twelfthTxt;
      TextView twelfthTxt = rootView.findViewById(id);
      if (twelfthTxt == null) {
        break missingId;
      }

      id = R.id.twelfthUserTxt;
      TextView twelfthUserTxt = rootView.findViewById(id);
      if (twelfthUserTxt == null) {
        break missingId;
      }

      // The root cast runs only after all lookups have passed, so a root of the wrong type shows
      // up as ClassCastException, never as a missing ID.
      return new ActivityInsightBinding((RelativeLayout) rootView, academicContainer, avgBox,
          avgFemale, avgMale, avgTxt, difficultyLevelContainer, disclaimerAcedamic,
          disclaimerFollowingStates, disclaimerGeo, followCity1, followCity2, followCount,
          followPercent1, followPercent2, followPercentLL1, followPercentLL2, genderContainer,
          genderRatio, genderRatioBox, gentderTxt, geoContainer, geoDiv, geoFlow, graphContainer,
          line, newstoolbarRelativelayout, stubError, tenthChart, tenthSelector, tenthText,
          tenthUserText, toolbar, toolbarTitle, twalfthSelector, twelfthChart, twelfthTxt,
          twelfthUserTxt);
    }
    // Example: if the tree lacks avg_male, id equals R.id.avg_male when that check breaks,
    // getResourceName gives a name of the form package:id/avg_male, and the thrown message is
    // "Missing required view with ID: " followed by that name. Because lookups run in order, if
    // both avgBox and tenthChart are missing, only avgBox is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
