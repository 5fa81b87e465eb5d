/*
 * Binds the four child views of the market_item_symbol_dialog layout: a selection image, a round
 * symbol image, and name and price text views under a ConstraintLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and either
 * returns a binding holding all four or throws, naming the first id not found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemSymbolDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final STLRoundImageView ivSymbol;

  @NonNull
  public final GoogleTextView tvSymbolName;

  @NonNull
  public final GoogleTextView tvSymbolPrice;

  private MarketItemSymbolDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull STLRoundImageView ivSymbol,
      @NonNull GoogleTextView tvSymbolName, @NonNull GoogleTextView tvSymbolPrice) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.ivSymbol = ivSymbol;
    this.tvSymbolName = tvSymbolName;
    this.tvSymbolPrice = tvSymbolPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSymbolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSymbolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params; the view is then added
    // by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.market_item_symbol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSymbolDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, keeping its id.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_symbol;
      STLRoundImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_name;
      GoogleTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_symbol_price;
      GoogleTextView tvSymbolPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new MarketItemSymbolDialogBinding((ConstraintLayout) rootView, ivSelected, ivSymbol,
          tvSymbolName, tvSymbolPrice);
    }
    // id still holds the last id tried, so if only both images were found, the message names
    // tv_symbol_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
