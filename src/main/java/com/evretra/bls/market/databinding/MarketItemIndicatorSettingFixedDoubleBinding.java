/*
 * Wraps the market_item_indicator_setting_fixed_double layout, binding only its root, which must
 * be a ConstraintLayout. Both inflate overloads inflate the layout and hand it to bind. bind
 * rejects null and casts the root, looking up no children, so callers reach inner views through
 * getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

public final class MarketItemIndicatorSettingFixedDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MarketItemIndicatorSettingFixedDoubleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIndicatorSettingFixedDoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIndicatorSettingFixedDoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields proper layout params without attaching.
    // Attachment happens below and needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_indicator_setting_fixed_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIndicatorSettingFixedDoubleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the sole check on the root. Any class other than ConstraintLayout throws
    // ClassCastException here.
    return new MarketItemIndicatorSettingFixedDoubleBinding((ConstraintLayout) rootView);
  }
}
