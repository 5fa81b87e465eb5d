/*
 * Binds a chart marker layout whose root is an RLinearLayout and which holds a list, a date and
 * price header, bear and bull totals, and a bottom bar with a divider line. inflate creates the
 * view tree without attaching it, adds it to the parent only on request, and then calls bind. bind
 * casts the root and looks up the other seven child views by ID in a fixed order. If any child is
 * missing, it throws an exception that names the first missing ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketChartMarkerLiquidationHistoryBinding implements ViewBinding {
  /**
   * This holds the same object as clRoot, because bind passes the cast root view to both
   * parameters.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout clRoot;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvPrice;

  @NonNull
  public final GoogleTextView tvTotalBear;

  @NonNull
  public final GoogleTextView tvTotalBull;

  private MarketChartMarkerLiquidationHistoryBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout clRoot, @NonNull View lineBottom, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvList, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvPrice, @NonNull GoogleTextView tvTotalBear,
      @NonNull GoogleTextView tvTotalBull) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTotalBear = tvTotalBear;
    this.tvTotalBull = tvTotalBull;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketChartMarkerLiquidationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have nothing to be resolved against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketChartMarkerLiquidationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done separately below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.market_chart_marker_liquidation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketChartMarkerLiquidationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself rather than a lookup, so it can never be missing, but the root
      // view must be an RLinearLayout or this cast throws.
      RLinearLayout clRoot = (RLinearLayout) rootView;

      // id is set before each lookup so that a break reports which view was missing. The order
      // runs line_bottom, ll_bottom, rv_list, tv_date, tv_price, tv_total_bear, tv_total_bull.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_bear;
      GoogleTextView tvTotalBear = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBear == null) {
        break missingId;
      }

      id = R.id.tv_total_bull;
      GoogleTextView tvTotalBull = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBull == null) {
        break missingId;
      }

      return new MarketChartMarkerLiquidationHistoryBinding((RLinearLayout) rootView, clRoot,
          lineBottom, llBottom, rvList, tvDate, tvPrice, tvTotalBear, tvTotalBull);
    }
    // If, for example, tv_price is absent, the lookups stop there with id set to tv_price, and the
    // message names that resource even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
