/*
 * Holds typed references to the identified views of the vip_activity_confirm_pay layout so callers
 * can reach them without repeating id lookups. Both inflate overloads build the layout from the
 * resource and hand its root to bind. bind looks up each required child by id in a fixed order and
 * passes them to the private constructor only once all are found. The resulting object never
 * changes its references, and getRoot returns the top-level ConstraintLayout for use as content
 * view or child. A single absent child makes bind throw rather than return a partly filled
 * binding.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.vip.R;

/**
 * Every public field is final and set once by the constructor, so a binding always points at the
 * views of the single root it was built from.
 */
public final class VipActivityConfirmPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleRTextView btnGoToPay;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivRechargeBullCoin;

  @NonNull
  public final GoogleRTextView tvAmountDue;

  @NonNull
  public final GoogleRTextView tvBalanceNotEnough;

  @NonNull
  public final GoogleRTextView tvBullCoin;

  @NonNull
  public final GoogleRTextView tvFollowAccount;

  @NonNull
  public final GoogleRTextView tvFollowAccountNum;

  @NonNull
  public final GoogleRTextView tvPrice;

  @NonNull
  public final GoogleRTextView tvRechargeNow;

  @NonNull
  public final GoogleRTextView tvRemainingCoin;

  @NonNull
  public final GoogleRTextView tvSignalAccount;

  @NonNull
  public final GoogleRTextView tvSignalAccountNum;

  @NonNull
  public final GoogleRTextView tvSubscribeCycle;

  @NonNull
  public final GoogleRTextView tvTitle1;

  @NonNull
  public final GoogleRTextView tvTitle2;

  @NonNull
  public final GoogleRTextView tvTitle3;

  @NonNull
  public final GoogleRTextView tvTitle4;

  @NonNull
  public final GoogleRTextView tvTitle5;

  /**
   * The six divider fields are typed as plain View, so their lookups in bind accept any view class
   * carrying the matching id.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Private, and the only caller shown is bind, which guarantees every argument is non-null before
   * constructing.
   */
  private VipActivityConfirmPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull GoogleRTextView btnGoToPay,
      @NonNull ImageView ivCoin, @NonNull ImageView ivRechargeBullCoin,
      @NonNull GoogleRTextView tvAmountDue, @NonNull GoogleRTextView tvBalanceNotEnough,
      @NonNull GoogleRTextView tvBullCoin, @NonNull GoogleRTextView tvFollowAccount,
      @NonNull GoogleRTextView tvFollowAccountNum, @NonNull GoogleRTextView tvPrice,
      @NonNull GoogleRTextView tvRechargeNow, @NonNull GoogleRTextView tvRemainingCoin,
      @NonNull GoogleRTextView tvSignalAccount, @NonNull GoogleRTextView tvSignalAccountNum,
      @NonNull GoogleRTextView tvSubscribeCycle, @NonNull GoogleRTextView tvTitle1,
      @NonNull GoogleRTextView tvTitle2, @NonNull GoogleRTextView tvTitle3,
      @NonNull GoogleRTextView tvTitle4, @NonNull GoogleRTextView tvTitle5, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnGoToPay = btnGoToPay;
    this.ivCoin = ivCoin;
    this.ivRechargeBullCoin = ivRechargeBullCoin;
    this.tvAmountDue = tvAmountDue;
    this.tvBalanceNotEnough = tvBalanceNotEnough;
    this.tvBullCoin = tvBullCoin;
    this.tvFollowAccount = tvFollowAccount;
    this.tvFollowAccountNum = tvFollowAccountNum;
    this.tvPrice = tvPrice;
    this.tvRechargeNow = tvRechargeNow;
    this.tvRemainingCoin = tvRemainingCoin;
    this.tvSignalAccount = tvSignalAccount;
    this.tvSignalAccountNum = tvSignalAccountNum;
    this.tvSubscribeCycle = tvSubscribeCycle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance on every call, never a new view.
    return rootView;
  }

  @NonNull
  public static VipActivityConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout parameters are not resolved
    // against any container; suited to an activity that sets the root as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.vip_activity_confirm_pay, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is returned wrapped in the binding whether or not it was attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static VipActivityConfirmPayBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call; id is reassigned before each lookup so that after a break it still names
    // the view that was not found.
    missingId: {
      // Lookups run in field order. For example, if only tvPrice is absent, the checks from
      // actionBar through tv_follow_account_num pass, id becomes R.id.tvPrice, the lookup returns
      // null, and the error message names that resource.
      id = R.id.actionBar;
      // findChildViewById searches the descendants of rootView and returns null when nothing with
      // this id exists there; the result is assigned to the declared type without a check.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_go_to_pay;
      GoogleRTextView btnGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPay == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_recharge_bull_coin;
      ImageView ivRechargeBullCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBullCoin == null) {
        break missingId;
      }

      id = R.id.tv_amount_due;
      GoogleRTextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_balance_not_enough;
      GoogleRTextView tvBalanceNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNotEnough == null) {
        break missingId;
      }

      id = R.id.tvBullCoin;
      GoogleRTextView tvBullCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBullCoin == null) {
        break missingId;
      }

      id = R.id.tv_follow_account;
      GoogleRTextView tvFollowAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAccount == null) {
        break missingId;
      }

      id = R.id.tv_follow_account_num;
      GoogleRTextView tvFollowAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAccountNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      GoogleRTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_now;
      GoogleRTextView tvRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNow == null) {
        break missingId;
      }

      id = R.id.tvRemainingCoin;
      GoogleRTextView tvRemainingCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCoin == null) {
        break missingId;
      }

      id = R.id.tv_signal_account;
      GoogleRTextView tvSignalAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalAccount == null) {
        break missingId;
      }

      id = R.id.tv_signal_account_num;
      GoogleRTextView tvSignalAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_cycle;
      GoogleRTextView tvSubscribeCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCycle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleRTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleRTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      GoogleRTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      GoogleRTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      GoogleRTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // Divider lookups follow the same pattern as the text views; a missing divider fails binding
      // just as a missing label would.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means every lookup succeeded.
      id = R.id.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of another class
      // throws ClassCastException here rather than the missing-view error.
      return new VipActivityConfirmPayBinding((ConstraintLayout) rootView, actionBar, btnGoToPay,
          ivCoin, ivRechargeBullCoin, tvAmountDue, tvBalanceNotEnough, tvBullCoin, tvFollowAccount,
          tvFollowAccountNum, tvPrice, tvRechargeNow, tvRemainingCoin, tvSignalAccount,
          tvSignalAccountNum, tvSubscribeCycle, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5,
          viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // Reached only through a break, so id holds the failing resource id. getResourceName turns it
    // into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires, so the caller never receives a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
