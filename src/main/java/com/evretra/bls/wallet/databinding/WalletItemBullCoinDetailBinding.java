/*
 * Binds one row layout of the bull-coin detail list: a round icon, a LinearLayout and six
 * GoogleTextView texts under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and hand the root to bind, which can also wrap a row view that was inflated elsewhere. bind
 * resolves the eight children in a fixed order and returns a binding only when all are present.
 * The first absent id is turned into its resource name and thrown in a NullPointerException.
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
import com.galvenia.common.ui.STLRoundImageView;

public final class WalletItemBullCoinDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GoogleTextView tvAmount;

  @NonNull
  public final GoogleTextView tvDesc;

  @NonNull
  public final GoogleTextView tvFailMsg;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, after all eight views have been checked
   * non-null.
   */
  private WalletItemBullCoinDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull GoogleTextView tvAmount, @NonNull GoogleTextView tvDesc,
      @NonNull GoogleTextView tvFailMsg, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTip, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvFailMsg = tvFailMsg;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBullCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's own layout attributes are not resolved against any container and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBullCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so only the parent's layout params are used; with attachToParent true
    // the row is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.wallet_item_bull_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBullCoinDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Eight lookups in field order; if tv_desc and tv_tip were both absent, the search stops at
    // tv_desc and that is the only id named in the error.
    missingId: {
      id = R.id.iv_icon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      GoogleTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      GoogleTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fail_msg;
      GoogleTextView tvFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last lookup; passing it means every field below is non-null.
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new WalletItemBullCoinDetailBinding((ConstraintLayout) rootView, ivIcon, llContent,
          tvAmount, tvDesc, tvFailMsg, tvTime, tvTip, tvTitle);
    }
    // Reached only through a break from the block above, with id naming the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
