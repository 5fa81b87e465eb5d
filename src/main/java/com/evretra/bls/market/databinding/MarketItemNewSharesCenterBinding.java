/*
 * Wraps the market_item_new_shares_center layout, whose root is a LinearLayout holding two
 * sub-layouts, and each sub-layout gets its own nested binding. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds ll_listed and then ll_pending_listing, hands
 * each found view to the matching nested bind, and only after that calls the private constructor.
 * If either id is absent, bind throws a NullPointerException naming it, so no partly filled
 * instance is returned.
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

public final class MarketItemNewSharesCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketItemListedBinding llListed;

  @NonNull
  public final MarketItemPengdingListingBinding llPendingListing;

  private MarketItemNewSharesCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MarketItemListedBinding llListed,
      @NonNull MarketItemPengdingListingBinding llPendingListing) {
    this.rootView = rootView;
    this.llListed = llListed;
    this.llPendingListing = llPendingListing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewSharesCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewSharesCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is what bind needs,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.market_item_new_shares_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewSharesCenterBinding bind(@NonNull View rootView) {
    // Each lookup leaves early to report the first required id that is missing.
    int id;
    missingId: {
      id = R.id.ll_listed;
      View llListed = ViewBindings.findChildViewById(rootView, id);
      if (llListed == null) {
        break missingId;
      }
      MarketItemListedBinding binding_llListed = MarketItemListedBinding.bind(llListed);

      id = R.id.ll_pending_listing;
      View llPendingListing = ViewBindings.findChildViewById(rootView, id);
      if (llPendingListing == null) {
        break missingId;
      }
      MarketItemPengdingListingBinding binding_llPendingListing = MarketItemPengdingListingBinding.bind(llPendingListing);

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new MarketItemNewSharesCenterBinding((LinearLayout) rootView, binding_llListed,
          binding_llPendingListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
