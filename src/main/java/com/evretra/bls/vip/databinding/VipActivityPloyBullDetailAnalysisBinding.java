/*
 * Binds the fourteen named views of the vip_activity_ploy_bull_detail_analysis layout into public
 * final fields on one object rooted at a ConstraintLayout. These include a bar, a pie and a
 * scatter chart, a separate LinearLayout for each chart, a tab view, and several text views.
 * inflate creates the tree and hands it to bind. bind checks each view by id in field order and
 * either returns a fully populated instance or throws naming the first missing id. No state is
 * shared between instances, and every field is set once and never reassigned.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.indicatoradapter.VipCategoryTabView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.ScatterChart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipActivityPloyBullDetailAnalysisBinding implements ViewBinding {
/**
 * Layout root. getRoot returns this same reference on every call.
 */
@NotNull private final ConstraintLayout rootView;

@NotNull public final BarChart barChart;

@NotNull public final AppCompatImageView ivStrategy;

@NotNull public final LinearLayout llBarChartNoData;

@NotNull public final LinearLayout llPieChartNoData;

@NotNull public final LinearLayout llScatterChartNoData;

@NotNull public final PieChart pieChart;

@NotNull public final ScatterChart scatterChart;

@NotNull public final VipCategoryTabView tabChart;

@NotNull public final GoogleTextView tvHoldingTime;

@NotNull public final GoogleTextView tvOverviewTitle;

@NotNull public final GoogleTextView tvPositionHoldingTimeStatistics;

@NotNull public final GoogleTextView tvProfitLossDistribution;

@NotNull public final GoogleTextView tvVarietyDistribution;

@NotNull public final View vLine;

/**
 * Private, so bind is the only way to build an instance. It runs only after all fourteen lookups
 * have produced non-null views.
 */
private VipActivityPloyBullDetailAnalysisBinding(@NotNull ConstraintLayout rootView,
      @NotNull BarChart barChart, @NotNull AppCompatImageView ivStrategy,
      @NotNull LinearLayout llBarChartNoData, @NotNull LinearLayout llPieChartNoData,
      @NotNull LinearLayout llScatterChartNoData, @NotNull PieChart pieChart,
      @NotNull ScatterChart scatterChart, @NotNull VipCategoryTabView tabChart,
      @NotNull GoogleTextView tvHoldingTime, @NotNull GoogleTextView tvOverviewTitle,
      @NotNull GoogleTextView tvPositionHoldingTimeStatistics,
      @NotNull GoogleTextView tvProfitLossDistribution,
      @NotNull GoogleTextView tvVarietyDistribution, @NotNull View vLine) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivStrategy = ivStrategy;
    this.llBarChartNoData = llBarChartNoData;
    this.llPieChartNoData = llPieChartNoData;
    this.llScatterChartNoData = llScatterChartNoData;
    this.pieChart = pieChart;
    this.scatterChart = scatterChart;
    this.tabChart = tabChart;
    this.tvHoldingTime = tvHoldingTime;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvPositionHoldingTimeStatistics = tvPositionHoldingTimeStatistics;
    this.tvProfitLossDistribution = tvProfitLossDistribution;
    this.tvVarietyDistribution = tvVarietyDistribution;
    this.vLine = vLine;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static VipActivityPloyBullDetailAnalysisBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static VipActivityPloyBullDetailAnalysisBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the inflater from returning the parent instead of the new root. A
    // non-null parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.vip_activity_ploy_bull_detail_analysis, parent, false);
    // Attaching happens here, after inflation. A true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout. Views are matched by id at
   * any depth below rootView, so they need not be direct children.
   */
  @NotNull
  public static VipActivityPloyBullDetailAnalysisBinding bind(@NotNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup leaves through this label with id still set, so the lines after the
    // block form the only error path.
    missingId: {
      id = R.id.barChart;
      // Order matters for the error text only. If both pieChart and tv_holding_time are absent,
      // the exception names pieChart because it is checked first.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_strategy;
      AppCompatImageView ivStrategy = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategy == null) {
        break missingId;
      }

      id = R.id.ll_barChart_no_data;
      LinearLayout llBarChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (llBarChartNoData == null) {
        break missingId;
      }

      id = R.id.ll_pieChart_no_data;
      LinearLayout llPieChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (llPieChartNoData == null) {
        break missingId;
      }

      id = R.id.ll_scatterChart_no_data;
      LinearLayout llScatterChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (llScatterChartNoData == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.scatterChart;
      ScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.tab_chart;
      VipCategoryTabView tabChart = ViewBindings.findChildViewById(rootView, id);
      if (tabChart == null) {
        break missingId;
      }

      id = R.id.tv_holding_time;
      GoogleTextView tvHoldingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingTime == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      GoogleTextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_position_holding_time_statistics;
      GoogleTextView tvPositionHoldingTimeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionHoldingTimeStatistics == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_distribution;
      GoogleTextView tvProfitLossDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossDistribution == null) {
        break missingId;
      }

      id = R.id.tv_variety_distribution;
      GoogleTextView tvVarietyDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyDistribution == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root is some other type.
      return new VipActivityPloyBullDetailAnalysisBinding((ConstraintLayout) rootView, barChart,
          ivStrategy, llBarChartNoData, llPieChartNoData, llScatterChartNoData, pieChart,
          scatterChart, tabChart, tvHoldingTime, tvOverviewTitle, tvPositionHoldingTimeStatistics,
          tvProfitLossDistribution, tvVarietyDistribution, vLine);
    }
    // Maps the numeric id of the failed lookup back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding whose @NotNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
