/*
 * Attaches the market_view_technical_price_prediction layout to a required parent and binds eight
 * views: a LineChart from the MPAndroidChart library, a ConstraintLayout, a LinearLayout and five
 * GoogleTextViews. The parent serves as the root, and bind walks the IDs in a fixed order,
 * throwing on the first one it cannot find.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.LineChart;

public final class MarketViewTechnicalPricePredictionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from R.id.chart, the same ID name that MarketViewShortSellingDataBinding reads as a
   * MySciChartSurface; each binding casts to its own type, so one layout cannot satisfy both.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final GoogleTextView cur;

  @NonNull
  public final GoogleTextView last12;

  @NonNull
  public final LinearLayout llP;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Distinct from tvTime; each is bound from its own ID, tv_update_time and tv_time, so the layout
   * must contain both.
   */
  @NonNull
  public final GoogleTextView tvUpdateTime;

  private MarketViewTechnicalPricePredictionBinding(@NonNull View rootView,
      @NonNull LineChart chart, @NonNull ConstraintLayout clChart, @NonNull GoogleTextView cur,
      @NonNull GoogleTextView last12, @NonNull LinearLayout llP, @NonNull GoogleTextView title,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvUpdateTime) {
    this.rootView = rootView;
    this.chart = chart;
    this.clChart = clChart;
    this.cur = cur;
    this.last12 = last12;
    this.llP = llP;
    this.title = title;
    this.tvTime = tvTime;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewTechnicalPricePredictionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a non-null parent it would just be parent again, which is
    // what bind receives.
    inflater.inflate(R.layout.market_view_technical_price_prediction, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewTechnicalPricePredictionBinding bind(@NonNull View rootView) {
    int id;
    // Of the eight lookups, title comes sixth, so a layout missing both title and tv_time reports
    // title.
    missingId: {
      // findChildViewById searches below rootView, so rootView itself cannot match R.id.chart even
      // if it carries that ID.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cur;
      GoogleTextView cur = ViewBindings.findChildViewById(rootView, id);
      if (cur == null) {
        break missingId;
      }

      id = R.id.last_12;
      GoogleTextView last12 = ViewBindings.findChildViewById(rootView, id);
      if (last12 == null) {
        break missingId;
      }

      id = R.id.ll_p;
      LinearLayout llP = ViewBindings.findChildViewById(rootView, id);
      if (llP == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      GoogleTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // All eight references come from the same rootView pass, and rootView is stored uncast as
      // the binding root.
      return new MarketViewTechnicalPricePredictionBinding(rootView, chart, clChart, cur, last12,
          llP, title, tvTime, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
