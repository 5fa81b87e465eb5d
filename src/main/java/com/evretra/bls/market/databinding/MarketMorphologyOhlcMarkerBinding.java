/*
 * Binds a marker layout consisting of a single GoogleTextView, used both as the root and as the
 * value label. The inflate overloads inflate it and pass the view to bind, which casts it without
 * any id lookup.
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

public final class MarketMorphologyOhlcMarkerBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  /**
   * The same object as rootView; the layout has no children to look up.
   */
  @NonNull
  public final GoogleTextView tvValue;

  private MarketMorphologyOhlcMarkerBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMorphologyOhlcMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMorphologyOhlcMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_morphology_ohlc_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMorphologyOhlcMarkerBinding bind(@NonNull View rootView) {
    // Fails early with the name "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GoogleTextView throws ClassCastException here; the same cast is
    // repeated for the root field.
    GoogleTextView tvValue = (GoogleTextView) rootView;

    return new MarketMorphologyOhlcMarkerBinding((GoogleTextView) rootView, tvValue);
  }
}
