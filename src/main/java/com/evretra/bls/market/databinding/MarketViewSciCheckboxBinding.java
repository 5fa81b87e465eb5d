/*
 * Wraps the market_view_sci_checkbox layout, whose root is a ConstraintLayout, in an object
 * holding typed references to a CheckBox, a GoogleTextView and a plain View. Both inflate
 * overloads end in bind, which finds each child once by ID and throws as soon as one is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewSciCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemCheckboxCb;

  @NonNull
  public final GoogleTextView itemTvName;

  @NonNull
  public final View itemViewColor;

  private MarketViewSciCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCheckboxCb, @NonNull GoogleTextView itemTvName,
      @NonNull View itemViewColor) {
    this.rootView = rootView;
    this.itemCheckboxCb = itemCheckboxCb;
    this.itemTvName = itemTvName;
    this.itemViewColor = itemViewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewSciCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewSciCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and bind then
    // receives the layout's own root; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.market_view_sci_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewSciCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id at the first missing
    // view; if item_tv_name is absent, the message ends with its resource name, in the form
    // package:id/item_tv_name.
    missingId: {
      id = R.id.item_checkbox_cb;
      CheckBox itemCheckboxCb = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxCb == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      GoogleTextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_view_color;
      View itemViewColor = ViewBindings.findChildViewById(rootView, id);
      if (itemViewColor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new MarketViewSciCheckboxBinding((ConstraintLayout) rootView, itemCheckboxCb,
          itemTvName, itemViewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
