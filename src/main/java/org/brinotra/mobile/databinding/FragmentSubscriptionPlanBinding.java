/*
 * Binds the fragment_subscription_plan layout, a LinearLayout root containing an expandable plan
 * list, a lock image, a plans container, a subscribe area and three labels. inflate builds the
 * tree and passes its root to bind. bind finds the seven children in a fixed order and constructs
 * the holder only if every one is present; otherwise it throws a NullPointerException that names
 * the first missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expPlan;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llPlansContainer;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final TextView tvChoosePlan;

  @NonNull
  public final TextView tvSubsIncludes;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Private; bind is the only caller, and it passes the root cast to LinearLayout along with the
   * seven checked children.
   */
  private FragmentSubscriptionPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expPlan, @NonNull ImageView ivLock,
      @NonNull LinearLayout llPlansContainer, @NonNull RelativeLayout rlSubscribe,
      @NonNull TextView tvChoosePlan, @NonNull TextView tvSubsIncludes,
      @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.expPlan = expPlan;
    this.ivLock = ivLock;
    this.llPlansContainer = llPlansContainer;
    this.rlSubscribe = rlSubscribe;
    this.tvChoosePlan = tvChoosePlan;
    this.tvSubsIncludes = tvSubsIncludes;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot true the inflater would return the parent, so false is passed to keep the
   * layout root for bind. The parent argument is still used for the root's layout parameters. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPlanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break reports the right view. For example, if
    // exp_plan, iv_lock and ll_plansContainer are found but rl_subscribe is not, id is
    // R.id.rl_subscribe. tv_choose_plan and the lookups after it are then skipped.
    missingId: {
      id = R.id.exp_plan;
      ExpandableListView expPlan = rootView.findViewById(R.id.exp_plan);
      if (expPlan == null) {
        break missingId;
      }
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }
      id = R.id.ll_plansContainer;
      LinearLayout llPlansContainer = rootView.findViewById(R.id.ll_plansContainer);
      if (llPlansContainer == null) {
        break missingId;
      }
      id = R.id.rl_subscribe;
      RelativeLayout rlSubscribe = rootView.findViewById(R.id.rl_subscribe);
      if (rlSubscribe == null) {
        break missingId;
      }
      id = R.id.tv_choose_plan;
      TextView tvChoosePlan = rootView.findViewById(R.id.tv_choose_plan);
      if (tvChoosePlan == null) {
        break missingId;
      }
      id = R.id.tv_subs_includes;
      TextView tvSubsIncludes = rootView.findViewById(R.id.tv_subs_includes);
      if (tvSubsIncludes == null) {
        break missingId;
      }
      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(R.id.tv_subscribe);
      if (tvSubscribe == null) {
        break missingId;
      }
      return new FragmentSubscriptionPlanBinding((LinearLayout) rootView, expPlan, ivLock,
          llPlansContainer, rlSubscribe, tvChoosePlan, tvSubsIncludes, tvSubscribe);
    }
    // Reached only through a break, so id always names a view that was looked up and came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
