/*
 * Holds typed references to the chart, image, text, layout and state-layout views of the
 * market_view_contract_count layout, whose root is a LinearLayout. Both inflate overloads inflate
 * that layout and hand its root to bind. bind looks up each child by id in a fixed order and
 * passes them all to the private constructor, so every public field is set once and never null. If
 * any id is absent, bind stops at the first gap and throws a NullPointerException naming it, so no
 * partial binding is returned. getRoot returns the same LinearLayout that bind received.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Instances come only from bind because the constructor is private, so a caller cannot assemble
 * one from views of some other layout.
 */
public final class MarketViewContractCountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSelectCoin;

  @NonNull
  public final LinearLayout llSelectSpot;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvCoin;

  @NonNull
  public final GoogleTextView tvCount;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvLabel;

  @NonNull
  public final GoogleTextView tvSpot;

  @NonNull
  public final GoogleTextView tvTime;

  private MarketViewContractCountBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart chart, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3, @NonNull ImageView ivDetail,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSelectCoin,
      @NonNull LinearLayout llSelectSpot, @NonNull LinearLayout llSelectTime,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvCoin,
      @NonNull GoogleTextView tvCount, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvLabel, @NonNull GoogleTextView tvSpot, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.chart = chart;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivDetail = ivDetail;
    this.llBottom = llBottom;
    this.llSelectCoin = llSelectCoin;
    this.llSelectSpot = llSelectSpot;
    this.llSelectTime = llSelectTime;
    this.stateLayout = stateLayout;
    this.tvCoin = tvCoin;
    this.tvCount = tvCount;
    this.tvCurrency = tvCurrency;
    this.tvLabel = tvLabel;
    this.tvSpot = tvSpot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy: with no parent, no container layout params are applied to the
   * root and nothing is attached.
   */
  @NonNull
  public static MarketViewContractCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewContractCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Passing true would
    // return parent instead, and bind would then search the wrong view. The parent is still passed
    // so that its layout params are applied to the root.
    View root = inflater.inflate(R.layout.market_view_contract_count, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewContractCountBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup leaves this labelled block on null. Reaching the return inside means all sixteen
    // children were found.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches below rootView, not rootView itself. Its result is assigned to
      // the declared type, so a view with this id but another class fails with ClassCastException
      // rather than taking the missing-id path.
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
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

      id = R.id.ll_select_coin;
      LinearLayout llSelectCoin = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCoin == null) {
        break missingId;
      }

      id = R.id.ll_select_spot;
      LinearLayout llSelectSpot = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSpot == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      GoogleTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_count;
      GoogleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_label;
      GoogleTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      GoogleTextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new MarketViewContractCountBinding((LinearLayout) rootView, chart, iv1, iv2, iv3,
          ivDetail, llBottom, llSelectCoin, llSelectSpot, llSelectTime, stateLayout, tvCoin, tvCount,
          tvCurrency, tvLabel, tvSpot, tvTime);
    }
    // Example: if chart through tvLabel are found but tv_spot is missing, id equals R.id.tv_spot
    // at the break, and the message ends with that resource's full name in the form
    // package:id/tv_spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
