/*
 * Gives typed access to the uilib_binder_list_view layout, whose root is a SmartRefreshLayout
 * holding a RecyclerView. The inflate overloads build the tree and hand its root to bind. bind
 * casts the root and looks up the single required child rv_data, throwing with its resource name
 * if it is absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UilibBinderListViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the same object as rootView; bind passes the one cast root view for both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  private UilibBinderListViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibBinderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibBinderListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself comes back; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.uilib_binder_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibBinderListViewBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with a ClassCastException even when
    // rv_data is present.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      return new UilibBinderListViewBinding((SmartRefreshLayout) rootView, refreshLayout, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
