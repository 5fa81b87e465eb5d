/*
 * Binds the market_detail_popup_menu layout, whose root is an RLinearLayout, to typed fields for
 * its two required child views: the unlock row and the menu RecyclerView. Inflation always goes
 * through bind, which checks both IDs in order and throws naming the first one missing. As a
 * result, a constructed binding never holds a null view.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketDetailPopupMenuBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout llUnlockAdvancedCharts;

  @NonNull
  public final RecyclerView rvMenu;

  private MarketDetailPopupMenuBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout llUnlockAdvancedCharts, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.llUnlockAdvancedCharts = llUnlockAdvancedCharts;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDetailPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent only provides layout
    // params. Attaching is done by addView below when requested, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.market_detail_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDetailPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // If ll_unlock_advanced_charts is missing, rv_menu is never looked up and the message names
    // the former.
    missingId: {
      id = R.id.ll_unlock_advanced_charts;
      RLinearLayout llUnlockAdvancedCharts = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockAdvancedCharts == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // rootView must itself be an RLinearLayout, or this cast fails.
      return new MarketDetailPopupMenuBinding((RLinearLayout) rootView, llUnlockAdvancedCharts,
          rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
