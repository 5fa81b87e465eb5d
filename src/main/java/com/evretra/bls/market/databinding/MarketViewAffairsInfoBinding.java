/*
 * Binds the views of the market_view_affairs_info layout to typed final fields, so callers reach
 * the bar chart, tab selector, arrow image, unit text, column view and content container without
 * repeated lookups. inflate adds the layout's views into a caller-supplied parent and then hands
 * that same parent to bind, so the parent becomes the binding's root. bind resolves every field by
 * id and either returns a fully populated instance or throws, so no field of a constructed binding
 * is null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.colunm.ColumnInfoView;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * CHECKSTYLE:OFF
 */
public final class MarketViewAffairsInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final BarChart combinedChartView;

  @NonNull
  public final TabSelectView indicator;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final GoogleTextView tvUnit;

  @NonNull
  public final ColumnInfoView vColum;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private MarketViewAffairsInfoBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent, @NonNull BarChart combinedChartView,
      @NonNull TabSelectView indicator, @NonNull AppCompatImageView ivArrow,
      @NonNull GoogleTextView tvUnit, @NonNull ColumnInfoView vColum) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.combinedChartView = combinedChartView;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.tvUnit = tvUnit;
    this.vColum = vColum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewAffairsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a named
    // exception before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind then runs
    // on parent rather than on a returned view.
    inflater.inflate(R.layout.market_view_affairs_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewAffairsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a failure leaves that view's id behind. For
      // example, if cl_content and combined_chart_view are found but indicator is not, the block
      // exits with id equal to R.id.indicator and the last three lookups never run.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.combined_chart_view;
      BarChart combinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartView == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabSelectView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      GoogleTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_colum;
      ColumnInfoView vColum = ViewBindings.findChildViewById(rootView, id);
      if (vColum == null) {
        break missingId;
      }

      return new MarketViewAffairsInfoBinding(rootView, clContent, combinedChartView, indicator,
          ivArrow, tvUnit, vColum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
