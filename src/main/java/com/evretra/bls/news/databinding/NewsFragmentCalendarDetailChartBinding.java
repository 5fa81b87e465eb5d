/*
 * Holds typed references to the thirteen required views of the news_fragment_calendar_detail_chart
 * layout: charts, a BidirectionalSeekBar, checkboxes, layouts and text views. The inflate
 * overloads inflate that layout and hand its root to bind. bind checks each id in turn and stops
 * at the first one not found under the root. It then throws a NullPointerException with that id's
 * resource name. When all are found, the private constructor stores them with the root in final
 * fields, so a returned binding has no null view.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.widget.BidirectionalSeekBar;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * An instance can only be obtained through bind, directly or via inflate, so its fields are always
 * the views found under one root.
 */
public final class NewsFragmentCalendarDetailChartBinding implements ViewBinding {
  /**
   * The root cast to LinearLayout by bind, exposed only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChartNewCalendarDetail;

  /**
   * Shares the LineChart type with lineChartNewCalendarDetail. The two are told apart only by
   * their ids in bind, so swapping the ids would swap the charts silently.
   */
  @NonNull
  public final LineChart barLineChartSelector;

  @NonNull
  public final BidirectionalSeekBar bidSbOverAll;

  /**
   * cbDataForecast and cbDataPublish are both CheckBox, so only the id decides which field holds
   * which box.
   */
  @NonNull
  public final CheckBox cbDataForecast;

  @NonNull
  public final CheckBox cbDataPublish;

  @NonNull
  public final ConstraintLayout clChartContains;

  @NonNull
  public final LineChart lineChartNewCalendarDetail;

  @NonNull
  public final LinearLayout llForecast;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final GoogleTextView tvForecast;

  @NonNull
  public final GoogleTextView tvPublish;

  @NonNull
  public final GoogleTextView tvUnit;

  private NewsFragmentCalendarDetailChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChartNewCalendarDetail, @NonNull LineChart barLineChartSelector,
      @NonNull BidirectionalSeekBar bidSbOverAll, @NonNull CheckBox cbDataForecast,
      @NonNull CheckBox cbDataPublish, @NonNull ConstraintLayout clChartContains,
      @NonNull LineChart lineChartNewCalendarDetail, @NonNull LinearLayout llForecast,
      @NonNull LinearLayout llPublish, @NonNull RelativeLayout rlChart,
      @NonNull GoogleTextView tvForecast, @NonNull GoogleTextView tvPublish,
      @NonNull GoogleTextView tvUnit) {
    this.rootView = rootView;
    this.barChartNewCalendarDetail = barChartNewCalendarDetail;
    this.barLineChartSelector = barLineChartSelector;
    this.bidSbOverAll = bidSbOverAll;
    this.cbDataForecast = cbDataForecast;
    this.cbDataPublish = cbDataPublish;
    this.clChartContains = clChartContains;
    this.lineChartNewCalendarDetail = lineChartNewCalendarDetail;
    this.llForecast = llForecast;
    this.llPublish = llPublish;
    this.rlChart = rlChart;
    this.tvForecast = tvForecast;
    this.tvPublish = tvPublish;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which gives a free-standing tree the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root, which bind needs,
    // rather than the parent. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.news_fragment_calendar_detail_chart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarDetailChartBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Only the first missing id in this order is reported, so fixing it in the layout may reveal
    // the next one. The generic lookup is cast to each local's declared type on assignment. A view
    // of another class under one of these ids therefore throws ClassCastException rather than
    // reaching the null check.
    missingId: {
      id = R.id.bar_chart_new_calendar_detail;
      BarChart barChartNewCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartNewCalendarDetail == null) {
        break missingId;
      }

      // Example: if bar_chart_new_calendar_detail is found but bar_line_chart_selector is not, id
      // equals R.id.bar_line_chart_selector when the block exits. The message then ends with
      // :id/bar_line_chart_selector.
      id = R.id.bar_line_chart_selector;
      LineChart barLineChartSelector = ViewBindings.findChildViewById(rootView, id);
      if (barLineChartSelector == null) {
        break missingId;
      }

      id = R.id.bid_sb_over_all;
      BidirectionalSeekBar bidSbOverAll = ViewBindings.findChildViewById(rootView, id);
      if (bidSbOverAll == null) {
        break missingId;
      }

      id = R.id.cb_data_forecast;
      CheckBox cbDataForecast = ViewBindings.findChildViewById(rootView, id);
      if (cbDataForecast == null) {
        break missingId;
      }

      id = R.id.cb_data_publish;
      CheckBox cbDataPublish = ViewBindings.findChildViewById(rootView, id);
      if (cbDataPublish == null) {
        break missingId;
      }

      id = R.id.cl_chart_contains;
      ConstraintLayout clChartContains = ViewBindings.findChildViewById(rootView, id);
      if (clChartContains == null) {
        break missingId;
      }

      id = R.id.line_chart_new_calendar_detail;
      LineChart lineChartNewCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineChartNewCalendarDetail == null) {
        break missingId;
      }

      id = R.id.ll_forecast;
      LinearLayout llForecast = ViewBindings.findChildViewById(rootView, id);
      if (llForecast == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.tv_forecast;
      GoogleTextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      GoogleTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      GoogleTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. The argument order
      // must match the constructor's parameters, because several share a type and would compile
      // swapped.
      return new NewsFragmentCalendarDetailChartBinding((LinearLayout) rootView,
          barChartNewCalendarDetail, barLineChartSelector, bidSbOverAll, cbDataForecast,
          cbDataPublish, clChartContains, lineChartNewCalendarDetail, llForecast, llPublish,
          rlChart, tvForecast, tvPublish, tvUnit);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
