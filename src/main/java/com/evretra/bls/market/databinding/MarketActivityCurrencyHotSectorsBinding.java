/*
 * Holds typed references to the market_activity_currency_hot_sectors layout: an action bar frame,
 * a HotSectorsListView, a SmartRefreshLayout and a BLStateLayout under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which resolves the four ids in order and creates
 * the binding only if all are present; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.view.HotSectorsListView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityCurrencyHotSectorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final HotSectorsListView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  private MarketActivityCurrencyHotSectorsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull HotSectorsListView rvList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityCurrencyHotSectorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout params and no attachment, so the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityCurrencyHotSectorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned view is always
    // the inflated root.
    View root = inflater.inflate(R.layout.market_activity_currency_hot_sectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityCurrencyHotSectorsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // rv_list must be a HotSectorsListView or a subclass; any other class at this id throws
      // ClassCastException on assignment instead of reaching the missing-view path.
      id = R.id.rv_list;
      HotSectorsListView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new MarketActivityCurrencyHotSectorsBinding((LinearLayout) rootView, actionBar, rvList,
          smartRefresh, stateLayout);
    }
    // id still holds the lookup that failed, for example R.id.stateLayout if only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
