/*
 * Gives typed access to the market_chart_empty layout: a FrameLayout root holding one
 * GoogleTextView with id tv_abnormal. With only one required view, bind checks it directly instead
 * of using a labeled block.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketChartEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private MarketChartEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketChartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketChartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets bind see the FrameLayout root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_chart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketChartEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.tv_abnormal;
    GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
    if (tvAbnormal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // tv_abnormal is the only id this binding can report as missing.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; any other type throws ClassCastException here, after the
    // lookup has succeeded.
    return new MarketChartEmptyBinding((FrameLayout) rootView, tvAbnormal);
  }
}
