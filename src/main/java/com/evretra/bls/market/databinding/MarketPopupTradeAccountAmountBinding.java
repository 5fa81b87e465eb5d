/*
 * Binds the trade-account amount popup layout, whose ConstraintLayout root holds a GoogleEditText,
 * a SuperTextView, a LinearLayout, a plain View, a RecyclerView and a GoogleTextView title.
 * Inflation hands the root to bind, which checks each required child in order and throws on the
 * first one that is absent, naming its id. The root is reachable twice, through getRoot and
 * through the marketPopupSelectOptionsRoot field.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketPopupTradeAccountAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etAmount;

  @NonNull
  public final SuperTextView finishButton;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFinish;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout marketPopupSelectOptionsRoot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketPopupTradeAccountAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etAmount, @NonNull SuperTextView finishButton, @NonNull View line,
      @NonNull LinearLayout llFinish, @NonNull ConstraintLayout marketPopupSelectOptionsRoot,
      @NonNull RecyclerView recycler, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.finishButton = finishButton;
    this.line = line;
    this.llFinish = llFinish;
    this.marketPopupSelectOptionsRoot = marketPopupSelectOptionsRoot;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPopupTradeAccountAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPopupTradeAccountAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the inflater from attaching, so the
    // addView below does it. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_popup_trade_account_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPopupTradeAccountAmountBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error after the block names the first missing view in
    // this order.
    int id;
    missingId: {
      id = R.id.et_amount;
      GoogleEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.finish_button;
      SuperTextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      // Taken by a cast because findChildViewById searches only below the root and would never
      // find the root's own id. A root of another type throws ClassCastException here, after the
      // first four lookups pass and before recycler and tv_title are checked.
      ConstraintLayout marketPopupSelectOptionsRoot = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here and passed in both the rootView and
      // marketPopupSelectOptionsRoot slots.
      return new MarketPopupTradeAccountAmountBinding((ConstraintLayout) rootView, etAmount,
          finishButton, line, llFinish, marketPopupSelectOptionsRoot, recycler, tvTitle);
    }
    // Only reached by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
