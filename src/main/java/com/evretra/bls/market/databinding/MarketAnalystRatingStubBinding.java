/*
 * Wraps the market_analyst_rating_stub layout, whose root is itself the AnalystRatingsView, so
 * bind needs no child lookup. It only checks for null and casts.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.AnalystRatingsView;

public final class MarketAnalystRatingStubBinding implements ViewBinding {
  @NonNull
  private final AnalystRatingsView rootView;

  /**
   * This refers to the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final AnalystRatingsView vAnalystRating;

  private MarketAnalystRatingStubBinding(@NonNull AnalystRatingsView rootView,
      @NonNull AnalystRatingsView vAnalystRating) {
    this.rootView = rootView;
    this.vAnalystRating = vAnalystRating;
  }

  @Override
  @NonNull
  public AnalystRatingsView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketAnalystRatingStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketAnalystRatingStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_analyst_rating_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketAnalystRatingStubBinding bind(@NonNull View rootView) {
    // Without this check a null root would get through the cast below, because casting null never
    // throws, and the result would be a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not an AnalystRatingsView.
    AnalystRatingsView vAnalystRating = (AnalystRatingsView) rootView;
    return new MarketAnalystRatingStubBinding((AnalystRatingsView) rootView, vAnalystRating);
  }
}
