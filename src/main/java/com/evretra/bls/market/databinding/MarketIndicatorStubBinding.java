/*
 * Holds typed references to seven required child views of the market_indicator_stub layout. The
 * views are found once by bind and kept in final fields. Callers either use inflate, which builds
 * the tree and hands its root to bind, or call bind on a tree they already have. bind checks each
 * child in a fixed order and throws, naming the first id it cannot find. The root itself must be a
 * ConstraintLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.indicator.view.TechnicalPricePredictionView;
import com.evretra.bls.market.detail.indicator.view.VolatilityView;
import com.evretra.bls.market.detail.main.v2.view.IndicatorPatternView;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.group.TitleViewGroup;

/**
 * The constructor is private, so instances come only from bind, and each field is set once there.
 */
public final class MarketIndicatorStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView candleRecycler;

  @NonNull
  public final TitleViewGroup candleTitle;

  @NonNull
  public final BlsDataListView chartSignalRecycler;

  @NonNull
  public final TitleViewGroup chartSignalTitle;

  @NonNull
  public final IndicatorPatternView dashboard;

  @NonNull
  public final TechnicalPricePredictionView predictionView;

  @NonNull
  public final VolatilityView volatilityView;

  private MarketIndicatorStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView candleRecycler, @NonNull TitleViewGroup candleTitle,
      @NonNull BlsDataListView chartSignalRecycler, @NonNull TitleViewGroup chartSignalTitle,
      @NonNull IndicatorPatternView dashboard, @NonNull TechnicalPricePredictionView predictionView,
      @NonNull VolatilityView volatilityView) {
    this.rootView = rootView;
    this.candleRecycler = candleRecycler;
    this.candleTitle = candleTitle;
    this.chartSignalRecycler = chartSignalRecycler;
    this.chartSignalTitle = chartSignalTitle;
    this.dashboard = dashboard;
    this.predictionView = predictionView;
    this.volatilityView = volatilityView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the XML root's layout_* attributes are not turned into LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static MarketIndicatorStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIndicatorStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build suitable LayoutParams. attachToRoot
    // stays false so the call returns the layout root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.market_indicator_stub, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIndicatorStubBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups follow field order, so if several views are absent only the first in that order is
      // reported.
      id = R.id.candleRecycler;
      BlsDataListView candleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (candleRecycler == null) {
        break missingId;
      }

      id = R.id.candleTitle;
      TitleViewGroup candleTitle = ViewBindings.findChildViewById(rootView, id);
      if (candleTitle == null) {
        break missingId;
      }

      id = R.id.chartSignalRecycler;
      BlsDataListView chartSignalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartSignalRecycler == null) {
        break missingId;
      }

      id = R.id.chartSignalTitle;
      TitleViewGroup chartSignalTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartSignalTitle == null) {
        break missingId;
      }

      id = R.id.dashboard;
      IndicatorPatternView dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      // Id names are used as they stand: prediction_view and volatility_view fill the camel-case
      // fields predictionView and volatilityView.
      id = R.id.prediction_view;
      TechnicalPricePredictionView predictionView = ViewBindings.findChildViewById(rootView, id);
      if (predictionView == null) {
        break missingId;
      }

      id = R.id.volatility_view;
      VolatilityView volatilityView = ViewBindings.findChildViewById(rootView, id);
      if (volatilityView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // seven children were found.
      return new MarketIndicatorStubBinding((ConstraintLayout) rootView, candleRecycler,
          candleTitle, chartSignalRecycler, chartSignalTitle, dashboard, predictionView,
          volatilityView);
    }
    // id keeps the value set before the failed lookup. For example, if only dashboard is absent,
    // the first four lookups pass, id equals R.id.dashboard, and the message ends with a name of
    // the form package:id/dashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
