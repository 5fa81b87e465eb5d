/*
 * Wraps the inflated vip_view_investment_detail layout, a LinearLayout holding one
 * HorizontalBarChart, so callers reach the chart through a typed field instead of searching by ID.
 * Both inflate overloads end in bind, which finds the chart under the root and fails fast with its
 * resource name when it is absent.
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

import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class VipViewInvestmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  private VipViewInvestmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and the returned view is the layout root rather than parent. The
    // add below runs only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_view_investment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewInvestmentDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.bar_chart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // The root cast runs only after the chart is found, so a missing chart is reported before
      // any ClassCastException from a root that is not a LinearLayout.
      return new VipViewInvestmentDetailBinding((LinearLayout) rootView, barChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
