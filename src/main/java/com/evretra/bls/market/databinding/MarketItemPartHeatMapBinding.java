/*
 * Gives a typed handle to a layout whose root is a MarketHeatMapView and which has no bound
 * children. inflate loads the layout and passes it to bind, which only null-checks and casts the
 * root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.view.MarketHeatMapView;

public final class MarketItemPartHeatMapBinding implements ViewBinding {
  @NonNull
  private final MarketHeatMapView rootView;

  private MarketItemPartHeatMapBinding(@NonNull MarketHeatMapView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketHeatMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemPartHeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemPartHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_part_heat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemPartHeatMapBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so a null root is the only case reported by name
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new MarketItemPartHeatMapBinding((MarketHeatMapView) rootView);
  }
}
