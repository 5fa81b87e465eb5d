/*
 * Wraps the inflated market_fragment_h5_chart layout, whose root is a TouchFrameLayout that serves
 * both as the binding root and as webViewParent. Callers either use one of the two inflate
 * methods, which create the view tree and then call bind, or pass an already inflated view
 * straight to bind.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.chart_h5.chart.TouchFrameLayout;

/**
 * View Binding for the market_fragment_h5_chart layout.
 */
public final class MarketFragmentH5ChartBinding implements ViewBinding {
  @NonNull
  private final TouchFrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final TouchFrameLayout webViewParent;

  private MarketFragmentH5ChartBinding(@NonNull TouchFrameLayout rootView,
      @NonNull TouchFrameLayout webViewParent) {
    this.rootView = rootView;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public TouchFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentH5ChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentH5ChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is added by hand below only when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.market_fragment_h5_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentH5ChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a TouchFrameLayout.
    TouchFrameLayout webViewParent = (TouchFrameLayout) rootView;

    return new MarketFragmentH5ChartBinding((TouchFrameLayout) rootView, webViewParent);
  }
}
