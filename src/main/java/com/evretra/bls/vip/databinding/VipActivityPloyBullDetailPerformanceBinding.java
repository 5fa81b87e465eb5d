/*
 * Holds typed references to the views of the vip_activity_ploy_bull_detail_performance layout,
 * whose top view must be a ConstraintLayout. Both inflate overloads inflate that layout and then
 * hand its root to bind, and bind can also be called directly on a root that was inflated
 * elsewhere. bind finds each of the eleven required children by id and passes them to the private
 * constructor, so a binding exists only when all of them were found. After construction the fields
 * never change, so callers reach the same view objects through them for as long as they keep the
 * binding.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;

public final class VipActivityPloyBullDetailPerformanceBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FilterArrowView favReportType;

  @NonNull
  public final FilterArrowView favStatisticalPeriod;

  @NonNull
  public final AppCompatImageView ivStrategy;

  @NonNull
  public final LinearLayout llBarChartNoData;

  @NonNull
  public final TableView tableStatistics;

  @NonNull
  public final GoogleTextView tvEarningsReport;

  @NonNull
  public final GoogleTextView tvOverviewTitle;

  @NonNull
  public final GoogleTextView tvSeeMore;

  @NonNull
  public final GoogleTextView tvStatistics;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Reached only from bind, which calls it after every lookup has returned non-null, so each field
   * is set to a found view.
   */
  private VipActivityPloyBullDetailPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull FilterArrowView favReportType,
      @NonNull FilterArrowView favStatisticalPeriod, @NonNull AppCompatImageView ivStrategy,
      @NonNull LinearLayout llBarChartNoData, @NonNull TableView tableStatistics,
      @NonNull GoogleTextView tvEarningsReport, @NonNull GoogleTextView tvOverviewTitle,
      @NonNull GoogleTextView tvSeeMore, @NonNull GoogleTextView tvStatistics,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.favReportType = favReportType;
    this.favStatisticalPeriod = favStatisticalPeriod;
    this.ivStrategy = ivStrategy;
    this.llBarChartNoData = llBarChartNoData;
    this.tableStatistics = tableStatistics;
    this.tvEarningsReport = tvEarningsReport;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvSeeMore = tvSeeMore;
    this.tvStatistics = tvStatistics;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPloyBullDetailPerformanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPloyBullDetailPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it;
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.vip_activity_ploy_bull_detail_performance, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPloyBullDetailPerformanceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if barChart and fav_report_type are found but fav_statistical_period is absent, the
    // block exits with id equal to R.id.fav_statistical_period and the later lookups are skipped.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.fav_report_type;
      FilterArrowView favReportType = ViewBindings.findChildViewById(rootView, id);
      if (favReportType == null) {
        break missingId;
      }

      id = R.id.fav_statistical_period;
      FilterArrowView favStatisticalPeriod = ViewBindings.findChildViewById(rootView, id);
      if (favStatisticalPeriod == null) {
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

      id = R.id.table_statistics;
      TableView tableStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tableStatistics == null) {
        break missingId;
      }

      id = R.id.tv_earnings_report;
      GoogleTextView tvEarningsReport = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsReport == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      GoogleTextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      GoogleTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      GoogleTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new VipActivityPloyBullDetailPerformanceBinding((ConstraintLayout) rootView, barChart,
          favReportType, favStatisticalPeriod, ivStrategy, llBarChartNoData, tableStatistics,
          tvEarningsReport, tvOverviewTitle, tvSeeMore, tvStatistics, vLine);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
