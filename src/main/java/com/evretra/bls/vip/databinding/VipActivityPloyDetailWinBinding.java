/*
 * Binds the views of the vip_activity_ploy_detail_win layout to public final fields so callers
 * reach them without repeated lookups. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, then hand the root to bind. bind looks up each required child in
 * a fixed order, wraps the chart tip view in its own nested binding, and builds the object only
 * when every lookup succeeds. The first absent view ends the lookups and is reported by resource
 * name in a NullPointerException.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipRateGridView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Instances come only from bind through the private constructor, so every field is set once and is
 * non-null whenever an object exists.
 */
public final class VipActivityPloyDetailWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  /**
   * Holds the nested binding built from the cl_chart_tip view rather than that view itself.
   */
  @NonNull
  public final VipYieldCurveTipsBinding clChartTip;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final GoogleTextView tvFreeDuty;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final GoogleTextView tvTitleWinRate;

  @NonNull
  public final View vDotL;

  @NonNull
  public final View vDotR;

  @NonNull
  public final VipRateGridView vpGrid;

  private VipActivityPloyDetailWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull VipYieldCurveTipsBinding clChartTip,
      @NonNull LineChart multiLineChartView, @NonNull GoogleTextView tvFreeDuty,
      @NonNull GoogleTextView tvRate, @NonNull GoogleTextView tvTitleWinRate, @NonNull View vDotL,
      @NonNull View vDotR, @NonNull VipRateGridView vpGrid) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.clChartTip = clChartTip;
    this.multiLineChartView = multiLineChartView;
    this.tvFreeDuty = tvFreeDuty;
    this.tvRate = tvRate;
    this.tvTitleWinRate = tvTitleWinRate;
    this.vDotL = vDotL;
    this.vDotR = vDotR;
    this.vpGrid = vpGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPloyDetailWinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPloyDetailWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot so the root starts detached; when
    // attachToParent is true it is added by addView below, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.vip_activity_ploy_detail_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPloyDetailWinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call, so
    // control reaches the throw with id still holding the absent view's id. For example, if
    // v_dot_l is absent, id is R.id.v_dot_l and the lookups for v_dot_r and vp_grid never run.
    missingId: {
      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_chart_tip;
      View clChartTip = ViewBindings.findChildViewById(rootView, id);
      if (clChartTip == null) {
        break missingId;
      }
      // Only this nested binding is kept; the plain View found for cl_chart_tip is not stored in
      // any field.
      VipYieldCurveTipsBinding binding_clChartTip = VipYieldCurveTipsBinding.bind(clChartTip);

      id = R.id.multi_line_chart_view;
      LineChart multiLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChartView == null) {
        break missingId;
      }

      id = R.id.tv_free_duty;
      GoogleTextView tvFreeDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDuty == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title_win_rate;
      GoogleTextView tvTitleWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWinRate == null) {
        break missingId;
      }

      id = R.id.v_dot_l;
      View vDotL = ViewBindings.findChildViewById(rootView, id);
      if (vDotL == null) {
        break missingId;
      }

      id = R.id.v_dot_r;
      View vDotR = ViewBindings.findChildViewById(rootView, id);
      if (vDotR == null) {
        break missingId;
      }

      id = R.id.vp_grid;
      VipRateGridView vpGrid = ViewBindings.findChildViewById(rootView, id);
      if (vpGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new VipActivityPloyDetailWinBinding((ConstraintLayout) rootView, clChart,
          binding_clChartTip, multiLineChartView, tvFreeDuty, tvRate, tvTitleWinRate, vDotL, vDotR,
          vpGrid);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
