/*
 * Holds one inflated market_item_h5_switch_symbol layout together with direct references to its
 * round image and four text views, so a caller can fill a row without looking up ids again. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * instance only when every lookup succeeds. Otherwise it throws, naming the first id it could not
 * find. Every field is final, so an instance cannot change after construction.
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

public final class MarketItemH5SwitchSymbolBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how the ViewBinding interface
   * exposes the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivPlatform;

  @NonNull
  public final GoogleTextView tvPlatform;

  @NonNull
  public final GoogleTextView tvSymbolCode;

  @NonNull
  public final GoogleTextView tvSymbolName;

  @NonNull
  public final GoogleTextView tvType;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these views is null.
   */
  private MarketItemH5SwitchSymbolBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivPlatform, @NonNull GoogleTextView tvPlatform,
      @NonNull GoogleTextView tvSymbolCode, @NonNull GoogleTextView tvSymbolName,
      @NonNull GoogleTextView tvType) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.tvPlatform = tvPlatform;
    this.tvSymbolCode = tvSymbolCode;
    this.tvSymbolName = tvSymbolName;
    this.tvType = tvType;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets its layout params from
   * whatever container it is added to later.
   */
  @NonNull
  public static MarketItemH5SwitchSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout params, with attach
   * always false. Attaching, when asked for, happens afterwards through addView, and bind runs on
   * the same root view either way.
   */
  @NonNull
  public static MarketItemH5SwitchSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_h5_switch_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemH5SwitchSymbolBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. The block's
    // last statement is a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.iv_platform;
      STLRoundImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      GoogleTextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_symbol_code;
      GoogleTextView tvSymbolCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolCode == null) {
        break missingId;
      }

      id = R.id.tv_symbol_name;
      GoogleTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new MarketItemH5SwitchSymbolBinding((ConstraintLayout) rootView, ivPlatform,
          tvPlatform, tvSymbolCode, tvSymbolName, tvType);
    }
    // For example, if tv_symbol_code is absent, the first two lookups pass, id is left at
    // R.id.tv_symbol_code, and the message ends with its full resource name in the form
    // package:id/tv_symbol_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
