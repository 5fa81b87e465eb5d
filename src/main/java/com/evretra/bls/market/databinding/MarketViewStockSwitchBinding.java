/*
 * Binds the market_view_stock_switch layout, whose root is a LinearLayout, exposing an image, a
 * text view and the root once more as switchMarketBar. The layout is inflated detached and
 * optionally added to a parent, then bind finds the two children by ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewStockSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView marketBarImage;

  @NonNull
  public final GoogleTextView marketBarText;

  /**
   * Same object as getRoot(); it is not looked up by ID, so no missing-view error can ever name
   * it.
   */
  @NonNull
  public final LinearLayout switchMarketBar;

  private MarketViewStockSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView marketBarImage, @NonNull GoogleTextView marketBarText,
      @NonNull LinearLayout switchMarketBar) {
    this.rootView = rootView;
    this.marketBarImage = marketBarImage;
    this.marketBarText = marketBarText;
    this.switchMarketBar = switchMarketBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewStockSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewStockSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; with
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.market_view_stock_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewStockSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Only market_bar_image and market_bar_text are searched, image first; if the image is
    // missing, the exception reports it whether or not the text is present.
    missingId: {
      id = R.id.market_bar_image;
      AppCompatImageView marketBarImage = ViewBindings.findChildViewById(rootView, id);
      if (marketBarImage == null) {
        break missingId;
      }

      id = R.id.market_bar_text;
      GoogleTextView marketBarText = ViewBindings.findChildViewById(rootView, id);
      if (marketBarText == null) {
        break missingId;
      }

      // The root layout itself is the switch bar.
      LinearLayout switchMarketBar = (LinearLayout) rootView;

      // rootView is cast to LinearLayout twice; a root of another type throws ClassCastException
      // at the switchMarketBar assignment, before this constructor call.
      return new MarketViewStockSwitchBinding((LinearLayout) rootView, marketBarImage, marketBarText,
          switchMarketBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
