/*
 * Binds the symbol-detail layout, whose ConstraintLayout root holds an action-bar container and a
 * RecyclerView, to typed fields. inflate loads the layout and delegates to bind, which either
 * returns a filled instance or throws naming the missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketActivitySymbolDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rvSymbolInfo;

  private MarketActivitySymbolDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rvSymbolInfo) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.rvSymbolInfo = rvSymbolInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivitySymbolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivitySymbolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_activity_symbol_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivitySymbolDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // Breaking out jumps to the throw with id left at the failed lookup, e.g. R.id.rv_symbol_info
    // when only the list is absent.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_symbol_info;
      RecyclerView rvSymbolInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbolInfo == null) {
        break missingId;
      }

      // Both views were found; the cast requires the root to be a ConstraintLayout.
      return new MarketActivitySymbolDetailBinding((ConstraintLayout) rootView, flActionbar,
          rvSymbolInfo);
    }
    // Reports the id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
