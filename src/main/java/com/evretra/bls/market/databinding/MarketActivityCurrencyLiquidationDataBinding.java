/*
 * Holds typed references to eleven views inside the tree inflated from
 * R.layout.market_activity_currency_liquidation_data. These include four custom section views and
 * a symbol row with a coin image, an arrow and two text views. inflate produces the tree and
 * forwards it to bind, and bind finds each view by id beneath the root before building the
 * instance through the private constructor. Since every field is final and assigned once, a
 * binding never changes which views it points to.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.liquidation_data.LiquidationOverview;
import com.evretra.bls.market.cryptocurrency.view.LiquidationDistributionView;
import com.evretra.bls.market.cryptocurrency.view.LiquidationHistoryView;
import com.evretra.bls.market.cryptocurrency.view.RealTimeLiquidationView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.StickyScrollView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketActivityCurrencyLiquidationDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final STLRoundImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivSymbolArrow;

  /**
   * Typed as LinearLayout like the root, but found by R.id.ll_symbol among the root's descendants,
   * so it is a distinct view below the root.
   */
  @NonNull
  public final LinearLayout llSymbol;

  @NonNull
  public final StickyScrollView scroll;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvSymbolName;

  @NonNull
  public final LiquidationDistributionView vDistribution;

  @NonNull
  public final LiquidationHistoryView vHistory;

  @NonNull
  public final LiquidationOverview vOverview;

  @NonNull
  public final RealTimeLiquidationView vRealTime;

  /**
   * Arguments arrive in the same order bind looks the views up, and all are non-null because bind
   * checks each one first.
   */
  private MarketActivityCurrencyLiquidationDataBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout action, @NonNull STLRoundImageView ivCoin,
      @NonNull AppCompatImageView ivSymbolArrow, @NonNull LinearLayout llSymbol,
      @NonNull StickyScrollView scroll, @NonNull GoogleTextView tvSymbol,
      @NonNull GoogleTextView tvSymbolName, @NonNull LiquidationDistributionView vDistribution,
      @NonNull LiquidationHistoryView vHistory, @NonNull LiquidationOverview vOverview,
      @NonNull RealTimeLiquidationView vRealTime) {
    this.rootView = rootView;
    this.action = action;
    this.ivCoin = ivCoin;
    this.ivSymbolArrow = ivSymbolArrow;
    this.llSymbol = llSymbol;
    this.scroll = scroll;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
    this.vDistribution = vDistribution;
    this.vHistory = vHistory;
    this.vOverview = vOverview;
    this.vRealTime = vRealTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received, cast once to LinearLayout.
    return rootView;
  }

  @NonNull
  public static MarketActivityCurrencyLiquidationDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityCurrencyLiquidationDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only supplies layout params. Attachment,
    // if requested, is the separate addView, which throws NullPointerException when parent is
    // null.
    View root = inflater.inflate(R.layout.market_activity_currency_liquidation_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityCurrencyLiquidationDataBinding bind(@NonNull View rootView) {
    // Records the id being looked up. After a failed lookup it still holds that id, because the
    // break skips every later assignment.
    int id;
    // Each of the eleven checks leaves this labeled block on its first null, so only the first
    // missing view in this order is reported. With both tv_symbol and v_history absent, the
    // message names tv_symbol.
    missingId: {
      id = R.id.action;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id, which is what triggers the break.
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      STLRoundImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_symbol_arrow;
      AppCompatImageView ivSymbolArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolArrow == null) {
        break missingId;
      }

      id = R.id.ll_symbol;
      LinearLayout llSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSymbol == null) {
        break missingId;
      }

      id = R.id.scroll;
      StickyScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_name;
      GoogleTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.v_distribution;
      LiquidationDistributionView vDistribution = ViewBindings.findChildViewById(rootView, id);
      if (vDistribution == null) {
        break missingId;
      }

      id = R.id.v_history;
      LiquidationHistoryView vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      id = R.id.v_overview;
      LiquidationOverview vOverview = ViewBindings.findChildViewById(rootView, id);
      if (vOverview == null) {
        break missingId;
      }

      id = R.id.v_real_time;
      RealTimeLiquidationView vRealTime = ViewBindings.findChildViewById(rootView, id);
      if (vRealTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MarketActivityCurrencyLiquidationDataBinding((LinearLayout) rootView, action,
          ivCoin, ivSymbolArrow, llSymbol, scroll, tvSymbol, tvSymbolName, vDistribution, vHistory,
          vOverview, vRealTime);
    }
    // Converts the recorded numeric id into its resource entry name so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
