/*
 * Wraps the view tree of the wallet_item_bull_coin_title layout so callers reach its
 * ConstraintLayout root, five LinearLayout groups and six GoogleTextViews through final fields
 * instead of repeated id lookups. Both inflate methods build the tree and end in bind, and a
 * caller holding an already inflated view can call bind directly. bind resolves every child id in
 * a fixed order and either returns a fully populated binding or throws. A returned instance
 * therefore never holds a missing view.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;

public final class WalletItemBullCoinTitleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; clRoot below points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it by casting the root itself, so clRoot and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llExpenditure;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final GoogleTextView tvExpenditure;

  @NonNull
  public final GoogleTextView tvIncome;

  @NonNull
  public final GoogleTextView tvRecharge;

  @NonNull
  public final GoogleTextView tvRefund;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvWithdraw;

  /**
   * Private, and in this class only bind calls it after every lookup has succeeded, so each final
   * field is non-null once an instance exists.
   */
  private WalletItemBullCoinTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llExpenditure,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llRefund, @NonNull LinearLayout llWithdraw,
      @NonNull GoogleTextView tvExpenditure, @NonNull GoogleTextView tvIncome,
      @NonNull GoogleTextView tvRecharge, @NonNull GoogleTextView tvRefund,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvWithdraw) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llExpenditure = llExpenditure;
    this.llIncome = llIncome;
    this.llRecharge = llRecharge;
    this.llRefund = llRefund;
    this.llWithdraw = llWithdraw;
    this.tvExpenditure = tvExpenditure;
    this.tvIncome = tvIncome;
    this.tvRecharge = tvRecharge;
    this.tvRefund = tvRefund;
    this.tvTime = tvTime;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params derived from a parent, and it is not
   * attached anywhere.
   */
  @NonNull
  public static WalletItemBullCoinTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBullCoinTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that parent only supplies layout params; the attach, if
    // asked for, happens once through addView below. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wallet_item_bull_coin_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBullCoinTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the first missing view;
    // a full pass returns from inside the block and never reaches the throw.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-id error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_expenditure;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      LinearLayout llExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (llExpenditure == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_expenditure;
      GoogleTextView tvExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_income;
      GoogleTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      GoogleTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      GoogleTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // Checked after the five groups and their texts; if several ids are absent, only the first
      // in this order reaches the message.
      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      GoogleTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new WalletItemBullCoinTitleBinding((ConstraintLayout) rootView, clRoot, llExpenditure,
          llIncome, llRecharge, llRefund, llWithdraw, tvExpenditure, tvIncome, tvRecharge, tvRefund,
          tvTime, tvWithdraw);
    }
    // getResourceName turns the numeric id into its full resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
