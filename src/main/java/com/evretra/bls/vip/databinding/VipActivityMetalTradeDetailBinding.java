/*
 * Inflates the vip_activity_metal_trade_detail layout and holds typed references to its
 * ConstraintLayout root and nine required children. The children include a combined chart from the
 * MPAndroidChart library, a chart footer, a slide table, a SmartRefreshLayout, a nested scroll
 * view, an image button and plain container views. Both inflate overloads end in bind. bind finds
 * each child by id in a fixed order, then either builds the binding through the private
 * constructor or throws NullPointerException naming the first missing id. The binding is immutable
 * once built.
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
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A generated class to hold a reference to one of the layout files. This is used to access the view
 * binding counterparts of views that have IDs in the corresponding layout.
 *
 * <p>To get an instance of this class, call {@link #inflate(android.view.LayoutInflater)} or {@link
 * #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} as appropriate.
 */
public final class VipActivityMetalTradeDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only after all nine lookups succeed, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartBottomView chartBottomView;

  /**
   * Typed as the chart library's CombinedChart, so the layout element with this id must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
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

  /**
   * Declared as LinearLayout in this layout. The landscape layout reuses the id v_content for a
   * NestedScrollView, so code shared between the two bindings cannot assume one type for it.
   */
  @NonNull
  public final LinearLayout vContent;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vTopBand;

  /**
   * Private, so bind is the only way to build an instance. No argument is checked here, because
   * bind has already rejected nulls.
   */
  private VipActivityMetalTradeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartBottomView chartBottomView, @NonNull CombinedChart combinedChartView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivEnlargeChart,
      @NonNull NestedScrollView nestedScrollView, @NonNull SlideTableView slideTableView,
      @NonNull SmartRefreshLayout srlContain, @NonNull LinearLayout vContent,
      @NonNull View vTopBand) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityMetalTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityMetalTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root that bind needs.
    // parent, if given, only supplies layout params; when attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_activity_metal_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityMetalTradeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first null lookup breaks out with id still holding that view's id. Example: if
    // chartBottomView and combined_chart_view are found but fl_actionbar is not, the report names
    // fl_actionbar even if later views are also missing.
    missingId: {
      id = R.id.chartBottomView;
      // The generic lookup casts implicitly, so a view with this id but of another class throws
      // ClassCastException rather than being reported as missing.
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

      // Reached only when every one of the nine lookups has returned non-null.
      return new VipActivityMetalTradeDetailBinding((ConstraintLayout) rootView, chartBottomView,
          combinedChartView, flActionbar, ivEnlargeChart, nestedScrollView, slideTableView,
          srlContain, vContent, vTopBand);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
