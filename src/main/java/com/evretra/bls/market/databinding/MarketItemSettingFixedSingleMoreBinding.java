/*
 * Binds market_item_setting_fixed_single_more, a layout whose only view is a SuperTextView root;
 * inflate creates it and bind exposes that one view as both getRoot and tvName.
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

public final class MarketItemSettingFixedSingleMoreBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView tvName;

  private MarketItemSettingFixedSingleMoreBinding(@NonNull SuperTextView rootView,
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
  public static MarketItemSettingFixedSingleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSettingFixedSingleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.market_item_setting_fixed_single_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSettingFixedSingleMoreBinding bind(@NonNull View rootView) {
    // Guards the cast below: casting null would not throw, so without this the binding would hold
    // null fields; a root of another type throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SuperTextView tvName = (SuperTextView) rootView;

    return new MarketItemSettingFixedSingleMoreBinding((SuperTextView) rootView, tvName);
  }
}
