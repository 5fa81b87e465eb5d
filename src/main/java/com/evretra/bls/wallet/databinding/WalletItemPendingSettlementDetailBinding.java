/*
 * Binds the wallet_item_pending_settlement_detail layout: a ConstraintLayout root holding one
 * STLRoundImageView and six GoogleTextViews, each reached through a public final field. Both
 * inflate methods produce the tree and pass it to bind. bind looks up the seven children in a
 * fixed order and either builds the binding or throws, naming the first missing id. Unlike the
 * bindings that expose the root as clRoot, this one keeps the root only behind getRoot.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class WalletItemPendingSettlementDetailBinding implements ViewBinding {
  /**
   * No public field duplicates this root; getRoot is the only way to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final GoogleTextView tvAmount;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvSubInfo;

  @NonNull
  public final GoogleTextView tvSubTime;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Private and called only from bind once all seven lookups succeed, so no field is ever null.
   */
  private WalletItemPendingSettlementDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivIcon, @NonNull GoogleTextView tvAmount,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvStatus,
      @NonNull GoogleTextView tvSubInfo, @NonNull GoogleTextView tvSubTime,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubInfo = tvSubInfo;
    this.tvSubTime = tvSubTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemPendingSettlementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemPendingSettlementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.wallet_item_pending_settlement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemPendingSettlementDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The order is
    // iv_icon, tv_amount, tv_name, tv_status, tv_sub_info, tv_sub_time, tv_time. Example: with
    // tv_status and tv_time both absent, the break happens at tv_status and the message names only
    // it.
    missingId: {
      id = R.id.iv_icon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      GoogleTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      GoogleTextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_time;
      GoogleTextView tvSubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passes. A root of another type that has all
      // seven ids fails with ClassCastException, not the missing-id exception.
      return new WalletItemPendingSettlementDetailBinding((ConstraintLayout) rootView, ivIcon,
          tvAmount, tvName, tvStatus, tvSubInfo, tvSubTime, tvTime);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
