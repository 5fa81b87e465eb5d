/*
 * Wraps the market_item_sub_tab layout, whose whole content is a single GoogleTextView root. No
 * children are looked up. The binding exists to give that text view back with its concrete type
 * through getRoot().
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

public final class MarketItemSubTabBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private MarketItemSubTabBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the text view itself is returned. It is added to parent only on request,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.market_item_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSubTabBinding bind(@NonNull View rootView) {
    // Casting null would succeed and no child lookup follows, so this check is the only thing that
    // keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a GoogleTextView, the cast throws ClassCastException.
    return new MarketItemSubTabBinding((GoogleTextView) rootView);
  }
}
