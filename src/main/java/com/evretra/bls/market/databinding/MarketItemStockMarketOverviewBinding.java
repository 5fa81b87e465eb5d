/*
 * Wraps the market_item_stock_market_overview layout, whose root is itself a MarketOverviewView.
 * No children are looked up. The binding only holds that root, so callers reach the custom view
 * through getRoot().
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.view.MarketOverviewView;

public final class MarketItemStockMarketOverviewBinding implements ViewBinding {
  @NonNull
  private final MarketOverviewView rootView;

  private MarketItemStockMarketOverviewBinding(@NonNull MarketOverviewView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketOverviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockMarketOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockMarketOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the root is returned; it is added to parent manually only on request,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.market_item_stock_market_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockMarketOverviewBinding bind(@NonNull View rootView) {
    // No child lookup exists here that would fail on a null root, and casting null succeeds. This
    // check keeps a binding from ever holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a MarketOverviewView, the cast throws ClassCastException.
    return new MarketItemStockMarketOverviewBinding((MarketOverviewView) rootView);
  }
}
