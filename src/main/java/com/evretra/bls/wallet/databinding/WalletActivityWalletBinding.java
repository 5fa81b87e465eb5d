/*
 * Binds the wallet screen's layout to typed fields for its header, several section containers and
 * the text views that show balances and section introductions. inflate builds the tree from
 * R.layout.wallet_activity_wallet and passes its root to bind, which resolves fourteen child views
 * by ID in a fixed order and returns a holder of final references. Unlike the sibling bindings in
 * this package, the root here is a LinearLayout, and getRoot returns that type. A missing child
 * stops binding with a NullPointerException naming the first absent ID; the holder stores nothing
 * beyond these references.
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

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;

/**
 * Every public field is final and assigned only in the private constructor, so a returned binding
 * always has all fourteen children plus the root.
 */
public final class WalletActivityWalletBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; changing the
   * layout's root element to another type makes that cast fail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clBull;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clPayManager;

  @NonNull
  public final ConstraintLayout clPendingSettlement;

  @NonNull
  public final MirrorImageView ivBack;

  /**
   * A LinearLayout found among the root's descendants; since findChildViewById skips the root view
   * itself, this field refers to a child distinct from rootView, not to the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GoogleTextView tvBalanceIntroduce;

  @NonNull
  public final GoogleTextView tvBullIntroduce;

  @NonNull
  public final GoogleTextView tvPendingSettlementIntroduce;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvWalletBalance;

  @NonNull
  public final GoogleTextView tvWalletMoney;

  @NonNull
  public final GoogleTextView tvWalletPendingSettlement;

  private WalletActivityWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBalance, @NonNull ConstraintLayout clBull,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clPayManager,
      @NonNull ConstraintLayout clPendingSettlement, @NonNull MirrorImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull GoogleTextView tvBalanceIntroduce,
      @NonNull GoogleTextView tvBullIntroduce, @NonNull GoogleTextView tvPendingSettlementIntroduce,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvWalletBalance,
      @NonNull GoogleTextView tvWalletMoney, @NonNull GoogleTextView tvWalletPendingSettlement) {
    this.rootView = rootView;
    this.clBalance = clBalance;
    this.clBull = clBull;
    this.clHead = clHead;
    this.clPayManager = clPayManager;
    this.clPendingSettlement = clPendingSettlement;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.tvBalanceIntroduce = tvBalanceIntroduce;
    this.tvBullIntroduce = tvBullIntroduce;
    this.tvPendingSettlementIntroduce = tvPendingSettlementIntroduce;
    this.tvTitle = tvTitle;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletMoney = tvWalletMoney;
    this.tvWalletPendingSettlement = tvWalletPendingSettlement;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the interface's return type so callers can
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater build layout params from it; the
    // explicit addView below performs the attachment when requested, and bind then sees the same
    // root in both cases.
    View root = inflater.inflate(R.layout.wallet_activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityWalletBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it still holds the ID of the lookup
    // that returned null.
    int id;
    missingId: {
      // The fourteen checks run in field-name order and each failure breaks out immediately; with
      // both cl_head and tv_title absent, the message names cl_head because it is checked first.
      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.cl_bull;
      ConstraintLayout clBull = ViewBindings.findChildViewById(rootView, id);
      if (clBull == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_pay_manager;
      ConstraintLayout clPayManager = ViewBindings.findChildViewById(rootView, id);
      if (clPayManager == null) {
        break missingId;
      }

      id = R.id.cl_pending_settlement;
      ConstraintLayout clPendingSettlement = ViewBindings.findChildViewById(rootView, id);
      if (clPendingSettlement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This lookup cannot match the root even if the root shares the ll_root ID, because
      // findChildViewById only searches children; the layout needs a separate descendant with this
      // ID.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_balance_introduce;
      GoogleTextView tvBalanceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_bull_introduce;
      GoogleTextView tvBullIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBullIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pending_settlement_introduce;
      GoogleTextView tvPendingSettlementIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSettlementIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      GoogleTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_money;
      GoogleTextView tvWalletMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMoney == null) {
        break missingId;
      }

      id = R.id.tv_wallet_pending_settlement;
      GoogleTextView tvWalletPendingSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPendingSettlement == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new WalletActivityWalletBinding((LinearLayout) rootView, clBalance, clBull, clHead,
          clPayManager, clPendingSettlement, ivBack, llRoot, tvBalanceIntroduce, tvBullIntroduce,
          tvPendingSettlementIntroduce, tvTitle, tvWalletBalance, tvWalletMoney,
          tvWalletPendingSettlement);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception
    // message, pointing at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
