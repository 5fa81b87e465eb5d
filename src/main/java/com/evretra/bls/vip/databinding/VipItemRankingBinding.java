/*
 * Holds typed references to an AppCompatImageView and six GoogleTextView children of the
 * vip_item_ranking layout, rooted at a ConstraintLayout. Both inflate overloads inflate that
 * layout and pass its root to bind. bind resolves the seven ids in declaration order and either
 * builds the holder through the private constructor or throws for the first id not found.
 * Instances are created only through bind, and every field is final.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Bound to profit_loss, separate from tvProfit, which is bound to tv_profit.
   */
  @NonNull
  public final GoogleTextView profitLoss;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvRankingNum;

  /**
   * Bound to tv_win, separate from tvWinRate, which is bound to tv_win_rate.
   */
  @NonNull
  public final GoogleTextView tvWin;

  @NonNull
  public final GoogleTextView tvWinRate;

  private VipItemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull GoogleTextView profitLoss,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvProfit,
      @NonNull GoogleTextView tvRankingNum, @NonNull GoogleTextView tvWin,
      @NonNull GoogleTextView tvWinRate) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.profitLoss = profitLoss;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
    this.tvRankingNum = tvRankingNum;
    this.tvWin = tvWin;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the root's layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself; parent contributes only
    // layout parameters.
    View root = inflater.inflate(R.layout.vip_item_ranking, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in the order iv_avatar, profit_loss, tv_name, tv_profit, tv_ranking_num,
    // tv_win, tv_win_rate; with tv_name and tv_win_rate both absent, the error names tv_name only.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.profit_loss;
      GoogleTextView profitLoss = ViewBindings.findChildViewById(rootView, id);
      if (profitLoss == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_ranking_num;
      GoogleTextView tvRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNum == null) {
        break missingId;
      }

      id = R.id.tv_win;
      GoogleTextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      // Runs only after all seven views were found; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new VipItemRankingBinding((ConstraintLayout) rootView, ivAvatar, profitLoss, tvName,
          tvProfit, tvRankingNum, tvWin, tvWinRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
