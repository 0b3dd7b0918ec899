/*
 * Binds the four text views of the premium_webinar_header_menu layout, rooted at a LinearLayout,
 * to public fields. Creation runs inflate, then bind, then the private constructor. bind checks
 * the ids in field order and stops at the first one findViewById cannot reach, throwing with its
 * resource name. Every field of a returned instance therefore refers to a view within the root.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumWebinarHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name is the same as the R.id.WebinarAll entry that bind looks it up by.
   */
  @NonNull
  public final AppCompatTextView WebinarAll;

  @NonNull
  public final AppCompatTextView webinarLive;

  @NonNull
  public final AppCompatTextView webinarStreamed;

  @NonNull
  public final AppCompatTextView webinarUpcoming;

  private PremiumWebinarHeaderMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView WebinarAll, @NonNull AppCompatTextView webinarLive,
      @NonNull AppCompatTextView webinarStreamed, @NonNull AppCompatTextView webinarUpcoming) {
    this.rootView = rootView;
    this.WebinarAll = WebinarAll;
    this.webinarLive = webinarLive;
    this.webinarStreamed = webinarStreamed;
    this.webinarUpcoming = webinarUpcoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumWebinarHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumWebinarHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call below; a given parent still supplies
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.premium_webinar_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumWebinarHeaderMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Every failed lookup breaks out of this block, so reaching the return means all four views
    // were found; a second missing view is never reported because checking stops at the first.
    missingId: {
      id = R.id.WebinarAll;
      AppCompatTextView WebinarAll = rootView.findViewById(id);
      if (WebinarAll == null) {
        break missingId;
      }

      id = R.id.webinarLive;
      AppCompatTextView webinarLive = rootView.findViewById(id);
      if (webinarLive == null) {
        break missingId;
      }

      id = R.id.webinarStreamed;
      AppCompatTextView webinarStreamed = rootView.findViewById(id);
      if (webinarStreamed == null) {
        break missingId;
      }

      id = R.id.webinarUpcoming;
      AppCompatTextView webinarUpcoming = rootView.findViewById(id);
      if (webinarUpcoming == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind given a view of another type throws
      // ClassCastException here, after all children were found.
      return new PremiumWebinarHeaderMenuBinding((LinearLayout) rootView, WebinarAll, webinarLive,
          webinarStreamed, webinarUpcoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
