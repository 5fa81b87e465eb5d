/*
 * Binds a layout whose RConstraintLayout root holds five text views, exposing the root a second
 * time as clRoot. The inflate overloads load market_finance_marker_view and defer to bind. bind
 * casts the root, then looks up tv_period, tv_title, tv_value, tv_yoy_title and tv_yoy_value in
 * that order. It builds the binding only when all five are found and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

@SuppressWarnings("ALL")
public final class MarketFinanceMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final GoogleTextView tvPeriod;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvValue;

  @NonNull
  public final GoogleTextView tvYoyTitle;

  @NonNull
  public final GoogleTextView tvYoyValue;

  private MarketFinanceMarkerViewBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull GoogleTextView tvPeriod,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvValue,
      @NonNull GoogleTextView tvYoyTitle, @NonNull GoogleTextView tvYoyValue) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvYoyTitle = tvYoyTitle;
    this.tvYoyValue = tvYoyValue;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFinanceMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFinanceMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_finance_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFinanceMarkerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Success returns inside the labelled block; a break leaves id holding the ID that was not
    // found for the message after the block.
    missingId: {
      // clRoot is the root cast, not a child lookup, so it cannot take the missing-ID path; a root
      // that is not an RConstraintLayout throws ClassCastException before any lookup runs.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      // The five lookups run in this order, and the first null one decides which ID the error
      // reports.
      id = R.id.tv_period;
      GoogleTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_yoy_title;
      GoogleTextView tvYoyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoyTitle == null) {
        break missingId;
      }

      id = R.id.tv_yoy_value;
      GoogleTextView tvYoyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYoyValue == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the clRoot cast made above.
      return new MarketFinanceMarkerViewBinding((RConstraintLayout) rootView, clRoot, tvPeriod,
          tvTitle, tvValue, tvYoyTitle, tvYoyValue);
    }
    // getResourceName gives the full resource name of the failed ID, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
