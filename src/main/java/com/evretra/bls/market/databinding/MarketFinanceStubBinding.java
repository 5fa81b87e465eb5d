/*
 * Binds a scrolling layout whose SmartRefreshLayout root holds a NestedScrollView and several
 * custom report views. These are three ReportFromView instances, a KeyIndicatorsView and a
 * CompositionInfoView. The inflate overloads load market_finance_stub and pass the root to bind.
 * bind collects the children by ID and exposes the root a second time as smartRefresh. If any
 * child is absent it throws a NullPointerException naming the first missing ID in lookup order.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.colunm.CompositionInfoView;
import com.evretra.bls.market.detail.main.v2.view.finance.KeyIndicatorsView;
import com.evretra.bls.market.detail.main.v2.view.finance.ReportFromView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class MarketFinanceStubBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * balanceSheetReport, cashFlowReport and profitReport share the ReportFromView type, so only
   * their IDs tell them apart.
   */
  @NonNull
  public final ReportFromView balanceSheetReport;

  @NonNull
  public final ReportFromView cashFlowReport;

  @NonNull
  public final KeyIndicatorsView keyIndicator;

  @NonNull
  public final NestedScrollView nestsScrollView;

  @NonNull
  public final ReportFromView profitReport;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CompositionInfoView vInfoComposition;

  private MarketFinanceStubBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ReportFromView balanceSheetReport, @NonNull ReportFromView cashFlowReport,
      @NonNull KeyIndicatorsView keyIndicator, @NonNull NestedScrollView nestsScrollView,
      @NonNull ReportFromView profitReport, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CompositionInfoView vInfoComposition) {
    this.rootView = rootView;
    this.balanceSheetReport = balanceSheetReport;
    this.cashFlowReport = cashFlowReport;
    this.keyIndicator = keyIndicator;
    this.nestsScrollView = nestsScrollView;
    this.profitReport = profitReport;
    this.smartRefresh = smartRefresh;
    this.vInfoComposition = vInfoComposition;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFinanceStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFinanceStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens in addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_finance_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFinanceStubBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves the failing ID there
    // for the error after the block.
    missingId: {
      // The three ReportFromView fields are filled by separate IDs; swapping two IDs in the layout
      // would silently swap the fields, since the type check cannot tell them apart.
      id = R.id.balanceSheetReport;
      ReportFromView balanceSheetReport = ViewBindings.findChildViewById(rootView, id);
      if (balanceSheetReport == null) {
        break missingId;
      }

      id = R.id.cashFlowReport;
      ReportFromView cashFlowReport = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowReport == null) {
        break missingId;
      }

      id = R.id.key_indicator;
      KeyIndicatorsView keyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (keyIndicator == null) {
        break missingId;
      }

      id = R.id.nestsScrollView;
      NestedScrollView nestsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestsScrollView == null) {
        break missingId;
      }

      id = R.id.profitReport;
      ReportFromView profitReport = ViewBindings.findChildViewById(rootView, id);
      if (profitReport == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id; a root that is not a
      // SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // v_info_composition is the last lookup, so a missing composition view is reported only when
      // every earlier ID was found.
      id = R.id.v_info_composition;
      CompositionInfoView vInfoComposition = ViewBindings.findChildViewById(rootView, id);
      if (vInfoComposition == null) {
        break missingId;
      }

      // The root is passed both as rootView and as smartRefresh.
      return new MarketFinanceStubBinding((SmartRefreshLayout) rootView, balanceSheetReport,
          cashFlowReport, keyIndicator, nestsScrollView, profitReport, smartRefresh,
          vInfoComposition);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
