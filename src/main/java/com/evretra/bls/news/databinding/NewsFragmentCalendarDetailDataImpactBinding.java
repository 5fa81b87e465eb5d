/*
 * Holds typed references to the ten required views of the
 * news_fragment_calendar_detail_data_impact layout, whose root is a ConstraintLayout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each view by id in a
 * fixed order and stops at the first missing one. It then raises a NullPointerException with that
 * id's resource name. Otherwise the private constructor stores every view in a final field, so
 * each field of a returned binding refers to a view found under the same root.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardataimpact.view.DataImpactDashBoardView;
import com.evretra.bls.news.calendardataimpact.view.HistoricalPriceLineChart;
import com.evretra.bls.news.widget.BidirectionalSeekBar;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Built only by bind through the private constructor, and unchanged after construction since every
 * field is final.
 */
public final class NewsFragmentCalendarDetailDataImpactBinding implements ViewBinding {
  /**
   * The root cast to ConstraintLayout by bind, handed out only via getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HistoricalPriceLineChart chartHistoricalPrice;

  @NonNull
  public final LineChart chartHistoricalPriceSelector;

  /**
   * dbvEqualPredicted, dbvGreaterPredicted and dbvLessThanPredicted share the
   * DataImpactDashBoardView type. Which field gets which view depends only on the id used for each
   * in bind.
   */
  @NonNull
  public final DataImpactDashBoardView dbvEqualPredicted;

  @NonNull
  public final DataImpactDashBoardView dbvGreaterPredicted;

  @NonNull
  public final DataImpactDashBoardView dbvLessThanPredicted;

  @NonNull
  public final FrameLayout flChartHistoricalPrice;

  /**
   * The view found under R.id.fl_effect_kline_container. Its type is FragmentContainerView, even
   * though its id and name begin with fl like the FrameLayout above.
   */
  @NonNull
  public final FragmentContainerView flEffectKlineContainer;

  @NonNull
  public final Group groupDashBoard;

  @NonNull
  public final BidirectionalSeekBar sbSelector;

  @NonNull
  public final GoogleTextView tvPrice;

  private NewsFragmentCalendarDetailDataImpactBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoricalPriceLineChart chartHistoricalPrice,
      @NonNull LineChart chartHistoricalPriceSelector,
      @NonNull DataImpactDashBoardView dbvEqualPredicted,
      @NonNull DataImpactDashBoardView dbvGreaterPredicted,
      @NonNull DataImpactDashBoardView dbvLessThanPredicted,
      @NonNull FrameLayout flChartHistoricalPrice,
      @NonNull FragmentContainerView flEffectKlineContainer, @NonNull Group groupDashBoard,
      @NonNull BidirectionalSeekBar sbSelector, @NonNull GoogleTextView tvPrice) {
    this.rootView = rootView;
    this.chartHistoricalPrice = chartHistoricalPrice;
    this.chartHistoricalPriceSelector = chartHistoricalPriceSelector;
    this.dbvEqualPredicted = dbvEqualPredicted;
    this.dbvGreaterPredicted = dbvGreaterPredicted;
    this.dbvLessThanPredicted = dbvLessThanPredicted;
    this.flChartHistoricalPrice = flChartHistoricalPrice;
    this.flEffectKlineContainer = flEffectKlineContainer;
    this.groupDashBoard = groupDashBoard;
    this.sbSelector = sbSelector;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarDetailDataImpactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is detached and its root
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarDetailDataImpactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns this layout's root, which bind needs. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.news_fragment_calendar_detail_data_impact, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarDetailDataImpactBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Each lookup's result is cast to the local's type on assignment. A view of another class
    // under a listed id therefore fails with ClassCastException before the null check. A missing
    // one breaks out with id set.
    missingId: {
      id = R.id.chart_historical_price;
      HistoricalPriceLineChart chartHistoricalPrice = ViewBindings.findChildViewById(rootView, id);
      if (chartHistoricalPrice == null) {
        break missingId;
      }

      id = R.id.chart_historical_price_selector;
      LineChart chartHistoricalPriceSelector = ViewBindings.findChildViewById(rootView, id);
      if (chartHistoricalPriceSelector == null) {
        break missingId;
      }

      // Example: if both charts are found but no view has R.id.dbv_equal_predicted, the block
      // exits here. The error names dbv_equal_predicted, and later ids such as tv_price are never
      // checked.
      id = R.id.dbv_equal_predicted;
      DataImpactDashBoardView dbvEqualPredicted = ViewBindings.findChildViewById(rootView, id);
      if (dbvEqualPredicted == null) {
        break missingId;
      }

      id = R.id.dbv_greater_predicted;
      DataImpactDashBoardView dbvGreaterPredicted = ViewBindings.findChildViewById(rootView, id);
      if (dbvGreaterPredicted == null) {
        break missingId;
      }

      id = R.id.dbv_less_than_predicted;
      DataImpactDashBoardView dbvLessThanPredicted = ViewBindings.findChildViewById(rootView, id);
      if (dbvLessThanPredicted == null) {
        break missingId;
      }

      id = R.id.fl_chart_historical_price;
      FrameLayout flChartHistoricalPrice = ViewBindings.findChildViewById(rootView, id);
      if (flChartHistoricalPrice == null) {
        break missingId;
      }

      id = R.id.fl_effect_kline_container;
      FragmentContainerView flEffectKlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEffectKlineContainer == null) {
        break missingId;
      }

      id = R.id.group_dash_board;
      Group groupDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (groupDashBoard == null) {
        break missingId;
      }

      id = R.id.sb_selector;
      BidirectionalSeekBar sbSelector = ViewBindings.findChildViewById(rootView, id);
      if (sbSelector == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. Arguments must
      // follow the constructor order, since the three dashboard views share a type and would
      // compile in any order.
      return new NewsFragmentCalendarDetailDataImpactBinding((ConstraintLayout) rootView,
          chartHistoricalPrice, chartHistoricalPriceSelector, dbvEqualPredicted,
          dbvGreaterPredicted, dbvLessThanPredicted, flChartHistoricalPrice, flEffectKlineContainer,
          groupDashBoard, sbSelector, tvPrice);
    }
    // getResourceName yields the package:type/entry form of the id left by the break, so the
    // message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
