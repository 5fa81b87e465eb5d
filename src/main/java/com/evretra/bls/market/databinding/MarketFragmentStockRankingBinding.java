/*
 * Inflates a ranking screen layout with a refreshable stock list and a state layout, both
 * required. inflate builds the root, may add it to a parent, then calls bind. bind looks up each
 * child beneath the root in order and throws naming the first one missing.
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
import com.evretra.bls.market.widget.stock.SmartRefreshStockQuoteListView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

/**
 * Binds market_fragment_stock_ranking, whose root must be a ConstraintLayout.
 */
public final class MarketFragmentStockRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshStockQuoteListView dataListView;

  @NonNull
  public final BLStateLayout stateLayout;

  private MarketFragmentStockRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshStockQuoteListView dataListView, @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentStockRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentStockRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only the generated layout params. Attachment
    // follows from the flag.
    View root = inflater.inflate(R.layout.market_fragment_stock_ranking, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentStockRankingBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // data_list_view is checked before state_layout. When both are missing, the exception names
      // data_list_view.
      id = R.id.data_list_view;
      SmartRefreshStockQuoteListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Built only after both children are found. The cast then requires a ConstraintLayout root.
      return new MarketFragmentStockRankingBinding((ConstraintLayout) rootView, dataListView,
          stateLayout);
    }
    // The break leaves the failing child's id in id, and getResourceName turns it into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
