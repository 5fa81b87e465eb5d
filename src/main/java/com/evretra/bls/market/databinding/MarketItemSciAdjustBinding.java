/*
 * Inflates or wraps the sci-adjust item layout and exposes its ConstraintLayout root, an
 * AdjustParameterView named itemApv and a text view named tvItemPeriod. Both inflate overloads
 * inflate the layout and call bind. bind looks up item_apv and then tv_item_period. On the first
 * id it cannot find, it throws a NullPointerException with that id's resource name; otherwise it
 * constructs the binding with all three views.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.AdjustParameterView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemSciAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustParameterView itemApv;

  @NonNull
  public final GoogleTextView tvItemPeriod;

  /**
   * Private; instances come only from bind with both children already found.
   */
  private MarketItemSciAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustParameterView itemApv, @NonNull GoogleTextView tvItemPeriod) {
    this.rootView = rootView;
    this.itemApv = itemApv;
    this.tvItemPeriod = tvItemPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSciAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSciAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape layout params without attaching. The explicit addView
    // below handles attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.market_item_sci_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSciAdjustBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.item_apv;
      AdjustParameterView itemApv = ViewBindings.findChildViewById(rootView, id);
      if (itemApv == null) {
        break missingId;
      }

      // Reached only when item_apv was found. With both views absent, the exception names
      // item_apv.
      id = R.id.tv_item_period;
      GoogleTextView tvItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPeriod == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MarketItemSciAdjustBinding((ConstraintLayout) rootView, itemApv, tvItemPeriod);
    }
    // id holds the id whose lookup failed; getResourceName makes it readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
