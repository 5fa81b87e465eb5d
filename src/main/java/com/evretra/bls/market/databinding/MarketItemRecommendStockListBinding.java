/*
 * Binds the market_item_recommend_stock_list layout, a FrameLayout root holding one
 * MarketIndexListView, to the stockListView field. The inflate overloads inflate the layout into
 * an optional parent and then call bind, which finds the single child by id. If that child is
 * missing, bind throws with its resource name and builds no binding.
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
import com.evretra.bls.market.marketmain.stock.view.MarketIndexListView;

public final class MarketItemRecommendStockListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarketIndexListView stockListView;

  private MarketItemRecommendStockListBinding(@NonNull FrameLayout rootView,
      @NonNull MarketIndexListView stockListView) {
    this.rootView = rootView;
    this.stockListView = stockListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemRecommendStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemRecommendStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so the inflater only uses parent for layout
    // params, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_recommend_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemRecommendStockListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a miss always reports stock_list_view, and the FrameLayout cast
      // below is reached only after the list view is found.
      id = R.id.stock_list_view;
      MarketIndexListView stockListView = ViewBindings.findChildViewById(rootView, id);
      if (stockListView == null) {
        break missingId;
      }

      return new MarketItemRecommendStockListBinding((FrameLayout) rootView, stockListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
