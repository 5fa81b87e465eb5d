/*
 * Binds market_item_all_stock, a layout whose root is itself a MarketAllStockListView. The binding
 * holds only that root, looks up no children, and callers reach the list view through getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.view.MarketAllStockListView;

public final class MarketItemAllStockBinding implements ViewBinding {
  @NonNull
  private final MarketAllStockListView rootView;

  private MarketItemAllStockBinding(@NonNull MarketAllStockListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketAllStockListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAllStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAllStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same result as attaching
    // during inflation, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.market_item_all_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAllStockBinding bind(@NonNull View rootView) {
    // The null check is the only guard on the root. A view of any other class fails the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MarketItemAllStockBinding((MarketAllStockListView) rootView);
  }
}
