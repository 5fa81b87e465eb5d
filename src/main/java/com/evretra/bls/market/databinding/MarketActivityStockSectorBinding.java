/*
 * Holds typed references to the views of the market_activity_stock_sector layout: a
 * ConstraintLayout root with a FrameLayout, an ImageView, a TabLayout and a ViewPager2. inflate
 * builds the tree and hands its root to bind, which resolves the four children by id in a fixed
 * order and creates the binding only once all are found.
 */
package com.evretra.bls.market.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.google.android.material.tabs.TabLayout;

public final class MarketActivityStockSectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * fl_actionbar is also looked up by MarketActivityStockListDetailContainerBinding; each binding
   * searches only the tree passed to its own bind, so the shared id does not mix the two.
   */
  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpHeatmap;

  private MarketActivityStockSectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivFilter, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpHeatmap) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.ivFilter = ivFilter;
    this.tabLayout = tabLayout;
    this.vpHeatmap = vpHeatmap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityStockSectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityStockSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.market_activity_stock_sector, parent, false);
    // A null parent here makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityStockSectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    // If iv_filter and vp_heatmap are both absent, iv_filter is reported since it is checked
    // earlier.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_heatmap;
      ViewPager2 vpHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (vpHeatmap == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; otherwise ClassCastException
      // follows the four successful lookups.
      return new MarketActivityStockSectorBinding((ConstraintLayout) rootView, flActionbar,
          ivFilter, tabLayout, vpHeatmap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
