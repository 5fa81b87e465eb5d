/*
 * Gives typed access to the single RecyclerView in the market_fragment_heatmap layout. inflate
 * builds the tree and passes its root to bind, which finds rv_heatmap by id and casts the root to
 * ConstraintLayout. If the id is absent it throws a NullPointerException naming the resource, so a
 * returned binding always has both fields set.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketFragmentHeatmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHeatmap;

  private MarketFragmentHeatmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHeatmap) {
    this.rootView = rootView;
    this.rvHeatmap = rvHeatmap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters without
    // attaching. addView then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHeatmapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_heatmap;
      RecyclerView rvHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (rvHeatmap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even when
      // rv_heatmap was found.
      return new MarketFragmentHeatmapBinding((ConstraintLayout) rootView, rvHeatmap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
