/*
 * Binds the vip_activity_forex_rate layout: a filter view, an action bar frame, a data list, and
 * an included title layout wrapped in its own VipViewTableRateTitleBinding. inflate passes the
 * root to bind, which checks the four ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.vip.R;

public final class VipActivityForexRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterArrowView filterView;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * Holds the nested binding built from the view with id include, not the view itself.
   */
  @NonNull
  public final VipViewTableRateTitleBinding include;

  @NonNull
  public final BlsDataListView listData;

  private VipActivityForexRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterArrowView filterView, @NonNull FrameLayout flActionbar,
      @NonNull VipViewTableRateTitleBinding include, @NonNull BlsDataListView listData) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.flActionbar = flActionbar;
    this.include = include;
    this.listData = listData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityForexRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityForexRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_activity_forex_rate, parent, false);
    // parent must be non-null on this path; the inflater was given parent only for layout params,
    // so attaching happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityForexRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups stop at the first null, and id keeps that lookup's value for the message below.
    missingId: {
      id = R.id.filter_view;
      FilterArrowView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent include is reported by its own id rather than
      // failing inside the nested bind.
      VipViewTableRateTitleBinding binding_include = VipViewTableRateTitleBinding.bind(include);

      id = R.id.list_data;
      BlsDataListView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root has another type.
      return new VipActivityForexRateBinding((ConstraintLayout) rootView, filterView, flActionbar,
          binding_include, listData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
