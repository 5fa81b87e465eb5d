/*
 * Gives typed access to the all-stock layout: an action bar frame, a tab selector, a
 * pull-to-refresh layout and a stock quote list under a LinearLayout root. Instances come only
 * through bind, reached either directly or through inflate, so all four child fields are non-null
 * once the object is constructed.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.market.widget.stock.StockQuoteListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityAllStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final StockQuoteListView dataListIew;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabSelectView tabView;

  private MarketActivityAllStockBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull StockQuoteListView dataListIew,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabSelectView tabView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.dataListIew = dataListIew;
    this.smartRefresh = smartRefresh;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityAllStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityAllStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_all_stock, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityAllStockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, and a null result jumps past the return
    // so the throw below can name exactly that ID. The checks run in the order action_bar,
    // data_list_iew, smartRefresh, tab_view, and the first absent view is the one reported.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.data_list_iew;
      StockQuoteListView dataListIew = ViewBindings.findChildViewById(rootView, id);
      if (dataListIew == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabSelectView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one. If it is not, a
      // ClassCastException is thrown here.
      return new MarketActivityAllStockBinding((LinearLayout) rootView, actionBar, dataListIew,
          smartRefresh, tabView);
    }
    // Converts the numeric ID to its resource name, in the form package:id/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
