/*
 * Binds the children of the vip_activity_gold_output_detail layout, which combine a CombinedChart
 * from the MPAndroidChart library, a SmartRefreshLayout, a scroll view, a table and a web view, to
 * typed final fields. Inflating the layout passes its root to bind, and callers with an existing
 * root call bind directly. bind resolves all ten ids one after another and constructs the binding
 * only if none is missing; the first failure stops the search and is thrown with its resource
 * name. The fields are assigned once in the constructor and hold the same views for the binding's
 * lifetime.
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

import com.evretra.bls.uilib.widget.AdapterWebView;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityGoldOutputDetailBinding implements ViewBinding {
  /**
   * Private root kept apart from the child fields and returned through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final CombinedChart combinedChartView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivEnlargeChart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final SmartRefreshLayout srlContain;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Bound as a plain View, so any view type carrying the v_top_band id is accepted.
   */
  @NonNull
  public final View vTopBand;

  @NonNull
  public final AdapterWebView wvMap;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what lets each
   * field be marked NonNull.
   */
  private VipActivityGoldOutputDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartBottomView chartBottomView, @NonNull CombinedChart combinedChartView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivEnlargeChart,
      @NonNull NestedScrollView nestedScrollView, @NonNull SlideTableView slideTableView,
      @NonNull SmartRefreshLayout srlContain, @NonNull LinearLayout vContent, @NonNull View vTopBand,
      @NonNull AdapterWebView wvMap) {
    this.rootView = rootView;
    this.chartBottomView = chartBottomView;
    this.combinedChartView = combinedChartView;
    this.flActionbar = flActionbar;
    this.ivEnlargeChart = ivEnlargeChart;
    this.nestedScrollView = nestedScrollView;
    this.slideTableView = slideTableView;
    this.srlContain = srlContain;
    this.vContent = vContent;
    this.vTopBand = vTopBand;
    this.wvMap = wvMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityGoldOutputDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which fits callers such as an activity that pass
    // the root to setContentView themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityGoldOutputDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent is used only to generate the root's layout params.
    View root = inflater.inflate(R.layout.vip_activity_gold_output_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that want the view
    // attached must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityGoldOutputDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // The break statements inside this labeled block skip the return and land on the error code
    // below; id then still holds the value set just before the failing lookup.
    missingId: {
      id = R.id.chartBottomView;
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // a ClassCastException at this assignment rather than yielding null.
      ChartBottomView chartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomView == null) {
        break missingId;
      }

      id = R.id.combined_chart_view;
      CombinedChart combinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartView == null) {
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
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      id = R.id.wv_map;
      AdapterWebView wvMap = ViewBindings.findChildViewById(rootView, id);
      if (wvMap == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new VipActivityGoldOutputDetailBinding((ConstraintLayout) rootView, chartBottomView,
          combinedChartView, flActionbar, ivEnlargeChart, nestedScrollView, slideTableView,
          srlContain, vContent, vTopBand, wvMap);
    }
    // Runs only after a break; if both chartBottomView and wv_map were absent, only
    // chartBottomView would be named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, so a layout change that drops a required
    // id fails as soon as the layout is bound rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
