/*
 * Attaches the market_view_trading_market layout to a required parent and binds three
 * GoogleTextViews to typed fields, using parent as the binding root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewTradingMarketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView tvChg;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPrice;

  private MarketViewTradingMarketBinding(@NonNull View rootView, @NonNull GoogleTextView tvChg,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPrice) {
    this.rootView = rootView;
    this.tvChg = tvChg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewTradingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull parameter at run time, since the annotation alone does not stop a caller
    // from passing null; failing here avoids inflating with no parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_trading_market, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewTradingMarketBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_chg, tv_name, tv_price; if only tv_price is missing, the first two lookups
    // succeed and the message names tv_price, built by getResourceName in the package:id/tv_price
    // form.
    missingId: {
      id = R.id.tv_chg;
      GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all three text views exist under rootView.
      return new MarketViewTradingMarketBinding(rootView, tvChg, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
