/*
 * Binds the recharge-result dialog layout to typed fields: one icon, two SuperTextView views and
 * two GoogleTextView views under an RConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all five are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.wallet.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class WalletDialogRechargeResultBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final SuperTextView tvCustomService;

  @NonNull
  public final GoogleTextView tvResultMsg;

  @NonNull
  public final GoogleTextView tvResultType;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private WalletDialogRechargeResultBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull SuperTextView tvComplete,
      @NonNull SuperTextView tvCustomService, @NonNull GoogleTextView tvResultMsg,
      @NonNull GoogleTextView tvResultType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvComplete = tvComplete;
    this.tvCustomService = tvCustomService;
    this.tvResultMsg = tvResultMsg;
    this.tvResultType = tvResultType;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent still supplies layout params and the root
    // is added by hand below; parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.wallet_dialog_recharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDialogRechargeResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss: if tv_complete and tv_result_msg are
    // both absent, id still holds tv_complete when the block exits, so only that name is reported.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_custom_service;
      SuperTextView tvCustomService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomService == null) {
        break missingId;
      }

      id = R.id.tv_result_msg;
      GoogleTextView tvResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMsg == null) {
        break missingId;
      }

      id = R.id.tv_result_type;
      GoogleTextView tvResultType = ViewBindings.findChildViewById(rootView, id);
      if (tvResultType == null) {
        break missingId;
      }

      // The cast assumes the layout root is an RConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WalletDialogRechargeResultBinding((RConstraintLayout) rootView, ivIcon,
          tvComplete, tvCustomService, tvResultMsg, tvResultType);
    }
    // Reached only through a break; turns the numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
