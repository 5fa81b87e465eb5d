/*
 * Gives typed access to the three children of market_view_refresh_stock_quote_list: a quote-list
 * header, a RecyclerView and a SmartRefreshLayout. inflate puts the layout's views into the given
 * parent and binds against that parent. bind checks header, rvStock and smartRefresh in that order
 * and throws a NullPointerException naming the first one missing.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds market_view_refresh_stock_quote_list, a &lt;merge&gt; layout: its views are added straight to the parent passed to inflate,
 * and that parent is the root returned by getRoot().
 */
public final class MarketViewRefreshStockQuoteListBinding implements ViewBinding {
  /**
   * The parent used by inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StockQuoteListHeader header;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private MarketViewRefreshStockQuoteListBinding(@NonNull View rootView,
      @NonNull StockQuoteListHeader header, @NonNull RecyclerView rvStock,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.header = header;
    this.rvStock = rvStock;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewRefreshStockQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, as the views need a container to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the views to parent and discards the return value; bind looks them up on parent.
    inflater.inflate(R.layout.market_view_refresh_stock_quote_list, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewRefreshStockQuoteListBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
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

      id = R.id.smart_refresh;
      // If header and rvStock exist but this one does not, the exception names smart_refresh.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new MarketViewRefreshStockQuoteListBinding(rootView, header, rvStock, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
