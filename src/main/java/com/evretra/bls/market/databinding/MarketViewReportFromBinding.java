/*
 * Binds the market_view_report_from layout: chart, groups, filter controls, tab selector, text
 * views and an included legend. bind looks up eleven ids in order and throws a
 * NullPointerException naming the first missing one. For the legend it wraps the found view in its
 * own binding before going on. inflate attaches the layout to a parent and binds from that parent,
 * which becomes the root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.CombinedChart;

public final class MarketViewReportFromBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group filterGroup;

  @NonNull
  public final LinearLayout flChart;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final MirrorImageView ivSeeMore;

  /**
   * Holds a nested binding rather than the raw view, so the legend's own children are reached
   * through this field's fields.
   */
  @NonNull
  public final MarketFinanceChartLegendBinding legend;

  @NonNull
  public final GoogleTextView report;

  @NonNull
  public final TabSelectView selectTab;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvFilter;

  private MarketViewReportFromBinding(@NonNull View rootView, @NonNull CombinedChart chart,
      @NonNull Group errorGroup, @NonNull Group filterGroup, @NonNull LinearLayout flChart,
      @NonNull AppCompatImageView ivFilter, @NonNull MirrorImageView ivSeeMore,
      @NonNull MarketFinanceChartLegendBinding legend, @NonNull GoogleTextView report,
      @NonNull TabSelectView selectTab, @NonNull GoogleTextView title,
      @NonNull GoogleTextView tvFilter) {
    this.rootView = rootView;
    this.chart = chart;
    this.errorGroup = errorGroup;
    this.filterGroup = filterGroup;
    this.flChart = flChart;
    this.ivFilter = ivFilter;
    this.ivSeeMore = ivSeeMore;
    this.legend = legend;
    this.report = report;
    this.selectTab = selectTab;
    this.title = title;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewReportFromBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly because @NonNull does not check at runtime; nothing is
    // inflated in that case.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The root is non-null, so the views are attached to parent; bind searches from parent and the
    // returned view is not needed.
    inflater.inflate(R.layout.market_view_report_from, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewReportFromBinding bind(@NonNull View rootView) {
    // Set before every lookup, including the legend, so a break always leaves the failing id here.
    int id;
    // Each missing view breaks to the throw below; the return inside the block is the only normal
    // exit.
    missingId: {
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.filter_group;
      Group filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      LinearLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_see_more;
      MirrorImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.legend;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested binding below.
      View legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }
      // Runs only after the null check above, so it always receives a non-null view; any failure
      // inside it comes from MarketFinanceChartLegendBinding.bind, not from this method's
      // missing-id path.
      MarketFinanceChartLegendBinding binding_legend = MarketFinanceChartLegendBinding.bind(legend);

      id = R.id.report;
      GoogleTextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.select_tab;
      TabSelectView selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }

      // The title and report text views are separate ids, so both must exist under rootView.
      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Passes the nested legend binding, not the legend view, into the constructor.
      return new MarketViewReportFromBinding(rootView, chart, errorGroup, filterGroup, flChart,
          ivFilter, ivSeeMore, binding_legend, report, selectTab, title, tvFilter);
    }
    // For example, if chart, error_group and filter_group exist but fl_chart does not, id is
    // R.id.fl_chart and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
