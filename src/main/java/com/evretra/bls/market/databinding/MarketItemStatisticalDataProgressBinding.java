/*
 * Binds market_item_statistical_data_progress, a FrameLayout that must contain an
 * UpDownDirectionView with id up_down. inflate builds the tree and bind looks up that single
 * child, throwing a NullPointerException with its resource name if absent, otherwise casting the
 * root to FrameLayout and returning the holder.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.UpDownDirectionView;

public final class MarketItemStatisticalDataProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null after bind; there is no path that returns a binding with this field unset.
   */
  @NonNull
  public final UpDownDirectionView upDown;

  private MarketItemStatisticalDataProgressBinding(@NonNull FrameLayout rootView,
      @NonNull UpDownDirectionView upDown) {
    this.rootView = rootView;
    this.upDown = upDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStatisticalDataProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStatisticalDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_statistical_data_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStatisticalDataProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, id at the error path below is always R.id.up_down.
      id = R.id.up_down;
      UpDownDirectionView upDown = ViewBindings.findChildViewById(rootView, id);
      if (upDown == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child was
      // found.
      return new MarketItemStatisticalDataProgressBinding((FrameLayout) rootView, upDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
