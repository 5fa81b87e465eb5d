/*
 * Binds the market_item_stock_list_title layout: a ConstraintLayout root with an arrow image, a
 * "more" container, an item text and a line view. The inflate overloads produce the tree and call
 * bind. bind looks up the four children by ID, stops at the first one that is missing, and
 * otherwise returns a binding that holds all of them.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemStockListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final View vLine;

  private MarketItemStockListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayoutCompat llMore,
      @NonNull GoogleTextView tvItem, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llMore = llMore;
    this.tvItem = tvItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent manually instead of through the inflater, so the method
    // still returns the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.market_item_stock_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockListTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it still names the view that was not
    // found, and getResourceName turns it into readable text for the exception.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // v_line is typed as a plain View, so the layout may use any view class for it without
      // breaking the lookup.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new MarketItemStockListTitleBinding((ConstraintLayout) rootView, ivArrow, llMore,
          tvItem, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
