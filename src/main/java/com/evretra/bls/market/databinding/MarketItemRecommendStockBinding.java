/*
 * Wraps the market_item_recommend_stock layout, whose root is itself a MarketIndexView with no
 * bound children. The inflate overloads inflate it and pass the result to bind, which only checks
 * for null and casts.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.view.MarketIndexView;

public final class MarketItemRecommendStockBinding implements ViewBinding {
  @NonNull
  private final MarketIndexView rootView;

  private MarketItemRecommendStockBinding(@NonNull MarketIndexView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketIndexView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemRecommendStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemRecommendStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_recommend_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemRecommendStockBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected by name, and a
    // root of any other type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarketItemRecommendStockBinding((MarketIndexView) rootView);
  }
}
