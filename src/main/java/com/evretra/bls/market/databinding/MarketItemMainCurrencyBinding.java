/*
 * Gives typed access to the market_item_main_currency layout: an icon image and five text views
 * under a ConstraintLayout root. Callers either inflate the layout, which then binds it, or bind a
 * view that is already inflated. bind resolves each child by ID in declaration order and only then
 * calls the private constructor, so a returned binding holds all six children.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemMainCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final GoogleTextView tvCurrencyName;

  @NonNull
  public final GoogleTextView tvCurrencyNameDetail;

  @NonNull
  public final GoogleTextView tvCurrencyPrice;

  @NonNull
  public final GoogleTextView tvCurrencyRate;

  @NonNull
  public final GoogleTextView tvCurrencyTotal;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MarketItemMainCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivIcon, @NonNull GoogleTextView tvCurrencyName,
      @NonNull GoogleTextView tvCurrencyNameDetail, @NonNull GoogleTextView tvCurrencyPrice,
      @NonNull GoogleTextView tvCurrencyRate, @NonNull GoogleTextView tvCurrencyTotal) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrencyName = tvCurrencyName;
    this.tvCurrencyNameDetail = tvCurrencyNameDetail;
    this.tvCurrencyPrice = tvCurrencyPrice;
    this.tvCurrencyRate = tvCurrencyRate;
    this.tvCurrencyTotal = tvCurrencyTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMainCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMainCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate would otherwise
    // return the parent instead of the inflated root that bind needs. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.market_item_main_currency, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMainCurrencyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      GoogleTextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_currency_name_detail;
      GoogleTextView tvCurrencyNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyNameDetail == null) {
        break missingId;
      }

      id = R.id.tv_currency_price;
      GoogleTextView tvCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency_rate;
      GoogleTextView tvCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyRate == null) {
        break missingId;
      }

      id = R.id.tv_currency_total;
      GoogleTextView tvCurrencyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the bound view to be a
      // ConstraintLayout.
      return new MarketItemMainCurrencyBinding((ConstraintLayout) rootView, ivIcon, tvCurrencyName,
          tvCurrencyNameDetail, tvCurrencyPrice, tvCurrencyRate, tvCurrencyTotal);
    }
    // id still holds the last ID tried, which is the missing one. For example, with
    // tv_currency_price absent, the message ends with a name of the form
    // package:id/tv_currency_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
