/*
 * Provides typed access to the twenty child views of the chat_item_game_record layout, plus its
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind resolves every
 * child by id in a fixed order and only then calls the private constructor, so a returned instance
 * never holds a null field. No field aliases the root, because clContain and clTitle are looked up
 * as children like the rest. A single absent id aborts the whole bind with a NullPointerException
 * naming that id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemGameRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final STLRoundImageView ivGame;

  @NonNull
  public final STLRoundImageView ivTrade;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llGamingStatus;

  @NonNull
  public final GoogleRTextView rtvExit;

  @NonNull
  public final GoogleTextView tvCheck;

  @NonNull
  public final GoogleTextView tvGameId;

  @NonNull
  public final GoogleTextView tvGameTitle;

  @NonNull
  public final GoogleTextView tvGamingTitle;

  @NonNull
  public final GoogleTextView tvGroupRank;

  @NonNull
  public final GoogleTextView tvMarketType;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvProfitExtra;

  @NonNull
  public final GoogleTextView tvProfitExtraTitle;

  /**
   * Declared as a plain View even though its name starts with tv, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View tvProfitLine;

  @NonNull
  public final GoogleTextView tvProfitTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way in, and every argument has already passed a null check there.
   * The parameter order must match the call at the end of bind. Many adjacent parameters share the
   * GoogleTextView type, so swapping two of them would still compile and bind the wrong views.
   */
  private ChatItemGameRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivCheck, @NonNull STLRoundImageView ivGame,
      @NonNull STLRoundImageView ivTrade, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llGamingStatus, @NonNull GoogleRTextView rtvExit,
      @NonNull GoogleTextView tvCheck, @NonNull GoogleTextView tvGameId,
      @NonNull GoogleTextView tvGameTitle, @NonNull GoogleTextView tvGamingTitle,
      @NonNull GoogleTextView tvGroupRank, @NonNull GoogleTextView tvMarketType,
      @NonNull GoogleTextView tvProfit, @NonNull GoogleTextView tvProfitExtra,
      @NonNull GoogleTextView tvProfitExtraTitle, @NonNull View tvProfitLine,
      @NonNull GoogleTextView tvProfitTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.clTitle = clTitle;
    this.ivCheck = ivCheck;
    this.ivGame = ivGame;
    this.ivTrade = ivTrade;
    this.llCheck = llCheck;
    this.llGamingStatus = llGamingStatus;
    this.rtvExit = rtvExit;
    this.tvCheck = tvCheck;
    this.tvGameId = tvGameId;
    this.tvGameTitle = tvGameTitle;
    this.tvGamingTitle = tvGamingTitle;
    this.tvGroupRank = tvGroupRank;
    this.tvMarketType = tvMarketType;
    this.tvProfit = tvProfit;
    this.tvProfitExtra = tvProfitExtra;
    this.tvProfitExtraTitle = tvProfitExtraTitle;
    this.tvProfitLine = tvProfitLine;
    this.tvProfitTitle = tvProfitTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.chat_item_game_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGameRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported below.
    int id;
    // For example, if the first fourteen ids resolve but tv_profit does not, id holds
    // R.id.tv_profit at the break. The five children after it are then never searched.
    missingId: {
      id = R.id.cl_contain;
      // findChildViewById returns null on a miss. Its generic result takes the declared variable's
      // type, so a view found under this id but of a different class throws ClassCastException at
      // this assignment instead of reaching the missing-view message.
      ConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_game;
      STLRoundImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_trade;
      STLRoundImageView ivTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivTrade == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_gaming_status;
      LinearLayout llGamingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llGamingStatus == null) {
        break missingId;
      }

      id = R.id.rtv_exit;
      GoogleRTextView rtvExit = ViewBindings.findChildViewById(rootView, id);
      if (rtvExit == null) {
        break missingId;
      }

      id = R.id.tv_check;
      GoogleTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_game_id;
      GoogleTextView tvGameId = ViewBindings.findChildViewById(rootView, id);
      if (tvGameId == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      GoogleTextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_gaming_title;
      GoogleTextView tvGamingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGamingTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      GoogleTextView tvGroupRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRank == null) {
        break missingId;
      }

      id = R.id.tv_market_type;
      GoogleTextView tvMarketType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketType == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_extra;
      GoogleTextView tvProfitExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitExtra == null) {
        break missingId;
      }

      id = R.id.tv_profit_extra_title;
      GoogleTextView tvProfitExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitExtraTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_line;
      // Typed as View, so any view class carrying this id satisfies the lookup.
      View tvProfitLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLine == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      GoogleTextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Only the root is cast here, so a root that is not a ConstraintLayout fails this cast even
      // after all twenty lookups succeeded.
      return new ChatItemGameRecordBinding((ConstraintLayout) rootView, clContain, clTitle, ivCheck,
          ivGame, ivTrade, llCheck, llGamingStatus, rtvExit, tvCheck, tvGameId, tvGameTitle,
          tvGamingTitle, tvGroupRank, tvMarketType, tvProfit, tvProfitExtra, tvProfitExtraTitle,
          tvProfitLine, tvProfitTitle, vDivider);
    }
    // getResourceName yields the full resource name, which ends in id/tv_profit for the case
    // above, and it is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
