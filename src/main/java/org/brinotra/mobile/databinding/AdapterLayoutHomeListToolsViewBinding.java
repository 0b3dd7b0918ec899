/*
 * Holds direct references to the children of one tools-list layout, found once so callers can read
 * or change them without repeated searches. inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each required id in a fixed order. It either
 * throws for the first one absent or passes all of them, plus the root cast to FrameLayout, to the
 * private constructor. Every field is final and set once.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.ShaderCircleView;

public final class AdapterLayoutHomeListToolsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardToolPromotion;

  @NonNull
  public final LinearLayout containerToolView;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final LinearLayout layoutCounter;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final ProgressBar progress;

  /**
   * The field is typed as the project's own view class. The assignment in bind casts the found
   * view to that class, so a view of another class under shadow_view ends in a ClassCastException.
   */
  @NonNull
  public final ShaderCircleView shadowView;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final LinearLayout toolContainer;

  @NonNull
  public final TextView txtExam;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTool;

  @NonNull
  public final TextView txtUse;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field
   * arrives already checked for null.
   */
  private AdapterLayoutHomeListToolsViewBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardToolPromotion, @NonNull LinearLayout containerToolView,
      @NonNull ImageView imageviewIcon, @NonNull LinearLayout layoutCounter,
      @NonNull LinearLayout layoutData, @NonNull ProgressBar progress,
      @NonNull ShaderCircleView shadowView, @NonNull TextView textviewTitle,
      @NonNull LinearLayout toolContainer, @NonNull TextView txtExam, @NonNull TextView txtMessage,
      @NonNull TextView txtTool, @NonNull TextView txtUse) {
    this.rootView = rootView;
    this.cardToolPromotion = cardToolPromotion;
    this.containerToolView = containerToolView;
    this.imageviewIcon = imageviewIcon;
    this.layoutCounter = layoutCounter;
    this.layoutData = layoutData;
    this.progress = progress;
    this.shadowView = shadowView;
    this.textviewTitle = textviewTitle;
    this.toolContainer = toolContainer;
    this.txtExam = txtExam;
    this.txtMessage = txtMessage;
    this.txtTool = txtTool;
    this.txtUse = txtUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHomeListToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHomeListToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the inflated root instead of the
    // parent. Adding the view by hand keeps that root for bind, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_layout_home_list_tools_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHomeListToolsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, and the first null breaks to the code after the block. Only that
    // one id is reported, even if later ones are absent too. findViewById also checks rootView
    // itself, and on a duplicate id it returns the first match it meets.
    missingId: {
      id = R.id.card_tool_promotion;
      CardView cardToolPromotion = rootView.findViewById(id);
      if (cardToolPromotion == null) {
        break missingId;
      }

      id = R.id.container_tool_view;
      LinearLayout containerToolView = rootView.findViewById(id);
      if (containerToolView == null) {
        break missingId;
      }

      id = R.id.imageview_icon;
      ImageView imageviewIcon = rootView.findViewById(id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.layout_counter;
      LinearLayout layoutCounter = rootView.findViewById(id);
      if (layoutCounter == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      ShaderCircleView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.tool_container;
      LinearLayout toolContainer = rootView.findViewById(id);
      if (toolContainer == null) {
        break missingId;
      }

      id = R.id.txt_exam;
      TextView txtExam = rootView.findViewById(id);
      if (txtExam == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_tool;
      TextView txtTool = rootView.findViewById(id);
      if (txtTool == null) {
        break missingId;
      }

      id = R.id.txt_use;
      TextView txtUse = rootView.findViewById(id);
      if (txtUse == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass, so a root that is not a FrameLayout
      // shows up as a ClassCastException at this step.
      return new AdapterLayoutHomeListToolsViewBinding((FrameLayout) rootView, cardToolPromotion,
          containerToolView, imageviewIcon, layoutCounter, layoutData, progress, shadowView,
          textviewTitle, toolContainer, txtExam, txtMessage, txtTool, txtUse);
    }
    // getResourceName gives a name of the form package:id/txt_use for the id left by the break,
    // which makes the error readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
