/*
 * Inflates a layout whose root is itself a refresh container, and binds a buy view and a lever
 * view found beneath it. The root is exposed twice, through getRoot and through smartRefresh.
 * inflate creates and optionally attaches the root, then calls bind, which throws naming the first
 * missing child.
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
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view.SpotDataBuyView;
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view.SpotDataLeverView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds market_fragment_spot, whose root must be a SmartRefreshLayout. The same root is returned by getRoot() and by the
 * smartRefresh field.
 */
public final class MarketFragmentSpotBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SpotDataBuyView vBuy;

  @NonNull
  public final SpotDataLeverView vLever;

  private MarketFragmentSpotBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull SpotDataBuyView vBuy,
      @NonNull SpotDataLeverView vLever) {
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.vBuy = vBuy;
    this.vLever = vLever;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only guides layout params. The flag below does any
    // attaching.
    View root = inflater.inflate(R.layout.market_fragment_spot, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentSpotBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // The cast comes before any id is assigned, but no break precedes the first assignment, so
      // id is set whenever it is read. A root that is not a SmartRefreshLayout fails here with
      // ClassCastException.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // v_buy is checked before v_lever. With both missing, the exception names v_buy.
      id = R.id.v_buy;
      SpotDataBuyView vBuy = ViewBindings.findChildViewById(rootView, id);
      if (vBuy == null) {
        break missingId;
      }

      id = R.id.v_lever;
      SpotDataLeverView vLever = ViewBindings.findChildViewById(rootView, id);
      if (vLever == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the two fields receive the same
      // instance.
      return new MarketFragmentSpotBinding((SmartRefreshLayout) rootView, smartRefresh, vBuy, vLever);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
