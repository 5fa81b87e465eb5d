/*
 * Binds the market_view_key_indicator layout: eleven plain views plus a nested
 * MarketFinanceChartLegendBinding built from the view with ID legend. inflate attaches the layout
 * to the given parent and binds that parent, so getRoot returns the parent. bind looks up all
 * twelve IDs in a fixed order; it builds the legend's own binding the moment that view is found,
 * then goes on with the rest, and either returns a binding whose fields are all non-null or throws
 * for the first ID it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.SubTabSelectView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.CombinedChart;

public final class MarketViewKeyIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final LinearLayout flChart;

  @NonNull
  public final GoogleTextView indicator;

  @NonNull
  public final AppCompatImageView ivFilter;

  /**
   * Unlike the other fields this holds a binding, not a view; its root is the view found under
   * R.id.legend, and its own fields give access to that view's children.
   */
  @NonNull
  public final MarketFinanceChartLegendBinding legend;

  @NonNull
  public final GoogleTextView profitability;

  @NonNull
  public final GoogleTextView risk;

  @NonNull
  public final HorizontalScrollView scrollAnn;

  @NonNull
  public final SubTabSelectView subTab;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvChartTitle;

  @NonNull
  public final GoogleTextView tvFilter;

  private MarketViewKeyIndicatorBinding(@NonNull View rootView, @NonNull CombinedChart chart,
      @NonNull LinearLayout flChart, @NonNull GoogleTextView indicator,
      @NonNull AppCompatImageView ivFilter, @NonNull MarketFinanceChartLegendBinding legend,
      @NonNull GoogleTextView profitability, @NonNull GoogleTextView risk,
      @NonNull HorizontalScrollView scrollAnn, @NonNull SubTabSelectView subTab,
      @NonNull GoogleTextView title, @NonNull GoogleTextView tvChartTitle,
      @NonNull GoogleTextView tvFilter) {
    this.rootView = rootView;
    this.chart = chart;
    this.flChart = flChart;
    this.indicator = indicator;
    this.ivFilter = ivFilter;
    this.legend = legend;
    this.profitability = profitability;
    this.risk = risk;
    this.scrollAnn = scrollAnn;
    this.subTab = subTab;
    this.title = title;
    this.tvChartTitle = tvChartTitle;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewKeyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with message "parent" before inflation, since
    // the layout is attached to parent and parent is then used as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root adds the layout's children to parent; the result is discarded
    // and bind works on parent directly.
    inflater.inflate(R.layout.market_view_key_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewKeyIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the order chart, fl_chart, indicator, iv_filter, legend, profitability,
    // risk, scroll_ann, sub_tab, title, tv_chart_title, tv_filter, and id always holds the one
    // being searched, so a break reports exactly the first one missing.
    missingId: {
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      LinearLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.indicator;
      GoogleTextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.legend;
      // The legend is looked up as a plain View because its children are resolved by its own
      // binding class rather than here.
      View legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }
      // The nested bind runs right away, before profitability and the later IDs are searched; if
      // it throws, that exception leaves this method directly and none of the remaining lookups
      // happen.
      MarketFinanceChartLegendBinding binding_legend = MarketFinanceChartLegendBinding.bind(legend);

      id = R.id.profitability;
      GoogleTextView profitability = ViewBindings.findChildViewById(rootView, id);
      if (profitability == null) {
        break missingId;
      }

      id = R.id.risk;
      GoogleTextView risk = ViewBindings.findChildViewById(rootView, id);
      if (risk == null) {
        break missingId;
      }

      id = R.id.scroll_ann;
      HorizontalScrollView scrollAnn = ViewBindings.findChildViewById(rootView, id);
      if (scrollAnn == null) {
        break missingId;
      }

      id = R.id.sub_tab;
      SubTabSelectView subTab = ViewBindings.findChildViewById(rootView, id);
      if (subTab == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      GoogleTextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The constructor receives the nested legend binding rather than the raw legend view, so
      // callers reach the legend's children through the legend field.
      return new MarketViewKeyIndicatorBinding(rootView, chart, flChart, indicator, ivFilter,
          binding_legend, profitability, risk, scrollAnn, subTab, title, tvChartTitle, tvFilter);
    }
    // The message joins the fixed prefix with the missing ID's resource name, so a layout without
    // sub_tab fails naming sub_tab's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
