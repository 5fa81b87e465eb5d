/*
 * Turns the calendar detail chart fragment layout into typed references. These cover a bar chart
 * and a line chart, the forecast and publish checkboxes with their containers and labels, a unit
 * label, the chart container and a ConstraintLayout Group. inflate builds the tree and calls bind,
 * which resolves eleven children in a fixed order and constructs the binding only when none is
 * missing. The LinearLayout root is returned by getRoot.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

@SuppressWarnings("ALL")
public final class MacrodataFragmentCalendarDetailChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChartNewCalendarDetail;

  @NonNull
  public final CheckBox cbDataForecast;

  @NonNull
  public final CheckBox cbDataPublish;

  /**
   * Looked up by id like the other children; bind does not check whether the charts sit inside it.
   */
  @NonNull
  public final ConstraintLayout clChartContains;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * toggling it affects several views at once.
   */
  @NonNull
  public final Group groupController;

  /**
   * Both chart types are bound at the same time; this class does not choose which one is shown.
   */
  @NonNull
  public final LineChart lineChartNewCalendarDetail;

  @NonNull
  public final LinearLayout llForecast;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final GoogleTextView tvForecast;

  @NonNull
  public final GoogleTextView tvPublish;

  @NonNull
  public final GoogleTextView tvUnit;

  /**
   * Private; bind is the only caller and it passes eleven non-null children plus the root.
   */
  private MacrodataFragmentCalendarDetailChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChartNewCalendarDetail, @NonNull CheckBox cbDataForecast,
      @NonNull CheckBox cbDataPublish, @NonNull ConstraintLayout clChartContains,
      @NonNull Group groupController, @NonNull LineChart lineChartNewCalendarDetail,
      @NonNull LinearLayout llForecast, @NonNull LinearLayout llPublish,
      @NonNull GoogleTextView tvForecast, @NonNull GoogleTextView tvPublish,
      @NonNull GoogleTextView tvUnit) {
    this.rootView = rootView;
    this.barChartNewCalendarDetail = barChartNewCalendarDetail;
    this.cbDataForecast = cbDataForecast;
    this.cbDataPublish = cbDataPublish;
    this.clChartContains = clChartContains;
    this.groupController = groupController;
    this.lineChartNewCalendarDetail = lineChartNewCalendarDetail;
    this.llForecast = llForecast;
    this.llPublish = llPublish;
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
  public static MacrodataFragmentCalendarDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentCalendarDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call does not attach, so it returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.macrodata_fragment_calendar_detail_chart, parent, false);
    // The caller must supply a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentCalendarDetailChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these eleven lookups decides which id is reported. If cb_data_publish and
    // tv_unit are both missing, cb_data_publish is named.
    missingId: {
      id = R.id.bar_chart_new_calendar_detail;
      BarChart barChartNewCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartNewCalendarDetail == null) {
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

      id = R.id.group_controller;
      // A Group is itself a View, so it is found the same way as the visible children.
      Group groupController = ViewBindings.findChildViewById(rootView, id);
      if (groupController == null) {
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

      // The LinearLayout cast comes after every lookup has succeeded.
      return new MacrodataFragmentCalendarDetailChartBinding((LinearLayout) rootView,
          barChartNewCalendarDetail, cbDataForecast, cbDataPublish, clChartContains, groupController,
          lineChartNewCalendarDetail, llForecast, llPublish, tvForecast, tvPublish, tvUnit);
    }
    // The message uses getResourceName's package:type/entry form, for example
    // "<package>:id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
