/*
 * Binds the market_cur_price_marker layout: a LinearLayout root that holds one GoogleTextView for
 * the current price. Both inflate methods lead into bind, which exposes the root twice, as
 * rootView and llRoot. If the tv_cur_price view is missing, bind throws a NullPointerException
 * naming that ID.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketCurPriceMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from a cast of the root rather than a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GoogleTextView tvCurPrice;

  private MarketCurPriceMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull GoogleTextView tvCurPrice) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCurPrice = tvCurPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCurPriceMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCurPriceMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, which leaves root as the inflated LinearLayout
    // and not the parent.
    View root = inflater.inflate(R.layout.market_cur_price_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCurPriceMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llRoot = (LinearLayout) rootView;

    // id carries the ID being looked up out of the labelled block, so the exception message can
    // name it.
    int id;
    missingId: {
      id = R.id.tv_cur_price;
      // Searches only below the root, and the result is cast to GoogleTextView.
      GoogleTextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      return new MarketCurPriceMarkerBinding((LinearLayout) rootView, llRoot, tvCurPrice);
    }
    // Reached only when tv_cur_price was not found; the resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
