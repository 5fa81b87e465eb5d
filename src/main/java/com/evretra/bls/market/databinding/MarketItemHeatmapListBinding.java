/*
 * Wraps the market_item_heatmap_list layout, whose root must be a ConstraintLayout holding two
 * text children, tv_change and tv_title. Both inflate overloads build the tree and pass it to
 * bind. bind finds each child by ID, builds the binding only when both are present, and otherwise
 * throws a NullPointerException naming the missing resource.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemHeatmapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvChange;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemHeatmapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvChange, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemHeatmapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemHeatmapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false. addView runs
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.market_item_heatmap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHeatmapListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tv_change first, then tv_title. A break leaves id holding the one not found,
    // so if both are absent only tv_change is reported.
    missingId: {
      id = R.id.tv_change;
      GoogleTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketItemHeatmapListBinding((ConstraintLayout) rootView, tvChange, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
