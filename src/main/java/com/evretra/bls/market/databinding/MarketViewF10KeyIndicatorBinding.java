/*
 * Binds the key-indicator chart section: a constraint layout with a combined chart, a frame, a
 * filter icon, label and view, two tab selectors, a chart title and a legend that carries its own
 * nested binding. inflate creates the tree and passes it to bind. bind resolves nine children in a
 * fixed order and stops at the first absent one, throwing with its resource name. The legend
 * differs from the rest: its view is found by ID and then bound by the legend binding, whose own
 * checks run before the remaining lookups. Callers receive either every field non-null or no
 * binding at all.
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
import com.evretra.bls.market.detail.main.v2.view.finance.SubTabSelectView;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.CombinedChart;

public final class MarketViewF10KeyIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CombinedChart, so the view with this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final AppCompatImageView ivFilter;

  /**
   * Nested binding over the view with ID legend; its fields come from
   * MarketFinanceChartLegendBinding.bind, not from lookups in this class.
   */
  @NonNull
  public final MarketFinanceChartLegendBinding legend;

  /**
   * sub_tab_v2 is typed TabSelectView while sub_tab_v3 is SubTabSelectView; the lookups cast to
   * these, so swapping the two IDs in the layout would throw ClassCastException.
   */
  @NonNull
  public final TabSelectView subTabV2;

  @NonNull
  public final SubTabSelectView subTabV3;

  @NonNull
  public final GoogleTextView tvChartTitle;

  @NonNull
  public final GoogleTextView tvFilter;

  /**
   * Plain View with no narrower type, so a view of any class with ID v_filter satisfies the
   * lookup.
   */
  @NonNull
  public final View vFilter;

  private MarketViewF10KeyIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart chart, @NonNull FrameLayout flChart,
      @NonNull AppCompatImageView ivFilter, @NonNull MarketFinanceChartLegendBinding legend,
      @NonNull TabSelectView subTabV2, @NonNull SubTabSelectView subTabV3,
      @NonNull GoogleTextView tvChartTitle, @NonNull GoogleTextView tvFilter, @NonNull View vFilter) {
    this.rootView = rootView;
    this.chart = chart;
    this.flChart = flChart;
    this.ivFilter = ivFilter;
    this.legend = legend;
    this.subTabV2 = subTabV2;
    this.subTabV3 = subTabV3;
    this.tvChartTitle = tvChartTitle;
    this.tvFilter = tvFilter;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10KeyIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10KeyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.market_view_f10_key_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10KeyIndicatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // The order is chart, fl_chart, iv_filter, legend, sub_tab_v2, sub_tab_v3, tv_chart_title,
    // tv_filter, v_filter. For example, if iv_filter and v_filter are both absent, the break at
    // iv_filter leaves id there, and only iv_filter is named.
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

      id = R.id.legend;
      View legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }
      // This runs before sub_tab_v2 is looked up, so a failure inside the legend binding surfaces
      // first and is not turned into this method's missing-view message.
      MarketFinanceChartLegendBinding binding_legend = MarketFinanceChartLegendBinding.bind(legend);

      id = R.id.sub_tab_v2;
      TabSelectView subTabV2 = ViewBindings.findChildViewById(rootView, id);
      if (subTabV2 == null) {
        break missingId;
      }

      id = R.id.sub_tab_v3;
      SubTabSelectView subTabV3 = ViewBindings.findChildViewById(rootView, id);
      if (subTabV3 == null) {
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

      id = R.id.v_filter;
      View vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; every other argument has already been checked
      // non-null above.
      return new MarketViewF10KeyIndicatorBinding((ConstraintLayout) rootView, chart, flChart,
          ivFilter, binding_legend, subTabV2, subTabV3, tvChartTitle, tvFilter, vFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
