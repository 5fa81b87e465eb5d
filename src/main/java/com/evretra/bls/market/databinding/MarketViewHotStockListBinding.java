/*
 * Binds the market_view_hot_stock_list layout, which is inflated directly into a required parent
 * that then acts as the binding root. bind collects the indicator, the ivNext view and a
 * ViewPager2 from under that root. The binding only holds references, so any connection between
 * pager and indicator is set up by its user.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.hot_list.HotMagicIndicator;
import com.evretra.bls.uilib.utils.MirrorImageView;

public final class MarketViewHotStockListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HotMagicIndicator indicator;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketViewHotStockListBinding(@NonNull View rootView,
      @NonNull HotMagicIndicator indicator, @NonNull MirrorImageView ivNext,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivNext = ivNext;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewHotStockListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the non-null contract at run time, throwing before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with attachment into parent and binds parent itself, so getRoot returns the
    // caller's container, and lookups cover all of its children.
    inflater.inflate(R.layout.market_view_hot_stock_list, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewHotStockListBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.indicator;
      HotMagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // No cast is applied here, so any View type works as the root as long as the three ids are
      // found beneath it.
      return new MarketViewHotStockListBinding(rootView, indicator, ivNext, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
