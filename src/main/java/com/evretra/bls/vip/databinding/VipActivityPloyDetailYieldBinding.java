/*
 * Binds the 27 required child views of the vip_activity_ploy_detail_yield layout, four containers,
 * two filter arrows, two images, a no-data layout, three charts, a tab view, two tables and twelve
 * text views, to public final fields. Callers either inflate, which inflates the layout detached,
 * optionally adds it to a parent and then calls bind, or call bind directly on an already inflated
 * root. bind resolves every id in turn and calls the private constructor only after all of them
 * are found. Any absent id aborts the whole binding with a NullPointerException naming that id, so
 * no partly filled object is ever returned.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.indicatoradapter.VipCategoryTabView;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * An object exists only after bind has found every child, so callers can use any field without a
 * null check.
 */
public final class VipActivityPloyDetailYieldBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDistributionChart;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ConstraintLayout clTypeSelect;

  @NonNull
  public final ConstraintLayout clYieldChart;

  @NonNull
  public final FilterArrowView favWeek;

  @NonNull
  public final FilterArrowView favWeekDistribution;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llChartNoData;

  @NonNull
  public final BarChart multiBarStatisticChartView;

  @NonNull
  public final BarChart multiBarTimeChartView;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final GoogleTextView statisticUnit;

  @NonNull
  public final VipCategoryTabView tabChart;

  @NonNull
  public final SlideTableView tableYield;

  @NonNull
  public final TableView tableYieldRate;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDateTo;

  @NonNull
  public final GoogleTextView tvPeriodTimes;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final AppCompatTextView tvStatistics;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitleYield;

  @NonNull
  public final GoogleTextView tvYieldDetail;

  @NonNull
  public final GoogleTextView tvYieldTitle;

  /**
   * Takes the root plus 27 children in the same order as the field declarations. Ten of them are
   * GoogleTextView and several other types repeat, so swapping two arguments still compiles yet
   * wires a field to the wrong view; the call in bind must keep this order.
   */
  private VipActivityPloyDetailYieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDistributionChart, @NonNull ConstraintLayout clSelect,
      @NonNull ConstraintLayout clTypeSelect, @NonNull ConstraintLayout clYieldChart,
      @NonNull FilterArrowView favWeek, @NonNull FilterArrowView favWeekDistribution,
      @NonNull ImageView ivAbnormal, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llChartNoData, @NonNull BarChart multiBarStatisticChartView,
      @NonNull BarChart multiBarTimeChartView, @NonNull LineChart multiLineChartView,
      @NonNull GoogleTextView statisticUnit, @NonNull VipCategoryTabView tabChart,
      @NonNull SlideTableView tableYield, @NonNull TableView tableYieldRate,
      @NonNull GoogleTextView tvAbnormal, @NonNull GoogleTextView tvDateEnd,
      @NonNull GoogleTextView tvDateStart, @NonNull GoogleTextView tvDateTo,
      @NonNull GoogleTextView tvPeriodTimes, @NonNull GoogleTextView tvRate,
      @NonNull AppCompatTextView tvStatistics, @NonNull AppCompatTextView tvTime,
      @NonNull GoogleTextView tvTitleYield, @NonNull GoogleTextView tvYieldDetail,
      @NonNull GoogleTextView tvYieldTitle) {
    this.rootView = rootView;
    this.clDistributionChart = clDistributionChart;
    this.clSelect = clSelect;
    this.clTypeSelect = clTypeSelect;
    this.clYieldChart = clYieldChart;
    this.favWeek = favWeek;
    this.favWeekDistribution = favWeekDistribution;
    this.ivAbnormal = ivAbnormal;
    this.ivCalendar = ivCalendar;
    this.llChartNoData = llChartNoData;
    this.multiBarStatisticChartView = multiBarStatisticChartView;
    this.multiBarTimeChartView = multiBarTimeChartView;
    this.multiLineChartView = multiLineChartView;
    this.statisticUnit = statisticUnit;
    this.tabChart = tabChart;
    this.tableYield = tableYield;
    this.tableYieldRate = tableYieldRate;
    this.tvAbnormal = tvAbnormal;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateTo = tvDateTo;
    this.tvPeriodTimes = tvPeriodTimes;
    this.tvRate = tvRate;
    this.tvStatistics = tvStatistics;
    this.tvTime = tvTime;
    this.tvTitleYield = tvTitleYield;
    this.tvYieldDetail = tvYieldDetail;
    this.tvYieldTitle = tvYieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPloyDetailYieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params from a parent are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPloyDetailYieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when a non-null parent is given it still supplies layout
    // params, and attachment happens only through addView below, which throws NullPointerException
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.vip_activity_ploy_detail_yield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPloyDetailYieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block, jumping past the return to the throw with
    // id holding the id that was not found. Lookups run in alphabetical order of field name, so
    // when several views are absent only the first is reported; for example, with both tab_chart
    // and tv_time absent, the message names tab_chart and tv_time is never looked up.
    missingId: {
      // findChildViewById searches the views under rootView whatever their visibility, so a view
      // set to gone still passes this check; only a view absent from the inflated tree fails it.
      id = R.id.cl_distribution_chart;
      ConstraintLayout clDistributionChart = ViewBindings.findChildViewById(rootView, id);
      if (clDistributionChart == null) {
        break missingId;
      }

      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.cl_type_select;
      ConstraintLayout clTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (clTypeSelect == null) {
        break missingId;
      }

      id = R.id.cl_yield_chart;
      ConstraintLayout clYieldChart = ViewBindings.findChildViewById(rootView, id);
      if (clYieldChart == null) {
        break missingId;
      }

      id = R.id.fav_week;
      FilterArrowView favWeek = ViewBindings.findChildViewById(rootView, id);
      if (favWeek == null) {
        break missingId;
      }

      id = R.id.fav_week_distribution;
      FilterArrowView favWeekDistribution = ViewBindings.findChildViewById(rootView, id);
      if (favWeekDistribution == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_chart_no_data;
      LinearLayout llChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (llChartNoData == null) {
        break missingId;
      }

      id = R.id.multi_bar_statistic_chart_view;
      BarChart multiBarStatisticChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiBarStatisticChartView == null) {
        break missingId;
      }

      id = R.id.multi_bar_time_chart_view;
      BarChart multiBarTimeChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiBarTimeChartView == null) {
        break missingId;
      }

      id = R.id.multi_line_chart_view;
      LineChart multiLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChartView == null) {
        break missingId;
      }

      // This id is written in camel case unlike the others, so the field name equals the id name;
      // renaming it in the layout changes R.id.statisticUnit and breaks this reference.
      id = R.id.statisticUnit;
      GoogleTextView statisticUnit = ViewBindings.findChildViewById(rootView, id);
      if (statisticUnit == null) {
        break missingId;
      }

      id = R.id.tab_chart;
      VipCategoryTabView tabChart = ViewBindings.findChildViewById(rootView, id);
      if (tabChart == null) {
        break missingId;
      }

      id = R.id.table_yield;
      SlideTableView tableYield = ViewBindings.findChildViewById(rootView, id);
      if (tableYield == null) {
        break missingId;
      }

      id = R.id.table_yield_rate;
      TableView tableYieldRate = ViewBindings.findChildViewById(rootView, id);
      if (tableYieldRate == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      GoogleTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      GoogleTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      GoogleTextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tv_period_times;
      GoogleTextView tvPeriodTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTimes == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      // findChildViewById casts without a check, so if the layout declares a different view class
      // under this id the assignment throws ClassCastException instead of returning null.
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_yield;
      GoogleTextView tvTitleYield = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYield == null) {
        break missingId;
      }

      id = R.id.tv_yield_detail;
      GoogleTextView tvYieldDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldDetail == null) {
        break missingId;
      }

      id = R.id.tv_yield_title;
      GoogleTextView tvYieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout, and the argument order must match the
      // constructor.
      return new VipActivityPloyDetailYieldBinding((ConstraintLayout) rootView, clDistributionChart,
          clSelect, clTypeSelect, clYieldChart, favWeek, favWeekDistribution, ivAbnormal, ivCalendar,
          llChartNoData, multiBarStatisticChartView, multiBarTimeChartView, multiLineChartView,
          statisticUnit, tabChart, tableYield, tableYieldRate, tvAbnormal, tvDateEnd, tvDateStart,
          tvDateTo, tvPeriodTimes, tvRate, tvStatistics, tvTime, tvTitleYield, tvYieldDetail,
          tvYieldTitle);
    }
    // getResourceName gives the full "package:id/name" string, so an absent tv_rate yields a
    // message ending in "id/tv_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
