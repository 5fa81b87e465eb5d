/*
 * Binds market_item_news_detail, whose root is itself a NewsItemView and which keeps no child
 * references. bind only null-checks and casts the root, so it does no id lookups and cannot report
 * a missing view.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.news.normal.NewsItemView;

public final class MarketItemNewsDetailBinding implements ViewBinding {
  @NonNull
  private final NewsItemView rootView;

  private MarketItemNewsDetailBinding(@NonNull NewsItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsDetailBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException labelled rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a NewsItemView.
    return new MarketItemNewsDetailBinding((NewsItemView) rootView);
  }
}
