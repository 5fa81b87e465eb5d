/*
 * Holds typed references to the views of the market_activity_stock_list_detail_container layout: a
 * ConstraintLayout root with a FrameLayout, a TabLayout and a ViewPager2. The inflate methods
 * build the tree and pass it to bind, which resolves the three children by id and returns a
 * binding only when all exist; the tab layout and pager are only held here, and nothing in this
 * class connects them.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.google.android.material.tabs.TabLayout;

public final class MarketActivityStockListDetailContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager2 vpContent;

  private MarketActivityStockListDetailContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull TabLayout tlTab, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityStockListDetailContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityStockListDetailContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind then casts; attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.market_activity_stock_list_detail_container, parent,
        false);
    if (attachToParent) {
      // parent must not be null on this branch, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityStockListDetailContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    // fl_actionbar is checked first, so if it and vp_content are both absent, fl_actionbar is the
    // name reported.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new MarketActivityStockListDetailContainerBinding((ConstraintLayout) rootView,
          flActionbar, tlTab, vpContent);
    }
    // id is the one whose lookup returned null; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
