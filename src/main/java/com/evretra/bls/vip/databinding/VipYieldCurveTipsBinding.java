/*
 * Binds the yield curve tips layout, a ConstraintLayout holding four VipChartTipView children, to
 * typed fields. The inflate overloads build the layout, optionally attach it, and pass the root to
 * bind. bind looks up tip_down, tip_trend, tip_up and tip_yield in that order. It builds the
 * binding only when all four exist, and otherwise throws with the first missing id's resource
 * name.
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

import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipChartTipView;

public final class VipYieldCurveTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VipChartTipView tipDown;

  @NonNull
  public final VipChartTipView tipTrend;

  @NonNull
  public final VipChartTipView tipUp;

  @NonNull
  public final VipChartTipView tipYield;

  /**
   * Private so the only way in is bind, which has already checked each tip view.
   */
  private VipYieldCurveTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipChartTipView tipDown, @NonNull VipChartTipView tipTrend,
      @NonNull VipChartTipView tipUp, @NonNull VipChartTipView tipYield) {
    this.rootView = rootView;
    this.tipDown = tipDown;
    this.tipTrend = tipTrend;
    this.tipUp = tipUp;
    this.tipYield = tipYield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipYieldCurveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipYieldCurveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below so root stays the inflated
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.vip_yield_curve_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipYieldCurveTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides what is reported: if tip_trend and tip_yield are both missing, the
    // message names tip_trend because the block exits at the second lookup.
    missingId: {
      id = R.id.tip_down;
      VipChartTipView tipDown = ViewBindings.findChildViewById(rootView, id);
      if (tipDown == null) {
        break missingId;
      }

      id = R.id.tip_trend;
      VipChartTipView tipTrend = ViewBindings.findChildViewById(rootView, id);
      if (tipTrend == null) {
        break missingId;
      }

      id = R.id.tip_up;
      VipChartTipView tipUp = ViewBindings.findChildViewById(rootView, id);
      if (tipUp == null) {
        break missingId;
      }

      id = R.id.tip_yield;
      VipChartTipView tipYield = ViewBindings.findChildViewById(rootView, id);
      if (tipYield == null) {
        break missingId;
      }

      return new VipYieldCurveTipsBinding((ConstraintLayout) rootView, tipDown, tipTrend, tipUp,
          tipYield);
    }
    // id still holds the failing lookup's value when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
