/*
 * Inflates the broker selection screen layout and collects four required children: an action bar
 * frame, a refresh container, the broker list and a state layout. inflate produces the root and
 * may attach it, then defers to bind. bind looks up each child in a fixed order and either builds
 * the binding or throws naming the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds market_activity_select_broker, whose root must be a ConstraintLayout.
 */
public final class MarketActivitySelectBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBroker;

  @NonNull
  public final BLStateLayout slBroker;

  private MarketActivitySelectBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvBroker, @NonNull BLStateLayout slBroker) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.refresh = refresh;
    this.rvBroker = rvBroker;
    this.slBroker = slBroker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivitySelectBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivitySelectBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets layout params be generated for parent's type without
    // attaching. The explicit addView below then decides attachment.
    View root = inflater.inflate(R.layout.market_activity_select_broker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivitySelectBrokerBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Lookup order is fl_actionbar, refresh, rv_broker, sl_broker. With refresh and sl_broker
      // both missing, the break happens while id is R.id.refresh, so only refresh is named.
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_broker;
      RecyclerView rvBroker = ViewBindings.findChildViewById(rootView, id);
      if (rvBroker == null) {
        break missingId;
      }

      id = R.id.sl_broker;
      BLStateLayout slBroker = ViewBindings.findChildViewById(rootView, id);
      if (slBroker == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all four children exist, so a wrong root
      // type shows up as ClassCastException here.
      return new MarketActivitySelectBrokerBinding((ConstraintLayout) rootView, flActionbar,
          refresh, rvBroker, slBroker);
    }
    // The id left by the break is turned into its resource name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
