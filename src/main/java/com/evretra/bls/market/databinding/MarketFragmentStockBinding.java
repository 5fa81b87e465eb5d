/*
 * Binds the stock layout, whose root is a SmartRefreshLayout wrapping an XRecycleView. The root is
 * exposed twice, as getRoot() and as smartRefresh, which are the same object. inflate builds the
 * tree and passes its root to bind, which requires the recycle_view child and throws naming its id
 * if it is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.listdataview.XRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentStockBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final XRecycleView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MarketFragmentStockBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull XRecycleView recycleView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's root for bind. Attaching, when asked, happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycle_view;
      XRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Not a lookup but the root itself, so a root of another type throws ClassCastException here
      // after recycle_view was found.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new MarketFragmentStockBinding((SmartRefreshLayout) rootView, recycleView,
          smartRefresh);
    }
    // Only recycle_view can be reported, since it is the sole child looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
