/*
 * Binds market_item_analyst_detail, whose root view is an AnalystItemView with no children
 * referenced by id. The binding holds just that root, and getRoot returns it with its own type.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.news.analysis.AnalystItemView;

public final class MarketItemAnalystDetailBinding implements ViewBinding {
  @NonNull
  private final AnalystItemView rootView;

  private MarketItemAnalystDetailBinding(@NonNull AnalystItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnalystItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAnalystDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAnalystDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the root joins the parent only
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_analyst_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAnalystDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No id lookup happens, so bind succeeds for any non-null AnalystItemView and throws
    // ClassCastException for any other view class.
    return new MarketItemAnalystDetailBinding((AnalystItemView) rootView);
  }
}
