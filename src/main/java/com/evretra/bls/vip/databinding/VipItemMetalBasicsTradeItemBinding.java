/*
 * Maps the vip_item_metal_basics_trade_item layout to typed fields: a LinearLayout root holding a
 * CombinedChart from the charting library and a TableChartTitleView. Both inflate overloads finish
 * in bind, which resolves the two children by id and throws if either is absent.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.CombinedChart;

public final class VipItemMetalBasicsTradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, because bind builds an instance only after every child is found.
   */
  @NonNull
  public final CombinedChart combinedChartView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  private VipItemMetalBasicsTradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart combinedChartView, @NonNull TableChartTitleView tableTitleView) {
    this.rootView = rootView;
    this.combinedChartView = combinedChartView;
    this.tableTitleView = tableTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsTradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while false keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_trade_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsTradeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.combined_chart_view;
      CombinedChart combinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartView == null) {
        break missingId;
      }

      id = R.id.table_title_view;
      TableChartTitleView tableTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      return new VipItemMetalBasicsTradeItemBinding((LinearLayout) rootView, combinedChartView,
          tableTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
