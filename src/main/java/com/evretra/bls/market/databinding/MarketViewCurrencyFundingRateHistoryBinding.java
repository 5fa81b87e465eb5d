/*
 * Binds the views of market_view_currency_funding_rate_history, which is inflated straight into a
 * caller-supplied parent that then serves as the binding root. The single inflate method requires
 * that parent, adds the layout's views to it and binds the parent itself. bind therefore searches
 * among all of the parent's descendants. It resolves the two charts, seek bar, state layout, row
 * layouts, icons and text views by id in a fixed order and hands them to the private constructor.
 * If any id is absent, it throws a NullPointerException naming the first id it could not find.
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
import com.evretra.bls.uilib.chart.BidirectionalSeekBar;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketViewCurrencyFundingRateHistoryBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LineChart barChart;

  @NonNull
  public final CombinedChart historyChart;

  @NonNull
  public final AppCompatImageView ivHistoryContract;

  @NonNull
  public final AppCompatImageView ivHistoryExchange;

  @NonNull
  public final AppCompatImageView ivHistoryPeriod;

  @NonNull
  public final RLinearLayout llHistoryContract;

  @NonNull
  public final RLinearLayout llHistoryExchange;

  @NonNull
  public final RLinearLayout llHistoryPeriod;

  @NonNull
  public final LinearLayout llHistoryTab;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final BidirectionalSeekBar seekBar;

  @NonNull
  public final BLStateLayout slHistory;

  @NonNull
  public final GoogleTextView tvHistoryContract;

  @NonNull
  public final GoogleTextView tvHistoryExchange;

  @NonNull
  public final GoogleTextView tvHistoryPeriod;

  @NonNull
  public final GoogleTextView tvHistoryTitle;

  @NonNull
  public final GoogleTextView tvPrice;

  /**
   * Stores the seventeen views found by bind. Being private, it can only be reached after bind's
   * null checks have passed.
   */
  private MarketViewCurrencyFundingRateHistoryBinding(@NonNull View rootView,
      @NonNull LineChart barChart, @NonNull CombinedChart historyChart,
      @NonNull AppCompatImageView ivHistoryContract, @NonNull AppCompatImageView ivHistoryExchange,
      @NonNull AppCompatImageView ivHistoryPeriod, @NonNull RLinearLayout llHistoryContract,
      @NonNull RLinearLayout llHistoryExchange, @NonNull RLinearLayout llHistoryPeriod,
      @NonNull LinearLayout llHistoryTab, @NonNull LinearLayout llHistoryTitle,
      @NonNull BidirectionalSeekBar seekBar, @NonNull BLStateLayout slHistory,
      @NonNull GoogleTextView tvHistoryContract, @NonNull GoogleTextView tvHistoryExchange,
      @NonNull GoogleTextView tvHistoryPeriod, @NonNull GoogleTextView tvHistoryTitle,
      @NonNull GoogleTextView tvPrice) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.historyChart = historyChart;
    this.ivHistoryContract = ivHistoryContract;
    this.ivHistoryExchange = ivHistoryExchange;
    this.ivHistoryPeriod = ivHistoryPeriod;
    this.llHistoryContract = llHistoryContract;
    this.llHistoryExchange = llHistoryExchange;
    this.llHistoryPeriod = llHistoryPeriod;
    this.llHistoryTab = llHistoryTab;
    this.llHistoryTitle = llHistoryTitle;
    this.seekBar = seekBar;
    this.slHistory = slHistory;
    this.tvHistoryContract = tvHistoryContract;
    this.tvHistoryExchange = tvHistoryExchange;
    this.tvHistoryPeriod = tvHistoryPeriod;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form here and no attachToParent flag: the views always end up inside
   * parent.
   */
  @NonNull
  public static MarketViewCurrencyFundingRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails at once with the message parent, before any inflation,
    // even though the parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when given a non-null root, so the inflated views are
    // added to parent. The returned view is parent itself, so it is not kept.
    inflater.inflate(R.layout.market_view_currency_funding_rate_history, parent);
    // Binding parent rather than an inflated child is what lets bind find views that were added
    // directly under it.
    return bind(parent);
  }

  @NonNull
  public static MarketViewCurrencyFundingRateHistoryBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path can report which id was missing.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only when a
    // lookup came back null.
    missingId: {
      id = R.id.bar_chart;
      // Each result is assigned to the declared type, so a view with this id but another class
      // raises ClassCastException instead of taking the missing-id path.
      LineChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.history_chart;
      CombinedChart historyChart = ViewBindings.findChildViewById(rootView, id);
      if (historyChart == null) {
        break missingId;
      }

      id = R.id.iv_history_contract;
      AppCompatImageView ivHistoryContract = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryContract == null) {
        break missingId;
      }

      id = R.id.iv_history_exchange;
      AppCompatImageView ivHistoryExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryExchange == null) {
        break missingId;
      }

      id = R.id.iv_history_period;
      AppCompatImageView ivHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.ll_history_contract;
      RLinearLayout llHistoryContract = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryContract == null) {
        break missingId;
      }

      id = R.id.ll_history_exchange;
      RLinearLayout llHistoryExchange = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryExchange == null) {
        break missingId;
      }

      id = R.id.ll_history_period;
      RLinearLayout llHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.ll_history_tab;
      LinearLayout llHistoryTab = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTab == null) {
        break missingId;
      }

      id = R.id.ll_history_title;
      LinearLayout llHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTitle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      BidirectionalSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sl_history;
      BLStateLayout slHistory = ViewBindings.findChildViewById(rootView, id);
      if (slHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_contract;
      GoogleTextView tvHistoryContract = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContract == null) {
        break missingId;
      }

      id = R.id.tv_history_exchange;
      GoogleTextView tvHistoryExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryExchange == null) {
        break missingId;
      }

      id = R.id.tv_history_period;
      GoogleTextView tvHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      GoogleTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View subclass is accepted as root. A root of
      // another type never fails here.
      return new MarketViewCurrencyFundingRateHistoryBinding(rootView, barChart, historyChart,
          ivHistoryContract, ivHistoryExchange, ivHistoryPeriod, llHistoryContract,
          llHistoryExchange, llHistoryPeriod, llHistoryTab, llHistoryTitle, seekBar, slHistory,
          tvHistoryContract, tvHistoryExchange, tvHistoryPeriod, tvHistoryTitle, tvPrice);
    }
    // Example: with every view through sl_history present but tv_history_contract missing, id is
    // R.id.tv_history_contract here. getResourceName turns it into the full
    // package:id/tv_history_contract name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
