/*
 * Inflates a scrolling layout holding a buy view and a lever view, and binds both as required
 * children. inflate creates the root, optionally adds it to a parent, and passes it to bind. bind
 * returns a binding only when both are found beneath a NestedScrollView root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view.SpotDataBuyView;
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view.SpotDataLeverView;

/**
 * Binds market_fragment_spot_data, whose root must be a NestedScrollView.
 */
public final class MarketFragmentSpotDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SpotDataBuyView vBuy;

  @NonNull
  public final SpotDataLeverView vLever;

  private MarketFragmentSpotDataBinding(@NonNull NestedScrollView rootView,
      @NonNull SpotDataBuyView vBuy, @NonNull SpotDataLeverView vLever) {
    this.rootView = rootView;
    this.vBuy = vBuy;
    this.vLever = vLever;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentSpotDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentSpotDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. The next step decides
    // attachment.
    View root = inflater.inflate(R.layout.market_fragment_spot_data, parent, false);
    // Calls addView on parent unchecked, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentSpotDataBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // v_buy is looked up before v_lever. If both are absent, id is R.id.v_buy at the break, and
      // that is the id reported.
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

      // The NestedScrollView cast runs only after both lookups succeed. Any other root type fails
      // with ClassCastException here.
      return new MarketFragmentSpotDataBinding((NestedScrollView) rootView, vBuy, vLever);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
