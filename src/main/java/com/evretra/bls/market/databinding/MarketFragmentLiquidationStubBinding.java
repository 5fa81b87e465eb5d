/*
 * Binds the liquidation screen layout, whose root is a refresh layout, to typed fields. The
 * inflate methods load the layout without attaching it and then hand the root to bind. bind looks
 * up the scroll view and three liquidation views by id under that root. It reuses the root itself
 * as the refresh layout, so getRoot and smartRefresh return the same object. A missing child makes
 * bind throw with the id's resource name.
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
import com.evretra.bls.market.cryptocurrency.view.LiquidationDistributionView;
import com.evretra.bls.market.cryptocurrency.view.LiquidationHistoryView;
import com.evretra.bls.market.cryptocurrency.view.RealTimeLiquidationView;
import com.evretra.bls.uilib.widget.StickyScrollView;
import com.galvenia.common.ui.widget.StlSmartRefreshLayout;

public final class MarketFragmentLiquidationStubBinding implements ViewBinding {
  @NonNull
  private final StlSmartRefreshLayout rootView;

  @NonNull
  public final StickyScrollView scroll;

  /**
   * Holds the same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final StlSmartRefreshLayout smartRefresh;

  @NonNull
  public final LiquidationDistributionView vDistribution;

  @NonNull
  public final LiquidationHistoryView vHistory;

  @NonNull
  public final RealTimeLiquidationView vRealTime;

  private MarketFragmentLiquidationStubBinding(@NonNull StlSmartRefreshLayout rootView,
      @NonNull StickyScrollView scroll, @NonNull StlSmartRefreshLayout smartRefresh,
      @NonNull LiquidationDistributionView vDistribution,
      @NonNull LiquidationHistoryView vHistory, @NonNull RealTimeLiquidationView vRealTime) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.smartRefresh = smartRefresh;
    this.vDistribution = vDistribution;
    this.vHistory = vHistory;
    this.vRealTime = vRealTime;
  }

  @Override
  @NonNull
  public StlSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentLiquidationStubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentLiquidationStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even with a parent, so that attachment happens once, below. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.market_fragment_liquidation_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentLiquidationStubBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.scroll;
      StickyScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root of any other type throws
      // ClassCastException.
      StlSmartRefreshLayout smartRefresh = (StlSmartRefreshLayout) rootView;

      id = R.id.v_distribution;
      LiquidationDistributionView vDistribution = ViewBindings.findChildViewById(rootView, id);
      if (vDistribution == null) {
        break missingId;
      }

      id = R.id.v_history;
      LiquidationHistoryView vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      id = R.id.v_real_time;
      RealTimeLiquidationView vRealTime = ViewBindings.findChildViewById(rootView, id);
      if (vRealTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new MarketFragmentLiquidationStubBinding((StlSmartRefreshLayout) rootView, scroll,
          smartRefresh, vDistribution, vHistory, vRealTime);
    }
    // Reached only through a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
