/*
 * Wraps the add-selection layout, a LinearLayout root holding a data list view and a history view,
 * in typed fields. inflate builds the layout and hands it to bind, which looks up each child and
 * either returns a binding or throws an exception naming the first missing ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MarketActivityAddSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final View vHistory;

  private MarketActivityAddSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView dataListView, @NonNull LinearLayout llContain,
      @NonNull View vHistory) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.llContain = llContain;
    this.vHistory = vHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityAddSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityAddSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout and not parent. Attaching,
    // when asked for, happens just after.
    View root = inflater.inflate(R.layout.market_activity_add_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityAddSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      // llContain is the root itself and not a child, so it needs no lookup or null check. It is
      // the same object that getRoot returns.
      LinearLayout llContain = (LinearLayout) rootView;

      id = R.id.v_history;
      View vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      return new MarketActivityAddSelectionBinding((LinearLayout) rootView, dataListView, llContain,
          vHistory);
    }
    // Reached only after a break. id then holds whichever of data_list_view or v_history was found
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
