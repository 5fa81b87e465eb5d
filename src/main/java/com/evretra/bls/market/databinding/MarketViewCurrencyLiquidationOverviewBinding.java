/*
 * Binds the market_view_currency_liquidation_overview layout to typed fields: a bar view, period
 * selector, state layout and a set of text views for totals, bull and bear figures, currency and
 * exchange amounts, and tips. inflate puts the layout's views into the caller's parent and then
 * binds that parent, so it becomes the root. bind looks up fourteen child ids in order. It
 * constructs the binding only if every one is found, and otherwise throws with the name of the
 * first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SpeculativeBarView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketViewCurrencyLiquidationOverviewBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which is the caller's parent when the binding came from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SpeculativeBarView barItem;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RLinearLayout llPeriod;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvBear;

  @NonNull
  public final GoogleTextView tvBull;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvCurrencyAmount;

  @NonNull
  public final GoogleTextView tvExchange;

  @NonNull
  public final GoogleTextView tvExchangeAmount;

  @NonNull
  public final GoogleTextView tvPeriod;

  @NonNull
  public final GoogleTextView tvTips;

  @NonNull
  public final GoogleTextView tvTotal;

  /**
   * Called only from bind once every view is known to exist. Eleven arguments are GoogleTextView,
   * so their positions must line up with the fields; a reordering would compile but bind the wrong
   * text views.
   */
  private MarketViewCurrencyLiquidationOverviewBinding(@NonNull View rootView,
      @NonNull SpeculativeBarView barItem, @NonNull AppCompatImageView ivArrow,
      @NonNull RLinearLayout llPeriod, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView title, @NonNull GoogleTextView tvBear, @NonNull GoogleTextView tvBull,
      @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvCurrencyAmount,
      @NonNull GoogleTextView tvExchange, @NonNull GoogleTextView tvExchangeAmount,
      @NonNull GoogleTextView tvPeriod, @NonNull GoogleTextView tvTips,
      @NonNull GoogleTextView tvTotal) {
    this.rootView = rootView;
    this.barItem = barItem;
    this.ivArrow = ivArrow;
    this.llPeriod = llPeriod;
    this.stateLayout = stateLayout;
    this.title = title;
    this.tvBear = tvBear;
    this.tvBull = tvBull;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyAmount = tvCurrencyAmount;
    this.tvExchange = tvExchange;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvPeriod = tvPeriod;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Gives back the container the views live in, not a view unique to this layout.
    return rootView;
  }

  @NonNull
  public static MarketViewCurrencyLiquidationOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against a null parent at run time, since @NonNull alone does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into parent directly, so the return value is not needed; a second
    // call on the same parent would add the views again.
    inflater.inflate(R.layout.market_view_currency_liquidation_overview, parent);
    // Works because the newly added views are now descendants of parent.
    return bind(parent);
  }

  @NonNull
  public static MarketViewCurrencyLiquidationOverviewBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so after a failed one it holds the missing view's id.
    int id;
    // A null result from any lookup jumps out of this labelled block to the throw. The first
    // absent view in this order is the one reported, even if others are also absent.
    missingId: {
      id = R.id.bar_item;
      SpeculativeBarView barItem = ViewBindings.findChildViewById(rootView, id);
      if (barItem == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_period;
      RLinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bear;
      GoogleTextView tvBear = ViewBindings.findChildViewById(rootView, id);
      if (tvBear == null) {
        break missingId;
      }

      id = R.id.tv_bull;
      GoogleTextView tvBull = ViewBindings.findChildViewById(rootView, id);
      if (tvBull == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_amount;
      GoogleTextView tvCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      GoogleTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_amount;
      GoogleTextView tvExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_period;
      GoogleTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      GoogleTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total;
      GoogleTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all fourteen views have been found.
      return new MarketViewCurrencyLiquidationOverviewBinding(rootView, barItem, ivArrow, llPeriod,
          stateLayout, title, tvBear, tvBull, tvCurrency, tvCurrencyAmount, tvExchange,
          tvExchangeAmount, tvPeriod, tvTips, tvTotal);
    }
    // Resolves the id into its resource name, such as one ending in id/tv_total, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
