/*
 * Binds the market_dialog_trade_account_find layout to its root ConstraintLayout, a plain View and
 * a TradeAccountOpenOtherDialog child. inflate builds the tree, and bind checks both IDs before
 * constructing the holder.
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
import com.evretra.bls.uilib.account.TradeAccountOpenOtherDialog;

public final class MarketDialogTradeAccountFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * The layout places this type as a view, and bind finds it by R.id.vOtherTip; the lookup result
   * is cast to this type when it is assigned.
   */
  @NonNull
  public final TradeAccountOpenOtherDialog vOtherTip;

  private MarketDialogTradeAccountFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TradeAccountOpenOtherDialog vOtherTip) {
    this.rootView = rootView;
    this.line = line;
    this.vOtherTip = vOtherTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up LayoutParams from parent. A
    // null parent is allowed unless attachToParent is true.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vOtherTip;
      // If the view with this ID is of another class, the assignment throws ClassCastException
      // rather than reporting a missing ID.
      TradeAccountOpenOtherDialog vOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (vOtherTip == null) {
        break missingId;
      }

      return new MarketDialogTradeAccountFindBinding((ConstraintLayout) rootView, line, vOtherTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
