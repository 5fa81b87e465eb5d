/*
 * Binds market_include_detail_chart, a LinearLayout holding a chart surface and a chart_layout
 * container. Besides standalone inflation, MarketIncludeDetailContentBinding calls bind on an
 * included view, so these required IDs and this root type also constrain that outer layout.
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
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

public final class MarketIncludeDetailChartBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so wherever this layout is included, the included view
   * must also be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySciChartSurface chart;

  @NonNull
  public final LinearLayout chartLayout;

  private MarketIncludeDetailChartBinding(@NonNull LinearLayout rootView,
      @NonNull MySciChartSurface chart, @NonNull LinearLayout chartLayout) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartLayout = chartLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the explicit addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.market_include_detail_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeDetailChartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.chart;
      MySciChartSurface chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Checked only after chart was found, so a layout missing both reports chart.
      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      return new MarketIncludeDetailChartBinding((LinearLayout) rootView, chart, chartLayout);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
