/*
 * Binds the market_view_currency_liquidation_history layout to typed fields. These cover a
 * CombinedChart from the MPAndroidChart library, the currency, exchange and period selectors, and
 * two legend swatch views. inflate adds the layout's views to the caller's parent, then passes
 * that parent to bind, so the parent serves as the binding's root. bind resolves fifteen child ids
 * in a fixed order and only constructs the binding when all of them are present. If any is absent,
 * it throws a NullPointerException naming the first one that was not found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.github.mikephil.charting.charts.CombinedChart;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public final class MarketViewCurrencyLiquidationHistoryBinding implements ViewBinding {
  /**
   * The container passed to bind; when created through inflate it is the parent given by the
   * caller, so it may contain more than this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowExchange;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RLinearLayout llCurrency;

  @NonNull
  public final RLinearLayout llExchange;

  @NonNull
  public final RLinearLayout llPeriod;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvExchange;

  @NonNull
  public final GoogleTextView tvLegendCurrency;

  @NonNull
  public final GoogleTextView tvPeriod;

  @NonNull
  public final RView vBear;

  @NonNull
  public final RView vBull;

  /**
   * Private so that the only path to an instance goes through bind's null checks. Many arguments
   * share a type, for example RView for vBear and vBull, so a swapped pair would compile and
   * silently bind the wrong views.
   */
  private MarketViewCurrencyLiquidationHistoryBinding(@NonNull View rootView,
      @NonNull CombinedChart chart, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivArrowExchange, @NonNull LinearLayout llBottom,
      @NonNull RLinearLayout llCurrency, @NonNull RLinearLayout llExchange,
      @NonNull RLinearLayout llPeriod, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView title, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvExchange, @NonNull GoogleTextView tvLegendCurrency,
      @NonNull GoogleTextView tvPeriod, @NonNull RView vBear, @NonNull RView vBull) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivArrow = ivArrow;
    this.ivArrowExchange = ivArrowExchange;
    this.llBottom = llBottom;
    this.llCurrency = llCurrency;
    this.llExchange = llExchange;
    this.llPeriod = llPeriod;
    this.stateLayout = stateLayout;
    this.title = title;
    this.tvCurrency = tvCurrency;
    this.tvExchange = tvExchange;
    this.tvLegendCurrency = tvLegendCurrency;
    this.tvPeriod = tvPeriod;
    this.vBear = vBear;
    this.vBull = vBull;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the bound container itself, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static MarketViewCurrencyLiquidationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Needed because @NonNull is only an annotation; without this check a null parent would reach
    // the inflater and fail with a less specific error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater adds the views to parent; repeating the call
    // on the same parent would add a duplicate set.
    inflater.inflate(R.layout.market_view_currency_liquidation_history, parent);
    // The new views are now children of parent, so bind can find them there.
    return bind(parent);
  }

  @NonNull
  public static MarketViewCurrencyLiquidationHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failure can report which view was missing.
    int id;
    // Each failed lookup leaves this block early and skips the return, so execution only reaches
    // the throw below when a view is missing.
    missingId: {
      // Generic names like chart, title and stateLayout are single R.id constants shared with
      // other layouts. The search is limited to rootView, so only this layout's copies are found.
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_exchange;
      AppCompatImageView ivArrowExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExchange == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      RLinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      RLinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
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

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      GoogleTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_legend_currency;
      GoogleTextView tvLegendCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendCurrency == null) {
        break missingId;
      }

      id = R.id.tv_period;
      GoogleTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.v_bear;
      RView vBear = ViewBindings.findChildViewById(rootView, id);
      if (vBear == null) {
        break missingId;
      }

      id = R.id.v_bull;
      RView vBull = ViewBindings.findChildViewById(rootView, id);
      if (vBull == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups have succeeded.
      return new MarketViewCurrencyLiquidationHistoryBinding(rootView, chart, ivArrow,
          ivArrowExchange, llBottom, llCurrency, llExchange, llPeriod, stateLayout, title,
          tvCurrency, tvExchange, tvLegendCurrency, tvPeriod, vBear, vBull);
    }
    // Builds a readable resource name from the id held at the moment of the break, for example one
    // ending in id/v_bull if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
