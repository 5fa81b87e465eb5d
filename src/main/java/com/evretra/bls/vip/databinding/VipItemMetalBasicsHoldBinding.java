/*
 * Binds the largest layout in this group, a LinearLayout holding a bottom chart view, a combined
 * chart, a line chart, a sliding table, six title views, two tables and a top view, to public
 * final fields. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which resolves all thirteen children
 * before the private constructor runs. Each resulting field therefore refers to a view found under
 * the same root, and the object holds no other state. Any absent child stops binding with an
 * exception that names its id.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

public final class VipItemMetalBasicsHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final CombinedChart combinedChartView;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final TableChartTitleView tableTitleView1;

  @NonNull
  public final TableChartTitleView tableTitleView2;

  @NonNull
  public final TableChartTitleView tableTitleView3;

  @NonNull
  public final TableChartTitleView tableTitleView4;

  @NonNull
  public final TableChartTitleView tableTitleView5;

  /**
   * Unlike the five numbered title fields before it, this one holds a GoogleTextView rather than a
   * TableChartTitleView, so code that treats all six title fields alike has to handle it
   * separately.
   */
  @NonNull
  public final GoogleTextView tableTitleView6;

  /**
   * tableView1 and tableView2 share the TableView type and are told apart only by their separate
   * ids.
   */
  @NonNull
  public final TableView tableView1;

  @NonNull
  public final TableView tableView2;

  @NonNull
  public final ItemTopView topView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each argument
   * has already passed its null check there.
   */
  private VipItemMetalBasicsHoldBinding(@NonNull LinearLayout rootView,
      @NonNull ChartBottomView chartBottomView, @NonNull CombinedChart combinedChartView,
      @NonNull LineChart multiLineChartView, @NonNull SlideTableView slideTableView,
      @NonNull TableChartTitleView tableTitleView1, @NonNull TableChartTitleView tableTitleView2,
      @NonNull TableChartTitleView tableTitleView3, @NonNull TableChartTitleView tableTitleView4,
      @NonNull TableChartTitleView tableTitleView5, @NonNull GoogleTextView tableTitleView6,
      @NonNull TableView tableView1, @NonNull TableView tableView2, @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.chartBottomView = chartBottomView;
    this.combinedChartView = combinedChartView;
    this.multiLineChartView = multiLineChartView;
    this.slideTableView = slideTableView;
    this.tableTitleView1 = tableTitleView1;
    this.tableTitleView2 = tableTitleView2;
    this.tableTitleView3 = tableTitleView3;
    this.tableTitleView4 = tableTitleView4;
    this.tableTitleView5 = tableTitleView5;
    this.tableTitleView6 = tableTitleView6;
    this.tableView1 = tableView1;
    this.tableView2 = tableView2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment; the caller adds the root to a container and
    // supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters for the root, while false
    // keeps attachment for the explicit step below.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_hold, parent, false);
    // Adding the view only on request lets list-style callers inflate rows that their container
    // attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsHoldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The thirteen lookups run in field order, and the first null ends the search, so views
      // later in the list are not looked up once an earlier one is missing.
      id = R.id.chartBottomView;
      ChartBottomView chartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomView == null) {
        break missingId;
      }

      id = R.id.combined_chart_view;
      CombinedChart combinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartView == null) {
        break missingId;
      }

      id = R.id.multi_line_chart_view;
      LineChart multiLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChartView == null) {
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

      id = R.id.table_title_view3;
      TableChartTitleView tableTitleView3 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView3 == null) {
        break missingId;
      }

      id = R.id.table_title_view4;
      TableChartTitleView tableTitleView4 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView4 == null) {
        break missingId;
      }

      id = R.id.table_title_view5;
      TableChartTitleView tableTitleView5 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView5 == null) {
        break missingId;
      }

      // This lookup is typed as GoogleTextView; the layout must give table_title_view6 a view of
      // that type for the returned field to be usable as one.
      id = R.id.table_title_view6;
      GoogleTextView tableTitleView6 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView6 == null) {
        break missingId;
      }

      id = R.id.table_view1;
      TableView tableView1 = ViewBindings.findChildViewById(rootView, id);
      if (tableView1 == null) {
        break missingId;
      }

      id = R.id.table_view2;
      TableView tableView2 = ViewBindings.findChildViewById(rootView, id);
      if (tableView2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; another root type throws
      // ClassCastException even when all thirteen children were found.
      return new VipItemMetalBasicsHoldBinding((LinearLayout) rootView, chartBottomView,
          combinedChartView, multiLineChartView, slideTableView, tableTitleView1, tableTitleView2,
          tableTitleView3, tableTitleView4, tableTitleView5, tableTitleView6, tableView1, tableView2,
          topView);
    }
    // For example, if table_view1 is missing, the ten earlier lookups have already succeeded, the
    // message names table_view1, and table_view2 and top_view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
