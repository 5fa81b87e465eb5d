/*
 * Inflates or wraps the reversion item layout, whose root is itself a text view with no child
 * views to look up. bind therefore does no id search. It only rejects a null view and casts it,
 * and both inflate overloads go through it.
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

public final class MarketItemReversionBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  /**
   * The only field is the root, so the binding exposes nothing beyond getRoot().
   */
  private MarketItemReversionBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemReversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemReversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_reversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemReversionBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, there is no child lookup to fail here, so a null rootView is the
    // only case reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not this text view type fails here with ClassCastException.
    return new MarketItemReversionBinding((GoogleTextView) rootView);
  }
}
