/*
 * Binds the market_view_short_selling_data layout into a parent that the caller must supply, then
 * exposes ten of its views as typed fields, among them two MySciChartSurface charts and three
 * LinearLayouts. inflate attaches the layout's views to parent and passes parent itself to bind,
 * so the binding's root is the caller's container rather than a view of its own. bind can also be
 * called alone on a container that already holds these views.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

public final class MarketViewShortSellingDataBinding implements ViewBinding {
  /**
   * A plain View rather than a layout subclass, because the root is whatever container the caller
   * provided.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MySciChartSurface barChart;

  @NonNull
  public final MySciChartSurface chart;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvStockNum;

  private MarketViewShortSellingDataBinding(@NonNull View rootView,
      @NonNull MySciChartSurface barChart, @NonNull MySciChartSurface chart,
      @NonNull ConstraintLayout clContent, @NonNull MirrorImageView ivNext, @NonNull View line,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llNum, @NonNull LinearLayout llRatio,
      @NonNull GoogleTextView title, @NonNull GoogleTextView tvStockNum) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chart = chart;
    this.clContent = clContent;
    this.ivNext = ivNext;
    this.line = line;
    this.llClose = llClose;
    this.llNum = llNum;
    this.llRatio = llRatio;
    this.title = title;
    this.tvStockNum = tvStockNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewShortSellingDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException naming it before any
    // inflation happens; a parent is required because the binding uses it as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches to parent and returns parent, so the result is
    // ignored and parent is bound; if parent already holds views with the same IDs, the lookups in
    // bind may find those instead.
    inflater.inflate(R.layout.market_view_short_selling_data, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewShortSellingDataBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order, barChart first and tv_stock_num last, and id holds the last
    // one tried; with barChart and chart present but cl_content absent, the exception reports
    // cl_content.
    missingId: {
      id = R.id.barChart;
      MySciChartSurface barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart;
      MySciChartSurface chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_stock_num;
      GoogleTextView tvStockNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView is stored as given, with no cast, so
      // any container type holding these IDs is accepted.
      return new MarketViewShortSellingDataBinding(rootView, barChart, chart, clContent, ivNext,
          line, llClose, llNum, llRatio, title, tvStockNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
