/*
 * Holds typed references to the sixteen required children of the chat_item_gaming layout, plus its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up every child by id in a
 * fixed order, then either builds the holder from all of them or throws, naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance, and
 * every instance has all its fields filled.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Binds chat_item_gaming, whose root must be a ConstraintLayout.
 */
public final class ChatItemGamingBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGamingStatus;

  @NonNull
  public final STLRoundImageView ivGame;

  @NonNull
  public final STLRoundImageView ivTrade;

  @NonNull
  public final LinearLayout llGamingStatus;

  @NonNull
  public final GoogleRTextView rtvExit;

  @NonNull
  public final GoogleTextView tvGameId;

  @NonNull
  public final GoogleTextView tvGameTitle;

  @NonNull
  public final GoogleTextView tvGamingStatus;

  @NonNull
  public final GoogleTextView tvGamingTime;

  @NonNull
  public final GoogleTextView tvGamingTitle;

  @NonNull
  public final GoogleTextView tvGroupRank;

  @NonNull
  public final GoogleTextView tvMarketType;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvProfitRate;

  @NonNull
  public final GoogleTextView tvSee;

  @NonNull
  public final GoogleTextView tvStatus;

  /**
   * Private, so that instances come only from bind after every lookup has succeeded.
   */
  private ChatItemGamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGamingStatus, @NonNull STLRoundImageView ivGame,
      @NonNull STLRoundImageView ivTrade, @NonNull LinearLayout llGamingStatus,
      @NonNull GoogleRTextView rtvExit, @NonNull GoogleTextView tvGameId,
      @NonNull GoogleTextView tvGameTitle, @NonNull GoogleTextView tvGamingStatus,
      @NonNull GoogleTextView tvGamingTime, @NonNull GoogleTextView tvGamingTitle,
      @NonNull GoogleTextView tvGroupRank, @NonNull GoogleTextView tvMarketType,
      @NonNull GoogleTextView tvProfit, @NonNull GoogleTextView tvProfitRate,
      @NonNull GoogleTextView tvSee, @NonNull GoogleTextView tvStatus) {
    this.rootView = rootView;
    this.clGamingStatus = clGamingStatus;
    this.ivGame = ivGame;
    this.ivTrade = ivTrade;
    this.llGamingStatus = llGamingStatus;
    this.rtvExit = rtvExit;
    this.tvGameId = tvGameId;
    this.tvGameTitle = tvGameTitle;
    this.tvGamingStatus = tvGamingStatus;
    this.tvGamingTime = tvGamingTime;
    this.tvGamingTitle = tvGamingTitle;
    this.tvGroupRank = tvGroupRank;
    this.tvMarketType = tvMarketType;
    this.tvProfit = tvProfit;
    this.tvProfitRate = tvProfitRate;
    this.tvSee = tvSee;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same view that was passed to bind, with its type narrowed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for it. Attaching waits
    // for the check below, and when attachToParent is true the parent must be non-null for addView
    // to work.
    View root = inflater.inflate(R.layout.chat_item_gaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGamingBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Example: with iv_trade absent, cl_gaming_status and iv_game resolve, the third check breaks
    // with id equal to R.id.iv_trade, and none of the remaining thirteen children is searched.
    missingId: {
      id = R.id.cl_gaming_status;
      // ViewBindings.findChildViewById looks for the id among the root's descendants, not the root
      // itself, and returns null when no view carries it.
      ConstraintLayout clGamingStatus = ViewBindings.findChildViewById(rootView, id);
      if (clGamingStatus == null) {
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

      id = R.id.tv_gaming_status;
      GoogleTextView tvGamingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGamingStatus == null) {
        break missingId;
      }

      id = R.id.tv_gaming_time;
      GoogleTextView tvGamingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGamingTime == null) {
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

      id = R.id.tv_profit_rate;
      GoogleTextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_see;
      GoogleTextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_status;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // after every child was found.
      return new ChatItemGamingBinding((ConstraintLayout) rootView, clGamingStatus, ivGame, ivTrade,
          llGamingStatus, rtvExit, tvGameId, tvGameTitle, tvGamingStatus, tvGamingTime,
          tvGamingTitle, tvGroupRank, tvMarketType, tvProfit, tvProfitRate, tvSee, tvStatus);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like :id/iv_trade.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
