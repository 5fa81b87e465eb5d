/*
 * Wraps the market_item_hot_stock layout, whose root must itself be a HotStockListView and is the
 * only bound view. Both inflate overloads build the tree and pass it to bind. bind rejects a null
 * root and casts it, with no child lookups. A mismatched root type surfaces as ClassCastException.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.hot_list.HotStockListView;

public final class MarketItemHotStockBinding implements ViewBinding {
  @NonNull
  private final HotStockListView rootView;

  private MarketItemHotStockBinding(@NonNull HotStockListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HotStockListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Attaching happens below, which
    // is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.market_item_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHotStockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarketItemHotStockBinding((HotStockListView) rootView);
  }
}
