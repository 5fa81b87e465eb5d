/*
 * Holds the views of one indicator list item: a ConstraintLayout root and seven text views for a
 * title and for current, last and time values with their captions. Instances come only from bind,
 * either directly on an existing view or through the inflate methods, which read the layout first.
 * Every field is filled once, so code that sets text on an item can use them without null checks.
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

public final class MarketViewBasicIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView indicatorItemCurrent;

  @NonNull
  public final GoogleTextView indicatorItemCurrentTitle;

  @NonNull
  public final GoogleTextView indicatorItemLast;

  @NonNull
  public final GoogleTextView indicatorItemLastTitle;

  @NonNull
  public final GoogleTextView indicatorItemTime;

  @NonNull
  public final GoogleTextView indicatorItemTimeTitle;

  @NonNull
  public final GoogleTextView indicatorItemTitle;

  /**
   * Private, so only bind can build one, after all seven lookups succeed.
   */
  private MarketViewBasicIndicatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView indicatorItemCurrent,
      @NonNull GoogleTextView indicatorItemCurrentTitle,
      @NonNull GoogleTextView indicatorItemLast,
      @NonNull GoogleTextView indicatorItemLastTitle,
      @NonNull GoogleTextView indicatorItemTime,
      @NonNull GoogleTextView indicatorItemTimeTitle,
      @NonNull GoogleTextView indicatorItemTitle) {
    this.rootView = rootView;
    this.indicatorItemCurrent = indicatorItemCurrent;
    this.indicatorItemCurrentTitle = indicatorItemCurrentTitle;
    this.indicatorItemLast = indicatorItemLast;
    this.indicatorItemLastTitle = indicatorItemLastTitle;
    this.indicatorItemTime = indicatorItemTime;
    this.indicatorItemTimeTitle = indicatorItemTimeTitle;
    this.indicatorItemTitle = indicatorItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBasicIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewBasicIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand only when asked; parent may be
    // null only if attachToParent is false, because addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.market_view_basic_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewBasicIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found; lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.indicator_item_current;
      GoogleTextView indicatorItemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemCurrent == null) {
        break missingId;
      }

      id = R.id.indicator_item_current_title;
      GoogleTextView indicatorItemCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemCurrentTitle == null) {
        break missingId;
      }

      id = R.id.indicator_item_last;
      GoogleTextView indicatorItemLast = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemLast == null) {
        break missingId;
      }

      id = R.id.indicator_item_last_title;
      GoogleTextView indicatorItemLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemLastTitle == null) {
        break missingId;
      }

      id = R.id.indicator_item_time;
      GoogleTextView indicatorItemTime = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemTime == null) {
        break missingId;
      }

      id = R.id.indicator_item_time_title;
      GoogleTextView indicatorItemTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemTimeTitle == null) {
        break missingId;
      }

      id = R.id.indicator_item_title;
      GoogleTextView indicatorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemTitle == null) {
        break missingId;
      }

      // Runs only after all seven views are found; the cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new MarketViewBasicIndicatorItemBinding((ConstraintLayout) rootView, indicatorItemCurrent,
          indicatorItemCurrentTitle, indicatorItemLast, indicatorItemLastTitle, indicatorItemTime,
          indicatorItemTimeTitle, indicatorItemTitle);
    }
    // For example, if indicator_item_time is absent, the four earlier lookups pass, id holds
    // R.id.indicator_item_time, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
