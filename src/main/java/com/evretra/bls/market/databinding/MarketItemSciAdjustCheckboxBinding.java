/*
 * Inflates or wraps the sci-adjust-checkbox item layout: a ConstraintLayout root holding an
 * AdjustParameterView, itemApv, and a SciCheckBox, itemScb. It uses the same item_apv id as the
 * sci-adjust binding. Both inflate overloads end in bind. bind checks item_apv and then item_scb,
 * and throws a NullPointerException naming the first missing one before any binding is built.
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
import com.evretra.bls.market.widget.AdjustParameterView;
import com.evretra.bls.market.widget.SciCheckBox;

public final class MarketItemSciAdjustCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustParameterView itemApv;

  @NonNull
  public final SciCheckBox itemScb;

  /**
   * Private; only bind creates instances, so both child fields are always non-null.
   */
  private MarketItemSciAdjustCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustParameterView itemApv, @NonNull SciCheckBox itemScb) {
    this.rootView = rootView;
    this.itemApv = itemApv;
    this.itemScb = itemScb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSciAdjustCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSciAdjustCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is used only for layout params. A true
    // attachToParent triggers the manual addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_sci_adjust_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSciAdjustCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.item_apv;
      AdjustParameterView itemApv = ViewBindings.findChildViewById(rootView, id);
      if (itemApv == null) {
        break missingId;
      }

      // Only checked after item_apv succeeds, so if both are missing the message names item_apv.
      id = R.id.item_scb;
      SciCheckBox itemScb = ViewBindings.findChildViewById(rootView, id);
      if (itemScb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MarketItemSciAdjustCheckboxBinding((ConstraintLayout) rootView, itemApv, itemScb);
    }
    // Only the break path reaches here; id is the failed lookup's id, converted to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
