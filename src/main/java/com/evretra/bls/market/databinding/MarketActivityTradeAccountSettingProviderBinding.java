/*
 * Binds the provider-setting layout's four child views to typed fields. It follows the same path
 * as the other bindings: inflate the layout resource without attaching, add it to the parent by
 * hand if asked, then run bind. bind looks up each id in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.account.settingprovider.view.TradeAccountSettingProviderView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketActivityTradeAccountSettingProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final BLStateLayout slContent;

  @NonNull
  public final GoogleTextView tvTop;

  /**
   * Uses the same view class and id name as in the account-setting binding, so this widget is
   * reached the same way from both layouts.
   */
  @NonNull
  public final TradeAccountSettingProviderView vSettingProvider;

  private MarketActivityTradeAccountSettingProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull BLStateLayout slContent,
      @NonNull GoogleTextView tvTop,
      @NonNull TradeAccountSettingProviderView vSettingProvider) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.slContent = slContent;
    this.tvTop = tvTop;
    this.vSettingProvider = vSettingProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountSettingProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountSettingProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root rather than parent; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.market_activity_trade_account_setting_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountSettingProviderBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in fixed order; the value left in id after a break is the one reported.
    missingId: {
      id = R.id.flActionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.slContent;
      BLStateLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tvTop;
      GoogleTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vSettingProvider;
      TradeAccountSettingProviderView vSettingProvider = ViewBindings.findChildViewById(rootView, id);
      if (vSettingProvider == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new MarketActivityTradeAccountSettingProviderBinding((ConstraintLayout) rootView,
          flActionbar, slContent, tvTop, vSettingProvider);
    }
    // Converts the failing id to its resource name only on failure, so a successful bind never
    // pays for that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
