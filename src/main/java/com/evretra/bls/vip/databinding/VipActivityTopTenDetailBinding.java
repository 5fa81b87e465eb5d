/*
 * Binds vip_activity_top_ten_detail, a layout with a LinearLayout root, exposing a FrameLayout, a
 * SmartRefreshLayout and a TableView. Inflate builds the tree and passes it to bind. Bind finds
 * all three children in order and then constructs the binding, or throws, naming the first missing
 * id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityTopTenDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TableView tableView;

  private VipActivityTopTenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TableView tableView) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.refreshLayout = refreshLayout;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityTopTenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params, so its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityTopTenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_activity_top_ten_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityTopTenDetailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      // The check order decides which id is reported when more than one view is missing.
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with a ConstraintLayout root would throw
      // ClassCastException here.
      return new VipActivityTopTenDetailBinding((LinearLayout) rootView, flActionbar, refreshLayout,
          tableView);
    }
    // Example: a layout lacking table_view passes the first two checks, and the message names
    // table_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
