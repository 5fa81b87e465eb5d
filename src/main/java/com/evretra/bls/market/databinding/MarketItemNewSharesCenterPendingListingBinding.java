/*
 * Binds the market_item_new_shares_center_pending_listing layout, a ConstraintLayout root with a
 * RecyclerView and two text views for a variety's name and symbol. Callers use inflate for a fresh
 * view or bind for an existing one, and inflate always ends in bind. bind needs all three children
 * and throws NullPointerException naming the first absent one, in the order rv_child,
 * tv_variety_name, tv_variety_symbol.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds market_item_new_shares_center_pending_listing, whose root must be a ConstraintLayout.
 */
public final class MarketItemNewSharesCenterPendingListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final GoogleTextView tvVarietyName;

  @NonNull
  public final GoogleTextView tvVarietySymbol;

  private MarketItemNewSharesCenterPendingListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull GoogleTextView tvVarietyName,
      @NonNull GoogleTextView tvVarietySymbol) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvVarietyName = tvVarietyName;
    this.tvVarietySymbol = tvVarietySymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewSharesCenterPendingListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewSharesCenterPendingListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the returned view is then the inflated root, and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.market_item_new_shares_center_pending_listing, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewSharesCenterPendingListingBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.rv_child;
      // Looks only beneath rootView; a null result sends control out of the labelled block with id
      // still set to R.id.rv_child.
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_variety_name;
      GoogleTextView tvVarietyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyName == null) {
        break missingId;
      }

      id = R.id.tv_variety_symbol;
      GoogleTextView tvVarietySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietySymbol == null) {
        break missingId;
      }

      return new MarketItemNewSharesCenterPendingListingBinding((ConstraintLayout) rootView,
          rvChild, tvVarietyName, tvVarietySymbol);
    }
    // The cast to ConstraintLayout above runs only once all lookups succeed, so a missing child is
    // reported before a wrong root type would be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
