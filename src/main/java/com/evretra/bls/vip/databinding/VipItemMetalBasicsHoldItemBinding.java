/*
 * Binds a LinearLayout-rooted layout made of a title view above a table to two public final
 * fields. Inflation through either overload passes the root to bind, which finds both children
 * under that root and throws instead of returning if either is absent. The binding keeps only the
 * root and the two views, so every field stays fixed for the lifetime of the instance.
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

public final class VipItemMetalBasicsHoldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  @NonNull
  public final TableView tableView;

  private VipItemMetalBasicsHoldItemBinding(@NonNull LinearLayout rootView,
      @NonNull TableChartTitleView tableTitleView, @NonNull TableView tableView) {
    this.rootView = rootView;
    this.tableTitleView = tableTitleView;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsHoldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root whose layout parameters the caller must
    // provide.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsHoldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false lets the root take parameters suited to that parent without
    // being attached yet.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_hold_item, parent, false);
    if (attachToParent) {
      // Attachment happens only when the flag is true and adds the root after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsHoldItemBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown
      // after both lookups pass.
      return new VipItemMetalBasicsHoldItemBinding((LinearLayout) rootView, tableTitleView,
          tableView);
    }
    // The title view is checked first, so if both children are missing the message names
    // table_title_view and not table_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
