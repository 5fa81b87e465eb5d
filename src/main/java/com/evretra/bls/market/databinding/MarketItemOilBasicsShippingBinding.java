/*
 * Binds a vertical item that combines a bar chart from the charting library with a chart footer
 * view, a sliding table, two table titles and a headline text. inflate loads the layout and passes
 * its root to bind. bind looks up the six children in a set order and builds the holder only when
 * all are found; otherwise it throws with the first missing ID. No child field refers to the root
 * itself.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.github.mikephil.charting.charts.BarChart;

public final class MarketItemOilBasicsShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's BarChart, so a view of another type under barChart fails the
   * typed assignment in bind.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final TableChartTitleView tableTitleView1;

  @NonNull
  public final TableChartTitleView tableTitleView2;

  @NonNull
  public final GoogleTextView topView;

  /**
   * Only bind constructs this, after all six lookups have returned non-null views.
   */
  private MarketItemOilBasicsShippingBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ChartBottomView chartBottomView,
      @NonNull SlideTableView slideTableView, @NonNull TableChartTitleView tableTitleView1,
      @NonNull TableChartTitleView tableTitleView2, @NonNull GoogleTextView topView) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartBottomView = chartBottomView;
    this.slideTableView = slideTableView;
    this.tableTitleView1 = tableTitleView1;
    this.tableTitleView2 = tableTitleView2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemOilBasicsShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemOilBasicsShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Any attaching happens in the next step, so the
    // view handed to bind is always this item's own root.
    View root = inflater.inflate(R.layout.market_item_oil_basics_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemOilBasicsShippingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so a break leaves it naming the view that was absent.
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chartBottomView;
      ChartBottomView chartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomView == null) {
        break missingId;
      }

      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
        break missingId;
      }

      id = R.id.table_title_view1;
      TableChartTitleView tableTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView1 == null) {
        break missingId;
      }

      id = R.id.table_title_view2;
      TableChartTitleView tableTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      GoogleTextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new MarketItemOilBasicsShippingBinding((LinearLayout) rootView, barChart,
          chartBottomView, slideTableView, tableTitleView1, tableTitleView2, topView);
    }
    // If chartBottomView alone is missing, barChart has already been found, id holds
    // R.id.chartBottomView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
