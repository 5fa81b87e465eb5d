/*
 * Gives typed access to the market_item_stock_filter layout: a ConstraintLayout root with three
 * ImageViews, a RecyclerView and a tvName text view. inflate builds the tree and delegates to
 * bind, which resolves those five children in order and throws on the first absent one. clRoot is
 * the root view itself, not a separate child.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemStockFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. It is public, while rootView is reachable only through
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivListMore;

  @NonNull
  public final ImageView ivMore;

  /**
   * Bound without an adapter or layout manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GoogleTextView tvName;

  private MarketItemStockFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivList, @NonNull ImageView ivListMore,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvList, @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivList = ivList;
    this.ivListMore = ivListMore;
    this.ivMore = ivMore;
    this.rvList = rvList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters. Attachment is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_stock_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check. Unlike the children, clRoot needs no null
      // test.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_list_more;
      ImageView ivListMore = ViewBindings.findChildViewById(rootView, id);
      if (ivListMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // A null here breaks out with id set to rv_list, so the message names that view even if
      // tv_name is also missing.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MarketItemStockFilterBinding((ConstraintLayout) rootView, clRoot, ivList,
          ivListMore, ivMore, rvList, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
