/*
 * Binds the market_item_stock_quote_list layout: a LinearLayout root with a
 * PrioritySlidingRecycleView for quote fields and two text views for symbol and info. The inflate
 * overloads create the tree and pass it to bind. bind finds the three children by ID in a fixed
 * order and returns them together. If any of them is absent, it throws an exception naming that
 * view.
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
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView;

public final class MarketItemStockQuoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrioritySlidingRecycleView quoteFieldRv;

  @NonNull
  public final GoogleTextView tvInfo;

  @NonNull
  public final GoogleTextView tvSymbol;

  private MarketItemStockQuoteListBinding(@NonNull LinearLayout rootView,
      @NonNull PrioritySlidingRecycleView quoteFieldRv, @NonNull GoogleTextView tvInfo,
      @NonNull GoogleTextView tvSymbol) {
    this.rootView = rootView;
    this.quoteFieldRv = quoteFieldRv;
    this.tvInfo = tvInfo;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root; attaching afterwards with
    // addView keeps that return value. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_stock_quote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockQuoteListBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups share this one exit. Because id is set before each search, the message
    // reports the first view that was missing, for example tv_info when the recycler view exists
    // but tv_info does not.
    missingId: {
      // The recycler view is looked up first. Its declared type must match the layout, or
      // assigning the found view fails with a cast error rather than returning null.
      id = R.id.quote_field_rv;
      PrioritySlidingRecycleView quoteFieldRv = ViewBindings.findChildViewById(rootView, id);
      if (quoteFieldRv == null) {
        break missingId;
      }

      id = R.id.tv_info;
      GoogleTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw ClassCastException after all children were
      // found.
      return new MarketItemStockQuoteListBinding((LinearLayout) rootView, quoteFieldRv, tvInfo,
          tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
