/*
 * Binds a market-screen panel of a combined chart, bull and bear views, exchange and period
 * selectors, titles and a state layout to typed fields so callers need no id lookups. inflate adds
 * the layout's views straight into a required parent and then calls bind on that parent, so the
 * parent becomes the binding's root. bind looks up all fourteen child views by id and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.github.mikephil.charting.charts.CombinedChart;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

/**
 * Instances are immutable once built, and each public field points at a view inside rootView.
 */
public final class MarketViewMajorInvestorPositionBinding implements ViewBinding {
  /**
   * This is the view handed to bind; after inflate it is the caller's parent, not a newly created
   * view.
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
  public final AppCompatImageView ivExplain;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RLinearLayout llExchange;

  @NonNull
  public final RLinearLayout llPeriod;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvExchange;

  @NonNull
  public final GoogleTextView tvPeriod;

  @NonNull
  public final GoogleTextView tvRateTitle;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final RView vBear;

  @NonNull
  public final RView vBull;

  private MarketViewMajorInvestorPositionBinding(@NonNull View rootView,
      @NonNull CombinedChart chart, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivArrowExchange, @NonNull AppCompatImageView ivExplain,
      @NonNull LinearLayout llBottom, @NonNull RLinearLayout llExchange,
      @NonNull RLinearLayout llPeriod, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvExchange, @NonNull GoogleTextView tvPeriod,
      @NonNull GoogleTextView tvRateTitle, @NonNull GoogleTextView tvTitle, @NonNull RView vBear,
      @NonNull RView vBull) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivArrow = ivArrow;
    this.ivArrowExchange = ivArrowExchange;
    this.ivExplain = ivExplain;
    this.llBottom = llBottom;
    this.llExchange = llExchange;
    this.llPeriod = llPeriod;
    this.stateLayout = stateLayout;
    this.tvExchange = tvExchange;
    this.tvPeriod = tvPeriod;
    this.tvRateTitle = tvRateTitle;
    this.tvTitle = tvTitle;
    this.vBear = vBear;
    this.vBull = vBull;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding came from inflate, this returns the caller's parent, which may hold other
    // children besides this layout's views.
    return rootView;
  }

  @NonNull
  public static MarketViewMajorInvestorPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout's views are attached straight into it and there is
    // no separate root view to return. A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to the parent,
    // so they are already in the tree when bind searches it.
    inflater.inflate(R.layout.market_view_major_investor_position, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewMajorInvestorPositionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id for the error below.
    int id;
    // The labelled block lets any failed lookup jump past the return with id still holding the id
    // that failed.
    missingId: {
      // Lookups run in this fixed order, so the first missing view in this order is the one
      // reported. For example, if both chart and v_bull are absent, the error names chart.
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

      id = R.id.iv_explain;
      AppCompatImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tv_exchange;
      GoogleTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_period;
      GoogleTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      GoogleTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // This line runs only when all fourteen lookups succeeded.
      return new MarketViewMajorInvestorPositionBinding(rootView, chart, ivArrow, ivArrowExchange,
          ivExplain, llBottom, llExchange, llPeriod, stateLayout, tvExchange, tvPeriod, tvRateTitle,
          tvTitle, vBear, vBull);
    }
    // The numeric id is turned into its resource name so the error message names the view instead
    // of printing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
