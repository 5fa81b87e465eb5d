/*
 * Binds the market_indicator_pattern_stub layout, whose root is an IndicatorPatternView exposed
 * both as getRoot() and as indicatorPattern. No children are looked up, so bind fails only on a
 * null root or a root of another type.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.IndicatorPatternView;

public final class MarketIndicatorPatternStubBinding implements ViewBinding {
  @NonNull
  private final IndicatorPatternView rootView;

  /**
   * Same object as rootView, typed as IndicatorPatternView so callers need no cast.
   */
  @NonNull
  public final IndicatorPatternView indicatorPattern;

  private MarketIndicatorPatternStubBinding(@NonNull IndicatorPatternView rootView,
      @NonNull IndicatorPatternView indicatorPattern) {
    this.rootView = rootView;
    this.indicatorPattern = indicatorPattern;
  }

  @Override
  @NonNull
  public IndicatorPatternView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIndicatorPatternStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIndicatorPatternStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_indicator_pattern_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIndicatorPatternStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not an IndicatorPatternView; the
    // null check above runs first, so a null root gets the named NullPointerException instead.
    IndicatorPatternView indicatorPattern = (IndicatorPatternView) rootView;

    return new MarketIndicatorPatternStubBinding((IndicatorPatternView) rootView,
        indicatorPattern);
  }
}
