/*
 * Gives typed access to a TableHeaderTemplate and a RecyclerView that market_basic_table adds into
 * a parent the caller supplies. inflate attaches the layout's contents to parent and then binds
 * against parent itself, so getRoot returns that parent rather than a root of the layout's own.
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
import com.evretra.bls.market.detailf10.template.table.TableHeaderTemplate;

public final class MarketBasicTableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TableHeaderTemplate headerTitle;

  @NonNull
  public final RecyclerView table;

  private MarketBasicTableBinding(@NonNull View rootView,
      @NonNull TableHeaderTemplate headerTitle, @NonNull RecyclerView table) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.table = table;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketBasicTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it then becomes the binding's
    // root. There is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent. Its return value is not needed,
    // because bind is called on parent directly.
    inflater.inflate(R.layout.market_basic_table, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketBasicTableBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.header_title;
      TableHeaderTemplate headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.table;
      RecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container that holds both ids can
      // be bound.
      return new MarketBasicTableBinding(rootView, headerTitle, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
