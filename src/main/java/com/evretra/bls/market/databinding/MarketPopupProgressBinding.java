/*
 * Wraps the popup progress layout so callers reach its FrameLayout root, a ConstraintLayout, a
 * LinearLayout and seven GoogleTextView labels through typed final fields instead of repeated
 * lookups. Either inflate method loads the layout and passes its root to bind, which resolves each
 * child id in a fixed order and builds the instance through the private constructor. The fields
 * never change afterwards and all point into the tree that getRoot returns.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketPopupProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final GoogleTextView tvCountCurrency;

  @NonNull
  public final GoogleTextView tvCountCurrencyDetail;

  @NonNull
  public final GoogleTextView tvCountUsd;

  @NonNull
  public final GoogleTextView tvCountUsdDetail;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final GoogleTextView tvRateDetail;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * the NonNull fields rely on.
   */
  private MarketPopupProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull LinearLayout linearLayout2,
      @NonNull GoogleTextView tvCountCurrency, @NonNull GoogleTextView tvCountCurrencyDetail,
      @NonNull GoogleTextView tvCountUsd, @NonNull GoogleTextView tvCountUsdDetail,
      @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvRate,
      @NonNull GoogleTextView tvRateDetail) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.linearLayout2 = linearLayout2;
    this.tvCountCurrency = tvCountCurrency;
    this.tvCountCurrencyDetail = tvCountCurrencyDetail;
    this.tvCountUsd = tvCountUsd;
    this.tvCountUsdDetail = tvCountUsdDetail;
    this.tvCurrency = tvCurrency;
    this.tvRate = tvRate;
    this.tvRateDetail = tvRateDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPopupProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPopupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops the inflater from attaching it, so the addView below does the attaching. Passing true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.market_popup_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPopupProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup can be named after the labeled block; with
    // several ids missing, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.cl_contain;
      // findChildViewById searches the root's descendants, so a view with this id nested at any
      // depth below the root is found.
      ConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_count_currency;
      GoogleTextView tvCountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_count_currency_detail;
      GoogleTextView tvCountCurrencyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCurrencyDetail == null) {
        break missingId;
      }

      id = R.id.tv_count_usd;
      GoogleTextView tvCountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUsd == null) {
        break missingId;
      }

      id = R.id.tv_count_usd_detail;
      GoogleTextView tvCountUsdDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUsdDetail == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_detail;
      GoogleTextView tvRateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed, so a root of another type fails here
      // with a ClassCastException rather than the missing-view error.
      return new MarketPopupProgressBinding((FrameLayout) rootView, clContain, linearLayout2,
          tvCountCurrency, tvCountCurrencyDetail, tvCountUsd, tvCountUsdDetail, tvCurrency, tvRate,
          tvRateDetail);
    }
    // Reached only through a break, while id still holds the lookup that returned null;
    // getResourceName turns it into the qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
