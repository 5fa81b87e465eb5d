/*
 * Wraps a layout whose root is itself a SuperTextView, exposed both through getRoot and as tvName.
 * inflate loads the layout and passes it to bind, which null-checks and casts the root.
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

public final class MarketItemPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView tvName;

  private MarketItemPeriodSelectBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemPeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemPeriodSelectBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure named here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root, not a child, so text set on it changes the entry's root view itself.
    SuperTextView tvName = (SuperTextView) rootView;

    return new MarketItemPeriodSelectBinding((SuperTextView) rootView, tvName);
  }
}
