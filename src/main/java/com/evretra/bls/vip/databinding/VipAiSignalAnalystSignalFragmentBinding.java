/*
 * Binds the vip_ai_signal_analyst_signal_fragment layout, whose root is a SmartRefreshLayout
 * holding a RecyclerView and a StickyScrollView that are found by id. inflate creates the tree
 * detached and passes its root to bind. bind fails with a NullPointerException naming the first id
 * it cannot find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.StickyScrollView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipAiSignalAnalystSignalFragmentBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final RecyclerView recycler;

  /**
   * Refers to the same object as rootView, since bind sets both from the one root view.
   */
  public final SmartRefreshLayout smartRefresh;

  public final StickyScrollView stickyView;

  private VipAiSignalAnalystSignalFragmentBinding(SmartRefreshLayout rootView,
      RecyclerView recycler, SmartRefreshLayout smartRefresh, StickyScrollView stickyView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.stickyView = stickyView;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static VipAiSignalAnalystSignalFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipAiSignalAnalystSignalFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_ai_signal_analyst_signal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipAiSignalAnalystSignalFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the refresh layout, being the root, is
      // taken by casting rather than by lookup. A root of another class throws ClassCastException
      // here.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.stickyView;
      StickyScrollView stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      return new VipAiSignalAnalystSignalFragmentBinding((SmartRefreshLayout) rootView, recycler,
          smartRefresh, stickyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
