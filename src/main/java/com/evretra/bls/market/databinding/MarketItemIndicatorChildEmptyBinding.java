/*
 * Wraps the market_item_indicator_child_empty layout, whose root is any View and is exposed twice,
 * as getRoot and as vEmpty. Both inflate overloads inflate the layout and pass the result to bind.
 * bind rejects null and otherwise always succeeds, since it performs no cast and no child lookup.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

public final class MarketItemIndicatorChildEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vEmpty;

  private MarketItemIndicatorChildEmptyBinding(@NonNull View rootView, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIndicatorChildEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIndicatorChildEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only sets layout params. The later addView requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_indicator_child_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIndicatorChildEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vEmpty is the root itself, not a child found by ID, so both fields hold the same object.
    View vEmpty = rootView;

    return new MarketItemIndicatorChildEmptyBinding(rootView, vEmpty);
  }
}
