/*
 * Wraps the market_item_indicator_parent layout, whose root must be a GoogleTextView exposed both
 * as getRoot and as tvName. The inflate overloads inflate the layout and pass it to bind. bind
 * rejects a null root and casts it for both fields, performing no child lookups.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemIndicatorParentBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  @NonNull
  public final GoogleTextView tvName;

  private MarketItemIndicatorParentBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIndicatorParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIndicatorParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. addView below runs only for
    // attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_indicator_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIndicatorParentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root view itself, so both fields refer to one object. A root that is not a
    // GoogleTextView throws ClassCastException here.
    GoogleTextView tvName = (GoogleTextView) rootView;

    return new MarketItemIndicatorParentBinding((GoogleTextView) rootView, tvName);
  }
}
