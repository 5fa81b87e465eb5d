/*
 * Wraps the vip_item_forex_basics_table layout so callers get typed view references instead of
 * repeated ID lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child and fails fast on the first one that is absent. Otherwise it builds
 * an immutable holder whose getRoot returns the LinearLayout root.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;

public final class VipItemForexBasicsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final ItemTopView topView;

  private VipItemForexBasicsTableBinding(@NonNull LinearLayout rootView,
      @NonNull TableView tableView, @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexBasicsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexBasicsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_item_forex_basics_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexBasicsTableBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new VipItemForexBasicsTableBinding((LinearLayout) rootView, tableView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
