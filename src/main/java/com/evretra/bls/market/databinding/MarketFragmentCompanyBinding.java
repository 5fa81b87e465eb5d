/*
 * Binds the market_fragment_company layout, a LinearLayout root with a ViewStub and a
 * MagicIndicator. Both inflate overloads feed bind, which checks async_stub before indicator and
 * builds the holder only when both are found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketFragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stays a reference to the stub itself. Once inflated, a ViewStub replaces itself in its parent,
   * so the views it brings in are not reachable from this field.
   */
  @NonNull
  public final ViewStub asyncStub;

  @NonNull
  public final MagicIndicator indicator;

  private MarketFragmentCompanyBinding(@NonNull LinearLayout rootView, @NonNull ViewStub asyncStub,
      @NonNull MagicIndicator indicator) {
    this.rootView = rootView;
    this.asyncStub = asyncStub;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here. attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.market_fragment_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentCompanyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.async_stub;
      ViewStub asyncStub = ViewBindings.findChildViewById(rootView, id);
      if (asyncStub == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new MarketFragmentCompanyBinding((LinearLayout) rootView, asyncStub, indicator);
    }
    // id holds whichever lookup broke out. So a missing indicator is reported by R.id.indicator's
    // resource name even though async_stub was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
