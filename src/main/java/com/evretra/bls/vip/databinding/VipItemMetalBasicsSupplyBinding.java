/*
 * Maps the vip_item_metal_basics_supply layout to typed fields: a LinearLayout root with a
 * SlideTableView, a TableChartTitleView and an ItemTopView. Both inflate overloads end in bind,
 * which looks up each child by id and builds an instance only when all three exist. Callers either
 * inflate a new tree or bind an existing one, then use the public final fields.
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

import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;

public final class VipItemMetalBasicsSupplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  @NonNull
  public final ItemTopView topView;

  private VipItemMetalBasicsSupplyBinding(@NonNull LinearLayout rootView,
      @NonNull SlideTableView slideTableView, @NonNull TableChartTitleView tableTitleView,
      @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.slideTableView = slideTableView;
    this.tableTitleView = tableTitleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the root itself. The parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_supply, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsSupplyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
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

      return new VipItemMetalBasicsSupplyBinding((LinearLayout) rootView, slideTableView,
          tableTitleView, topView);
    }
    // Children are checked in field order, so if slide_table_view and top_view are both absent,
    // only slide_table_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
