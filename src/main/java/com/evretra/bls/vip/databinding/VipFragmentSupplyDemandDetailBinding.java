/*
 * Binds the vip_fragment_supply_demand_detail layout, rooted at a ConstraintLayout, to a holder of
 * typed references to its chart, table, scrolling and header views. The inflate overloads build
 * the tree and feed its root to bind. bind resolves each required id in a fixed order and
 * constructs the holder only after every one has been found, throwing on the first absent id.
 * getRoot returns the constraint layout for the caller to show.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipFragmentSupplyDemandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivEnlargeChart;

  @NonNull
  public final ImageView ivTitleType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final SmartRefreshLayout srlContain;

  @NonNull
  public final GoogleTextView tvTitleType;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast;
   * bind accepts any view type that carries this id.
   */
  @NonNull
  public final View vTopBand;

  /**
   * Private, so the only way to get an instance is through bind, which ensures each argument was
   * found.
   */
  private VipFragmentSupplyDemandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ChartBottomView chartBottomView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivEnlargeChart,
      @NonNull ImageView ivTitleType, @NonNull NestedScrollView nestedScrollView,
      @NonNull SlideTableView slideTableView, @NonNull SmartRefreshLayout srlContain,
      @NonNull GoogleTextView tvTitleType, @NonNull LinearLayout vContent,
      @NonNull View vTopBand) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartBottomView = chartBottomView;
    this.flActionbar = flActionbar;
    this.ivEnlargeChart = ivEnlargeChart;
    this.ivTitleType = ivTitleType;
    this.nestedScrollView = nestedScrollView;
    this.slideTableView = slideTableView;
    this.srlContain = srlContain;
    this.tvTitleType = tvTitleType;
    this.vContent = vContent;
    this.vTopBand = vTopBand;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentSupplyDemandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentSupplyDemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than parent; the
    // addView below performs the attach when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_fragment_supply_demand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentSupplyDemandDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent id. For example, if only iv_title_type were absent,
    // barChart through ivEnlargeChart would be found, the break would fire at the fifth lookup
    // with id equal to R.id.iv_title_type, and the remaining six ids would not be tried.
    missingId: {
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

      id = R.id.iv_title_type;
      ImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleType == null) {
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

      id = R.id.tv_title_type;
      GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      // findChildViewById returns whatever type the caller's variable asks for, so a View target
      // accepts any widget here; for the typed targets above, a view of the wrong type under the
      // right id throws ClassCastException at the assignment instead of taking the missing-id
      // path.
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      // All eleven children exist when control reaches here; the cast requires the layout root to
      // be a ConstraintLayout.
      return new VipFragmentSupplyDemandDetailBinding((ConstraintLayout) rootView, barChart,
          chartBottomView, flActionbar, ivEnlargeChart, ivTitleType, nestedScrollView,
          slideTableView, srlContain, tvTitleType, vContent, vTopBand);
    }
    // id holds the id whose lookup failed; its resource name makes the message point at the exact
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
