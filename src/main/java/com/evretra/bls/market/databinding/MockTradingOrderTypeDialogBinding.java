/*
 * Binds the mock_trading_order_type_dialog layout, whose root is a LinearLayout, to typed fields
 * for its close icon, left container, list and title bar. inflate builds the view tree and passes
 * it to bind, and bind alone searches the tree for the four children by id. It constructs the
 * binding once all four exist; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MockTradingOrderTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShutDown;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  private MockTradingOrderTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShutDown, @NonNull LinearLayout llLeft,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivShutDown = ivShutDown;
    this.llLeft = llLeft;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockTradingOrderTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockTradingOrderTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind is
    // given the layout's own LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.mock_trading_order_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockTradingOrderTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    // Checked in the order iv_shut_down, ll_left, recyclerView, rl_title; the first null stops the
    // search and leaves id pointing at that view.
    missingId: {
      id = R.id.iv_shut_down;
      ImageView ivShutDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutDown == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must itself be a LinearLayout or the
      // cast throws.
      return new MockTradingOrderTypeDialogBinding((LinearLayout) rootView, ivShutDown, llLeft,
          recyclerView, rlTitle);
    }
    // The int id is turned into its resource name, so the message ends in id/ll_left when ll_left
    // is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
