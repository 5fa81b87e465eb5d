/*
 * Attaches the market_view_stock_quote_list layout to a required parent and binds its
 * StockQuoteListHeader and RecyclerView. The parent becomes the binding root, so callers get back
 * the container they passed in.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.stock.StockQuoteListHeader;

public final class MarketViewStockQuoteListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StockQuoteListHeader header;

  @NonNull
  public final RecyclerView rvStock;

  private MarketViewStockQuoteListBinding(@NonNull View rootView,
      @NonNull StockQuoteListHeader header, @NonNull RecyclerView rvStock) {
    this.rootView = rootView;
    this.header = header;
    this.rvStock = rvStock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewStockQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is discarded because, with a non-null parent, inflate attaches to it and
    // returns parent, which is what bind needs.
    inflater.inflate(R.layout.market_view_stock_quote_list, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewStockQuoteListBinding bind(@NonNull View rootView) {
    int id;
    // header is looked up before rv_stock, so if both are missing the exception names header.
    missingId: {
      id = R.id.header;
      StockQuoteListHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      // rootView is kept uncast, so any container type holding both IDs can be bound.
      return new MarketViewStockQuoteListBinding(rootView, header, rvStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
