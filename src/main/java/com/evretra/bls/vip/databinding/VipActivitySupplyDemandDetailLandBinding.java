/*
 * Binds vip_activity_supply_demand_detail_land, exposing twelve typed views under a
 * ConstraintLayout root. These are the same chart pair as the portrait detail binding, a close
 * image, a title text, a scroll container, a line view, and two parallel sets of title-type views,
 * the second suffixed Right. Inflating creates the tree and hands it to bind. Bind resolves the
 * twelve ids in order and either builds the binding or throws, naming the first missing id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;

public final class VipActivitySupplyDemandDetailLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barChart and chartBottomView ids and types match those in the portrait detail binding.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final ImageView ivLandClose;

  @NonNull
  public final ImageView ivTitleType;

  @NonNull
  public final ImageView ivTitleTypeRight;

  @NonNull
  public final LinearLayout llTitleType;

  @NonNull
  public final LinearLayout llTitleTypeRight;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleType;

  @NonNull
  public final GoogleTextView tvTitleTypeRight;

  /**
   * Typed as NestedScrollView, whereas the portrait binding types the same v_content id as
   * LinearLayout.
   */
  @NonNull
  public final NestedScrollView vContent;

  /**
   * Declared as plain View, so any view class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  private VipActivitySupplyDemandDetailLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ChartBottomView chartBottomView,
      @NonNull ImageView ivLandClose, @NonNull ImageView ivTitleType,
      @NonNull ImageView ivTitleTypeRight, @NonNull LinearLayout llTitleType,
      @NonNull LinearLayout llTitleTypeRight, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTitleType, @NonNull GoogleTextView tvTitleTypeRight,
      @NonNull NestedScrollView vContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartBottomView = chartBottomView;
    this.ivLandClose = ivLandClose;
    this.ivTitleType = ivTitleType;
    this.ivTitleTypeRight = ivTitleTypeRight;
    this.llTitleType = llTitleType;
    this.llTitleTypeRight = llTitleTypeRight;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.tvTitleTypeRight = tvTitleTypeRight;
    this.vContent = vContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivitySupplyDemandDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params for the root, so its layout_ attributes are dropped
    // when inflated this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySupplyDemandDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and attaching happens
    // through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_activity_supply_demand_detail_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivitySupplyDemandDetailLandBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one that fails decides the id in the
      // error.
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

      id = R.id.iv_land_close;
      ImageView ivLandClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLandClose == null) {
        break missingId;
      }

      // ivTitleType, llTitleType and tvTitleType each have a Right counterpart with its own id,
      // and all six must exist in the layout.
      id = R.id.iv_title_type;
      ImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleType == null) {
        break missingId;
      }

      id = R.id.iv_title_type_right;
      ImageView ivTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTypeRight == null) {
        break missingId;
      }

      id = R.id.ll_title_type;
      LinearLayout llTitleType = ViewBindings.findChildViewById(rootView, id);
      if (llTitleType == null) {
        break missingId;
      }

      id = R.id.ll_title_type_right;
      LinearLayout llTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTypeRight == null) {
        break missingId;
      }

      // tv_title is also used by other bindings in this module. The search stays inside this root,
      // so views elsewhere cannot match.
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tv_title_type_right;
      GoogleTextView tvTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTypeRight == null) {
        break missingId;
      }

      // This lookup needs a NestedScrollView under v_content. A LinearLayout there, as in the
      // portrait layout, would throw ClassCastException on assignment.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new VipActivitySupplyDemandDetailLandBinding((ConstraintLayout) rootView, barChart,
          chartBottomView, ivLandClose, ivTitleType, ivTitleTypeRight, llTitleType, llTitleTypeRight,
          tvTitle, tvTitleType, tvTitleTypeRight, vContent, vLine);
    }
    // Example: if only v_line is missing, the eleven earlier lookups succeed and the message names
    // v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
