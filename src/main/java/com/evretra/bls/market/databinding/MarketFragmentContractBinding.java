/*
 * Wraps the market_fragment_contract layout, whose root is a ViewStub with no bound children, so
 * the binding exposes only that stub through getRoot. inflate builds the view and passes it to
 * bind, which checks it for null and casts it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

public final class MarketFragmentContractBinding implements ViewBinding {
  @NonNull
  private final ViewStub rootView;

  private MarketFragmentContractBinding(@NonNull ViewStub rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewStub getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentContractBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewStub fails this cast with a ClassCastException; the stub is stored
    // as is, not inflated.
    return new MarketFragmentContractBinding((ViewStub) rootView);
  }
}
