/*
 * Binds four CPCheckButtonCardView children that the layout_cp_result_header_item layout inflates
 * directly into a caller-supplied parent. Unlike the other bindings here, there is only one
 * inflate overload and it requires a parent: the layout is inflated into it and bind then runs on
 * the parent itself, so the parent becomes the binding's root. bind can also be called on any view
 * whose subtree already holds the four ids; it throws naming the first id it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.CPCheckButtonCardView;

public final class LayoutCpResultHeaderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CPCheckButtonCardView cardCheckGood;

  @NonNull
  public final CPCheckButtonCardView cardCheckMayGet;

  @NonNull
  public final CPCheckButtonCardView cardCheckNotEligible;

  @NonNull
  public final CPCheckButtonCardView cardCheckTough;

  private LayoutCpResultHeaderItemBinding(@NonNull View rootView,
      @NonNull CPCheckButtonCardView cardCheckGood,
      @NonNull CPCheckButtonCardView cardCheckMayGet,
      @NonNull CPCheckButtonCardView cardCheckNotEligible,
      @NonNull CPCheckButtonCardView cardCheckTough) {
    this.rootView = rootView;
    this.cardCheckGood = cardCheckGood;
    this.cardCheckMayGet = cardCheckMayGet;
    this.cardCheckNotEligible = cardCheckNotEligible;
    this.cardCheckTough = cardCheckTough;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpResultHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // nothing is returned for use as a separate root.
    inflater.inflate(R.layout.layout_cp_result_header_item, parent);
    // Binding the parent means the lookups search its whole subtree, including children it had
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutCpResultHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; with card_check_may_get and
    // card_check_tough both absent, only card_check_may_get is reported.
    missingId: {
      id = R.id.card_check_good;
      CPCheckButtonCardView cardCheckGood = rootView.findViewById(id);
      if (cardCheckGood == null) {
        break missingId;
      }

      id = R.id.card_check_may_get;
      CPCheckButtonCardView cardCheckMayGet = rootView.findViewById(id);
      if (cardCheckMayGet == null) {
        break missingId;
      }

      id = R.id.card_check_not_eligible;
      CPCheckButtonCardView cardCheckNotEligible = rootView.findViewById(id);
      if (cardCheckNotEligible == null) {
        break missingId;
      }

      id = R.id.card_check_tough;
      CPCheckButtonCardView cardCheckTough = rootView.findViewById(id);
      if (cardCheckTough == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that contains the four cards can be bound.
      return new LayoutCpResultHeaderItemBinding(rootView, cardCheckGood, cardCheckMayGet,
          cardCheckNotEligible, cardCheckTough);
    }
    // Resolves the missing int id to a readable name, throwing Resources.NotFoundException if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
