/*
 * Binds the recommendation_card layout under a RelativeLayout root and keeps seven required
 * children, among them a CardView, a RecyclerView and a nested RelativeLayout. Both inflate
 * overloads delegate to bind. bind finds each child by ID in declaration order and either builds
 * the instance or throws, naming the first missing ID. The binding only holds references; nothing
 * here configures the RecyclerView or fills any text.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class RecommendationCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutEnterInfo;

  /**
   * Only the widget is bound; a RecyclerView shows no items until a layout manager and an adapter
   * are set on it.
   */
  @NonNull
  public final RecyclerView listRecommendations;

  @NonNull
  public final CardView recommendedCard;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtEnterMsg;

  @NonNull
  public final TextView txtTopicType;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private RecommendationCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout layoutEnterInfo, @NonNull RecyclerView listRecommendations,
      @NonNull CardView recommendedCard, @NonNull View separator, @NonNull TextView txtEnterMsg,
      @NonNull TextView txtTopicType) {
    this.rootView = rootView;
    this.image = image;
    this.layoutEnterInfo = layoutEnterInfo;
    this.listRecommendations = listRecommendations;
    this.recommendedCard = recommendedCard;
    this.separator = separator;
    this.txtEnterMsg = txtEnterMsg;
    this.txtTopicType = txtTopicType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root element's layout_ attributes, so the
    // caller supplies layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommendation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // Checks run top to bottom. Example: if recommended_card is absent, image, layoutEnterInfo and
    // listRecommendations are found first, the exception names recommended_card, and the later IDs
    // are never checked.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutEnterInfo;
      RelativeLayout layoutEnterInfo = rootView.findViewById(id);
      if (layoutEnterInfo == null) {
        break missingId;
      }

      id = R.id.listRecommendations;
      RecyclerView listRecommendations = rootView.findViewById(id);
      if (listRecommendations == null) {
        break missingId;
      }

      id = R.id.recommended_card;
      CardView recommendedCard = rootView.findViewById(id);
      if (recommendedCard == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtEnterMsg;
      TextView txtEnterMsg = rootView.findViewById(id);
      if (txtEnterMsg == null) {
        break missingId;
      }

      id = R.id.txtTopicType;
      TextView txtTopicType = rootView.findViewById(id);
      if (txtTopicType == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; otherwise ClassCastException
      // is thrown after every child lookup has passed.
      return new RecommendationCardBinding((RelativeLayout) rootView, image, layoutEnterInfo,
          listRecommendations, recommendedCard, separator, txtEnterMsg, txtTopicType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
