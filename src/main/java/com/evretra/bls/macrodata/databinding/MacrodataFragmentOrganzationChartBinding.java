/*
 * Binds the macrodata_fragment_organzation_chart layout, whose ConstraintLayout root holds a
 * LineChart, a RecyclerView and a NestedScrollView, each exposed as a final field. inflate builds
 * the tree and passes it to bind. bind finds the three views by id in a fixed order and calls the
 * private constructor only after all are found, so a returned binding has no null views.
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
import com.github.mikephil.charting.charts.LineChart;

public final class MacrodataFragmentOrganzationChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView rv;

  /**
   * Found by id among the root's descendants, since findChildViewById searches only below
   * rootView, so this is never the object getRoot returns.
   */
  @NonNull
  public final NestedScrollView vRoot;

  private MacrodataFragmentOrganzationChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull RecyclerView rv, @NonNull NestedScrollView vRoot) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.rv = rv;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentOrganzationChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only lends layout parameters; attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static MacrodataFragmentOrganzationChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_organzation_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentOrganzationChartBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still naming that view; a layout lacking
    // rv reports rv and never searches for v_root.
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

      id = R.id.v_root;
      NestedScrollView vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new MacrodataFragmentOrganzationChartBinding((ConstraintLayout) rootView, lineChart,
          rv, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
