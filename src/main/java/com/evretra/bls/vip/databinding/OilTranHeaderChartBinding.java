/*
 * Binds the header chart layout. It exposes an MPAndroidChart BarChart, a ChartBottomView, an
 * ImageView and a plain View under a ConstraintLayout root. inflate creates the views and
 * optionally adds them to a parent. bind resolves all four in order and throws with the resource
 * name of the first one it cannot find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;

public final class OilTranHeaderChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final ImageView ivEnlargeChart;

  /**
   * Typed as a plain View, so the binding accepts any view class the layout declares with this ID.
   */
  @NonNull
  public final View vTopBand;

  private OilTranHeaderChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ChartBottomView chartBottomView,
      @NonNull ImageView ivEnlargeChart, @NonNull View vTopBand) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartBottomView = chartBottomView;
    this.ivEnlargeChart = ivEnlargeChart;
    this.vTopBand = vTopBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilTranHeaderChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilTranHeaderChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect through the addView below, not here; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.oil_tran_header_chart, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilTranHeaderChartBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, control leaves the block with id naming that view.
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

      id = R.id.iv_enlarge_chart;
      ImageView ivEnlargeChart = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlargeChart == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      // The root is cast only at construction; a root that is not a ConstraintLayout throws
      // ClassCastException after all four lookups succeed.
      return new OilTranHeaderChartBinding((ConstraintLayout) rootView, barChart, chartBottomView,
          ivEnlargeChart, vTopBand);
    }
    // Example: if the layout lacks v_top_band, the three earlier lookups pass, id is
    // R.id.v_top_band, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
