/*
 * Binds the single CombinedChart of the market_view_morphology layout; inflate attaches the layout
 * to the given parent and binds that parent, which becomes the root returned by getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.github.mikephil.charting.charts.CombinedChart;

public final class MarketViewMorphologyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CombinedChart chart;

  private MarketViewMorphologyBinding(@NonNull View rootView, @NonNull CombinedChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewMorphologyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_morphology, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewMorphologyBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labelled block breaks only when chart is absent, and id
    // then holds R.id.chart for the error message.
    missingId: {
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new MarketViewMorphologyBinding(rootView, chart);
    }
    // The message reports the resource name of chart, the only ID this binding can find missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
