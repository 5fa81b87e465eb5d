/*
 * Binds the market_view_shortcut_menu layout, whose views are inflated straight into a parent the
 * caller supplies, so the binding's root is that parent rather than a view from the layout. Its
 * only child reference is the rv_menu RecyclerView.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class MarketViewShortcutMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvMenu;

  private MarketViewShortcutMenuBinding(@NonNull View rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are added to it directly; there is no parentless
    // inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches parent for
    // rv_menu.
    inflater.inflate(R.layout.market_view_shortcut_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewShortcutMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // No cast is applied, so any view holding rv_menu beneath it serves as root.
      return new MarketViewShortcutMenuBinding(rootView, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
