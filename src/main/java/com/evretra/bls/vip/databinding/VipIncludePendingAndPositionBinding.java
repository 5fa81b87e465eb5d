/*
 * Binds the vip_include_pending_and_position layout, rooted at a ConstraintLayout, to a holder
 * exposing a HorizontalBarChart from the MPAndroidChart library and a text view. The inflate
 * overloads create the tree and pass its root to bind, which requires both ids before
 * constructing. getRoot returns the constraint layout, and a missing child makes bind throw.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class VipIncludePendingAndPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final GoogleTextView tvBarSelector;

  private VipIncludePendingAndPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull GoogleTextView tvBarSelector) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.tvBarSelector = tvBarSelector;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIncludePendingAndPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIncludePendingAndPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; a true
    // attachToParent is honoured by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_include_pending_and_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIncludePendingAndPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bar_chart is tried first, so with both children missing the message names bar_chart.
    missingId: {
      id = R.id.bar_chart;
      // The chart is read as HorizontalBarChart; if the layout put a different view type under
      // bar_chart, the assignment would throw ClassCastException rather than taking the missing-id
      // path.
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.tv_bar_selector;
      GoogleTextView tvBarSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvBarSelector == null) {
        break missingId;
      }

      // Reached only with both children found; the cast requires the root to be a
      // ConstraintLayout.
      return new VipIncludePendingAndPositionBinding((ConstraintLayout) rootView, barChart,
          tvBarSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
