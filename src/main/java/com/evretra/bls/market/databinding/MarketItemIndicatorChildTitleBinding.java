/*
 * Wraps the market_item_indicator_child_title layout, whose root must be a GoogleTextView that is
 * exposed both as getRoot and as tvTitle. Both inflate overloads inflate the layout and pass it to
 * bind. bind checks for null and casts the root once for each field, without searching for
 * children.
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

public final class MarketItemIndicatorChildTitleBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemIndicatorChildTitleBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIndicatorChildTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIndicatorChildTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only. Attaching is
    // manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_indicator_child_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIndicatorChildTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself, so it and getRoot return the same object. A root of another type
    // throws ClassCastException here.
    GoogleTextView tvTitle = (GoogleTextView) rootView;

    return new MarketItemIndicatorChildTitleBinding((GoogleTextView) rootView, tvTitle);
  }
}
