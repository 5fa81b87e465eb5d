/*
 * Wraps a layout whose root is itself the two-column table view, so the binding holds only that
 * root and has no child fields. bind does no ID lookups: it rejects null and casts the root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detailf10.template.table.MarketF10Column2TableView;

public final class MarketViewF10Column2TableStubBinding implements ViewBinding {
  @NonNull
  private final MarketF10Column2TableView rootView;

  private MarketViewF10Column2TableStubBinding(@NonNull MarketF10Column2TableView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketF10Column2TableView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10Column2TableStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10Column2TableStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with attach false the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.market_view_f10_column_2_table_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10Column2TableStubBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only failure checked here; a root of another
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarketViewF10Column2TableStubBinding((MarketF10Column2TableView) rootView);
  }
}
