/*
 * Binds one overview row: a ConstraintLayout holding a name text and a value text. inflate builds
 * the row and hands its root to bind, which finds both texts by id. bind returns a binding only
 * when both exist; otherwise it throws NullPointerException naming the missing id.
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

public final class MarketFragmentOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView overviewItemName;

  @NonNull
  public final GoogleTextView overviewItemValue;

  private MarketFragmentOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView overviewItemName, @NonNull GoogleTextView overviewItemValue) {
    this.rootView = rootView;
    this.overviewItemName = overviewItemName;
    this.overviewItemValue = overviewItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build layout params
    // from, and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentOverviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The name is looked up before the value, so when both are missing the error names
      // overview_item_name.
      id = R.id.overview_item_name;
      GoogleTextView overviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemName == null) {
        break missingId;
      }

      id = R.id.overview_item_value;
      GoogleTextView overviewItemValue = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemValue == null) {
        break missingId;
      }

      // Casting last means a root of another type throws ClassCastException only after both
      // children were found.
      return new MarketFragmentOverviewItemBinding((ConstraintLayout) rootView, overviewItemName,
          overviewItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
