/*
 * Connects the vip_fragment_metal_trade_detail layout to nine typed fields: a chart, its bottom
 * view, a sliding table, a refresh container, a scroll view and several plain containers. inflate
 * builds the tree from that layout, optionally attaches it, and calls bind. bind resolves each
 * field by ID in a fixed order and constructs the binding only when all nine are found. The fields
 * are final, so a binding keeps the views of the tree it was bound to, and another tree needs a
 * new bind call.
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

public final class VipFragmentMetalTradeDetailBinding implements ViewBinding {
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
   * Typed only as View, so any element carrying the v_top_band ID satisfies the lookup.
   */
  @NonNull
  public final View vTopBand;

  private VipFragmentMetalTradeDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static VipFragmentMetalTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so layout_ attributes on the root element
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentMetalTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.vip_fragment_metal_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentMetalTradeDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // When a lookup fails, break leaves this labeled block with id still holding the ID that just
    // failed, and the code after the block turns that ID into a name.
    missingId: {
      // Lookups run in declaration order. For example, if combined_chart_view and slide_table_view
      // are both absent, only combined_chart_view is reported, because the break happens at the
      // second lookup.
      id = R.id.chartBottomView;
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

      // Every argument here is non-null, because each null result broke out above. The cast still
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VipFragmentMetalTradeDetailBinding((ConstraintLayout) rootView, chartBottomView,
          combinedChartView, flActionbar, ivEnlargeChart, nestedScrollView, slideTableView,
          srlContain, vContent, vTopBand);
    }
    // getResourceName yields the full package:type/entry form, for example <package>:id/v_content
    // when the eighth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
