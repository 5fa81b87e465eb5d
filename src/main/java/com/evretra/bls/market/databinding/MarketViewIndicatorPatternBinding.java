/*
 * Binds the four views of the market_view_indicator_pattern layout to typed final fields so
 * callers reach them without their own lookups. inflate adds that layout's children straight into
 * the given parent and then runs bind on the parent, so the parent becomes the binding's root and
 * getRoot returns it. bind can also be called alone on any view that already holds those children;
 * it either returns a binding whose fields are all non-null or throws.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.TechnicalFormDashboardView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.tabs.TabLayout;

public final class MarketViewIndicatorPatternBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TechnicalFormDashboardView dashboard;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final GoogleTextView title;

  private MarketViewIndicatorPatternBinding(@NonNull View rootView,
      @NonNull TechnicalFormDashboardView dashboard, @NonNull TabLayout indicator,
      @NonNull MirrorImageView ivNext, @NonNull GoogleTextView title) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.indicator = indicator;
    this.ivNext = ivNext;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewIndicatorPatternBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent" before
    // anything is inflated, because the layout would have nowhere to attach and bind needs the
    // parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_indicator_pattern, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewIndicatorPatternBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a break leaves this block, id still holds the
    // first ID not found, checked in the order dashboard, indicator, iv_next, title; views after
    // the missing one are never searched.
    missingId: {
      id = R.id.dashboard;
      TechnicalFormDashboardView dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MarketViewIndicatorPatternBinding(rootView, dashboard, indicator, ivNext, title);
    }
    // The missing ID is turned into its resource name for the message, so a layout lacking iv_next
    // fails with "Missing required view with ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
