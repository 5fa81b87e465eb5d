/*
 * Maps the vip_item_oil_basics_shipping layout to typed fields: a LinearLayout root with a
 * charting-library BarChart, a ChartBottomView, a SlideTableView, two TableChartTitleView children
 * and an ItemTopView. Both inflate overloads finish in bind, which resolves all six children by id
 * and builds a binding only when none is missing. Callers then reach the children through the
 * public final fields.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;
import com.github.mikephil.charting.charts.BarChart;

public final class VipItemOilBasicsShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if it is absent the error names barChart even when later children are also
   * missing.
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
  public final ItemTopView topView;

  private VipItemOilBasicsShippingBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ChartBottomView chartBottomView,
      @NonNull SlideTableView slideTableView, @NonNull TableChartTitleView tableTitleView1,
      @NonNull TableChartTitleView tableTitleView2, @NonNull ItemTopView topView) {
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
    // Returns the LinearLayout that bind received, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static VipItemOilBasicsShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemOilBasicsShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the layout root; the parent only feeds layout
    // params to the inflater.
    View root = inflater.inflate(R.layout.vip_item_oil_basics_shipping, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemOilBasicsShippingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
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
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All six lookups have succeeded. The root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new VipItemOilBasicsShippingBinding((LinearLayout) rootView, barChart, chartBottomView,
          slideTableView, tableTitleView1, tableTitleView2, topView);
    }
    // getResourceName turns the kept numeric id into its full resource name for the message; for
    // example, the id of chartBottomView becomes a name ending in chartBottomView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
