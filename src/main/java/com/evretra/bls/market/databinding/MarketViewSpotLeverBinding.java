/*
 * Wraps the market_view_spot_lever layout, a LinearLayout root holding a line chart, a state
 * layout, image views and text views, and exposes each required child as a final field. Both
 * inflate overloads inflate the layout and hand its root to bind. bind resolves every child by ID
 * in a fixed order and builds the instance only after all of them resolve. The first child not
 * found ends binding with a NullPointerException carrying that child's resource name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.github.mikephil.charting.charts.LineChart;

public final class MarketViewSpotLeverBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView iv1;

  public final AppCompatImageView iv2;

  public final ImageView ivDetail;

  public final LineChart lineChart;

  public final LinearLayout llSelectBtcTop;

  public final LinearLayout llSelectTimeTop;

  public final BLStateLayout stateLayout;

  public final GoogleTextView tvExchange;

  public final GoogleTextView tvTimeTop;

  public final GoogleTextView tvTitle;

  private MarketViewSpotLeverBinding(LinearLayout rootView, AppCompatImageView iv1,
      AppCompatImageView iv2, ImageView ivDetail, LineChart lineChart, LinearLayout llSelectBtcTop,
      LinearLayout llSelectTimeTop, BLStateLayout stateLayout, GoogleTextView tvExchange,
      GoogleTextView tvTimeTop, GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivDetail = ivDetail;
    this.lineChart = lineChart;
    this.llSelectBtcTop = llSelectBtcTop;
    this.llSelectTimeTop = llSelectTimeTop;
    this.stateLayout = stateLayout;
    this.tvExchange = tvExchange;
    this.tvTimeTop = tvTimeTop;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MarketViewSpotLeverBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static MarketViewSpotLeverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent. bind must see the layout's own root to cast it and search it.
    View root = inflater.inflate(R.layout.market_view_spot_lever, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The single-argument overload never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarketViewSpotLeverBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so when control leaves the block, id
    // names the view that was missing. The lookups run in order from iv1 to tv_title.
    missingId: {
      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_select_btc_top;
      LinearLayout llSelectBtcTop = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBtcTop == null) {
        break missingId;
      }

      id = R.id.ll_select_time_top;
      LinearLayout llSelectTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTimeTop == null) {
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

      id = R.id.tv_time_top;
      GoogleTextView tvTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new MarketViewSpotLeverBinding((LinearLayout) rootView, iv1, iv2, ivDetail, lineChart,
          llSelectBtcTop, llSelectTimeTop, stateLayout, tvExchange, tvTimeTop, tvTitle);
    }
    // For example, a layout lacking line_chart leaves id at R.id.line_chart, and getResourceName
    // turns it into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
