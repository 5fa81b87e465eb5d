/*
 * Holds typed references to the views of vip_activity_niu_signal_list. Both inflate overloads end
 * in bind, which looks up each required child by id and fails on the first one missing. The
 * included filter layout gets its own nested binding object, created from the included view. A
 * successful bind returns an object whose view fields are all non-null.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds vip_activity_niu_signal_list, whose root must be a ConstraintLayout.
 */
public final class VipActivityNiuSignalListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final SignalViewNiuSignalListFilterBinding includeToolbarFilter;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final BLStateLayout slContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private VipActivityNiuSignalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionBar,
      @NonNull SignalViewNiuSignalListFilterBinding includeToolbarFilter,
      @NonNull RecyclerView rvMain, @NonNull BLStateLayout slContent,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.flActionBar = flActionBar;
    this.includeToolbarFilter = includeToolbarFilter;
    this.rvMain = rvMain;
    this.slContent = slContent;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityNiuSignalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityNiuSignalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only to build layout params, and the view is attached below
    // only when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vip_activity_niu_signal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityNiuSignalListBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.fl_action_bar;
      FrameLayout flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }

      id = R.id.include_toolbar_filter;
      View includeToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarFilter == null) {
        break missingId;
      }
      // The included view is bound through its own binding class, which runs the same lookups on
      // its children before the search here goes on.
      SignalViewNiuSignalListFilterBinding binding_includeToolbarFilter = SignalViewNiuSignalListFilterBinding.bind(includeToolbarFilter);

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.sl_content;
      BLStateLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VipActivityNiuSignalListBinding((ConstraintLayout) rootView, flActionBar,
          binding_includeToolbarFilter, rvMain, slContent, smartRefresh);
    }
    // getResourceName gives the full resource name of the first missing id, so the exception names
    // exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
