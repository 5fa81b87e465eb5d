/*
 * Wraps the market_view_f10_report layout so callers reach its chart, filter, title, tab and
 * legend views through typed fields. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves nine required children in a fixed order and constructs the binding
 * only when all of them are present. The legend child is exposed as a nested
 * MarketFinanceChartLegendBinding rather than as a view.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.CombinedChart;

public final class MarketViewF10ReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final MirrorImageView ivReportArrow;

  /**
   * Not a view but a nested binding over the legend child, built in bind from that child before
   * the remaining ids are checked.
   */
  @NonNull
  public final MarketFinanceChartLegendBinding legend;

  @NonNull
  public final TabSelectView selectTab;

  @NonNull
  public final GoogleTextView tvFilter;

  @NonNull
  public final GoogleTextView tvReportTitle;

  @NonNull
  public final ConstraintLayout vFilter;

  private MarketViewF10ReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart chart, @NonNull FrameLayout flChart,
      @NonNull AppCompatImageView ivFilter, @NonNull MirrorImageView ivReportArrow,
      @NonNull MarketFinanceChartLegendBinding legend, @NonNull TabSelectView selectTab,
      @NonNull GoogleTextView tvFilter, @NonNull GoogleTextView tvReportTitle,
      @NonNull ConstraintLayout vFilter) {
    this.rootView = rootView;
    this.chart = chart;
    this.flChart = flChart;
    this.ivFilter = ivFilter;
    this.ivReportArrow = ivReportArrow;
    this.legend = legend;
    this.selectTab = selectTab;
    this.tvFilter = tvFilter;
    this.tvReportTitle = tvReportTitle;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens in the next step, so bind receives the layout's own root rather than the parent.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.market_view_f10_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10ReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming exactly the view
    // that was not found. Later lookups are skipped, so when several views are missing only the
    // first in this order is reported.
    missingId: {
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_report_arrow;
      MirrorImageView ivReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReportArrow == null) {
        break missingId;
      }

      id = R.id.legend;
      // Looked up as a plain View because only its subtree matters here; the nested bind wraps it
      // before select_tab is searched.
      View legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }
      MarketFinanceChartLegendBinding binding_legend = MarketFinanceChartLegendBinding.bind(legend);

      id = R.id.select_tab;
      TabSelectView selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      GoogleTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.v_filter;
      ConstraintLayout vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the root passed to bind to be a
      // ConstraintLayout, otherwise a ClassCastException follows even though every child was
      // found.
      return new MarketViewF10ReportBinding((ConstraintLayout) rootView, chart, flChart, ivFilter,
          ivReportArrow, binding_legend, selectTab, tvFilter, tvReportTitle, vFilter);
    }
    // Example: if fl_chart is absent, chart is found first, then id holds R.id.fl_chart and the
    // message ends with its full resource name, of the form package:id/fl_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
