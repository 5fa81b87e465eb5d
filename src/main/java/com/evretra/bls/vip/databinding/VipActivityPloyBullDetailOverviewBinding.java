/*
 * Binds the twenty named views of the vip_activity_ploy_bull_detail_overview layout into public
 * final fields on one object rooted at a ConstraintLayout. These include two nested
 * ConstraintLayouts, a Guideline, two LinearLayouts, five VipRadarTipView instances, a
 * VipRadarView, and a set of text views. inflate creates the tree and passes it to bind, which is
 * the only caller of the private constructor. bind resolves each view by id in field order and
 * throws naming the first id it cannot find. A returned instance therefore always has all twenty
 * fields non-null.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipRadarTipView;
import com.evretra.bls.vip.widget.VipRadarView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipActivityPloyBullDetailOverviewBinding implements ViewBinding {
/**
 * Root of the bound tree, exposed only through getRoot.
 */
@NotNull private final ConstraintLayout rootView;

@NotNull public final ConstraintLayout clRadarDes;

@NotNull public final ConstraintLayout clRiskStar;

/**
 * A Guideline is looked up like any other view, so a layout without guide_line makes bind fail
 * just as a missing text view would.
 */
@NotNull public final Guideline guideLine;

@NotNull public final AppCompatImageView ivStrategy;

@NotNull public final LinearLayout llLeft;

@NotNull public final LinearLayout llRight;

/**
 * Each of the five VipRadarTipView fields has its own id. Swapping ids in the layout would
 * silently swap which field controls which view, since bind checks only type and presence.
 */
@NotNull public final VipRadarTipView tipOrder;

@NotNull public final VipRadarTipView tipPositionData;

@NotNull public final VipRadarTipView tipProfitAndLoss;

@NotNull public final VipRadarTipView tipTradingStyle;

@NotNull public final VipRadarTipView tipVarietiesData;

@NotNull public final GoogleTextView tvAbsoluteRateOfReturn;

@NotNull public final GoogleTextView tvFocusVarieties;

@NotNull public final GoogleTextView tvMaxRevoke;

@NotNull public final GoogleTextView tvOverviewTitle;

@NotNull public final GoogleTextView tvRisk;

@NotNull public final GoogleTextView tvStrategyIntroduction;

@NotNull public final GoogleTextView tvTipTotalYield;

@NotNull public final GoogleTextView tvWinRate;

@NotNull public final VipRadarView vStar;

/**
 * Takes the root plus twenty views in the same order that bind looks them up. Adding a view means
 * extending the field list, this signature, the lookups and the final constructor call together.
 */
private VipActivityPloyBullDetailOverviewBinding(@NotNull ConstraintLayout rootView,
      @NotNull ConstraintLayout clRadarDes, @NotNull ConstraintLayout clRiskStar,
      @NotNull Guideline guideLine, @NotNull AppCompatImageView ivStrategy,
      @NotNull LinearLayout llLeft, @NotNull LinearLayout llRight,
      @NotNull VipRadarTipView tipOrder, @NotNull VipRadarTipView tipPositionData,
      @NotNull VipRadarTipView tipProfitAndLoss, @NotNull VipRadarTipView tipTradingStyle,
      @NotNull VipRadarTipView tipVarietiesData,
      @NotNull GoogleTextView tvAbsoluteRateOfReturn, @NotNull GoogleTextView tvFocusVarieties,
      @NotNull GoogleTextView tvMaxRevoke, @NotNull GoogleTextView tvOverviewTitle,
      @NotNull GoogleTextView tvRisk, @NotNull GoogleTextView tvStrategyIntroduction,
      @NotNull GoogleTextView tvTipTotalYield, @NotNull GoogleTextView tvWinRate,
      @NotNull VipRadarView vStar) {
    this.rootView = rootView;
    this.clRadarDes = clRadarDes;
    this.clRiskStar = clRiskStar;
    this.guideLine = guideLine;
    this.ivStrategy = ivStrategy;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tipOrder = tipOrder;
    this.tipPositionData = tipPositionData;
    this.tipProfitAndLoss = tipProfitAndLoss;
    this.tipTradingStyle = tipTradingStyle;
    this.tipVarietiesData = tipVarietiesData;
    this.tvAbsoluteRateOfReturn = tvAbsoluteRateOfReturn;
    this.tvFocusVarieties = tvFocusVarieties;
    this.tvMaxRevoke = tvMaxRevoke;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvRisk = tvRisk;
    this.tvStrategyIntroduction = tvStrategyIntroduction;
    this.tvTipTotalYield = tvTipTotalYield;
    this.tvWinRate = tvWinRate;
    this.vStar = vStar;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static VipActivityPloyBullDetailOverviewBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static VipActivityPloyBullDetailOverviewBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout's root rather than the parent. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.vip_activity_ploy_bull_detail_overview, parent, false);
    // This explicit add is the only attaching step. A true flag requires a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static VipActivityPloyBullDetailOverviewBinding bind(@NotNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any missing view breaks out of this block with id holding its id, skipping the return below
    // and falling through to the throw.
    missingId: {
      id = R.id.cl_radar_des;
      // The first lookup to fail decides the message. If cl_radar_des and v_star are both missing,
      // only cl_radar_des is reported, and v_star is never checked.
      ConstraintLayout clRadarDes = ViewBindings.findChildViewById(rootView, id);
      if (clRadarDes == null) {
        break missingId;
      }

      id = R.id.cl_risk_star;
      ConstraintLayout clRiskStar = ViewBindings.findChildViewById(rootView, id);
      if (clRiskStar == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_strategy;
      AppCompatImageView ivStrategy = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategy == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tip_order;
      VipRadarTipView tipOrder = ViewBindings.findChildViewById(rootView, id);
      if (tipOrder == null) {
        break missingId;
      }

      id = R.id.tip_position_data;
      VipRadarTipView tipPositionData = ViewBindings.findChildViewById(rootView, id);
      if (tipPositionData == null) {
        break missingId;
      }

      id = R.id.tip_profit_and_loss;
      VipRadarTipView tipProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (tipProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.tip_trading_style;
      VipRadarTipView tipTradingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tipTradingStyle == null) {
        break missingId;
      }

      id = R.id.tip_varieties_data;
      VipRadarTipView tipVarietiesData = ViewBindings.findChildViewById(rootView, id);
      if (tipVarietiesData == null) {
        break missingId;
      }

      id = R.id.tv_absolute_rate_of_return;
      GoogleTextView tvAbsoluteRateOfReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsoluteRateOfReturn == null) {
        break missingId;
      }

      id = R.id.tv_focus_varieties;
      GoogleTextView tvFocusVarieties = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusVarieties == null) {
        break missingId;
      }

      id = R.id.tv_max_revoke;
      GoogleTextView tvMaxRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRevoke == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      GoogleTextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      GoogleTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_strategy_introduction;
      GoogleTextView tvStrategyIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_tip_total_yield;
      GoogleTextView tvTipTotalYield = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTotalYield == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.v_star;
      VipRadarView vStar = ViewBindings.findChildViewById(rootView, id);
      if (vStar == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new VipActivityPloyBullDetailOverviewBinding((ConstraintLayout) rootView, clRadarDes,
          clRiskStar, guideLine, ivStrategy, llLeft, llRight, tipOrder, tipPositionData,
          tipProfitAndLoss, tipTradingStyle, tipVarietiesData, tvAbsoluteRateOfReturn,
          tvFocusVarieties, tvMaxRevoke, tvOverviewTitle, tvRisk, tvStrategyIntroduction,
          tvTipTotalYield, tvWinRate, vStar);
    }
    // Converts the failed id to its resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partial binding keeps every @NotNull field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
