/*
 * Binds the vip_item_forex_tech_report layout, whose ConstraintLayout root holds a PloyView and an
 * ItemTopView. inflate creates the tree and defers to bind. bind looks up both children and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.PloyView;

public final class VipItemForexTechReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PloyView ployView;

  @NonNull
  public final ItemTopView topView;

  private VipItemForexTechReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull PloyView ployView, @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.ployView = ployView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexTechReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexTechReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given. Adding the root to parent happens
    // only through the addView call below.
    View root = inflater.inflate(R.layout.vip_item_forex_tech_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexTechReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // ploy_view is checked before top_view, so when both are missing the error names ploy_view.
      id = R.id.ploy_view;
      PloyView ployView = ViewBindings.findChildViewById(rootView, id);
      if (ployView == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have succeeded.
      return new VipItemForexTechReportBinding((ConstraintLayout) rootView, ployView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
