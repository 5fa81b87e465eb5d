/*
 * Inflates or attaches the market_activity_finance_report_detail layout and exposes twelve typed
 * child views: three anchor texts, the action bar frame, a table header, a filter icon and text,
 * two linear containers, a horizontal scroller, a refresh container and a RecyclerView. Either
 * inflate overload hands the fresh root to bind. bind resolves every child by id before anything
 * is constructed, so a holder either has all twelve references or is never created. A missing
 * child ends binding with a NullPointerException carrying the resource name of the first id that
 * failed.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.TableHeaderTitle;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Immutable holder: every reference is fixed at construction, so a view removed from the layout
 * later is still referenced here.
 */
public final class MarketActivityFinanceReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three anchor texts share one type, so only their names and lookup ids tell them apart.
   */
  @NonNull
  public final GoogleTextView anchorBalanceSheet;

  @NonNull
  public final GoogleTextView anchorCashFlow;

  @NonNull
  public final GoogleTextView anchorProfit;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final TableHeaderTitle headerTitle;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final XHorizontalScrollView scrollerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView table;

  @NonNull
  public final GoogleTextView tvFilter;

  /**
   * Takes the root plus twelve views in the same order as the fields and the lookups in bind.
   * Several parameters share a type (three GoogleTextViews, two LinearLayouts), so a reordered
   * call would compile and silently bind the wrong widgets.
   */
  private MarketActivityFinanceReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView anchorBalanceSheet, @NonNull GoogleTextView anchorCashFlow,
      @NonNull GoogleTextView anchorProfit, @NonNull FrameLayout flActionbar,
      @NonNull TableHeaderTitle headerTitle, @NonNull AppCompatImageView ivFilter,
      @NonNull LinearLayout llAnchor, @NonNull LinearLayout llList,
      @NonNull XHorizontalScrollView scrollerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull RecyclerView table, @NonNull GoogleTextView tvFilter) {
    this.rootView = rootView;
    this.anchorBalanceSheet = anchorBalanceSheet;
    this.anchorCashFlow = anchorCashFlow;
    this.anchorProfit = anchorProfit;
    this.flActionbar = flActionbar;
    this.headerTitle = headerTitle;
    this.ivFilter = ivFilter;
    this.llAnchor = llAnchor;
    this.llList = llList;
    this.scrollerView = scrollerView;
    this.smartRefresh = smartRefresh;
    this.table = table;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityFinanceReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, which also means the inflated root carries no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityFinanceReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's root that bind
    // expects; if attachToParent is true, parent must not be null since addView is called on it.
    View root = inflater.inflate(R.layout.market_activity_finance_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityFinanceReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // Twelve guarded lookups run in a fixed order, and each break leaves id naming the view that
    // failed. For example, if the three anchors and fl_actionbar resolve but header_title does
    // not, the message reports the header_title id and later views are never searched.
    missingId: {
      id = R.id.anchor_balance_sheet;
      GoogleTextView anchorBalanceSheet = ViewBindings.findChildViewById(rootView, id);
      if (anchorBalanceSheet == null) {
        break missingId;
      }

      id = R.id.anchor_cash_flow;
      GoogleTextView anchorCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (anchorCashFlow == null) {
        break missingId;
      }

      id = R.id.anchor_profit;
      GoogleTextView anchorProfit = ViewBindings.findChildViewById(rootView, id);
      if (anchorProfit == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.header_title;
      TableHeaderTitle headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_anchor;
      LinearLayout llAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.scroller_view;
      XHorizontalScrollView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      // The same smartRefresh id is used in other layouts; the search is confined to this
      // rootView, so it cannot pick up a view from another screen.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.table;
      RecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new MarketActivityFinanceReportDetailBinding((ConstraintLayout) rootView,
          anchorBalanceSheet, anchorCashFlow, anchorProfit, flActionbar, headerTitle, ivFilter,
          llAnchor, llList, scrollerView, smartRefresh, table, tvFilter);
    }
    // Converts the stored numeric id into its full resource name so the exception shows a readable
    // identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
