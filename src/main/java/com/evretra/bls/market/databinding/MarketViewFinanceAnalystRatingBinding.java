/*
 * Gives typed access to the ten child views of the market_view_finance_analyst_rating layout.
 * inflate adds the layout's views into the given parent and hands that same parent to bind, which
 * looks up each child by id in a fixed order. bind calls the private constructor only when every
 * lookup succeeds, so a binding never holds a null field. Otherwise it reports the first id it
 * could not find, by resource name, in a NullPointerException. Callers get instances only through
 * inflate or bind.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RView;

/**
 * Binds market_view_finance_analyst_rating, a &lt;merge&gt; layout: its views are added straight to the parent passed to inflate,
 * and that parent is the root returned by getRoot().
 */
public final class MarketViewFinanceAnalystRatingBinding implements ViewBinding {
  /**
   * The view bind searched under; after inflate this is the parent that received the layout's
   * views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivSeeMore;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvAvgChg;

  @NonNull
  public final GoogleTextView tvAvgPrice;

  @NonNull
  public final GoogleTextView tvTradeDirection;

  @NonNull
  public final RView vBuy;

  /**
   * Typed as plain View, unlike the RView fields beside it, so only View methods are reachable
   * through it.
   */
  @NonNull
  public final View vHold;

  @NonNull
  public final RView vSell;

  @NonNull
  public final RView vTipsBuy;

  @NonNull
  public final RView vTipsSell;

  private MarketViewFinanceAnalystRatingBinding(@NonNull View rootView,
      @NonNull MirrorImageView ivSeeMore, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvAvgChg, @NonNull GoogleTextView tvAvgPrice,
      @NonNull GoogleTextView tvTradeDirection, @NonNull RView vBuy, @NonNull View vHold,
      @NonNull RView vSell, @NonNull RView vTipsBuy, @NonNull RView vTipsSell) {
    this.rootView = rootView;
    this.ivSeeMore = ivSeeMore;
    this.stateLayout = stateLayout;
    this.tvAvgChg = tvAvgChg;
    this.tvAvgPrice = tvAvgPrice;
    this.tvTradeDirection = tvTradeDirection;
    this.vBuy = vBuy;
    this.vHold = vHold;
    this.vSell = vSell;
    this.vTipsBuy = vTipsBuy;
    this.vTipsSell = vTipsSell;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewFinanceAnalystRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, and a merge layout has nothing to attach to
    // without a parent, so a null is rejected here with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is dropped because bind searches the parent itself.
    inflater.inflate(R.layout.market_view_finance_analyst_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewFinanceAnalystRatingBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Ids are checked in this order, so when several children are missing only the first is
      // reported; with both iv_see_more and v_sell absent, the message names iv_see_more.
      id = R.id.iv_see_more;
      MirrorImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.state_layout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_avg_chg;
      GoogleTextView tvAvgChg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgChg == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      GoogleTextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_direction;
      GoogleTextView tvTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDirection == null) {
        break missingId;
      }

      id = R.id.v_buy;
      RView vBuy = ViewBindings.findChildViewById(rootView, id);
      if (vBuy == null) {
        break missingId;
      }

      id = R.id.v_hold;
      View vHold = ViewBindings.findChildViewById(rootView, id);
      if (vHold == null) {
        break missingId;
      }

      id = R.id.v_sell;
      RView vSell = ViewBindings.findChildViewById(rootView, id);
      if (vSell == null) {
        break missingId;
      }

      id = R.id.v_tips_buy;
      RView vTipsBuy = ViewBindings.findChildViewById(rootView, id);
      if (vTipsBuy == null) {
        break missingId;
      }

      id = R.id.v_tips_sell;
      RView vTipsSell = ViewBindings.findChildViewById(rootView, id);
      if (vTipsSell == null) {
        break missingId;
      }

      return new MarketViewFinanceAnalystRatingBinding(rootView, ivSeeMore, stateLayout, tvAvgChg,
          tvAvgPrice, tvTradeDirection, vBuy, vHold, vSell, vTipsBuy, vTipsSell);
    }
    // Turns the numeric id back into its full resource name so the message shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
