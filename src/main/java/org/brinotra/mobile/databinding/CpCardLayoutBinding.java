/*
 * Binds the cp_card_layout card: a CardView root holding a frame, a LinearLayout and two text
 * views. inflate creates the tree and calls bind. bind takes the root itself as the card, then
 * looks up the four children by ID and throws with the name of the first absent one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.cp_card_layout}.
 */
public final class CpCardLayoutBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * The same object as rootView, since both come from casting the view passed to bind.
   */
  public final CardView cardViewCp;

  public final FrameLayout frameCourseCp;

  public final LinearLayout llCp;

  public final TextView textViewCpClick;

  public final TextView textViewCpTitle;

  private CpCardLayoutBinding(CardView rootView, CardView cardViewCp, FrameLayout frameCourseCp,
      LinearLayout llCp, TextView textViewCpClick, TextView textViewCpTitle) {
    this.rootView = rootView;
    this.cardViewCp = cardViewCp;
    this.frameCourseCp = frameCourseCp;
    this.llCp = llCp;
    this.textViewCpClick = textViewCpClick;
    this.textViewCpTitle = textViewCpTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CpCardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CpCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CpCardLayoutBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The card is the root, so it needs no lookup. This cast runs before id is assigned, and a
      // root that is not a CardView throws ClassCastException here without reaching the ID
      // message.
      CardView cardViewCp = (CardView) rootView;

      id = R.id.frame_course_cp;
      FrameLayout frameCourseCp = rootView.findViewById(id);
      if (frameCourseCp == null) {
        break missingId;
      }

      id = R.id.ll_cp;
      LinearLayout llCp = rootView.findViewById(id);
      if (llCp == null) {
        break missingId;
      }

      id = R.id.textView_cp_click;
      TextView textViewCpClick = rootView.findViewById(id);
      if (textViewCpClick == null) {
        break missingId;
      }

      id = R.id.textView_cp_title;
      TextView textViewCpTitle = rootView.findViewById(id);
      if (textViewCpTitle == null) {
        break missingId;
      }

      return new CpCardLayoutBinding((CardView) rootView, cardViewCp, frameCourseCp, llCp,
          textViewCpClick, textViewCpTitle);
    }
    // id holds the last value assigned. For example, if frame_course_cp and ll_cp were found but
    // textView_cp_click was not, id is textView_cp_click, and getResourceName gives it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
