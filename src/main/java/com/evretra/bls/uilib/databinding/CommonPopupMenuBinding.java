/*
 * Wraps the popup menu layout, whose RFrameLayout root holds a RecyclerView for the entries.
 * inflate builds the tree and passes it to bind. bind either returns the holder or throws a
 * NullPointerException naming the missing ID.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.ruffian.library.widget.RFrameLayout;

public final class CommonPopupMenuBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  private CommonPopupMenuBinding(@NonNull RFrameLayout rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflated root. The root is attached later with addView,
   * and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static CommonPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not an RFrameLayout, even when
      // rv_menu is found.
      return new CommonPopupMenuBinding((RFrameLayout) rootView, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
