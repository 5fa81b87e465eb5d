/*
 * Binds the market_view_contract_basis_risk layout, whose root is a LinearLayout, to twenty-seven
 * typed child fields: a combined chart, an indicator, two state layouts, image views, linear
 * containers and text views. inflate creates the tree and delegates to bind, which searches for
 * every child by ID in the order the fields are declared, and the private constructor stores the
 * results. Unlike the marker binding, no field shares the root object, and cl_contain is searched
 * for like the rest. Any absent child stops binding with an exception naming the first missing ID,
 * so callers get either a complete binding or none.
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
import com.ruffian.library.widget.RConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketViewContractBasisRiskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final RConstraintLayout clContain;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout llBasis;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llContain2;

  @NonNull
  public final LinearLayout llSelectContract;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llSelectUsd;

  @NonNull
  public final BLStateLayout stateChart;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvBasis;

  @NonNull
  public final GoogleTextView tvContract;

  @NonNull
  public final GoogleTextView tvForever;

  @NonNull
  public final GoogleTextView tvForever2;

  @NonNull
  public final GoogleTextView tvForeverPrice;

  @NonNull
  public final GoogleTextView tvPow;

  @NonNull
  public final GoogleTextView tvPow2;

  @NonNull
  public final GoogleTextView tvPowPrice;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUsd;

  /**
   * Reached only from bind. Many parameters share a type, so a swapped argument would still
   * compile but wire the wrong view to a field.
   */
  private MarketViewContractBasisRiskBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart chart, @NonNull RConstraintLayout clContain,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull ImageView ivDetail, @NonNull LinearLayout llBasis, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llContain2,
      @NonNull LinearLayout llSelectContract, @NonNull LinearLayout llSelectTime,
      @NonNull LinearLayout llSelectUsd, @NonNull BLStateLayout stateChart,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvBasis,
      @NonNull GoogleTextView tvContract, @NonNull GoogleTextView tvForever,
      @NonNull GoogleTextView tvForever2, @NonNull GoogleTextView tvForeverPrice,
      @NonNull GoogleTextView tvPow, @NonNull GoogleTextView tvPow2,
      @NonNull GoogleTextView tvPowPrice, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvUsd) {
    this.rootView = rootView;
    this.chart = chart;
    this.clContain = clContain;
    this.indicator = indicator;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivDetail = ivDetail;
    this.llBasis = llBasis;
    this.llBottom = llBottom;
    this.llContain = llContain;
    this.llContain2 = llContain2;
    this.llSelectContract = llSelectContract;
    this.llSelectTime = llSelectTime;
    this.llSelectUsd = llSelectUsd;
    this.stateChart = stateChart;
    this.stateLayout = stateLayout;
    this.tvBasis = tvBasis;
    this.tvContract = tvContract;
    this.tvForever = tvForever;
    this.tvForever2 = tvForever2;
    this.tvForeverPrice = tvForeverPrice;
    this.tvPow = tvPow;
    this.tvPow2 = tvPow2;
    this.tvPowPrice = tvPowPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUsd = tvUsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewContractBasisRiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewContractBasisRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, not by the inflater; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.market_view_contract_basis_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewContractBasisRiskBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup breaks out, it still holds the ID that
    // failed.
    int id;
    missingId: {
      // Lookups run in declaration order. Reordering them changes which ID is reported when
      // several are missing, but not the result when all are present.
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_contain;
      RConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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
      // The result is assigned to the declared type, so a view of an incompatible class under this
      // ID fails with ClassCastException here, during binding.
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ll_basis;
      LinearLayout llBasis = ViewBindings.findChildViewById(rootView, id);
      if (llBasis == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ll_contain2;
      LinearLayout llContain2 = ViewBindings.findChildViewById(rootView, id);
      if (llContain2 == null) {
        break missingId;
      }

      id = R.id.ll_select_contract;
      LinearLayout llSelectContract = ViewBindings.findChildViewById(rootView, id);
      if (llSelectContract == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_select_usd;
      LinearLayout llSelectUsd = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUsd == null) {
        break missingId;
      }

      id = R.id.state_chart;
      // stateChart and stateLayout are both BLStateLayout, and only their IDs tell them apart.
      BLStateLayout stateChart = ViewBindings.findChildViewById(rootView, id);
      if (stateChart == null) {
        break missingId;
      }

      // This resource name is stateLayout as written, not state_layout like the snake-case IDs
      // around it.
      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_basis;
      GoogleTextView tvBasis = ViewBindings.findChildViewById(rootView, id);
      if (tvBasis == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      GoogleTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_forever;
      GoogleTextView tvForever = ViewBindings.findChildViewById(rootView, id);
      if (tvForever == null) {
        break missingId;
      }

      // The resource names tv_forever_2 and tv_pow_2 map to fields without that underscore,
      // tvForever2 and tvPow2.
      id = R.id.tv_forever_2;
      GoogleTextView tvForever2 = ViewBindings.findChildViewById(rootView, id);
      if (tvForever2 == null) {
        break missingId;
      }

      id = R.id.tv_forever_price;
      GoogleTextView tvForeverPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverPrice == null) {
        break missingId;
      }

      id = R.id.tv_pow;
      GoogleTextView tvPow = ViewBindings.findChildViewById(rootView, id);
      if (tvPow == null) {
        break missingId;
      }

      id = R.id.tv_pow_2;
      GoogleTextView tvPow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPow2 == null) {
        break missingId;
      }

      id = R.id.tv_pow_price;
      GoogleTextView tvPowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPowPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      GoogleTextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      // The root cast comes last, so with a root that is not a LinearLayout, all lookups still run
      // first. A missing child is then reported before the ClassCastException this cast would
      // raise.
      return new MarketViewContractBasisRiskBinding((LinearLayout) rootView, chart, clContain,
          indicator, iv1, iv2, iv3, ivDetail, llBasis, llBottom, llContain, llContain2,
          llSelectContract, llSelectTime, llSelectUsd, stateChart, stateLayout, tvBasis, tvContract,
          tvForever, tvForever2, tvForeverPrice, tvPow, tvPow2, tvPowPrice, tvTime, tvTitle, tvUsd);
    }
    // Example: a layout lacking both iv2 and tv_usd breaks at iv2, because it is checked earlier,
    // and the message names only iv2's resource. tv_usd is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
