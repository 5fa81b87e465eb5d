/*
 * Binds the market_item_stock_sector_value layout: a FrameLayout root with one required value text
 * view. The inflate overloads build the tree and pass it to bind. bind either finds that text view
 * and returns the binding, or throws an exception naming it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketItemStockSectorValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  private MarketItemStockSectorValueBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockSectorValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockSectorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the layout root is returned. addView runs only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.market_item_stock_sector_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockSectorValueBinding bind(@NonNull View rootView) {
    // Only one child exists, so no labeled block or id variable is needed. The same ID is used
    // directly for the lookup and for the error message.
    TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
    if (tvValue == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_value);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new MarketItemStockSectorValueBinding((FrameLayout) rootView, tvValue);
  }
}
