/*
 * Wraps the market_view_spot_buy layout, whose root is a LinearLayout holding a bar chart, a state
 * layout, image views and text views, and exposes each required child as a final field. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing root to
 * bind. Both paths end in bind, which looks up every child by ID and calls the private constructor
 * only when all of them are found. A missing child stops construction with a NullPointerException
 * naming that child's resource, so a returned instance never holds a null view.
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
import com.github.mikephil.charting.charts.BarChart;

public final class MarketViewSpotBuyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final BarChart barChart;

  public final AppCompatImageView iv1;

  public final AppCompatImageView iv2;

  public final ImageView ivDetail;

  public final LinearLayout llBottom;

  public final LinearLayout llSelectBtcBottom;

  public final LinearLayout llSelectTimeBottom;

  public final BLStateLayout stateLayout;

  public final GoogleTextView tvCount;

  public final GoogleTextView tvExchange;

  public final GoogleTextView tvTimeBottom;

  private MarketViewSpotBuyBinding(LinearLayout rootView, BarChart barChart,
      AppCompatImageView iv1, AppCompatImageView iv2, ImageView ivDetail, LinearLayout llBottom,
      LinearLayout llSelectBtcBottom, LinearLayout llSelectTimeBottom, BLStateLayout stateLayout,
      GoogleTextView tvCount, GoogleTextView tvExchange, GoogleTextView tvTimeBottom) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivDetail = ivDetail;
    this.llBottom = llBottom;
    this.llSelectBtcBottom = llSelectBtcBottom;
    this.llSelectTimeBottom = llSelectTimeBottom;
    this.stateLayout = stateLayout;
    this.tvCount = tvCount;
    this.tvExchange = tvExchange;
    this.tvTimeBottom = tvTimeBottom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MarketViewSpotBuyBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static MarketViewSpotBuyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Attaching is done by hand below, so that bind receives the layout root.
    View root = inflater.inflate(R.layout.market_view_spot_buy, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarketViewSpotBuyBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path after it. Since
    // id is reassigned before each lookup, it always holds the ID that was last tried.
    missingId: {
      id = R.id.bar_chart;
      // Each lookup searches rootView's children. The first null result breaks out, and the views
      // after it are not searched.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_select_btc_bottom;
      LinearLayout llSelectBtcBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBtcBottom == null) {
        break missingId;
      }

      id = R.id.ll_select_time_bottom;
      LinearLayout llSelectTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTimeBottom == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      GoogleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      GoogleTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_time_bottom;
      GoogleTextView tvTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBottom == null) {
        break missingId;
      }

      return new MarketViewSpotBuyBinding((LinearLayout) rootView, barChart, iv1, iv2, ivDetail,
          llBottom, llSelectBtcBottom, llSelectTimeBottom, stateLayout, tvCount, tvExchange,
          tvTimeBottom);
    }
    // Reached only through a break. For example, if iv_detail is missing, id still holds
    // R.id.iv_detail, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
