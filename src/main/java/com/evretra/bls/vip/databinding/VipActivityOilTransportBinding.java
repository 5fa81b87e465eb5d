/*
 * Binds the views of one layout to typed fields, including a nested binding for an included
 * sub-layout. inflate builds the tree from the layout resource and passes the root to bind. bind
 * checks each required child by id in order, wraps the view with id time_layout in
 * VipIncludeCalenderAndLandscapeBinding, and throws at the first id not found. Callers reach the
 * included views through timeLayout.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.XHorizontalScrollView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityOilTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final XHorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a binding object, not a view: bind finds the view with id time_layout and passes it to
   * VipIncludeCalenderAndLandscapeBinding.bind.
   */
  @NonNull
  public final VipIncludeCalenderAndLandscapeBinding timeLayout;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private VipActivityOilTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull XHorizontalScrollView hsv,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VipIncludeCalenderAndLandscapeBinding timeLayout, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.hsv = hsv;
    this.llTitle = llTitle;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.timeLayout = timeLayout;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityOilTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityOilTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.vip_activity_oil_transport, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityOilTransportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first absent view in this
      // order.
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.hsv;
      XHorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      // Looked up as a plain View, because the field stores the nested binding; this is where an
      // absent include is reported.
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      // Runs before the remaining title lookups, so any exception from the nested bind is thrown
      // ahead of this method's checks for tv_title1 to tv_title5.
      VipIncludeCalenderAndLandscapeBinding binding_timeLayout = VipIncludeCalenderAndLandscapeBinding.bind(timeLayout);

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; the raw time_layout view is not kept, only
      // its binding.
      return new VipActivityOilTransportBinding((ConstraintLayout) rootView, flActionbar, hsv,
          llTitle, recycle, refreshLayout, binding_timeLayout, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTitle5);
    }
    // Converts the saved id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
