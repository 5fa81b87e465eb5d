/*
 * Binds the market_item_stock_list_detail_title layout to typed fields. Its root is a
 * LinearLayoutCompat holding a sort frame, two sort arrow images and a title text. The inflate
 * overloads create the tree and hand it to bind. bind requires all four children and exposes the
 * root twice: as getRoot() and as clTitleContainer. Any missing child stops binding with an
 * exception that names it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketItemStockListDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat clTitleContainer;

  @NonNull
  public final FrameLayout flSortUpDown;

  @NonNull
  public final ImageView ivSortDown;

  @NonNull
  public final ImageView ivSortUp;

  @NonNull
  public final TextView tvTitle;

  private MarketItemStockListDetailTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clTitleContainer, @NonNull FrameLayout flSortUpDown,
      @NonNull ImageView ivSortDown, @NonNull ImageView ivSortUp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleContainer = clTitleContainer;
    this.flSortUpDown = flSortUpDown;
    this.ivSortDown = ivSortDown;
    this.ivSortUp = ivSortUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockListDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockListDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned root is the layout itself and not the parent.
    // When attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.market_item_stock_list_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockListDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. id keeps the last ID tried, so the
    // error reports exactly that view. Lookups run in a fixed order, so if several views are
    // missing, the one checked first is reported.
    missingId: {
      // The container is the root itself, not a looked-up child, so clTitleContainer and getRoot()
      // are the same object. A root of another type throws ClassCastException here, before any
      // child is searched.
      LinearLayoutCompat clTitleContainer = (LinearLayoutCompat) rootView;

      // The sort frame is checked first. If it and tv_title are both absent, the message names
      // fl_sort_up_down.
      id = R.id.fl_sort_up_down;
      FrameLayout flSortUpDown = ViewBindings.findChildViewById(rootView, id);
      if (flSortUpDown == null) {
        break missingId;
      }

      id = R.id.iv_sort_down;
      ImageView ivSortDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDown == null) {
        break missingId;
      }

      id = R.id.iv_sort_up;
      ImageView ivSortUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSortUp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast repeats the first one on the same view, so it cannot fail at this point.
      return new MarketItemStockListDetailTitleBinding((LinearLayoutCompat) rootView,
          clTitleContainer, flSortUpDown, ivSortDown, ivSortUp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
