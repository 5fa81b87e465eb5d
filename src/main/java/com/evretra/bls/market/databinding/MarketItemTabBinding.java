/*
 * Wraps the market_item_tab layout, whose top view is itself one GoogleTextView with no children
 * to look up, so getRoot is the only handle.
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

public final class MarketItemTabBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private MarketItemTabBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the text view, not parent. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.market_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a GoogleTextView.
    return new MarketItemTabBinding((GoogleTextView) rootView);
  }
}
