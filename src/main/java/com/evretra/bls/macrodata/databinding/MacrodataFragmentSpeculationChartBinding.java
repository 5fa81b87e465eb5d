/*
 * Wraps layout macrodata_fragment_speculation_chart, giving typed access to a LineChart, a
 * RecyclerView, a text view and a NestedScrollView. Both inflate overloads feed bind, which
 * resolves the four children in a fixed order and constructs the object only after all are found.
 * Otherwise it throws a NullPointerException naming the first absent id. The root must be a
 * ConstraintLayout.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.LineChart;

public final class MacrodataFragmentSpeculationChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GoogleTextView tvBottom;

  /**
   * Found by id among the root's descendants, so it is a scroll container nested inside the
   * ConstraintLayout root, not the view returned by getRoot.
   */
  @NonNull
  public final NestedScrollView vRoot;

  private MacrodataFragmentSpeculationChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull RecyclerView rv, @NonNull GoogleTextView tvBottom,
      @NonNull NestedScrollView vRoot) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.rv = rv;
    this.tvBottom = tvBottom;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentSpeculationChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentSpeculationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment to addView lets the parent supply layout params, yet
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.macrodata_fragment_speculation_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentSpeculationChartBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the lookup that failed, because each id is assigned
    // just before its search; if line_chart and rv are both absent, only line_chart is reported.
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      GoogleTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.v_root;
      NestedScrollView vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      return new MacrodataFragmentSpeculationChartBinding((ConstraintLayout) rootView, lineChart, rv,
          tvBottom, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
