/*
 * Binds the market_item_reply_ask layout, whose root is a ConstraintLayout, to typed fields for
 * answer and ask images, a round avatar, and name, time, label, translate, answer and
 * expression-capable content text views. The inflate overloads inflate the layout and pass it to
 * bind, which casts the root first and then resolves nine children by id in a fixed order. The
 * root is exposed both through getRoot and through clRoot, and the two hold the same object.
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

public final class MarketItemReplyAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id but taken from the root, so it is the same view as rootView, and layout
   * changes made through it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivAskImage;

  @NonNull
  public final STLRoundImageView rivAskIcon;

  @NonNull
  public final GoogleTextView tvAnswer;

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

  private MarketItemReplyAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivAskImage, @NonNull STLRoundImageView rivAskIcon,
      @NonNull GoogleTextView tvAnswer, @NonNull BlExpressionTextView tvAskContent,
      @NonNull SuperTextView tvAskLabel, @NonNull GoogleTextView tvAskName,
      @NonNull GoogleTextView tvAskTime, @NonNull GoogleTextView tvAskTranslate) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAnswer = ivAnswer;
    this.ivAskImage = ivAskImage;
    this.rivAskIcon = rivAskIcon;
    this.tvAnswer = tvAnswer;
    this.tvAskContent = tvAskContent;
    this.tvAskLabel = tvAskLabel;
    this.tvAskName = tvAskName;
    this.tvAskTime = tvAskTime;
    this.tvAskTranslate = tvAskTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemReplyAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemReplyAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with false so only layout params come from it, and the
    // explicit addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_reply_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemReplyAskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other lookups, this cast runs before any child is searched for, so a root that
      // is not a ConstraintLayout fails with a ClassCastException even when child ids are also
      // missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is assigned before each search, so when the block is left early it identifies the child
      // that was not found, starting with iv_answer.
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_ask_image;
      ImageView ivAskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAskImage == null) {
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

      // tv_ask_content is the only BlExpressionTextView here, so a layout that gives this id a
      // plain text view would fail on the assignment and not on the null check.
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

      // Reached only after all nine children resolve, which is what lets every public field be
      // marked NonNull.
      return new MarketItemReplyAskBinding((ConstraintLayout) rootView, clRoot, ivAnswer,
          ivAskImage, rivAskIcon, tvAnswer, tvAskContent, tvAskLabel, tvAskName, tvAskTime,
          tvAskTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
