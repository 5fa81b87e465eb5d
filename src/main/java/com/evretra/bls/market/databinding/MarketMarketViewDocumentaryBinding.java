/*
 * Wraps a documentary market item whose root is an RConstraintLayout from the third-party widget
 * library, containing two LinearLayout columns and four GoogleTextView labels. Either inflate
 * overload inflates the layout and hands its root to bind. bind reuses the root as clRoot, finds
 * the other six views by id and builds the binding, or throws naming the first id it could not
 * find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketMarketViewDocumentaryBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final GoogleTextView tvHandCount;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvSingleQuantity;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Only bind calls this, after all lookups succeeded, so every field is non-null for any instance
   * callers receive.
   */
  private MarketMarketViewDocumentaryBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull GoogleTextView tvHandCount,
      @NonNull GoogleTextView tvProfit, @NonNull GoogleTextView tvSingleQuantity,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvHandCount = tvHandCount;
    this.tvProfit = tvProfit;
    this.tvSingleQuantity = tvSingleQuantity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMarketViewDocumentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMarketViewDocumentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_market_view_documentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMarketViewDocumentaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Taken directly from the root and so never null; id is first set on the next lookup, which
      // keeps it assigned on every path to the error branch.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      // Lookups run in field order; if ll_left and tv_time are both absent, only ll_left is
      // reported because the first break stops the block.
      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_hand_count;
      GoogleTextView tvHandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandCount == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_single_quantity;
      GoogleTextView tvSingleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as clRoot, so getRoot() and
      // clRoot return the same object.
      return new MarketMarketViewDocumentaryBinding((RConstraintLayout) rootView, clRoot, llLeft,
          llRight, tvHandCount, tvProfit, tvSingleQuantity, tvTime);
    }
    // The resource name of the failed id makes the exception point at the layout entry that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
