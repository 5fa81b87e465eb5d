/*
 * Binds the market_fragment_indicator layout, whose root is a SmartRefreshLayout holding a
 * ViewStub. bind looks up only async_stub by id. The refresh layout is the root itself, so
 * rootView and smartRefresh end up as the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentIndicatorBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This class never inflates the stub; it only keeps the reference found by bind.
   */
  @NonNull
  public final ViewStub asyncStub;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MarketFragmentIndicatorBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ViewStub asyncStub, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.asyncStub = asyncStub;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating, so bind always receives the layout's
    // own root, which it casts to SmartRefreshLayout.
    View root = inflater.inflate(R.layout.market_fragment_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.async_stub;
      ViewStub asyncStub = ViewBindings.findChildViewById(rootView, id);
      if (asyncStub == null) {
        break missingId;
      }

      // No lookup is needed here because the root view itself is used for smartRefresh. A root of
      // any other class throws ClassCastException instead of reporting a missing id.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new MarketFragmentIndicatorBinding((SmartRefreshLayout) rootView, asyncStub,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
