/*
 * Gives typed access to the market_item_stock_add layout: a FrameLayout root with the btnActivate
 * and tvAdd text views and the llVip LinearLayout. inflate builds the tree and delegates to bind,
 * which resolves the three children in order and fails on the first one that is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemStockAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView btnActivate;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final GoogleTextView tvAdd;

  private MarketItemStockAddBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView btnActivate, @NonNull LinearLayout llVip,
      @NonNull GoogleTextView tvAdd) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.llVip = llVip;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from. The root's own
    // layout_ attributes from the XML are therefore not applied, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_stock_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_activate, ll_vip, tv_add. The first null result breaks out with id still set
    // to that view, and getResourceName turns it into the exception text.
    missingId: {
      id = R.id.btn_activate;
      GoogleTextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_add;
      GoogleTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The layout's top element must be a FrameLayout; a different root type throws
      // ClassCastException here.
      return new MarketItemStockAddBinding((FrameLayout) rootView, btnActivate, llVip, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
