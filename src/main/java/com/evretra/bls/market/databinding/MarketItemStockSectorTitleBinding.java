/*
 * Binds the market_item_stock_sector_title layout. Its FrameLayout root contains a
 * ConstraintLayout content area, a constraint Group for the sort controls, up and down sort images
 * and a title text. The inflate overloads create the tree and call bind. bind looks up these five
 * views in order and returns them with the root. It throws, naming the view, as soon as one is
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketItemStockSectorTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Group gpSort;

  @NonNull
  public final ImageView ivSortDown;

  @NonNull
  public final ImageView ivSortUp;

  @NonNull
  public final TextView tvTitle;

  private MarketItemStockSectorTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group gpSort, @NonNull ImageView ivSortDown,
      @NonNull ImageView ivSortUp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.gpSort = gpSort;
    this.ivSortDown = ivSortDown;
    this.ivSortUp = ivSortUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockSectorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockSectorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the layout root is returned. It is then added to parent by hand when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.market_item_stock_sector_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockSectorTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was not found. With
    // five lookups, the one reported is the earliest missing in this order.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The Group is a view in the hierarchy, so it is found by ID like any other child. If it is
      // absent, binding fails just as it does for a visible view.
      id = R.id.gp_sort;
      Group gpSort = ViewBindings.findChildViewById(rootView, id);
      if (gpSort == null) {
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

      // The root must be a FrameLayout. Any other root type throws ClassCastException here.
      return new MarketItemStockSectorTitleBinding((FrameLayout) rootView, clContent, gpSort,
          ivSortDown, ivSortUp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
