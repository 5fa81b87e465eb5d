/*
 * Maps the market_activity_currency_funding_rate layout onto typed fields, among them an action
 * bar frame, coin and symbol views, a NestedScrollView and the two funding-rate views vReal and
 * vHistory. Inflation runs through the three-argument inflate, which never lets the inflater
 * attach, calls addView itself when asked, and then hands the root to bind. bind resolves nine ids
 * in declaration order and stops at the first that is absent, raising NullPointerException with
 * its resource name; otherwise it casts the root to LinearLayout and builds the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.rate.view.FundingRateHistoryView;
import com.evretra.bls.market.cryptocurrency.rate.view.FundingRateRealView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketActivityCurrencyFundingRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final STLRoundImageView ivCoin;

  @NonNull
  public final LinearLayout llSymbol;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvSymbolName;

  @NonNull
  public final FundingRateHistoryView vHistory;

  @NonNull
  public final FundingRateRealView vReal;

  /**
   * Private so that bind, after all nine lookups succeed, is the only way to obtain an instance.
   */
  private MarketActivityCurrencyFundingRateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionBar, @NonNull AppCompatImageView iv1,
      @NonNull STLRoundImageView ivCoin, @NonNull LinearLayout llSymbol,
      @NonNull NestedScrollView scrollView, @NonNull GoogleTextView tvSymbol,
      @NonNull GoogleTextView tvSymbolName, @NonNull FundingRateHistoryView vHistory,
      @NonNull FundingRateRealView vReal) {
    this.rootView = rootView;
    this.flActionBar = flActionBar;
    this.iv1 = iv1;
    this.ivCoin = ivCoin;
    this.llSymbol = llSymbol;
    this.scrollView = scrollView;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
    this.vHistory = vHistory;
    this.vReal = vReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityCurrencyFundingRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, so the caller has to supply
    // layout params when placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityCurrencyFundingRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive fitting layout params; false keeps it from
    // attaching, leaving the addView below as the single point of attachment.
    View root = inflater.inflate(R.layout.market_activity_currency_funding_rate, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityCurrencyFundingRateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: if scrollView is absent, the four lookups before it succeed, id is left at
    // R.id.scrollView when the block breaks, and the four lookups after it never run.
    missingId: {
      id = R.id.fl_action_bar;
      FrameLayout flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      STLRoundImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_symbol;
      LinearLayout llSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSymbol == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.v_history;
      FundingRateHistoryView vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      id = R.id.v_real;
      FundingRateRealView vReal = ViewBindings.findChildViewById(rootView, id);
      if (vReal == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other class throws ClassCastException here.
      return new MarketActivityCurrencyFundingRateBinding((LinearLayout) rootView, flActionBar,
          iv1, ivCoin, llSymbol, scrollView, tvSymbol, tvSymbolName, vHistory, vReal);
    }
    // The label is only left by a break, so id is the missing view's id, and getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
