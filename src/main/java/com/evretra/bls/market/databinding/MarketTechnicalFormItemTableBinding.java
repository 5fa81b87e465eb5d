/*
 * Wraps the market_technical_form_item_table layout, whose root is itself a single GoogleTextView,
 * so bind does no child lookup and has no missing-id failure. The one view is exposed both through
 * getRoot and through the table field.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketTechnicalFormItemTableBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  /**
   * Same object as rootView: the layout's only view serves as both the root and this field.
   */
  @NonNull
  public final GoogleTextView table;

  private MarketTechnicalFormItemTableBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTechnicalFormItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTechnicalFormItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_technical_form_item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTechnicalFormItemTableBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a GoogleTextView, the only requirement
    // this bind places on the layout.
    GoogleTextView table = (GoogleTextView) rootView;

    return new MarketTechnicalFormItemTableBinding((GoogleTextView) rootView, table);
  }
}
