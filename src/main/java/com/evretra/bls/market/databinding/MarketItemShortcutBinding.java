/*
 * Binds market_item_shortcut, whose root is itself a MarketShortcutView; bind null-checks and
 * casts that root and stores it as both rootView and rvShortcut, so no child lookup happens.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.view.MarketShortcutView;

public final class MarketItemShortcutBinding implements ViewBinding {
  @NonNull
  private final MarketShortcutView rootView;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final MarketShortcutView rvShortcut;

  private MarketItemShortcutBinding(@NonNull MarketShortcutView rootView,
      @NonNull MarketShortcutView rvShortcut) {
    this.rootView = rootView;
    this.rvShortcut = rvShortcut;
  }

  @Override
  @NonNull
  public MarketShortcutView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only when asked, after which bind runs on that
    // same root.
    View root = inflater.inflate(R.layout.market_item_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemShortcutBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null; without it a null root would give a binding with
    // null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MarketShortcutView rvShortcut = (MarketShortcutView) rootView;

    return new MarketItemShortcutBinding((MarketShortcutView) rootView, rvShortcut);
  }
}
