/*
 * Binds the market_item_hot_broker_title layout, whose LinearLayout root must contain one
 * RecyclerView with id rv. The inflate overloads inflate the layout and pass the root to bind.
 * bind does a single lookup and throws a NullPointerException naming the id if it is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketItemHotBrokerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; bind is the only caller and passes a RecyclerView it has already checked.
   */
  private MarketItemHotBrokerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  /**
   * Returns the root typed as LinearLayout instead of the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemHotBrokerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent is used only to build layout params; with true, the root
   * is also added to it through addView.
   */
  @NonNull
  public static MarketItemHotBrokerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_hot_broker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHotBrokerTitleBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a missing rv throws at once.
    int id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's top element is not a LinearLayout.
    return new MarketItemHotBrokerTitleBinding((LinearLayout) rootView, rv);
  }
}
