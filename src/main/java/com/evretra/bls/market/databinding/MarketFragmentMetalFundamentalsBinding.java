/*
 * Wraps the market_fragment_metal_fundamentals layout, rooted in a FrameLayout, and exposes its
 * tables, charts, title row, scroll view and three image views as typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves thirteen ids and returns
 * an instance only when every view is found; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.tab.metal.SupplyDemandTable;
import com.evretra.bls.market.detail.main.v2.view.table.BasicTable;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

public final class MarketFragmentMetalFundamentalsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the narrower FrameLayout type; bind casts the root it
   * receives to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * budgetTable, productionTable and purchaseTable are all BasicTable, and nothing but the id used
   * in bind tells them apart. The id-to-field pairing there decides which table a caller fills.
   */
  @NonNull
  public final BasicTable budgetTable;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final LinearLayout flTitle;

  /**
   * ivMoreActivation, ivMoreDemand and ivMoreOutput share the MirrorImageView type and differ only
   * by the id each is looked up with.
   */
  @NonNull
  public final MirrorImageView ivMoreActivation;

  @NonNull
  public final MirrorImageView ivMoreDemand;

  @NonNull
  public final MirrorImageView ivMoreOutput;

  @NonNull
  public final CombinedChart metalActivationChart;

  @NonNull
  public final LineChart multiLineChart;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BasicTable productionTable;

  @NonNull
  public final BasicTable purchaseTable;

  @NonNull
  public final SupplyDemandTable supplyDemandTable;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Takes the fourteen views in the same order bind passes them. Three BasicTable and three
   * MirrorImageView arguments share types, so swapping two of them would still compile and put
   * views in the wrong fields.
   */
  private MarketFragmentMetalFundamentalsBinding(@NonNull FrameLayout rootView,
      @NonNull BasicTable budgetTable, @NonNull ChartBottomView chartBottomView,
      @NonNull LinearLayout flTitle, @NonNull MirrorImageView ivMoreActivation,
      @NonNull MirrorImageView ivMoreDemand, @NonNull MirrorImageView ivMoreOutput,
      @NonNull CombinedChart metalActivationChart, @NonNull LineChart multiLineChart,
      @NonNull NestedScrollView nsv, @NonNull BasicTable productionTable,
      @NonNull BasicTable purchaseTable, @NonNull SupplyDemandTable supplyDemandTable,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.budgetTable = budgetTable;
    this.chartBottomView = chartBottomView;
    this.flTitle = flTitle;
    this.ivMoreActivation = ivMoreActivation;
    this.ivMoreDemand = ivMoreDemand;
    this.ivMoreOutput = ivMoreOutput;
    this.metalActivationChart = metalActivationChart;
    this.multiLineChart = multiLineChart;
    this.nsv = nsv;
    this.productionTable = productionTable;
    this.purchaseTable = purchaseTable;
    this.supplyDemandTable = supplyDemandTable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; layout_ attributes on the XML root
   * are then not applied.
   */
  @NonNull
  public static MarketFragmentMetalFundamentalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentMetalFundamentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the returned view is the
    // layout root itself; the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.market_fragment_metal_fundamentals, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in alphabetical order of id, budget_table first and tv_title last. The
   * first one that returns null decides which id the error names, even if later ones would fail
   * too.
   */
  @NonNull
  public static MarketFragmentMetalFundamentalsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.budget_table;
      BasicTable budgetTable = ViewBindings.findChildViewById(rootView, id);
      if (budgetTable == null) {
        break missingId;
      }

      id = R.id.chart_bottom_view;
      ChartBottomView chartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomView == null) {
        break missingId;
      }

      id = R.id.fl_title;
      LinearLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_more_activation;
      MirrorImageView ivMoreActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreActivation == null) {
        break missingId;
      }

      id = R.id.iv_more_demand;
      MirrorImageView ivMoreDemand = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreDemand == null) {
        break missingId;
      }

      id = R.id.iv_more_output;
      MirrorImageView ivMoreOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOutput == null) {
        break missingId;
      }

      id = R.id.metal_activation_chart;
      CombinedChart metalActivationChart = ViewBindings.findChildViewById(rootView, id);
      if (metalActivationChart == null) {
        break missingId;
      }

      id = R.id.multi_line_chart;
      LineChart multiLineChart = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChart == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.production_table;
      BasicTable productionTable = ViewBindings.findChildViewById(rootView, id);
      if (productionTable == null) {
        break missingId;
      }

      id = R.id.purchase_table;
      BasicTable purchaseTable = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTable == null) {
        break missingId;
      }

      id = R.id.supply_demand_table;
      SupplyDemandTable supplyDemandTable = ViewBindings.findChildViewById(rootView, id);
      if (supplyDemandTable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all thirteen lookups pass; a layout whose root is another
      // type throws ClassCastException here.
      return new MarketFragmentMetalFundamentalsBinding((FrameLayout) rootView, budgetTable,
          chartBottomView, flTitle, ivMoreActivation, ivMoreDemand, ivMoreOutput,
          metalActivationChart, multiLineChart, nsv, productionTable, purchaseTable,
          supplyDemandTable, tvTitle);
    }
    // Example: if the views through multi_line_chart are found but nsv is not, the break leaves id
    // at R.id.nsv, and getResourceName supplies its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
