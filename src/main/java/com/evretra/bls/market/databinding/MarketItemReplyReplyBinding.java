/*
 * Inflates or wraps the reply-to-a-reply item layout and exposes its ConstraintLayout root, clRoot
 * and thirteen required child views. The two inflate methods always end in bind. bind takes clRoot
 * from the root itself, then looks up the thirteen children one at a time in a fixed order. At the
 * first child that is missing, bind throws a NullPointerException with that child's resource name;
 * otherwise it hands all fourteen views to the private constructor. Callers then read the public
 * final fields directly.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemReplyReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets this to the root view itself, so clRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAnswerImage;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final STLRoundImageView rivAnswerIcon;

  @NonNull
  public final BlExpressionTextView tvAnswerContent;

  @NonNull
  public final SuperTextView tvAnswerIdentity;

  @NonNull
  public final SuperTextView tvAnswerLabel;

  @NonNull
  public final GoogleTextView tvAnswerName;

  @NonNull
  public final GoogleTextView tvAnswerTime;

  @NonNull
  public final GoogleTextView tvAnswerTranslate;

  @NonNull
  public final GoogleTextView tvReply;

  @NonNull
  public final GoogleTextView tvReplyTip;

  @NonNull
  public final GoogleTextView tvToName;

  @NonNull
  public final SuperTextView tvToNameIdentity;

  /**
   * Private; instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MarketItemReplyReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAnswerImage,
      @NonNull ImageView ivReply, @NonNull STLRoundImageView rivAnswerIcon,
      @NonNull BlExpressionTextView tvAnswerContent, @NonNull SuperTextView tvAnswerIdentity,
      @NonNull SuperTextView tvAnswerLabel, @NonNull GoogleTextView tvAnswerName,
      @NonNull GoogleTextView tvAnswerTime, @NonNull GoogleTextView tvAnswerTranslate,
      @NonNull GoogleTextView tvReply, @NonNull GoogleTextView tvReplyTip,
      @NonNull GoogleTextView tvToName, @NonNull SuperTextView tvToNameIdentity) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAnswerImage = ivAnswerImage;
    this.ivReply = ivReply;
    this.rivAnswerIcon = rivAnswerIcon;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerIdentity = tvAnswerIdentity;
    this.tvAnswerLabel = tvAnswerLabel;
    this.tvAnswerName = tvAnswerName;
    this.tvAnswerTime = tvAnswerTime;
    this.tvAnswerTranslate = tvAnswerTranslate;
    this.tvReply = tvReply;
    this.tvReplyTip = tvReplyTip;
    this.tvToName = tvToName;
    this.tvToNameIdentity = tvToNameIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemReplyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemReplyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the root
    // without attaching twice. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.market_item_reply_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemReplyReplyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups stop at the first null. If both iv_answer_image and iv_reply were missing, id
      // would still hold iv_answer_image when the block breaks, so only that one is reported.
      id = R.id.iv_answer_image;
      ImageView ivAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerImage == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.riv_answer_icon;
      STLRoundImageView rivAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivAnswerIcon == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      // findChildViewById returns whatever type it is assigned to. A view with this id but of
      // another class fails at this assignment with ClassCastException, not with the missing-view
      // message.
      BlExpressionTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_identity;
      SuperTextView tvAnswerIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerIdentity == null) {
        break missingId;
      }

      id = R.id.tv_answer_label;
      SuperTextView tvAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLabel == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      GoogleTextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      GoogleTextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_answer_translate;
      GoogleTextView tvAnswerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTranslate == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      GoogleTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_tip;
      GoogleTextView tvReplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTip == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      GoogleTextView tvToName = ViewBindings.findChildViewById(rootView, id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_to_name_identity;
      SuperTextView tvToNameIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvToNameIdentity == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public clRoot.
      return new MarketItemReplyReplyBinding((ConstraintLayout) rootView, clRoot, ivAnswerImage,
          ivReply, rivAnswerIcon, tvAnswerContent, tvAnswerIdentity, tvAnswerLabel, tvAnswerName,
          tvAnswerTime, tvAnswerTranslate, tvReply, tvReplyTip, tvToName, tvToNameIdentity);
    }
    // Only a break reaches here, so id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
