/*
 * Binds the market_fragment_f10_finance_detail layout, rooted at a ConstraintLayout, to three
 * typed fields: a refresh container, a table view and a tab selector. inflate builds the tree and
 * passes its root to bind. bind finds smartRefresh, table and v_tab in that order, and throws on
 * the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.market.detailf10.template.table.MarketF10TableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentF10FinanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MarketF10TableView table;

  @NonNull
  public final TabSelectView vTab;

  private MarketFragmentF10FinanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull MarketF10TableView table,
      @NonNull TabSelectView vTab) {
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.table = table;
    this.vTab = vTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentF10FinanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentF10FinanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new layout's root, so bind gets this view even when
    // a parent is given; a non-null parent is still used for the layout params.
    View root = inflater.inflate(R.layout.market_fragment_f10_finance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentF10FinanceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.smartRefresh;
      // findChildViewById searches only the descendants of rootView, so each id must sit below the
      // root; the root itself is never matched.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.table;
      MarketF10TableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.v_tab;
      TabSelectView vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all three lookups succeed, so a root of
      // another type throws ClassCastException, not the missing-view exception.
      return new MarketFragmentF10FinanceDetailBinding((ConstraintLayout) rootView, smartRefresh,
          table, vTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, for example one ending in
    // id/table when smartRefresh was found but table was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
