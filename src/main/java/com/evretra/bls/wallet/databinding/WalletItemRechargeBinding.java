/*
 * Binds the wallet_item_recharge layout: an RConstraintLayout root, exposed again as clRoot,
 * holding an AppCompatImageView and two GoogleTextViews. Callers either inflate through one of the
 * inflate methods or pass an existing view to bind. bind casts the root, then resolves iv_icon,
 * tv_coin_num and tv_price in that order, throwing on the first that is absent.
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
import com.evretra.bls.wallet.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class WalletItemRechargeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same object as the root view, produced by casting it in bind.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final GoogleTextView tvCoinNum;

  @NonNull
  public final GoogleTextView tvPrice;

  private WalletItemRechargeBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull AppCompatImageView ivIcon,
      @NonNull GoogleTextView tvCoinNum, @NonNull GoogleTextView tvPrice) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvCoinNum = tvCoinNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; addView below attaches
    // once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // first.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      id = R.id.iv_icon;
      // Returns null when no descendant has the id; a view of the wrong class under this id fails
      // with ClassCastException on assignment instead.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      GoogleTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new WalletItemRechargeBinding((RConstraintLayout) rootView, clRoot, ivIcon, tvCoinNum,
          tvPrice);
    }
    // Reached only by a break, so id holds the first of the three ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
