/*
 * Binds market_include_detail_content, gathering target-selection containers, a text view, a band
 * view and an included chart section. bind looks up each required ID in declaration order and
 * stops at the first miss. For v_center it goes further and wraps the found view in a
 * MarketIncludeDetailChartBinding, so the chart's own children are checked as part of this bind.
 * Callers reach both this layout's views and the nested chart through the one returned object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketIncludeDetailContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a different top element
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMainTarget;

  @NonNull
  public final LinearLayout llOtherTarget;

  @NonNull
  public final LinearLayout targetSelectLayout;

  /**
   * Kept as a plain View, so any view type under target_select_line satisfies the lookup.
   */
  @NonNull
  public final View targetSelectLine;

  @NonNull
  public final HorizontalScrollView targetSelectMain;

  @NonNull
  public final GoogleTextView tvReversion;

  /**
   * Holds a nested binding rather than a View; its getRoot is the v_center view itself, and its
   * chart fields are that view's children.
   */
  @NonNull
  public final MarketIncludeDetailChartBinding vCenter;

  @NonNull
  public final View vChartBand;

  private MarketIncludeDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMainTarget, @NonNull LinearLayout llOtherTarget,
      @NonNull LinearLayout targetSelectLayout, @NonNull View targetSelectLine,
      @NonNull HorizontalScrollView targetSelectMain, @NonNull GoogleTextView tvReversion,
      @NonNull MarketIncludeDetailChartBinding vCenter, @NonNull View vChartBand) {
    this.rootView = rootView;
    this.llMainTarget = llMainTarget;
    this.llOtherTarget = llOtherTarget;
    this.targetSelectLayout = targetSelectLayout;
    this.targetSelectLine = targetSelectLine;
    this.targetSelectMain = targetSelectMain;
    this.tvReversion = tvReversion;
    this.vCenter = vCenter;
    this.vChartBand = vChartBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is a separate addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_include_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeDetailContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ll_main_target;
      LinearLayout llMainTarget = ViewBindings.findChildViewById(rootView, id);
      if (llMainTarget == null) {
        break missingId;
      }

      id = R.id.ll_other_target;
      LinearLayout llOtherTarget = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTarget == null) {
        break missingId;
      }

      id = R.id.target_select_layout;
      LinearLayout targetSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectLayout == null) {
        break missingId;
      }

      id = R.id.target_select_line;
      View targetSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectLine == null) {
        break missingId;
      }

      id = R.id.target_select_main;
      HorizontalScrollView targetSelectMain = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectMain == null) {
        break missingId;
      }

      id = R.id.tv_reversion;
      GoogleTextView tvReversion = ViewBindings.findChildViewById(rootView, id);
      if (tvReversion == null) {
        break missingId;
      }

      id = R.id.v_center;
      // The included view is fetched as a plain View first, so its absence is reported as v_center
      // here before the nested bind runs.
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }
      // The nested bind casts the view to LinearLayout and requires chart and chart_layout beneath
      // it; if either is missing it throws from there, naming that ID rather than v_center, and
      // v_chart_band is never checked.
      MarketIncludeDetailChartBinding binding_vCenter = MarketIncludeDetailChartBinding.bind(vCenter);

      // Checked only after the nested binding is built, so a missing band throws and that binding
      // is discarded.
      id = R.id.v_chart_band;
      View vChartBand = ViewBindings.findChildViewById(rootView, id);
      if (vChartBand == null) {
        break missingId;
      }

      return new MarketIncludeDetailContentBinding((ConstraintLayout) rootView, llMainTarget,
          llOtherTarget, targetSelectLayout, targetSelectLine, targetSelectMain, tvReversion,
          binding_vCenter, vChartBand);
    }
    // Names the first missing ID of this layout; failures inside v_center come from the nested
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
