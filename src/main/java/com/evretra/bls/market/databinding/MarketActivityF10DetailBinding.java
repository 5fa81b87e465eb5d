/*
 * Binds the market_activity_f10_detail layout, whose ConstraintLayout root holds two FrameLayouts:
 * an action bar and a container held as flFragment. inflate builds the tree and passes it to bind.
 * bind looks up actionBar and then fl_fragment, and either builds the binding or throws naming the
 * first id not found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketActivityF10DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final FrameLayout flFragment;

  private MarketActivityF10DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityF10DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityF10DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root that bind expects. The
    // parent, if given, only supplies layout parameters until addView attaches the root, and
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_activity_f10_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityF10DetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last searched, so after a break it names the view that was absent;
    // actionBar is checked first and is reported if both are missing.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both children exist; any other root class
      // throws ClassCastException here.
      return new MarketActivityF10DetailBinding((ConstraintLayout) rootView, actionBar, flFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
