/*
 * Holds typed references to the views of the view_tool_home layout, whose root is a CardView.
 * Callers get an instance from either inflate overload, which builds the layout and passes its
 * root to bind, or by calling bind on a hierarchy that already exists. bind looks up eight child
 * views by ID and throws a NullPointerException naming the first ID it cannot find, so every
 * public field is non-null once an instance exists. Instances hold no other state and never change
 * after construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ViewToolHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconTool;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final TextView toolDes;

  @NonNull
  public final TextView toolName;

  @NonNull
  public final TextView txtLastExam;

  @NonNull
  public final TextView txtLastExamValue;

  @NonNull
  public final TextView txtOldScore;

  @NonNull
  public final TextView txtTryMore;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view was found.
   */
  private ViewToolHomeBinding(@NonNull CardView rootView, @NonNull ImageView iconTool,
      @NonNull LinearLayout layoutDetails, @NonNull TextView toolDes, @NonNull TextView toolName,
      @NonNull TextView txtLastExam, @NonNull TextView txtLastExamValue,
      @NonNull TextView txtOldScore, @NonNull TextView txtTryMore) {
    this.rootView = rootView;
    this.iconTool = iconTool;
    this.layoutDetails = layoutDetails;
    this.toolDes = toolDes;
    this.toolName = toolName;
    this.txtLastExam = txtLastExam;
    this.txtLastExamValue = txtLastExamValue;
    this.txtOldScore = txtOldScore;
    this.txtTryMore = txtTryMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the new root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to LayoutInflater, because attaching there would make it return the
    // parent rather than the layout root that bind needs. The parent is still supplied so the root
    // gets layout params suited to it, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.view_tool_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so any break out of this labeled block
    // leaves id holding the first ID that was not found. For example, if layoutDetails is absent,
    // the second check breaks, the later six lookups are skipped and the error names
    // layoutDetails.
    missingId: {
      id = R.id.iconTool;
      ImageView iconTool = rootView.findViewById(id);
      if (iconTool == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.toolDes;
      TextView toolDes = rootView.findViewById(id);
      if (toolDes == null) {
        break missingId;
      }

      id = R.id.toolName;
      TextView toolName = rootView.findViewById(id);
      if (toolName == null) {
        break missingId;
      }

      id = R.id.txtLastExam;
      TextView txtLastExam = rootView.findViewById(id);
      if (txtLastExam == null) {
        break missingId;
      }

      id = R.id.txtLastExamValue;
      TextView txtLastExamValue = rootView.findViewById(id);
      if (txtLastExamValue == null) {
        break missingId;
      }

      id = R.id.txtOldScore;
      TextView txtOldScore = rootView.findViewById(id);
      if (txtOldScore == null) {
        break missingId;
      }

      id = R.id.txtTryMore;
      TextView txtTryMore = rootView.findViewById(id);
      if (txtTryMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, so bind expects the root
      // of this layout, not one of its children.
      return new ViewToolHomeBinding((CardView) rootView, iconTool, layoutDetails, toolDes,
          toolName, txtLastExam, txtLastExamValue, txtOldScore, txtTryMore);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
