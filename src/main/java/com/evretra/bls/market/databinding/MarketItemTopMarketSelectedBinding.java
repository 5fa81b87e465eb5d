/*
 * Wraps the market_item_top_market_selected layout, a LinearLayout top view containing a switch
 * bar. Instead of holding the bar's view, the holder keeps a nested MarketViewStockSwitchBinding,
 * so callers reach the bar's own views through switchMarketBar. bind finds the bar and binds it
 * before building the outer holder.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketItemTopMarketSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the bar's top view comes from its getRoot.
   */
  @NonNull
  public final MarketViewStockSwitchBinding switchMarketBar;

  private MarketItemTopMarketSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull MarketViewStockSwitchBinding switchMarketBar) {
    this.rootView = rootView;
    this.switchMarketBar = switchMarketBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTopMarketSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTopMarketSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the LinearLayout. addView then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_top_market_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTopMarketSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.switch_market_bar;
      // Found as a plain View because the nested binding's bind does its own typing and child
      // lookups.
      View switchMarketBar = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketBar == null) {
        break missingId;
      }
      // Any exception from the nested bind passes through here uncaught, so it is not rewritten
      // into this method's message.
      MarketViewStockSwitchBinding binding_switchMarketBar = MarketViewStockSwitchBinding.bind(switchMarketBar);

      return new MarketItemTopMarketSelectedBinding((LinearLayout) rootView, binding_switchMarketBar);
    }
    // Only a missing switch_market_bar reaches this path; its id is resolved to a
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
