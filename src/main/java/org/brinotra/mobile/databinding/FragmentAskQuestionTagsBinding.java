/*
 * Binds the question-tags screen: a Post button, a text field, a flow layout of tags, several
 * add-topic controls and six text views, all under a ScrollView root. bind looks up the fifteen
 * child views in a fixed order, stops at the first absent one and throws naming its ID; only when
 * all are found does it call the private constructor. Both inflate overloads end in bind, so every
 * path validates the whole layout. The binding stores view references only and keeps no other
 * state.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.AskQuestionDescriptionEditText;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class FragmentAskQuestionTagsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPost;

  /**
   * A child RelativeLayout with ID container, distinct from the root; getRoot returns the
   * ScrollView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout divider;

  /**
   * Typed as AskQuestionDescriptionEditText here, unlike the same-named field in the other
   * question bindings, because this layout declares that class under et_question.
   */
  @NonNull
  public final AskQuestionDescriptionEditText etQuestion;

  /**
   * The project's FlowLayout; the binding only exposes it, and adding tag views is left to
   * callers.
   */
  @NonNull
  public final FlowLayout flowTags;

  @NonNull
  public final ImageView imgAddTopics;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final RelativeLayout relativeAddMore;

  @NonNull
  public final RelativeLayout rlDescriptionCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGuidelines;

  @NonNull
  public final TextView tvMoreTopics;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSearchAdd;

  /**
   * Arguments follow field order; several share the TextView or RelativeLayout type, so swapping
   * two of them still compiles but wires fields to the wrong views.
   */
  private FragmentAskQuestionTagsBinding(@NonNull ScrollView rootView, @NonNull Button btnPost,
      @NonNull RelativeLayout container, @NonNull LinearLayout divider,
      @NonNull AskQuestionDescriptionEditText etQuestion, @NonNull FlowLayout flowTags,
      @NonNull ImageView imgAddTopics, @NonNull LinearLayout layoutAdd,
      @NonNull RelativeLayout relativeAddMore, @NonNull RelativeLayout rlDescriptionCount,
      @NonNull TextView tvCount, @NonNull TextView tvDescribe, @NonNull TextView tvGuidelines,
      @NonNull TextView tvMoreTopics, @NonNull TextView tvRecommended,
      @NonNull TextView tvSearchAdd) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.container = container;
    this.divider = divider;
    this.etQuestion = etQuestion;
    this.flowTags = flowTags;
    this.imgAddTopics = imgAddTopics;
    this.layoutAdd = layoutAdd;
    this.relativeAddMore = relativeAddMore;
    this.rlDescriptionCount = rlDescriptionCount;
    this.tvCount = tvCount;
    this.tvDescribe = tvDescribe;
    this.tvGuidelines = tvGuidelines;
    this.tvMoreTopics = tvMoreTopics;
    this.tvRecommended = tvRecommended;
    this.tvSearchAdd = tvSearchAdd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with default layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_question_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionTagsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Fifteen lookups, each breaking to the throw on null; id always holds the ID being tried, so
    // the message names exactly the first one not found.
    missingId: {
      id = R.id.btn_post;
      Button btnPost = rootView.findViewById(R.id.btn_post);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_question;
      // The cast is to AskQuestionDescriptionEditText; if the layout declared a different class
      // under et_question, this throws ClassCastException rather than reporting a missing view.
      AskQuestionDescriptionEditText etQuestion = rootView.findViewById(R.id.et_question);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.flow_tags;
      FlowLayout flowTags = rootView.findViewById(R.id.flow_tags);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.img_add_topics;
      ImageView imgAddTopics = rootView.findViewById(R.id.img_add_topics);
      if (imgAddTopics == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(R.id.layout_add);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.relative_add_more;
      RelativeLayout relativeAddMore = rootView.findViewById(R.id.relative_add_more);
      if (relativeAddMore == null) {
        break missingId;
      }

      id = R.id.rl_description_count;
      RelativeLayout rlDescriptionCount = rootView.findViewById(R.id.rl_description_count);
      if (rlDescriptionCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_guidelines;
      TextView tvGuidelines = rootView.findViewById(R.id.tv_guidelines);
      if (tvGuidelines == null) {
        break missingId;
      }

      id = R.id.tv_more_topics;
      TextView tvMoreTopics = rootView.findViewById(R.id.tv_more_topics);
      if (tvMoreTopics == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = rootView.findViewById(R.id.tv_recommended);
      if (tvRecommended == null) {
        break missingId;
      }

      // Last check: if every other view is present but tv_search_add is absent, the block breaks
      // here and the exception names tv_search_add.
      id = R.id.tv_search_add;
      TextView tvSearchAdd = rootView.findViewById(R.id.tv_search_add);
      if (tvSearchAdd == null) {
        break missingId;
      }

      // Casts the root to ScrollView, which throws ClassCastException for any other root type even
      // after all fifteen lookups passed.
      return new FragmentAskQuestionTagsBinding((ScrollView) rootView, btnPost, container, divider,
          etQuestion, flowTags, imgAddTopics, layoutAdd, relativeAddMore, rlDescriptionCount, tvCount,
          tvDescribe, tvGuidelines, tvMoreTopics, tvRecommended, tvSearchAdd);
    }
    // The message carries the resource name from getResourceName, so it matches the ID used in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
