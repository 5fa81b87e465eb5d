/*
 * Binds the market_fragment_calendar_event layout, a ConstraintLayout root with a single
 * MySciChartSurface child, so callers get both views from either inflate or bind.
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
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

public final class MarketFragmentCalendarEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySciChartSurface surface;

  private MarketFragmentCalendarEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySciChartSurface surface) {
    this.rootView = rootView;
    this.surface = surface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.market_fragment_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentCalendarEventBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: a missing surface leads straight to
    // the exception naming R.id.surface.
    MySciChartSurface surface = ViewBindings.findChildViewById(rootView, R.id.surface);
    if (surface == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.surface);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new MarketFragmentCalendarEventBinding((ConstraintLayout) rootView, surface);
  }
}
