/*
 * Holds only the root ConstraintLayout of the market_fragment_h5_chart_overview layout, since this
 * binding exposes no child views. Both inflate methods inflate that layout resource and finish in
 * bind, which checks for null and casts the root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

/**
 * View Binding for the market_fragment_h5_chart_overview layout.
 */
public final class MarketFragmentH5ChartOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MarketFragmentH5ChartOverviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentH5ChartOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentH5ChartOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_h5_chart_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentH5ChartOverviewBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name, even though the argument is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new MarketFragmentH5ChartOverviewBinding((ConstraintLayout) rootView);
  }
}
