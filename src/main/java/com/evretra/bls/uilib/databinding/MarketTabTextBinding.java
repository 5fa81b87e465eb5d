/*
 * Binds the market_tab_text layout, whose root is itself the one GoogleTextView, so rootView and
 * tvTab refer to the same object. bind does no child lookup; it only checks for null and casts.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketTabTextBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  @NonNull
  public final GoogleTextView tvTab;

  private MarketTabTextBinding(@NonNull GoogleTextView rootView, @NonNull GoogleTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTabTextBinding bind(@NonNull View rootView) {
    // With no child to look for, an explicit null check stands in for the ID lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab text view itself; a root of any other class throws ClassCastException
    // here.
    GoogleTextView tvTab = (GoogleTextView) rootView;

    return new MarketTabTextBinding((GoogleTextView) rootView, tvTab);
  }
}
