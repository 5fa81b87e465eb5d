/*
 * Binds market_item_sort, whose whole layout is one GoogleTextView; bind casts that root after a
 * null check and returns it both as getRoot and as tvSortName.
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

public final class MarketItemSortBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  @NonNull
  public final GoogleTextView tvSortName;

  private MarketItemSortBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so bind receives the inflated view itself rather than the parent; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSortBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException naming rootView, because the cast below would let
    // null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GoogleTextView tvSortName = (GoogleTextView) rootView;

    return new MarketItemSortBinding((GoogleTextView) rootView, tvSortName);
  }
}
