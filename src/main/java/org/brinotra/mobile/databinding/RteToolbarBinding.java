/*
 * Gives typed access to the controls of the rte_toolbar layout. Its root is a HorizontalScrollView
 * holding a HorizontalRTToolbar and the controls. The controls are of two kinds: four Spinner
 * fields (font, fontsize, fontcolor, bgcolor) and nineteen RTToolbarImageButton fields. An inflate
 * overload builds the tree and calls bind, or bind is called on an existing root. bind looks up 24
 * ids in a fixed order and returns a binding only when all are found; otherwise it throws, naming
 * the first absent id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.editor.components.HorizontalRTToolbar;
import org.brinotra.mobile.qna.editor.components.RTToolbarImageButton;

public final class RteToolbarBinding implements ViewBinding {
  /**
   * The scroll container at the top of the tree, which getRoot returns; the toolbar and the
   * controls are found beneath it, not at it.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The toolbar view inside the scroll container, found by id like every control; a view of
   * another class under this id makes the lookup throw ClassCastException.
   */
  @NonNull
  public final HorizontalRTToolbar rteToolbar;

  @NonNull
  public final RTToolbarImageButton toolbarAlignCenter;

  @NonNull
  public final RTToolbarImageButton toolbarAlignLeft;

  @NonNull
  public final RTToolbarImageButton toolbarAlignRight;

  /**
   * One of the four Spinner fields; the rest are image buttons, so code that walks all controls
   * alike must handle both kinds.
   */
  @NonNull
  public final Spinner toolbarBgcolor;

  @NonNull
  public final RTToolbarImageButton toolbarBold;

  @NonNull
  public final RTToolbarImageButton toolbarBullet;

  @NonNull
  public final RTToolbarImageButton toolbarClear;

  @NonNull
  public final RTToolbarImageButton toolbarDecIndent;

  @NonNull
  public final Spinner toolbarFont;

  @NonNull
  public final Spinner toolbarFontcolor;

  @NonNull
  public final Spinner toolbarFontsize;

  @NonNull
  public final RTToolbarImageButton toolbarImage;

  @NonNull
  public final RTToolbarImageButton toolbarImageCapture;

  @NonNull
  public final RTToolbarImageButton toolbarIncIndent;

  @NonNull
  public final RTToolbarImageButton toolbarItalic;

  @NonNull
  public final RTToolbarImageButton toolbarLink;

  @NonNull
  public final RTToolbarImageButton toolbarNumber;

  @NonNull
  public final RTToolbarImageButton toolbarRedo;

  @NonNull
  public final RTToolbarImageButton toolbarStrikethrough;

  @NonNull
  public final RTToolbarImageButton toolbarSubscript;

  @NonNull
  public final RTToolbarImageButton toolbarSuperscript;

  @NonNull
  public final RTToolbarImageButton toolbarUnderline;

  @NonNull
  public final RTToolbarImageButton toolbarUndo;

  /**
   * Called only from bind, once every lookup has returned a view. Most arguments share the
   * RTToolbarImageButton type, so swapping two would still compile but wire the wrong button to a
   * field.
   */
  private RteToolbarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalRTToolbar rteToolbar, @NonNull RTToolbarImageButton toolbarAlignCenter,
      @NonNull RTToolbarImageButton toolbarAlignLeft,
      @NonNull RTToolbarImageButton toolbarAlignRight, @NonNull Spinner toolbarBgcolor,
      @NonNull RTToolbarImageButton toolbarBold, @NonNull RTToolbarImageButton toolbarBullet,
      @NonNull RTToolbarImageButton toolbarClear, @NonNull RTToolbarImageButton toolbarDecIndent,
      @NonNull Spinner toolbarFont, @NonNull Spinner toolbarFontcolor,
      @NonNull Spinner toolbarFontsize, @NonNull RTToolbarImageButton toolbarImage,
      @NonNull RTToolbarImageButton toolbarImageCapture,
      @NonNull RTToolbarImageButton toolbarIncIndent, @NonNull RTToolbarImageButton toolbarItalic,
      @NonNull RTToolbarImageButton toolbarLink, @NonNull RTToolbarImageButton toolbarNumber,
      @NonNull RTToolbarImageButton toolbarRedo,
      @NonNull RTToolbarImageButton toolbarStrikethrough,
      @NonNull RTToolbarImageButton toolbarSubscript,
      @NonNull RTToolbarImageButton toolbarSuperscript,
      @NonNull RTToolbarImageButton toolbarUnderline, @NonNull RTToolbarImageButton toolbarUndo) {
    this.rootView = rootView;
    this.rteToolbar = rteToolbar;
    this.toolbarAlignCenter = toolbarAlignCenter;
    this.toolbarAlignLeft = toolbarAlignLeft;
    this.toolbarAlignRight = toolbarAlignRight;
    this.toolbarBgcolor = toolbarBgcolor;
    this.toolbarBold = toolbarBold;
    this.toolbarBullet = toolbarBullet;
    this.toolbarClear = toolbarClear;
    this.toolbarDecIndent = toolbarDecIndent;
    this.toolbarFont = toolbarFont;
    this.toolbarFontcolor = toolbarFontcolor;
    this.toolbarFontsize = toolbarFontsize;
    this.toolbarImage = toolbarImage;
    this.toolbarImageCapture = toolbarImageCapture;
    this.toolbarIncIndent = toolbarIncIndent;
    this.toolbarItalic = toolbarItalic;
    this.toolbarLink = toolbarLink;
    this.toolbarNumber = toolbarNumber;
    this.toolbarRedo = toolbarRedo;
    this.toolbarStrikethrough = toolbarStrikethrough;
    this.toolbarSubscript = toolbarSubscript;
    this.toolbarSuperscript = toolbarSuperscript;
    this.toolbarUnderline = toolbarUnderline;
    this.toolbarUndo = toolbarUndo;
  }

  /**
   * Narrows the return type to HorizontalScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and is left detached.
   */
  @NonNull
  public static RteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. Attaching is a
   * separate addView that runs only when attachToParent is true, and it requires a non-null
   * parent.
   */
  @NonNull
  public static RteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rte_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing control throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static RteToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent control.
    // For example, with toolbar_bold missing, rte_toolbar, the three align buttons and
    // toolbar_bgcolor are found first. The block then exits with id equal to R.id.toolbar_bold,
    // and the remaining 18 ids are never searched.
    missingId: {
      id = R.id.rte_toolbar;
      // findViewById searches the whole subtree under the root, so the toolbar and the controls
      // may be nested at any depth below the scroll container.
      HorizontalRTToolbar rteToolbar = rootView.findViewById(id);
      if (rteToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_align_center;
      RTToolbarImageButton toolbarAlignCenter = rootView.findViewById(id);
      if (toolbarAlignCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_align_left;
      RTToolbarImageButton toolbarAlignLeft = rootView.findViewById(id);
      if (toolbarAlignLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_align_right;
      RTToolbarImageButton toolbarAlignRight = rootView.findViewById(id);
      if (toolbarAlignRight == null) {
        break missingId;
      }

      id = R.id.toolbar_bgcolor;
      // The target type comes from the assignment. If the layout declares another widget class
      // under this id, the implicit cast throws ClassCastException instead of the missing-view
      // error.
      Spinner toolbarBgcolor = rootView.findViewById(id);
      if (toolbarBgcolor == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      RTToolbarImageButton toolbarBold = rootView.findViewById(id);
      if (toolbarBold == null) {
        break missingId;
      }

      id = R.id.toolbar_bullet;
      RTToolbarImageButton toolbarBullet = rootView.findViewById(id);
      if (toolbarBullet == null) {
        break missingId;
      }

      id = R.id.toolbar_clear;
      RTToolbarImageButton toolbarClear = rootView.findViewById(id);
      if (toolbarClear == null) {
        break missingId;
      }

      id = R.id.toolbar_dec_indent;
      RTToolbarImageButton toolbarDecIndent = rootView.findViewById(id);
      if (toolbarDecIndent == null) {
        break missingId;
      }

      id = R.id.toolbar_font;
      Spinner toolbarFont = rootView.findViewById(id);
      if (toolbarFont == null) {
        break missingId;
      }

      id = R.id.toolbar_fontcolor;
      Spinner toolbarFontcolor = rootView.findViewById(id);
      if (toolbarFontcolor == null) {
        break missingId;
      }

      id = R.id.toolbar_fontsize;
      Spinner toolbarFontsize = rootView.findViewById(id);
      if (toolbarFontsize == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      RTToolbarImageButton toolbarImage = rootView.findViewById(id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_image_capture;
      RTToolbarImageButton toolbarImageCapture = rootView.findViewById(id);
      if (toolbarImageCapture == null) {
        break missingId;
      }

      id = R.id.toolbar_inc_indent;
      RTToolbarImageButton toolbarIncIndent = rootView.findViewById(id);
      if (toolbarIncIndent == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      RTToolbarImageButton toolbarItalic = rootView.findViewById(id);
      if (toolbarItalic == null) {
        break missingId;
      }

      id = R.id.toolbar_link;
      RTToolbarImageButton toolbarLink = rootView.findViewById(id);
      if (toolbarLink == null) {
        break missingId;
      }

      id = R.id.toolbar_number;
      RTToolbarImageButton toolbarNumber = rootView.findViewById(id);
      if (toolbarNumber == null) {
        break missingId;
      }

      id = R.id.toolbar_redo;
      RTToolbarImageButton toolbarRedo = rootView.findViewById(id);
      if (toolbarRedo == null) {
        break missingId;
      }

      id = R.id.toolbar_strikethrough;
      RTToolbarImageButton toolbarStrikethrough = rootView.findViewById(id);
      if (toolbarStrikethrough == null) {
        break missingId;
      }

      id = R.id.toolbar_subscript;
      RTToolbarImageButton toolbarSubscript = rootView.findViewById(id);
      if (toolbarSubscript == null) {
        break missingId;
      }

      id = R.id.toolbar_superscript;
      RTToolbarImageButton toolbarSuperscript = rootView.findViewById(id);
      if (toolbarSuperscript == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      RTToolbarImageButton toolbarUnderline = rootView.findViewById(id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.toolbar_undo;
      RTToolbarImageButton toolbarUndo = rootView.findViewById(id);
      if (toolbarUndo == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a HorizontalScrollView.
      return new RteToolbarBinding((HorizontalScrollView) rootView, rteToolbar, toolbarAlignCenter,
          toolbarAlignLeft, toolbarAlignRight, toolbarBgcolor, toolbarBold, toolbarBullet,
          toolbarClear, toolbarDecIndent, toolbarFont, toolbarFontcolor, toolbarFontsize,
          toolbarImage, toolbarImageCapture, toolbarIncIndent, toolbarItalic, toolbarLink,
          toolbarNumber, toolbarRedo, toolbarStrikethrough, toolbarSubscript, toolbarSuperscript,
          toolbarUnderline, toolbarUndo);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned on this path; the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
