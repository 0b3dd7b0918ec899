/*
 * Binds the chatbot welcome screen: a ScrollView root holding a loading indicator, a header image
 * and text, question and result text, and several LinearLayout and HorizontalScrollView
 * containers. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * fourteen children by id in a fixed order and stops at the first one missing, so the binding is
 * only built when the whole layout matches. The fields are final and public, so callers work
 * directly on these view references. Ids mix snake_case and camelCase, but every field name is
 * camelCase; for example, linearLayout_header becomes linearLayoutHeader.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bhargavms.dotloader.DotLoader;

import org.brinotra.mobile.R;

public final class LayoutChatbotFragmentWelcomeViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the third-party DotLoader view class, so the layout must declare that exact view type
   * under dot_loader.
   */
  @NonNull
  public final DotLoader dotLoader;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutListData;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutOptions;

  @NonNull
  public final RelativeLayout parentTextHeader;

  @NonNull
  public final HorizontalScrollView scrollDataList;

  @NonNull
  public final HorizontalScrollView scrollQuestionList;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView txtResultMessage;

  /**
   * Only bind calls this constructor, once all fourteen lookups have returned non-null views, so
   * every field is set.
   */
  private LayoutChatbotFragmentWelcomeViewBinding(@NonNull ScrollView rootView,
      @NonNull DotLoader dotLoader, @NonNull ImageView imageHeader,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutListData,
      @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutQuestion,
      @NonNull LinearLayout linearLayoutHeader, @NonNull LinearLayout linearLayoutOptions,
      @NonNull RelativeLayout parentTextHeader, @NonNull HorizontalScrollView scrollDataList,
      @NonNull HorizontalScrollView scrollQuestionList, @NonNull TextView textHeader,
      @NonNull TextView textQuestion, @NonNull TextView txtResultMessage) {
    this.rootView = rootView;
    this.dotLoader = dotLoader;
    this.imageHeader = imageHeader;
    this.layoutData = layoutData;
    this.layoutListData = layoutListData;
    this.layoutOptions = layoutOptions;
    this.layoutQuestion = layoutQuestion;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutOptions = linearLayoutOptions;
    this.parentTextHeader = parentTextHeader;
    this.scrollDataList = scrollDataList;
    this.scrollQuestionList = scrollQuestionList;
    this.textHeader = textHeader;
    this.textQuestion = textQuestion;
    this.txtResultMessage = txtResultMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatbotFragmentWelcomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout params; the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatbotFragmentWelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is a separate step so that bind gets the root and not the parent. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_chatbot_fragment_welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatbotFragmentWelcomeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.dot_loader;
      // findViewById is generic, so a view under this id with an incompatible type throws
      // ClassCastException on assignment rather than being reported as missing.
      DotLoader dotLoader = rootView.findViewById(id);
      if (dotLoader == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      // The containers layoutData, layoutListData, layoutOptions and layoutQuestion all have to
      // exist, even if a screen state does not show some of them.
      id = R.id.layoutData;
      LinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutListData;
      LinearLayout layoutListData = rootView.findViewById(id);
      if (layoutListData == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      LinearLayout layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.linearLayout_header;
      LinearLayout linearLayoutHeader = rootView.findViewById(id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout_options;
      LinearLayout linearLayoutOptions = rootView.findViewById(id);
      if (linearLayoutOptions == null) {
        break missingId;
      }

      id = R.id.parentTextHeader;
      RelativeLayout parentTextHeader = rootView.findViewById(id);
      if (parentTextHeader == null) {
        break missingId;
      }

      // The two horizontal scrollers are separate ids, so a layout with only one of them still
      // fails at the one that is absent.
      id = R.id.scrollDataList;
      HorizontalScrollView scrollDataList = rootView.findViewById(id);
      if (scrollDataList == null) {
        break missingId;
      }

      id = R.id.scrollQuestionList;
      HorizontalScrollView scrollQuestionList = rootView.findViewById(id);
      if (scrollQuestionList == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      // This is the last lookup. If only txtResultMessage is missing, the thirteen earlier lookups
      // pass, id still holds R.id.txtResultMessage when the break jumps, and the message names
      // that id.
      id = R.id.txtResultMessage;
      TextView txtResultMessage = rootView.findViewById(id);
      if (txtResultMessage == null) {
        break missingId;
      }

      // Casting the root to ScrollView expects the layout's root element to be a ScrollView; any
      // other root type throws ClassCastException here.
      return new LayoutChatbotFragmentWelcomeViewBinding((ScrollView) rootView, dotLoader,
          imageHeader, layoutData, layoutListData, layoutOptions, layoutQuestion, linearLayoutHeader,
          linearLayoutOptions, parentTextHeader, scrollDataList, scrollQuestionList, textHeader,
          textQuestion, txtResultMessage);
    }
    // Only one id is ever reported. After fixing it, another missing view can surface on the next
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
