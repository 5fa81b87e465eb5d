/*
 * Binds the vip_item_forex_basics_market_news layout, a LinearLayout holding a VipMarketView and
 * an ItemTopView. inflate creates the layout detached, adds it to a parent only when asked, and
 * then delegates to bind. bind finds both children by id, or throws a NullPointerException naming
 * the one it could not find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.VipMarketView;

public final class VipItemForexBasicsMarketNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VipMarketView marketView;

  @NonNull
  public final ItemTopView topView;

  private VipItemForexBasicsMarketNewsBinding(@NonNull LinearLayout rootView,
      @NonNull VipMarketView marketView, @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.marketView = marketView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexBasicsMarketNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexBasicsMarketNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own LinearLayout comes back. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.vip_item_forex_basics_market_news, parent, false);
    // The layout is attached manually and only on request. A null parent with attachToParent true
    // would fail here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexBasicsMarketNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // market_view is checked first. If it is missing, top_view is never looked up and the
      // exception names market_view alone.
      id = R.id.market_view;
      VipMarketView marketView = ViewBindings.findChildViewById(rootView, id);
      if (marketView == null) {
        break missingId;
      }

      // The view found under top_view must be an ItemTopView, because the generic lookup result is
      // assigned to that type.
      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout. Any other view type
      // throws a ClassCastException.
      return new VipItemForexBasicsMarketNewsBinding((LinearLayout) rootView, marketView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
