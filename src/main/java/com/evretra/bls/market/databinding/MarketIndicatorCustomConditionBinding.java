/*
 * Binds the market_indicator_custom_condition layout, whose root is itself the llAdd view, so the
 * binding has no child lookups and no missing-id error path. bind only checks for null and casts.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

public final class MarketIndicatorCustomConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView; getRoot() and llAdd are interchangeable.
   */
  @NonNull
  public final LinearLayout llAdd;

  private MarketIndicatorCustomConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIndicatorCustomConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIndicatorCustomConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_indicator_custom_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIndicatorCustomConditionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null root into a
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llAdd = (LinearLayout) rootView;

    return new MarketIndicatorCustomConditionBinding((LinearLayout) rootView, llAdd);
  }
}
