/*
 * Binds the market_item_expert_reply layout, whose ConstraintLayout root holds an avatar, name and
 * time texts, ask and reply content texts, ask and reply images, and an RLinearLayout found under
 * ll_ask. Both inflate overloads inflate unattached and pass the root to bind. bind looks up eight
 * children in alphabetical field order. It either builds the binding or throws naming the first
 * absent id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketItemExpertReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAskImage and ivReplyImage share the AppCompatImageView type and are told apart only by the
   * ids they were found under.
   */
  @NonNull
  public final AppCompatImageView ivAskImage;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivReplyImage;

  /**
   * A container found like the other children, so it is a descendant of the root rather than the
   * root itself.
   */
  @NonNull
  public final RLinearLayout llAsk;

  @NonNull
  public final BlExpressionTextView tvAskContent;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final BlExpressionTextView tvReplyContent;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Private so that only bind, after all eight lookups succeed, can create an instance; the fields
   * are therefore never null.
   */
  private MarketItemExpertReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAskImage, @NonNull RImageView ivAvatar,
      @NonNull AppCompatImageView ivReplyImage, @NonNull RLinearLayout llAsk,
      @NonNull BlExpressionTextView tvAskContent, @NonNull GoogleTextView tvName,
      @NonNull BlExpressionTextView tvReplyContent, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.ivAskImage = ivAskImage;
    this.ivAvatar = ivAvatar;
    this.ivReplyImage = ivReplyImage;
    this.llAsk = llAsk;
    this.tvAskContent = tvAskContent;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemExpertReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemExpertReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated layout root; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_expert_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemExpertReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The block returns a binding or breaks on the first null lookup, leaving id at that id; for
    // example, if ll_ask is missing, the three image lookups before it succeed and the message
    // names ll_ask.
    missingId: {
      id = R.id.iv_ask_image;
      AppCompatImageView ivAskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAskImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reply_image;
      AppCompatImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.ll_ask;
      RLinearLayout llAsk = ViewBindings.findChildViewById(rootView, id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.tv_ask_content;
      BlExpressionTextView tvAskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAskContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      BlExpressionTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new MarketItemExpertReplyBinding((ConstraintLayout) rootView, ivAskImage, ivAvatar,
          ivReplyImage, llAsk, tvAskContent, tvName, tvReplyContent, tvTime);
    }
    // getResourceName converts the failed numeric id into its resource name, so the exception text
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
