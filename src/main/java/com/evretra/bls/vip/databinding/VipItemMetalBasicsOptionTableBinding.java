/*
 * Binds a LinearLayout-rooted layout made of a top view, a title view and a table to three public
 * final fields. Callers reach bind either through one of the inflate overloads or by passing an
 * existing root. bind looks up the title view, then the table, then the top view, and stops at the
 * first one that is missing. An instance exists only once all three views have been found, because
 * the constructor is private and called from bind alone.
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

import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;

public final class VipItemMetalBasicsOptionTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final ItemTopView topView;

  private VipItemMetalBasicsOptionTableBinding(@NonNull LinearLayout rootView,
      @NonNull TableChartTitleView tableTitleView, @NonNull TableView tableView,
      @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.tableTitleView = tableTitleView;
    this.tableView = tableView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsOptionTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and its layout parameters come from whatever
    // container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsOptionTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; whether the root joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_option_table, parent, false);
    if (attachToParent) {
      // With attachToParent true the root becomes the parent's last child; with false it is left
      // for the caller to place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsOptionTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.table_title_view;
      TableChartTitleView tableTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView == null) {
        break missingId;
      }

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

      // The cast expects a LinearLayout root and throws ClassCastException for any other type,
      // even after all three lookups succeed.
      return new VipItemMetalBasicsOptionTableBinding((LinearLayout) rootView, tableTitleView,
          tableView, topView);
    }
    // For example, if table_view and top_view are both absent, the title lookup succeeds, the
    // table lookup fails, and the message names table_view alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
