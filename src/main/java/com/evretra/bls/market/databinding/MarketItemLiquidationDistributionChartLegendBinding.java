/*
 * Wraps the market_item_liquidation_distribution_chart_legend layout in a typed holder. inflate
 * builds the view tree, bind finds the tv_title and v_circle children by ID, and the private
 * constructor stores them with the root. Both inflate overloads end in bind, so every instance
 * comes from a successful lookup and all its fields are non-null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RView;

public final class MarketItemLiquidationDistributionChartLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final RView vCircle;

  private MarketItemLiquidationDistributionChartLegendBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvTitle, @NonNull RView vCircle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vCircle = vCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemLiquidationDistributionChartLegendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemLiquidationDistributionChartLegendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater take layout params from it
    // without adding the view. Attaching is done separately below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.market_item_liquidation_distribution_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemLiquidationDistributionChartLegendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_circle;
      RView vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      // The cast expects the bound view to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new MarketItemLiquidationDistributionChartLegendBinding((LinearLayout) rootView,
          tvTitle, vCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
