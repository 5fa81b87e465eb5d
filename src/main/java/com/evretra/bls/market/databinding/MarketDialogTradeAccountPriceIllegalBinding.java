/*
 * Binds the market_dialog_trade_account_price_illegal layout to its root ConstraintLayout, one
 * plain View, a GoogleRTextView and two GoogleTextViews. Inflation always goes through bind. bind
 * validates the four child IDs in order before the private constructor stores the views in final
 * fields.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogTradeAccountPriceIllegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * Unlike the two GoogleTextView fields this one is a GoogleRTextView, so the view with
   * R.id.rtv_sure must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final GoogleRTextView rtvSure;

  @NonNull
  public final GoogleTextView tvReason;

  @NonNull
  public final GoogleTextView tvSuggest;

  private MarketDialogTradeAccountPriceIllegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull GoogleRTextView rtvSure, @NonNull GoogleTextView tvReason,
      @NonNull GoogleTextView tvSuggest) {
    this.rootView = rootView;
    this.line = line;
    this.rtvSure = rtvSure;
    this.tvReason = tvReason;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountPriceIllegalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's own layout_* attributes have no parent
    // LayoutParams to land in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountPriceIllegalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root rather than parent.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_price_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountPriceIllegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run line, rtv_sure, tv_reason, tv_suggest; the first null ends the block and later
    // IDs go unchecked.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      GoogleRTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      GoogleTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      GoogleTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      return new MarketDialogTradeAccountPriceIllegalBinding((ConstraintLayout) rootView, line,
          rtvSure, tvReason, tvSuggest);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
