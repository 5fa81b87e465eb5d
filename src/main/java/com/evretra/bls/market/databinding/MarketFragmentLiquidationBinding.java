/*
 * Binds the market_fragment_liquidation layout, whose root is a single ViewStub exposed through
 * getRoot. Both inflate paths inflate that resource and pass the result to bind, which checks for
 * null and casts the root. No child views are looked up.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

/**
 * View Binding for the market_fragment_liquidation layout.
 */
public final class MarketFragmentLiquidationBinding implements ViewBinding {
  @NonNull
  private final ViewStub rootView;

  private MarketFragmentLiquidationBinding(@NonNull ViewStub rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewStub getRoot() {
    // Returns the ViewStub itself. After the stub is inflated, it replaces itself in its parent,
    // so this reference no longer points to a view in the hierarchy.
    return rootView;
  }

  @NonNull
  public static MarketFragmentLiquidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentLiquidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_liquidation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentLiquidationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root view is not a ViewStub.
    return new MarketFragmentLiquidationBinding((ViewStub) rootView);
  }
}
