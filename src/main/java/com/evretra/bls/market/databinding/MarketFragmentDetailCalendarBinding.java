/*
 * Binds the market_fragment_detail_calendar layout: a ConstraintLayout root holding one
 * BlsDataListView found under the id data_list_view.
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
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MarketFragmentDetailCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  private MarketFragmentDetailCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView dataListView) {
    this.rootView = rootView;
    this.dataListView = dataListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentDetailCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentDetailCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. Because addView is called on
    // parent, attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.market_fragment_detail_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentDetailCalendarBinding bind(@NonNull View rootView) {
    // With one view, a plain null check is enough. When the list is absent, the message names
    // R.id.data_list_view.
    BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, R.id.data_list_view);
    if (dataListView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.data_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting to ConstraintLayout ties this binding to a layout with that root type. Any other
    // root throws ClassCastException here.
    return new MarketFragmentDetailCalendarBinding((ConstraintLayout) rootView, dataListView);
  }
}
