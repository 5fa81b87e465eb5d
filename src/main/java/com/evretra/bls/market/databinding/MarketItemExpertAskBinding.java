/*
 * Holds typed references to the views of the market_item_expert_ask layout: ask and answer icons,
 * names, times, labels, translate and content texts, images, and a reply area. Both inflate
 * overloads inflate the layout unattached and pass the root to bind. bind looks up each child by
 * id in a fixed order. It builds the binding only when every child is found, and otherwise throws
 * naming the first id it could not find. The root itself is never looked up; it is cast and stored
 * twice, as rootView and as clRoot.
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

/**
 * Instances are created only inside bind through the private constructor, so every public field is
 * non-null once a binding exists, and each field points into the tree returned by getRoot.
 */
public final class MarketItemExpertAskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed ConstraintLayout because bind casts the root
   * to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReply;

  /**
   * Holds the same object as rootView, because bind assigns it from the cast root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivAnswerImage;

  @NonNull
  public final ImageView ivAskImage;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final STLRoundImageView rivAnswerIcon;

  @NonNull
  public final STLRoundImageView rivAskIcon;

  @NonNull
  public final GoogleTextView tvAnswer;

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
  public final BlExpressionTextView tvAskContent;

  @NonNull
  public final SuperTextView tvAskLabel;

  @NonNull
  public final GoogleTextView tvAskName;

  @NonNull
  public final GoogleTextView tvAskTime;

  @NonNull
  public final GoogleTextView tvAskTranslate;

  @NonNull
  public final GoogleTextView tvMoreReply;

  @NonNull
  public final GoogleTextView tvReply;

  @NonNull
  public final GoogleTextView tvReplyTip;

  @NonNull
  public final GoogleTextView tvToName;

  @NonNull
  public final SuperTextView tvToNameIdentity;

  /**
   * Private so a binding can only come from bind, after every lookup has succeeded; the arguments
   * are stored as given, one per field.
   */
  private MarketItemExpertAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReply, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivAnswerImage, @NonNull ImageView ivAskImage,
      @NonNull ImageView ivLine, @NonNull ImageView ivReply,
      @NonNull STLRoundImageView rivAnswerIcon, @NonNull STLRoundImageView rivAskIcon,
      @NonNull GoogleTextView tvAnswer, @NonNull BlExpressionTextView tvAnswerContent,
      @NonNull SuperTextView tvAnswerIdentity, @NonNull SuperTextView tvAnswerLabel,
      @NonNull GoogleTextView tvAnswerName, @NonNull GoogleTextView tvAnswerTime,
      @NonNull GoogleTextView tvAnswerTranslate, @NonNull BlExpressionTextView tvAskContent,
      @NonNull SuperTextView tvAskLabel, @NonNull GoogleTextView tvAskName,
      @NonNull GoogleTextView tvAskTime, @NonNull GoogleTextView tvAskTranslate,
      @NonNull GoogleTextView tvMoreReply, @NonNull GoogleTextView tvReply,
      @NonNull GoogleTextView tvReplyTip, @NonNull GoogleTextView tvToName,
      @NonNull SuperTextView tvToNameIdentity) {
    this.rootView = rootView;
    this.clReply = clReply;
    this.clRoot = clRoot;
    this.ivAnswer = ivAnswer;
    this.ivAnswerImage = ivAnswerImage;
    this.ivAskImage = ivAskImage;
    this.ivLine = ivLine;
    this.ivReply = ivReply;
    this.rivAnswerIcon = rivAnswerIcon;
    this.rivAskIcon = rivAskIcon;
    this.tvAnswer = tvAnswer;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerIdentity = tvAnswerIdentity;
    this.tvAnswerLabel = tvAnswerLabel;
    this.tvAnswerName = tvAnswerName;
    this.tvAnswerTime = tvAnswerTime;
    this.tvAnswerTranslate = tvAnswerTranslate;
    this.tvAskContent = tvAskContent;
    this.tvAskLabel = tvAskLabel;
    this.tvAskName = tvAskName;
    this.tvAskTime = tvAskTime;
    this.tvAskTranslate = tvAskTranslate;
    this.tvMoreReply = tvMoreReply;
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static MarketItemExpertAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout parameters during
   * inflation; attaching, if asked for, happens afterwards with addView, and the result comes from
   * bind on the new root either way.
   */
  @NonNull
  public static MarketItemExpertAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_expert_ask, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to that type twice; a missing child is
   * reported as a NullPointerException naming its resource.
   */
  @NonNull
  public static MarketItemExpertAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labeled block exits either by returning a complete binding or by a break on the first
    // null lookup, so only the break path reaches the code after it, with id still set to the
    // failed id. For example, if iv_answer and tv_reply are both absent, cl_reply is found, the
    // break comes at iv_answer, and the message names iv_answer.
    missingId: {
      id = R.id.cl_reply;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, so it returns null both for the root's own id and for ids absent from the layout.
      ConstraintLayout clReply = ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById never matches
      // the view it starts from.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of field name, and that order decides which id is
      // reported when several are missing.
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_answer_image;
      ImageView ivAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerImage == null) {
        break missingId;
      }

      id = R.id.iv_ask_image;
      ImageView ivAskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAskImage == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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

      id = R.id.riv_ask_icon;
      STLRoundImageView rivAskIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivAskIcon == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      GoogleTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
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

      id = R.id.tv_ask_content;
      BlExpressionTextView tvAskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAskContent == null) {
        break missingId;
      }

      id = R.id.tv_ask_label;
      SuperTextView tvAskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLabel == null) {
        break missingId;
      }

      id = R.id.tv_ask_name;
      GoogleTextView tvAskName = ViewBindings.findChildViewById(rootView, id);
      if (tvAskName == null) {
        break missingId;
      }

      id = R.id.tv_ask_time;
      GoogleTextView tvAskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTime == null) {
        break missingId;
      }

      id = R.id.tv_ask_translate;
      GoogleTextView tvAskTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTranslate == null) {
        break missingId;
      }

      id = R.id.tv_more_reply;
      GoogleTextView tvMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReply == null) {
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

      // The root is cast again here, so rootView and clRoot end up referring to one instance.
      return new MarketItemExpertAskBinding((ConstraintLayout) rootView, clReply, clRoot, ivAnswer,
          ivAnswerImage, ivAskImage, ivLine, ivReply, rivAnswerIcon, rivAskIcon, tvAnswer,
          tvAnswerContent, tvAnswerIdentity, tvAnswerLabel, tvAnswerName, tvAnswerTime,
          tvAnswerTranslate, tvAskContent, tvAskLabel, tvAskName, tvAskTime, tvAskTranslate,
          tvMoreReply, tvReply, tvReplyTip, tvToName, tvToNameIdentity);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/iv_answer, so the message identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
