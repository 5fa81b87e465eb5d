/*
 * Inflates or wraps the sci-checkbox item layout, which has a ConstraintLayout root and one
 * required SciCheckBox, itemScb. The item_scb id matches the one in the sci-adjust-checkbox
 * binding. Each inflate overload inflates the layout and calls bind. bind either finds item_scb
 * and builds the binding, or throws a NullPointerException with that id's resource name.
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
import com.evretra.bls.market.widget.SciCheckBox;

public final class MarketItemSciCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SciCheckBox itemScb;

  /**
   * Private; the only caller is bind, after itemScb has been found.
   */
  private MarketItemSciCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull SciCheckBox itemScb) {
    this.rootView = rootView;
    this.itemScb = itemScb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSciCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSciCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still sets layout params. Attaching is
    // done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_sci_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSciCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.item_scb;
      SciCheckBox itemScb = ViewBindings.findChildViewById(rootView, id);
      if (itemScb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other layout type.
      return new MarketItemSciCheckboxBinding((ConstraintLayout) rootView, itemScb);
    }
    // id can only be item_scb here, since it is the one lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
