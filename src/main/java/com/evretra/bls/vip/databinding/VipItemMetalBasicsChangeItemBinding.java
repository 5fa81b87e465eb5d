/*
 * Binds a LinearLayout-rooted layout to its single title view. Because there is only one required
 * child, bind checks it directly rather than through a labelled block, and otherwise follows the
 * same inflate-then-bind path as the other bindings here.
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

public final class VipItemMetalBasicsChangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  private VipItemMetalBasicsChangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TableChartTitleView tableTitleView) {
    this.rootView = rootView;
    this.tableTitleView = tableTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so layout parameters come from it while attachment stays
    // under the flag below.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsChangeItemBinding bind(@NonNull View rootView) {
    int id = R.id.table_title_view;
    TableChartTitleView tableTitleView = ViewBindings.findChildViewById(rootView, id);
    // A missing title view ends binding with a NullPointerException whose message ends in
    // id/table_title_view, so no binding is ever returned with a null field.
    if (tableTitleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
    return new VipItemMetalBasicsChangeItemBinding((LinearLayout) rootView, tableTitleView);
  }
}
