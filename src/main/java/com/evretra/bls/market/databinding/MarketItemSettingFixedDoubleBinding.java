/*
 * Binds market_item_setting_fixed_double, whose root view is itself a SuperTextView, so no child
 * lookup is needed. bind checks the root for null, casts it once, and uses it as both rootView and
 * tvName.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketItemSettingFixedDoubleBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  /**
   * Same object as rootView; changes through either reference affect the single view.
   */
  @NonNull
  public final SuperTextView tvName;

  private MarketItemSettingFixedDoubleBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSettingFixedDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSettingFixedDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_setting_fixed_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSettingFixedDoubleBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast, since
    // casting null would succeed silently and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SuperTextView tvName = (SuperTextView) rootView;

    return new MarketItemSettingFixedDoubleBinding((SuperTextView) rootView, tvName);
  }
}
