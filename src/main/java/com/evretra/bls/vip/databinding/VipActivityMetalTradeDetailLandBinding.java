/*
 * Inflates the vip_activity_metal_trade_detail_land layout and holds typed references to its
 * ConstraintLayout root and six required children: a chart footer, a CombinedChart from
 * MPAndroidChart, a close image, a title text, a nested scroll view and a line view. Both inflate
 * overloads end in bind. bind checks each id in a fixed order and either builds the binding
 * through the private constructor or throws NullPointerException naming the first missing id. All
 * references are final and set once.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * A generated class to hold a reference to one of the layout files. This is used to access the view
 * binding counterparts of views that have IDs in the corresponding layout.
 *
 * <p>To get an instance of this class, call {@link #inflate(android.view.LayoutInflater)} or {@link
 * #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} as appropriate.
 */
public final class VipActivityMetalTradeDetailLandBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only after the six lookups succeed, so another
   * root class fails at that point with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final CombinedChart combinedChartView;

  @NonNull
  public final ImageView ivLandClose;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Here v_content is a NestedScrollView, while the portrait detail binding types the same id as
   * LinearLayout. Each binding's field type follows its own layout only.
   */
  @NonNull
  public final NestedScrollView vContent;

  /**
   * Typed as plain View, so any view class with this id passes bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored as given,
   * already null-checked by bind.
   */
  private VipActivityMetalTradeDetailLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartBottomView chartBottomView, @NonNull CombinedChart combinedChartView,
      @NonNull ImageView ivLandClose, @NonNull GoogleTextView tvTitle,
      @NonNull NestedScrollView vContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.chartBottomView = chartBottomView;
    this.combinedChartView = combinedChartView;
    this.ivLandClose = ivLandClose;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityMetalTradeDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityMetalTradeDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back for bind. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_activity_metal_trade_detail_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityMetalTradeDetailLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if chartBottomView, combined_chart_view and iv_land_close are found but tv_title is
    // not, id holds R.id.tv_title at the break, and that name goes into the exception.
    missingId: {
      id = R.id.chartBottomView;
      // A view with this id but of an unrelated class throws ClassCastException on this assignment
      // instead of being reported as missing.
      ChartBottomView chartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomView == null) {
        break missingId;
      }

      id = R.id.combined_chart_view;
      CombinedChart combinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartView == null) {
        break missingId;
      }

      id = R.id.iv_land_close;
      ImageView ivLandClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLandClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_content;
      NestedScrollView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null views.
      return new VipActivityMetalTradeDetailLandBinding((ConstraintLayout) rootView,
          chartBottomView, combinedChartView, ivLandClose, tvTitle, vContent, vLine);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
