/*
 * Wraps the inflated exam overview layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or they call bind directly on a tree that already
 * exists. bind looks up each required child by id in a fixed order. Only when every lookup
 * succeeds does it hand the views to the private constructor, which stores them once. A child that
 * is not found ends binding with a NullPointerException naming that id, so a returned binding
 * never holds a null view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Holds only view references; nothing is cached or recomputed, so reading a field is a plain field
 * access.
 */
public final class LayoutExamViewOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the exact object that was passed to
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardColleges;

  @NonNull
  public final CardView cardDates;

  @NonNull
  public final CardView cardQnA;

  @NonNull
  public final CardView cardTool;

  @NonNull
  public final LinearLayout layoutAboutBlock;

  @NonNull
  public final LinearLayout layoutAboutData;

  @NonNull
  public final LinearLayout layoutDateData;

  @NonNull
  public final LinearLayout layoutDates;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final LinearLayout layoutNewsList;

  @NonNull
  public final LinearLayout layoutQnA;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final HorizontalScrollView scrollViewNews;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtAsk;

  @NonNull
  public final TextView txtClickHere;

  @NonNull
  public final TextView txtCollegeMsg;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationValue;

  @NonNull
  public final TextView txtExamTitle;

  @NonNull
  public final TextView txtImpDates;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtLanguageValue;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtNews;

  @NonNull
  public final TextView txtPastData;

  @NonNull
  public final TextView txtQuesMsg;

  @NonNull
  public final TextView txtToolHeading;

  @NonNull
  public final TextView txtToolSubHeading;

  @NonNull
  public final TextView txtTopicMsg;

  @NonNull
  public final TextView txtUse;

  @NonNull
  public final TextView txtViewMoreAbout;

  @NonNull
  public final LinearLayout upcomingDateBlock;

  @NonNull
  public final WebView webViewAbout;

  /**
   * Private, so bind is the only way to build an instance and callers cannot create a binding with
   * a null or unchecked view.
   */
  private LayoutExamViewOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardAbout, @NonNull CardView cardColleges, @NonNull CardView cardDates,
      @NonNull CardView cardQnA, @NonNull CardView cardTool, @NonNull LinearLayout layoutAboutBlock,
      @NonNull LinearLayout layoutAboutData, @NonNull LinearLayout layoutDateData,
      @NonNull LinearLayout layoutDates, @NonNull LinearLayout layoutDuration,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutNews,
      @NonNull LinearLayout layoutNewsList, @NonNull LinearLayout layoutQnA,
      @NonNull LinearLayout layoutTools, @NonNull HorizontalScrollView scrollViewNews,
      @NonNull TextView txtAbout, @NonNull TextView txtAsk, @NonNull TextView txtClickHere,
      @NonNull TextView txtCollegeMsg, @NonNull TextView txtDuration,
      @NonNull TextView txtDurationValue, @NonNull TextView txtExamTitle,
      @NonNull TextView txtImpDates, @NonNull TextView txtLanguage,
      @NonNull TextView txtLanguageValue, @NonNull TextView txtMore, @NonNull TextView txtNews,
      @NonNull TextView txtPastData, @NonNull TextView txtQuesMsg,
      @NonNull TextView txtToolHeading, @NonNull TextView txtToolSubHeading,
      @NonNull TextView txtTopicMsg, @NonNull TextView txtUse, @NonNull TextView txtViewMoreAbout,
      @NonNull LinearLayout upcomingDateBlock, @NonNull WebView webViewAbout) {
    this.rootView = rootView;
    this.cardAbout = cardAbout;
    this.cardColleges = cardColleges;
    this.cardDates = cardDates;
    this.cardQnA = cardQnA;
    this.cardTool = cardTool;
    this.layoutAboutBlock = layoutAboutBlock;
    this.layoutAboutData = layoutAboutData;
    this.layoutDateData = layoutDateData;
    this.layoutDates = layoutDates;
    this.layoutDuration = layoutDuration;
    this.layoutLanguage = layoutLanguage;
    this.layoutNews = layoutNews;
    this.layoutNewsList = layoutNewsList;
    this.layoutQnA = layoutQnA;
    this.layoutTools = layoutTools;
    this.scrollViewNews = scrollViewNews;
    this.txtAbout = txtAbout;
    this.txtAsk = txtAsk;
    this.txtClickHere = txtClickHere;
    this.txtCollegeMsg = txtCollegeMsg;
    this.txtDuration = txtDuration;
    this.txtDurationValue = txtDurationValue;
    this.txtExamTitle = txtExamTitle;
    this.txtImpDates = txtImpDates;
    this.txtLanguage = txtLanguage;
    this.txtLanguageValue = txtLanguageValue;
    this.txtMore = txtMore;
    this.txtNews = txtNews;
    this.txtPastData = txtPastData;
    this.txtQuesMsg = txtQuesMsg;
    this.txtToolHeading = txtToolHeading;
    this.txtToolSubHeading = txtToolSubHeading;
    this.txtTopicMsg = txtTopicMsg;
    this.txtUse = txtUse;
    this.txtViewMoreAbout = txtViewMoreAbout;
    this.upcomingDateBlock = upcomingDateBlock;
    this.webViewAbout = webViewAbout;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached tree: with no parent, no layout params come from a container
   * and nothing is attached.
   */
  @NonNull
  public static LayoutExamViewOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent without attaching lets the inflated root receive layout params generated by
   * that parent, so its width and height attributes apply, while the caller decides when to add
   * it.
   */
  @NonNull
  public static LayoutExamViewOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_exam_view_overview, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes the addView call
    // throw NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is not found the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout; views are matched by id, not by position.
   * Example: if the tree lacks layoutNews but has the eleven views looked up before it, id ends as
   * R.id.layoutNews and the exception names that resource. rootView must be a NestedScrollView, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutExamViewOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below without
    // nested ifs or a flag; a successful pass never leaves the block because it returns from
    // inside it.
    missingId: {
      // id is set before each lookup, never after, so at the moment of a break it always names the
      // view that was just found absent.
      id = R.id.cardAbout;
      // findViewById checks rootView itself and then its descendants; if the id belongs to a view
      // of another type, the assignment throws ClassCastException instead of reaching the
      // missing-id path.
      CardView cardAbout = rootView.findViewById(id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardColleges;
      CardView cardColleges = rootView.findViewById(id);
      if (cardColleges == null) {
        break missingId;
      }

      id = R.id.cardDates;
      CardView cardDates = rootView.findViewById(id);
      if (cardDates == null) {
        break missingId;
      }

      id = R.id.cardQnA;
      CardView cardQnA = rootView.findViewById(id);
      if (cardQnA == null) {
        break missingId;
      }

      id = R.id.cardTool;
      CardView cardTool = rootView.findViewById(id);
      if (cardTool == null) {
        break missingId;
      }

      id = R.id.layoutAboutBlock;
      LinearLayout layoutAboutBlock = rootView.findViewById(id);
      if (layoutAboutBlock == null) {
        break missingId;
      }

      id = R.id.layoutAboutData;
      LinearLayout layoutAboutData = rootView.findViewById(id);
      if (layoutAboutData == null) {
        break missingId;
      }

      id = R.id.layoutDateData;
      LinearLayout layoutDateData = rootView.findViewById(id);
      if (layoutDateData == null) {
        break missingId;
      }

      id = R.id.layoutDates;
      LinearLayout layoutDates = rootView.findViewById(id);
      if (layoutDates == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = rootView.findViewById(id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutNews;
      LinearLayout layoutNews = rootView.findViewById(id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.layoutNewsList;
      LinearLayout layoutNewsList = rootView.findViewById(id);
      if (layoutNewsList == null) {
        break missingId;
      }

      id = R.id.layoutQnA;
      LinearLayout layoutQnA = rootView.findViewById(id);
      if (layoutQnA == null) {
        break missingId;
      }

      id = R.id.layoutTools;
      LinearLayout layoutTools = rootView.findViewById(id);
      if (layoutTools == null) {
        break missingId;
      }

      id = R.id.scrollViewNews;
      HorizontalScrollView scrollViewNews = rootView.findViewById(id);
      if (scrollViewNews == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      TextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtAsk;
      TextView txtAsk = rootView.findViewById(id);
      if (txtAsk == null) {
        break missingId;
      }

      id = R.id.txtClickHere;
      TextView txtClickHere = rootView.findViewById(id);
      if (txtClickHere == null) {
        break missingId;
      }

      id = R.id.txtCollegeMsg;
      TextView txtCollegeMsg = rootView.findViewById(id);
      if (txtCollegeMsg == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtDurationValue;
      TextView txtDurationValue = rootView.findViewById(id);
      if (txtDurationValue == null) {
        break missingId;
      }

      id = R.id.txtExamTitle;
      TextView txtExamTitle = rootView.findViewById(id);
      if (txtExamTitle == null) {
        break missingId;
      }

      id = R.id.txtImpDates;
      TextView txtImpDates = rootView.findViewById(id);
      if (txtImpDates == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = rootView.findViewById(id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtLanguageValue;
      TextView txtLanguageValue = rootView.findViewById(id);
      if (txtLanguageValue == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = rootView.findViewById(id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtNews;
      TextView txtNews = rootView.findViewById(id);
      if (txtNews == null) {
        break missingId;
      }

      id = R.id.txtPastData;
      TextView txtPastData = rootView.findViewById(id);
      if (txtPastData == null) {
        break missingId;
      }

      id = R.id.txtQuesMsg;
      TextView txtQuesMsg = rootView.findViewById(id);
      if (txtQuesMsg == null) {
        break missingId;
      }

      id = R.id.txtToolHeading;
      TextView txtToolHeading = rootView.findViewById(id);
      if (txtToolHeading == null) {
        break missingId;
      }

      id = R.id.txtToolSubHeading;
      TextView txtToolSubHeading = rootView.findViewById(id);
      if (txtToolSubHeading == null) {
        break missingId;
      }

      id = R.id.txtTopicMsg;
      TextView txtTopicMsg = rootView.findViewById(id);
      if (txtTopicMsg == null) {
        break missingId;
      }

      id = R.id.txtUse;
      TextView txtUse = rootView.findViewById(id);
      if (txtUse == null) {
        break missingId;
      }

      id = R.id.txtViewMoreAbout;
      TextView txtViewMoreAbout = rootView.findViewById(id);
      if (txtViewMoreAbout == null) {
        break missingId;
      }

      id = R.id.upcomingDateBlock;
      LinearLayout upcomingDateBlock = rootView.findViewById(id);
      if (upcomingDateBlock == null) {
        break missingId;
      }

      // Last lookup; passing it is the only route to the constructor call below.
      id = R.id.webViewAbout;
      WebView webViewAbout = rootView.findViewById(id);
      if (webViewAbout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all children were found, so a tree
      // that lacks a child reports that id first even if its root has the wrong type.
      return new LayoutExamViewOverviewBinding((NestedScrollView) rootView, cardAbout, cardColleges,
          cardDates, cardQnA, cardTool, layoutAboutBlock, layoutAboutData, layoutDateData,
          layoutDates, layoutDuration, layoutLanguage, layoutNews, layoutNewsList, layoutQnA,
          layoutTools, scrollViewNews, txtAbout, txtAsk, txtClickHere, txtCollegeMsg, txtDuration,
          txtDurationValue, txtExamTitle, txtImpDates, txtLanguage, txtLanguageValue, txtMore,
          txtNews, txtPastData, txtQuesMsg, txtToolHeading, txtToolSubHeading, txtTopicMsg, txtUse,
          txtViewMoreAbout, upcomingDateBlock, webViewAbout);
    }
    // Reached only through a break, so id always holds an assigned resource id; getResourceName
    // turns it into its package:type/entry form, and throws Resources.NotFoundException instead if
    // the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent view; later views are not checked, so correcting one
    // id in the layout can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
