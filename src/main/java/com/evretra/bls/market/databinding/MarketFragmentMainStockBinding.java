/*
 * Binds the views of the market_fragment_main_stock layout to typed fields. inflate builds the
 * view tree and passes it to bind, which looks up the indicator, state layout and pager by ID and
 * throws if any one is absent. The caller then reaches the views through the public fields and
 * getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.hot_list.HotMagicIndicator;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketFragmentMainStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HotMagicIndicator indicator;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketFragmentMainStockBinding(@NonNull LinearLayout rootView,
      @NonNull HotMagicIndicator indicator, @NonNull BLStateLayout stateLayout,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.stateLayout = stateLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentMainStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentMainStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then attaches
    // manually below.
    View root = inflater.inflate(R.layout.market_fragment_main_stock, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentMainStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.indicator;
      HotMagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MarketFragmentMainStockBinding((LinearLayout) rootView, indicator, stateLayout,
          viewpager2);
    }
    // Turns the failing numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
