/*
 * Maps the vip_item_metal_technique_market layout to typed fields: a LinearLayout root with a
 * KLineFormListView, a TableChartTitleView, a TableView and an ItemTopView. Both inflate overloads
 * call bind on the new root, and bind returns a binding only when all four children are found
 * under it. Callers then work with the children through the public final fields.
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
import com.evretra.bls.vip.view.KLineFormListView;

public final class VipItemMetalTechniqueMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KLineFormListView kFrom;

  @NonNull
  public final TableChartTitleView tableTitleView;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final ItemTopView topView;

  private VipItemMetalTechniqueMarketBinding(@NonNull LinearLayout rootView,
      @NonNull KLineFormListView kFrom, @NonNull TableChartTitleView tableTitleView,
      @NonNull TableView tableView, @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.kFrom = kFrom;
    this.tableTitleView = tableTitleView;
    this.tableView = tableView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed more narrowly than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static VipItemMetalTechniqueMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalTechniqueMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.vip_item_metal_technique_market, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalTechniqueMarketBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.k_from;
      KLineFormListView kFrom = ViewBindings.findChildViewById(rootView, id);
      if (kFrom == null) {
        break missingId;
      }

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

      return new VipItemMetalTechniqueMarketBinding((LinearLayout) rootView, kFrom, tableTitleView,
          tableView, topView);
    }
    // Lookups run kFrom, tableTitleView, tableView, topView, so the id named is the first absent
    // one in that order. getResourceName turns it back into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
