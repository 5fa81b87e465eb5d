/*
 * Binds the market_item_symbol_category layout: a ConstraintLayout root with one required name
 * text view. The inflate overloads create the tree and pass it to bind. bind either returns the
 * binding or throws, naming the missing view.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemSymbolCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvName;

  private MarketItemSymbolCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSymbolCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSymbolCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned. addView follows only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_symbol_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSymbolCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only routes the failure to the shared error path.
    // There id still holds tv_name, which gives the message its resource name.
    missingId: {
      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new MarketItemSymbolCategoryBinding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
