/*
 * Holds typed references to the views of the market_activity_stock_list_detail layout: a
 * ConstraintLayout root with a NestedScrollableHost, a TableRecyclerView, a plain RecyclerView and
 * a SmartRefreshLayout. Both inflate methods end in bind, which looks up the four children by id
 * and builds the binding only when all are present.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.NestedScrollableHost;
import com.evretra.bls.uilib.widget.table.TableRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityStockListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost nshSort;

  /**
   * Declared as TableRecyclerView, so the view under rv_content must be that class or a subclass,
   * not a plain RecyclerView, or the assignment in bind throws.
   */
  @NonNull
  public final TableRecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSortType;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private MarketActivityStockListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost nshSort, @NonNull TableRecyclerView rvContent,
      @NonNull RecyclerView rvSortType, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.nshSort = nshSort;
    this.rvContent = rvContent;
    this.rvSortType = rvSortType;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityStockListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityStockListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs, even when
    // parent is given.
    View root = inflater.inflate(R.layout.market_activity_stock_list_detail, parent, false);
    // Requires a non-null parent; addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityStockListDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    // Order sets which id is reported: with nsh_sort and srl_refresh both absent, nsh_sort is
    // named.
    missingId: {
      id = R.id.nsh_sort;
      NestedScrollableHost nshSort = ViewBindings.findChildViewById(rootView, id);
      if (nshSort == null) {
        break missingId;
      }

      id = R.id.rv_content;
      TableRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_sort_type;
      RecyclerView rvSortType = ViewBindings.findChildViewById(rootView, id);
      if (rvSortType == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Only reached with all four children found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new MarketActivityStockListDetailBinding((ConstraintLayout) rootView, nshSort,
          rvContent, rvSortType, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
