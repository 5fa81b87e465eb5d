/*
 * Binds the views of the market_activity_trade_account_price layout to typed final fields. The
 * inflate overloads inflate that layout and pass its root to bind, and bind can also take a root
 * inflated elsewhere. bind looks up nine required children by id in a fixed order and calls the
 * private constructor only when every one is found; otherwise it throws, naming the first missing
 * id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityTradeAccountPriceBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to ConstraintLayout, so a layout with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etPrice;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final GoogleRTextView rtvSure;

  @NonNull
  public final GoogleTextView tvPriceNote;

  @NonNull
  public final GoogleTextView tvPriceTip;

  @NonNull
  public final GoogleTextView tvPriceTitle;

  @NonNull
  public final GoogleTextView tvPriceUnit;

  @NonNull
  public final View vLinePrice;

  /**
   * Private so instances come only from bind, after every view has been checked non-null; it
   * stores references and validates nothing itself.
   */
  private MarketActivityTradeAccountPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etPrice, @NonNull FrameLayout flActionbar,
      @NonNull AppCompatImageView ivCoin, @NonNull GoogleRTextView rtvSure,
      @NonNull GoogleTextView tvPriceNote, @NonNull GoogleTextView tvPriceTip,
      @NonNull GoogleTextView tvPriceTitle, @NonNull GoogleTextView tvPriceUnit,
      @NonNull View vLinePrice) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.flActionbar = flActionbar;
    this.ivCoin = ivCoin;
    this.rtvSure = rtvSure;
    this.tvPriceNote = tvPriceNote;
    this.tvPriceTip = tvPriceTip;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.vLinePrice = vLinePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, always with
    // attachToRoot false, so the returned view is the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.market_activity_trade_account_price, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountPriceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block with id still holding the
    // failing id; reaching the return at its end is the only way to succeed.
    missingId: {
      id = R.id.et_price;
      // The generic result is cast to the variable's type, so a view with this id but another
      // class throws ClassCastException instead of yielding null.
      GoogleEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      GoogleRTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_price_note;
      GoogleTextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      GoogleTextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      GoogleTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      GoogleTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.v_line_price;
      View vLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (vLinePrice == null) {
        break missingId;
      }

      return new MarketActivityTradeAccountPriceBinding((ConstraintLayout) rootView, etPrice,
          flActionbar, ivCoin, rtvSure, tvPriceNote, tvPriceTip, tvPriceTitle, tvPriceUnit,
          vLinePrice);
    }
    // Only the first missing id in lookup order is reported, converted to its package:type/entry
    // name even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
