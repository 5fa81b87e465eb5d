/*
 * Wraps the news_item_market_view layout, whose root is the single GoogleTextView it exposes, so
 * rootView and tvName refer to the same object.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemMarketViewBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  @NonNull
  public final GoogleTextView tvName;

  private NewsItemMarketViewBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMarketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMarketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_market_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMarketViewBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView, rather than
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done because the layout root is the GoogleTextView itself; the cast throws
    // ClassCastException for any other root type.
    GoogleTextView tvName = (GoogleTextView) rootView;

    return new NewsItemMarketViewBinding((GoogleTextView) rootView, tvName);
  }
}
