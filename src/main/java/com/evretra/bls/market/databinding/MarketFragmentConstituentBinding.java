/*
 * Binds the market_fragment_constituent layout, whose root is a BLStateLayout that also serves as
 * the stateLayout field. Inside it, bind looks up an XRecycleView list, a SmartRefreshLayout and a
 * QuoteHeaderTitleWidget in that order. It builds the holder only when all three exist.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.widget.listdataview.XRecycleView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentConstituentBinding implements ViewBinding {
  @NonNull
  private final BLStateLayout rootView;

  @NonNull
  public final XRecycleView dataListView;

  /**
   * Unlike in the chart binding, this SmartRefreshLayout is a child found by id, not the root.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final QuoteHeaderTitleWidget sortTitleBar;

  /**
   * Same object as rootView, so getRoot and stateLayout return one view.
   */
  @NonNull
  public final BLStateLayout stateLayout;

  private MarketFragmentConstituentBinding(@NonNull BLStateLayout rootView,
      @NonNull XRecycleView dataListView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull QuoteHeaderTitleWidget sortTitleBar, @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.smartRefresh = smartRefresh;
    this.sortTitleBar = sortTitleBar;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public BLStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentConstituentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentConstituentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.market_fragment_constituent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentConstituentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.data_list_view;
      XRecycleView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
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

      // Taken from the root without a lookup, so no missing-view check applies. A root of another
      // type fails on this cast with ClassCastException.
      BLStateLayout stateLayout = (BLStateLayout) rootView;

      return new MarketFragmentConstituentBinding((BLStateLayout) rootView, dataListView,
          smartRefresh, sortTitleBar, stateLayout);
    }
    // If data_list_view is present but smartRefresh is absent, id is R.id.smartRefresh when the
    // break fires, and its resource name is the one appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
