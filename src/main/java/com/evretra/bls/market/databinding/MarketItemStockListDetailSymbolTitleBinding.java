/*
 * Binds the market_item_stock_list_detail_symbol_title layout to typed fields. Both inflate
 * overloads build the view tree and pass it to bind. bind finds the description and title text
 * views by ID among the root's descendants and wraps them with the root in one instance. If either
 * view is missing, bind throws instead of returning a partial binding, and the root must be a
 * ConstraintLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemStockListDetailSymbolTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSymbolDesc;

  @NonNull
  public final GoogleTextView tvSymbolTitle;

  private MarketItemStockListDetailSymbolTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSymbolDesc, @NonNull GoogleTextView tvSymbolTitle) {
    this.rootView = rootView;
    this.tvSymbolDesc = tvSymbolDesc;
    this.tvSymbolTitle = tvSymbolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockListDetailSymbolTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockListDetailSymbolTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // but still returns the layout root rather than the parent. parent must be non-null when
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.market_item_stock_list_detail_symbol_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockListDetailSymbolTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to a single error path. id always holds the ID searched last,
    // so the message names the view that was missing. For example, if tv_symbol_desc is found but
    // tv_symbol_title is not, the exception carries the resource name of tv_symbol_title.
    missingId: {
      id = R.id.tv_symbol_desc;
      TextView tvSymbolDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDesc == null) {
        break missingId;
      }

      id = R.id.tv_symbol_title;
      GoogleTextView tvSymbolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; that
      // happens only after both children were found.
      return new MarketItemStockListDetailSymbolTitleBinding((ConstraintLayout) rootView,
          tvSymbolDesc, tvSymbolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
