/*
 * Binds an expert comment view by inflating its layout into a caller-supplied parent and then
 * binding that parent as the root. Ten views are required: a Barrier, the avatar, a content image
 * and a loading image, an answer container, expression-capable content text, and the tag, name,
 * time and translate texts. inflate rejects a null parent, inflates into it and calls bind. bind
 * looks up each id in turn, returning a complete binding or throwing an exception that names the
 * first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.ruffian.library.widget.RImageView;

public final class MarketViewExpertCommentBinding implements ViewBinding {
  /**
   * Plain View type, because this root is whichever parent was passed to inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * Required like every other field, so bind fails if the layout carries no view with this id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final BlExpressionTextView tvContent;

  @NonNull
  public final GoogleTextView tvExpertTag;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTranslate;

  private MarketViewExpertCommentBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull RImageView ivAvatar, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivLoading, @NonNull LinearLayout llAnswer,
      @NonNull BlExpressionTextView tvContent, @NonNull GoogleTextView tvExpertTag,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTranslate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivLoading = ivLoading;
    this.llAnswer = llAnswer;
    this.tvContent = tvContent;
    this.tvExpertTag = tvExpertTag;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewExpertCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early, with a message naming the argument, because the layout can only be inflated
    // into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children directly to parent; bind then searches parent, so the
    // returned view is unused.
    inflater.inflate(R.layout.market_view_expert_comment, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewExpertCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order from barrier to tv_translate. id is updated before each one, so
    // the exception names the earliest absent view; for example, missing tv_name and tv_time
    // reports only tv_name.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BlExpressionTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expert_tag;
      GoogleTextView tvExpertTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      GoogleTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every public field of the binding is
      // non-null.
      return new MarketViewExpertCommentBinding(rootView, barrier, ivAvatar, ivImage, ivLoading,
          llAnswer, tvContent, tvExpertTag, tvName, tvTime, tvTranslate);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
