/*
 * Binds the views of the chat_layout_msg_item_replay_challenge layout to typed final fields.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up every required child by id and
 * calls the private constructor only after all eighteen are found. A missing child ends with a
 * NullPointerException that names its resource, so a binding never exists with a null field.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * 回挑战消息
 */
public final class ChatLayoutMsgItemReplayChallengeBinding implements ViewBinding {
  /**
   * The layout's own top-level view, which bind casts to CardView; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field holds the view that bind found under the matching id and is set once by the
   * constructor, so none is null on a built binding.
   */
  @NonNull
  public final RConstraintLayout clContain;

  @NonNull
  public final RConstraintLayout clDetail;

  @NonNull
  public final RConstraintLayout clTop;

  @NonNull
  public final ImageView ivFastbull;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final GoogleTextView ivSubTitle;

  @NonNull
  public final GoogleRTextView tvChallenge;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvCurrencyItem;

  @NonNull
  public final GoogleTextView tvId;

  @NonNull
  public final GoogleTextView tvNickname;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvProfitItem;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTimeItem;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final View vDivider;

  /**
   * Private so that bind is the only way to build a binding, which keeps the non-null guarantee;
   * it only stores its arguments and does no lookups.
   */
  private ChatLayoutMsgItemReplayChallengeBinding(@NonNull CardView rootView,
      @NonNull RConstraintLayout clContain, @NonNull RConstraintLayout clDetail,
      @NonNull RConstraintLayout clTop, @NonNull ImageView ivFastbull,
      @NonNull STLRoundImageView ivHead, @NonNull GoogleTextView ivSubTitle,
      @NonNull GoogleRTextView tvChallenge, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvCurrencyItem,
      @NonNull GoogleTextView tvId, @NonNull GoogleTextView tvNickname,
      @NonNull GoogleTextView tvProfit, @NonNull GoogleTextView tvProfitItem,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTimeItem,
      @NonNull GoogleTextView tvTip, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.clDetail = clDetail;
    this.clTop = clTop;
    this.ivFastbull = ivFastbull;
    this.ivHead = ivHead;
    this.ivSubTitle = ivSubTitle;
    this.tvChallenge = tvChallenge;
    this.tvContent = tvContent;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyItem = tvCurrencyItem;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvProfit = tvProfit;
    this.tvProfitItem = tvProfitItem;
    this.tvTime = tvTime;
    this.tvTimeItem = tvTimeItem;
    this.tvTip = tvTip;
    this.vDivider = vDivider;
  }

  /**
   * Returns the CardView stored at construction; callers that inflated without attaching add this
   * view to a parent themselves.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes get no parent to be
   * applied against; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ChatLayoutMsgItemReplayChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemReplayChallengeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attaching is left to the next step, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_replay_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout without a required id fails at inflate time rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemReplayChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and each overwrites id before searching; for example, if
    // cl_contain and cl_detail are found but cl_top is not, the break leaves id equal to
    // R.id.cl_top, the error names cl_top, and the later ids are never searched.
    missingId: {
      id = R.id.cl_contain;
      // findChildViewById searches the views under rootView, not rootView itself, and its result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here rather than counting as missing.
      RConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      RConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_top;
      RConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_fastbull;
      ImageView ivFastbull = ViewBindings.findChildViewById(rootView, id);
      if (ivFastbull == null) {
        break missingId;
      }

      id = R.id.iv_head;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sub_title;
      GoogleTextView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_challenge;
      GoogleRTextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_item;
      GoogleTextView tvCurrencyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyItem == null) {
        break missingId;
      }

      id = R.id.tv_id;
      GoogleTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      GoogleTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_item;
      GoogleTextView tvProfitItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitItem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_item;
      GoogleTextView tvTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItem == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast needs rootView to be a
      // CardView, so a root of another type fails here with ClassCastException.
      return new ChatLayoutMsgItemReplayChallengeBinding((CardView) rootView, clContain, clDetail,
          clTop, ivFastbull, ivHead, ivSubTitle, tvChallenge, tvContent, tvCurrency, tvCurrencyItem,
          tvId, tvNickname, tvProfit, tvProfitItem, tvTime, tvTimeItem, tvTip, vDivider);
    }
    // Turns the numeric id into its resource name so that the message shows which view is missing
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
