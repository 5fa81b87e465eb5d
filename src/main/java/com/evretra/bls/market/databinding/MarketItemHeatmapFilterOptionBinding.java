/*
 * Wraps the market_item_heatmap_filter_option layout, whose root is the only bound view and must
 * be a SuperTextView. The inflate overloads build the tree and hand it to bind. bind checks the
 * root for null and then casts it, doing no child lookups. A root of any other type fails with
 * ClassCastException rather than a missing-ID error.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketItemHeatmapFilterOptionBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private MarketItemHeatmapFilterOptionBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemHeatmapFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemHeatmapFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Calling this with
    // attachToParent true and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.market_item_heatmap_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHeatmapFilterOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarketItemHeatmapFilterOptionBinding((SuperTextView) rootView);
  }
}
