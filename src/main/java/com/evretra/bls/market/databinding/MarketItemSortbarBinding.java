/*
 * Binds market_item_sortbar, a LinearLayoutCompat holding a StockSortTitleBarGroup and a plain
 * View under v_line_title. inflate creates it and bind finds sortTitleBar, then v_line_title,
 * throwing a NullPointerException with the first missing id's resource name, before casting the
 * root and building the holder.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.StockSortTitleBarGroup;

public final class MarketItemSortbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StockSortTitleBarGroup sortTitleBar;

  /**
   * Typed only as View, so callers get no subclass methods through this field.
   */
  @NonNull
  public final View vLineTitle;

  private MarketItemSortbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StockSortTitleBarGroup sortTitleBar, @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.sortTitleBar = sortTitleBar;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSortbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSortbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_sortbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSortbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id is camel-case, unlike v_line_title, so renaming it in the layout changes the R
      // field this line refers to.
      id = R.id.sortTitleBar;
      StockSortTitleBarGroup sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      return new MarketItemSortbarBinding((LinearLayoutCompat) rootView, sortTitleBar, vLineTitle);
    }
    // Reached only by a break, so id names the failed lookup, such as R.id.v_line_title when
    // sortTitleBar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
