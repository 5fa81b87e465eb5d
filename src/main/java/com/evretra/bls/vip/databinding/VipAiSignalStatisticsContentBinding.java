/*
 * Binds the vip_ai_signal_statistics_content layout, which is inflated straight into a caller's
 * container rather than under a root view of its own. inflate adds the layout's views to parent
 * and then runs bind on parent, so the binding's root is that container and the 15 looked-up views
 * sit beneath it. bind finds each required view by ID and passes them to the private constructor.
 * The first missing ID ends the lookup with a NullPointerException that names it, and the fields
 * stay fixed after construction.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.ai.signalStatistics.widget.MonthlyStatisticsView;
import com.github.mikephil.charting.charts.CustomDashBarChart;

public final class VipAiSignalStatisticsContentBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the layout went into, or whatever
   * view was given to bind; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView bestAccountRecycler;

  @NonNull
  public final GoogleTextView bestAccountTitle;

  @NonNull
  public final RecyclerView bestStrategyRecycler;

  @NonNull
  public final GoogleTextView bestStrategyTitle;

  @NonNull
  public final FrameLayout flRecentChart;

  @NonNull
  public final AppCompatImageView ivSignalFilter;

  @NonNull
  public final MonthlyStatisticsView monthlyView;

  @NonNull
  public final GoogleTextView point;

  @NonNull
  public final GoogleTextView point2;

  @NonNull
  public final CustomDashBarChart recentChart;

  @NonNull
  public final CustomDashBarChart recentChartMonth;

  @NonNull
  public final GoogleTextView recentPerformanceTitle;

  @NonNull
  public final GoogleTextView tvSignalFilter;

  @NonNull
  public final CustomDashBarChart varietyChart;

  @NonNull
  public final GoogleTextView varietyPerformanceTitle;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private VipAiSignalStatisticsContentBinding(@NonNull View rootView,
      @NonNull RecyclerView bestAccountRecycler, @NonNull GoogleTextView bestAccountTitle,
      @NonNull RecyclerView bestStrategyRecycler, @NonNull GoogleTextView bestStrategyTitle,
      @NonNull FrameLayout flRecentChart, @NonNull AppCompatImageView ivSignalFilter,
      @NonNull MonthlyStatisticsView monthlyView, @NonNull GoogleTextView point,
      @NonNull GoogleTextView point2, @NonNull CustomDashBarChart recentChart,
      @NonNull CustomDashBarChart recentChartMonth, @NonNull GoogleTextView recentPerformanceTitle,
      @NonNull GoogleTextView tvSignalFilter, @NonNull CustomDashBarChart varietyChart,
      @NonNull GoogleTextView varietyPerformanceTitle) {
    this.rootView = rootView;
    this.bestAccountRecycler = bestAccountRecycler;
    this.bestAccountTitle = bestAccountTitle;
    this.bestStrategyRecycler = bestStrategyRecycler;
    this.bestStrategyTitle = bestStrategyTitle;
    this.flRecentChart = flRecentChart;
    this.ivSignalFilter = ivSignalFilter;
    this.monthlyView = monthlyView;
    this.point = point;
    this.point2 = point2;
    this.recentChart = recentChart;
    this.recentChartMonth = recentChartMonth;
    this.recentPerformanceTitle = recentPerformanceTitle;
    this.tvSignalFilter = tvSignalFilter;
    this.varietyChart = varietyChart;
    this.varietyPerformanceTitle = varietyPerformanceTitle;
  }

  /**
   * When the binding came from inflate, this returns parent itself, not a view defined in the
   * layout file.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attachToParent flag, because the layout's views
   * are always added to parent.
   */
  @NonNull
  public static VipAiSignalStatisticsContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked first because the views must be attached to it, and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // return value is not needed here.
    inflater.inflate(R.layout.vip_ai_signal_statistics_content, parent);
    // Binding parent rather than the inflated views means the lookups search everything under
    // parent, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static VipAiSignalStatisticsContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it holds the ID of the
    // missing view.
    missingId: {
      id = R.id.bestAccountRecycler;
      RecyclerView bestAccountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bestAccountRecycler == null) {
        break missingId;
      }

      id = R.id.bestAccountTitle;
      GoogleTextView bestAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestAccountTitle == null) {
        break missingId;
      }

      id = R.id.bestStrategyRecycler;
      RecyclerView bestStrategyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bestStrategyRecycler == null) {
        break missingId;
      }

      id = R.id.bestStrategyTitle;
      GoogleTextView bestStrategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestStrategyTitle == null) {
        break missingId;
      }

      // The lookup uses the resource name fl_recentChart, and the field uses the camel-case form;
      // iv_signal_filter and tv_signal_filter follow the same mapping.
      id = R.id.fl_recentChart;
      FrameLayout flRecentChart = ViewBindings.findChildViewById(rootView, id);
      if (flRecentChart == null) {
        break missingId;
      }

      id = R.id.iv_signal_filter;
      AppCompatImageView ivSignalFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalFilter == null) {
        break missingId;
      }

      id = R.id.monthlyView;
      MonthlyStatisticsView monthlyView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyView == null) {
        break missingId;
      }

      id = R.id.point;
      GoogleTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point2;
      GoogleTextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.recentChart;
      CustomDashBarChart recentChart = ViewBindings.findChildViewById(rootView, id);
      if (recentChart == null) {
        break missingId;
      }

      id = R.id.recentChartMonth;
      CustomDashBarChart recentChartMonth = ViewBindings.findChildViewById(rootView, id);
      if (recentChartMonth == null) {
        break missingId;
      }

      id = R.id.recentPerformanceTitle;
      GoogleTextView recentPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_signal_filter;
      GoogleTextView tvSignalFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalFilter == null) {
        break missingId;
      }

      id = R.id.varietyChart;
      CustomDashBarChart varietyChart = ViewBindings.findChildViewById(rootView, id);
      if (varietyChart == null) {
        break missingId;
      }

      id = R.id.varietyPerformanceTitle;
      GoogleTextView varietyPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (varietyPerformanceTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View can serve as root here, provided all 15 IDs are
      // found beneath it.
      return new VipAiSignalStatisticsContentBinding(rootView, bestAccountRecycler, bestAccountTitle,
          bestStrategyRecycler, bestStrategyTitle, flRecentChart, ivSignalFilter, monthlyView,
          point, point2, recentChart, recentChartMonth, recentPerformanceTitle, tvSignalFilter,
          varietyChart, varietyPerformanceTitle);
    }
    // Reached only after a break, since success returns inside the block. getResourceName turns
    // the failing ID into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
