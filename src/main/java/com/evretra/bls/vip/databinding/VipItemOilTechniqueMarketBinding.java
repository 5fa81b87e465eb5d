/*
 * Holds typed references to a KLineFormListView, a TableChartTitleView and an ItemTopView inside
 * the vip_item_oil_technique_market layout, rooted at a LinearLayout. The inflate overloads
 * inflate the layout and defer to bind. bind resolves the three children by id and either wraps
 * them with the root or throws for the first one missing.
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
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.KLineFormListView;

public final class VipItemOilTechniqueMarketBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KLineFormListView kFrom;

  @NonNull
  public final TableChartTitleView tableTitleView;

  @NonNull
  public final ItemTopView topView;

  private VipItemOilTechniqueMarketBinding(@NonNull LinearLayout rootView,
      @NonNull KLineFormListView kFrom, @NonNull TableChartTitleView tableTitleView,
      @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.kFrom = kFrom;
    this.tableTitleView = tableTitleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemOilTechniqueMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root keeps no
    // container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemOilTechniqueMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_item_oil_technique_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemOilTechniqueMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order k_from, table_title_view, top_view; if k_from and top_view are both
    // absent, the error names k_from.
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

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, else a ClassCastException is
      // thrown.
      return new VipItemOilTechniqueMarketBinding((LinearLayout) rootView, kFrom, tableTitleView,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
