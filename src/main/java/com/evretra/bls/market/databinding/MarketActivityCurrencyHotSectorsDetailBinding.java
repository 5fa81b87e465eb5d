/*
 * Gives typed access to the eight views of one inflated screen tree so callers skip repeated id
 * lookups. Both inflate overloads build the tree from
 * R.layout.market_activity_currency_hot_sectors_detail and pass it to bind, which looks up each
 * required view and hands them to the private constructor. bind also works on a tree inflated
 * elsewhere. The fields are final and set once, so an instance always refers to the same views.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.hotsectors.detail.HotSectorsDetailHeaderView;
import com.evretra.bls.market.widget.CommonQuoteListHeaderView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityCurrencyHotSectorsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CommonQuoteListHeaderView sortTitleBar;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final HotSectorsDetailHeaderView vHeader;

  /**
   * Private, so every instance comes from bind, after all eight references were checked non-null.
   */
  private MarketActivityCurrencyHotSectorsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collBar, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull CommonQuoteListHeaderView sortTitleBar,
      @NonNull BLStateLayout stateLayout, @NonNull HotSectorsDetailHeaderView vHeader) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appbar = appbar;
    this.collBar = collBar;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.sortTitleBar = sortTitleBar;
    this.stateLayout = stateLayout;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityCurrencyHotSectorsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityCurrencyHotSectorsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by the explicit addView below. A null parent with attachToParent true throws at that
    // addView.
    View root = inflater.inflate(R.layout.market_activity_currency_hot_sectors_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityCurrencyHotSectorsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id keeps the last one tried, so the first null breaks out
    // of this block with id naming the missing view. If actionBar is absent, id stays
    // R.id.actionBar and no later view is searched.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coll_bar;
      CollapsingToolbarLayout collBar = ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.sortTitleBar;
      CommonQuoteListHeaderView sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.v_header;
      HotSectorsDetailHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a root of another
      // type fails here with ClassCastException, not with the missing-view error.
      return new MarketActivityCurrencyHotSectorsDetailBinding((LinearLayout) rootView, actionBar,
          appbar, collBar, rvList, smartRefresh, sortTitleBar, stateLayout, vHeader);
    }
    // Reached only by a break; the resource name, in package:id/entry form, makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
