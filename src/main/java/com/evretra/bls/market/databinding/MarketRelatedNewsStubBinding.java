/*
 * Wraps a layout whose root is itself a RelatedNewsView. bind performs no child lookups and only
 * casts the given view, so the binding's root and its relatedNews field are the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.RelatedNewsView;

public final class MarketRelatedNewsStubBinding implements ViewBinding {
  @NonNull
  private final RelatedNewsView rootView;

  @NonNull
  public final RelatedNewsView relatedNews;

  private MarketRelatedNewsStubBinding(@NonNull RelatedNewsView rootView,
      @NonNull RelatedNewsView relatedNews) {
    this.rootView = rootView;
    this.relatedNews = relatedNews;
  }

  @Override
  @NonNull
  public RelatedNewsView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRelatedNewsStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRelatedNewsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. attachToParent true is applied by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_related_news_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRelatedNewsStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RelatedNewsView fails here with a ClassCastException. There is no
    // missing-id path because nothing is looked up.
    RelatedNewsView relatedNews = (RelatedNewsView) rootView;

    return new MarketRelatedNewsStubBinding((RelatedNewsView) rootView, relatedNews);
  }
}
