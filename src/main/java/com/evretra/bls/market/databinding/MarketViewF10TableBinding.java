/*
 * Binds the market_view_f10_table layout, which is inflated straight into a caller-supplied
 * parent; the parent itself then serves as the binding root, and bind fetches the table
 * RecyclerView and its header view from beneath it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detailf10.template.table.MarketF10TableHeaderView;

public final class MarketViewF10TableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView table;

  @NonNull
  public final MarketF10TableHeaderView vHeader;

  private MarketViewF10TableBinding(@NonNull View rootView, @NonNull RecyclerView table,
      @NonNull MarketF10TableHeaderView vHeader) {
    this.rootView = rootView;
    this.table = table;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10TableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but that is not checked at run time, so this throws
    // with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the result to parent, and bind then
    // searches parent, so getRoot returns the parent rather than a separate layout root.
    inflater.inflate(R.layout.market_view_f10_table, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewF10TableBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.table;
      RecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.v_header;
      MarketF10TableHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      return new MarketViewF10TableBinding(rootView, table, vHeader);
    }
    // id still holds whichever of table or v_header was not found, with table checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
