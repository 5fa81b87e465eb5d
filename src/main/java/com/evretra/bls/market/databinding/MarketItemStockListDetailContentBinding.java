/*
 * Binds the market_item_stock_list_detail_content layout, whose root is a single TextView; the
 * root and tvContent are the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

public final class MarketItemStockListDetailContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not found by id: bind casts the root to TextView, so text set here is the root's text.
   */
  @NonNull
  public final TextView tvContent;

  private MarketItemStockListDetailContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockListDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockListDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_stock_list_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockListDetailContentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new MarketItemStockListDetailContentBinding((TextView) rootView, textView);
  }
}
