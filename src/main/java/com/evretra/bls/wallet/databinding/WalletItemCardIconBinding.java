/*
 * Binds the wallet_item_card_icon layout, whose RLinearLayout root is exposed again as clRoot,
 * plus the single STLRoundImageView child found by id. inflate builds the tree and delegates to
 * bind. bind throws if iv_card_icon is absent.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.wallet.R;
import com.ruffian.library.widget.RLinearLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class WalletItemCardIconBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout clRoot;

  @NonNull
  public final STLRoundImageView ivCardIcon;

  private WalletItemCardIconBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout clRoot, @NonNull STLRoundImageView ivCardIcon) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCardIcon = ivCardIcon;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemCardIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemCardIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView below so it happens
    // once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_item_card_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemCardIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before the child
      // lookup.
      RLinearLayout clRoot = (RLinearLayout) rootView;

      id = R.id.iv_card_icon;
      STLRoundImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      return new WalletItemCardIconBinding((RLinearLayout) rootView, clRoot, ivCardIcon);
    }
    // Reached only through the break above, so id here is always iv_card_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
