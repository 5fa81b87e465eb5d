/*
 * Binds vip_activity_supply_demand_detail, exposing nine typed views under a ConstraintLayout
 * root. These include a BarChart, a SmartRefreshLayout, a NestedScrollView and several containers.
 * The inflate overloads create the tree and delegate to bind. Bind checks each id in turn and
 * returns a binding only when all nine are found. Otherwise it throws, naming the first missing
 * one.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivitySupplyDemandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BarChart is from the MPAndroidChart library. The landscape detail binding looks up the same
   * barChart id with the same type.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivEnlargeChart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlideTableView slideTableView;

  /**
   * The refresh container comes from the SmartRefreshLayout library and, like every field here,
   * must be present for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout srlContain;

  /**
   * Typed as LinearLayout here, while the landscape binding types the same v_content id as
   * NestedScrollView. Code shared between the two layouts cannot assume one type.
   */
  @NonNull
  public final LinearLayout vContent;

  /**
   * Declared as plain View, so any widget class under v_top_band satisfies the lookup.
   */
  @NonNull
  public final View vTopBand;

  private VipActivitySupplyDemandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ChartBottomView chartBottomView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivEnlargeChart,
      @NonNull NestedScrollView nestedScrollView, @NonNull SlideTableView slideTableView,
      @NonNull SmartRefreshLayout srlContain, @NonNull LinearLayout vContent,
      @NonNull View vTopBand) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartBottomView = chartBottomView;
    this.flActionbar = flActionbar;
    this.ivEnlargeChart = ivEnlargeChart;
    this.nestedScrollView = nestedScrollView;
    this.slideTableView = slideTableView;
    this.srlContain = srlContain;
    this.vContent = vContent;
    this.vTopBand = vTopBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivitySupplyDemandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params are not built for the root, so its layout_ attributes are
    // ignored at inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySupplyDemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, while the parent still supplies layout params.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.vip_activity_supply_demand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivitySupplyDemandDetailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      // The check order sets which id is reported when more than one is missing; barChart is
      // checked first.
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

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_enlarge_chart;
      ImageView ivEnlargeChart = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlargeChart == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
        break missingId;
      }

      id = R.id.srl_contain;
      SmartRefreshLayout srlContain = ViewBindings.findChildViewById(rootView, id);
      if (srlContain == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      // Because the target type is View, this lookup can fail only by absence, never by a cast.
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here.
      return new VipActivitySupplyDemandDetailBinding((ConstraintLayout) rootView, barChart,
          chartBottomView, flActionbar, ivEnlargeChart, nestedScrollView, slideTableView, srlContain,
          vContent, vTopBand);
    }
    // Example: if only v_top_band is missing, the eight earlier lookups succeed and the message
    // names v_top_band.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
