/*
 * Wraps a layout whose root view is itself a MarketF10NewsView and exposes that one view as both
 * the root and the f10News field. The two inflate overloads load market_f10_news_stub and hand the
 * result to bind. Because bind only casts the root and looks up no children, it has no missing-ID
 * error path.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detailf10.page.news.view.MarketF10NewsView;

@SuppressWarnings("ALL")
public final class MarketF10NewsStubBinding implements ViewBinding {
  @NonNull
  private final MarketF10NewsView rootView;

  @NonNull
  public final MarketF10NewsView f10News;

  private MarketF10NewsStubBinding(@NonNull MarketF10NewsView rootView,
      @NonNull MarketF10NewsView f10News) {
    this.rootView = rootView;
    this.f10News = f10News;
  }

  @Override
  @NonNull
  public MarketF10NewsView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketF10NewsStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketF10NewsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately by addView, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.market_f10_news_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketF10NewsStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the news view, so getRoot and f10News return the same object; a root of
    // any other type throws ClassCastException here.
    MarketF10NewsView f10News = (MarketF10NewsView) rootView;

    return new MarketF10NewsStubBinding((MarketF10NewsView) rootView, f10News);
  }
}
