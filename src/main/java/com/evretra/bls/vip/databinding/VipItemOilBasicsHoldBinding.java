/*
 * Maps the vip_item_oil_basics_hold layout to typed fields: a LinearLayout root with a
 * SecondItemTopView, a TableChartTitleView, a TableView and an ItemTopView. Both inflate overloads
 * route through bind, which looks up the four children by id in order and builds an instance only
 * when none is missing. The fields are public final, so each binding keeps the same child views
 * for its lifetime.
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
import com.evretra.bls.vip.view.SecondItemTopView;

public final class VipItemOilBasicsHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from sec_top_view_cash. It is the first lookup, so its absence is reported ahead of any
   * other missing child.
   */
  @NonNull
  public final SecondItemTopView secTopViewCash;

  @NonNull
  public final TableChartTitleView tableTitleView;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final ItemTopView topView;

  private VipItemOilBasicsHoldBinding(@NonNull LinearLayout rootView,
      @NonNull SecondItemTopView secTopViewCash, @NonNull TableChartTitleView tableTitleView,
      @NonNull TableView tableView, @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.secTopViewCash = secTopViewCash;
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
  public static VipItemOilBasicsHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemOilBasicsHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root; attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.vip_item_oil_basics_hold, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemOilBasicsHoldBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sec_top_view_cash;
      SecondItemTopView secTopViewCash = ViewBindings.findChildViewById(rootView, id);
      if (secTopViewCash == null) {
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

      // Every lookup has succeeded by this point. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new VipItemOilBasicsHoldBinding((LinearLayout) rootView, secTopViewCash,
          tableTitleView, tableView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
