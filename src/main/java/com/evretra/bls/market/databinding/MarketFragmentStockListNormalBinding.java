/*
 * Binds the market_fragment_stock_list_normal layout. inflate creates the view tree and passes its
 * root to bind. bind finds five required children by id: an XRecycleView, a SmartRefreshLayout, a
 * sort title bar, a BLStateLayout and a TabSelectView. It wraps them with the LinearLayout root in
 * an object whose fields are all final. bind also works on an already inflated tree of the same
 * layout, and a missing id aborts binding with an exception that names it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.widget.listdataview.XRecycleView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentStockListNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecycleView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final QuoteHeaderTitleWidget sortTitleBar;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final TabSelectView tabCategory;

  /**
   * Only called from bind, after all five lookups returned non-null views.
   */
  private MarketFragmentStockListNormalBinding(@NonNull LinearLayout rootView,
      @NonNull XRecycleView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull QuoteHeaderTitleWidget sortTitleBar, @NonNull BLStateLayout stateLayout,
      @NonNull TabSelectView tabCategory) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.sortTitleBar = sortTitleBar;
    this.stateLayout = stateLayout;
    this.tabCategory = tabCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentStockListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentStockListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root that bind expects;
    // parent only supplies the root's LayoutParams here.
    View root = inflater.inflate(R.layout.market_fragment_stock_list_normal, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentStockListNormalBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below reports the first missing id in lookup order.
    int id;
    missingId: {
      id = R.id.recyclerView;
      XRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.sortTitleBar;
      QuoteHeaderTitleWidget sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabSelectView tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new MarketFragmentStockListNormalBinding((LinearLayout) rootView, recyclerView,
          smartRefresh, sortTitleBar, stateLayout, tabCategory);
    }
    // If smartRefresh is absent, lookups stop there and the message names smartRefresh, not later
    // ids such as stateLayout even if they are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
