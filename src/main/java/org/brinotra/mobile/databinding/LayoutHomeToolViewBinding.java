/*
 * Binds the home tool layout, a RelativeLayout root holding ten required children, to final public
 * fields. The children include a custom CircularLayout and a custom CircleView. Both inflate
 * overloads end in bind, which looks up each child by id in declaration order, stops at the first
 * absent one and reports its resource name in a NullPointerException. The private constructor runs
 * only when all ten lookups succeed, so no binding exists with a missing view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CircleView;
import org.brinotra.mobile.views.uicomponent.CircularLayout;

/**
 * View binding for res/layout/layout_home_tool_view.xml , R.layout.layout_home_tool_view.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutHomeToolViewBinding binding = LayoutHomeToolViewBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutHomeToolViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the view that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerToolView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final RelativeLayout layoutBlinker;

  @NonNull
  public final CircularLayout layoutCircle;

  @NonNull
  public final TextView txtExam;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTool;

  @NonNull
  public final TextView txtUse;

  @NonNull
  public final CircleView viewBlinker;

  /**
   * Private, so the only instances are those that bind builds after every lookup has passed.
   */
  private LayoutHomeToolViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerToolView, @NonNull View horizontalLine,
      @NonNull ImageView imageviewIcon, @NonNull RelativeLayout layoutBlinker,
      @NonNull CircularLayout layoutCircle, @NonNull TextView txtExam, @NonNull TextView txtMessage,
      @NonNull TextView txtTool, @NonNull TextView txtUse, @NonNull CircleView viewBlinker) {
    this.rootView = rootView;
    this.containerToolView = containerToolView;
    this.horizontalLine = horizontalLine;
    this.imageviewIcon = imageviewIcon;
    this.layoutBlinker = layoutBlinker;
    this.layoutCircle = layoutCircle;
    this.txtExam = txtExam;
    this.txtMessage = txtMessage;
    this.txtTool = txtTool;
    this.txtUse = txtUse;
    this.viewBlinker = viewBlinker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeToolViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and the caller must place it in a
    // hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeToolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The manual
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_home_tool_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout, and each child lookup searches the whole subtree
   * under it. The view must be a RelativeLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutHomeToolViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.container_tool_view;
      LinearLayout containerToolView = rootView.findViewById(id);
      if (containerToolView == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.imageview_icon;
      ImageView imageviewIcon = rootView.findViewById(id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.layout_blinker;
      RelativeLayout layoutBlinker = rootView.findViewById(id);
      if (layoutBlinker == null) {
        break missingId;
      }

      id = R.id.layout_circle;
      // findViewById is generic, so assigning its result to the CircularLayout type casts the
      // found view. A view with this id but another class throws ClassCastException here instead
      // of taking the missing-view break.
      CircularLayout layoutCircle = rootView.findViewById(id);
      if (layoutCircle == null) {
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

      id = R.id.view_blinker;
      CircleView viewBlinker = rootView.findViewById(id);
      if (viewBlinker == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutHomeToolViewBinding((RelativeLayout) rootView, containerToolView,
          horizontalLine, imageviewIcon, layoutBlinker, layoutCircle, txtExam, txtMessage, txtTool,
          txtUse, viewBlinker);
    }
    // For example, if txt_exam is absent, id was last set to that id before the break. The message
    // then names txt_exam's resource, and the four ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
