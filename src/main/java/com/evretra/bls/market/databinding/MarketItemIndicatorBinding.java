/*
 * Wraps the market_item_indicator layout, whose root must be a ConstraintLayout with two text
 * children, tv_name and tv_value. Both inflate overloads inflate the layout and hand it to bind.
 * bind finds each child in turn and builds the binding only when both exist, otherwise throwing a
 * NullPointerException naming the first one missing.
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

public final class MarketItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvValue;

  private MarketItemIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The manual addView means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.market_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tv_name then tv_value, and each sets id first. If tv_name is found but
    // tv_value is not, the break leaves id at tv_value and the message names it.
    missingId: {
      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new MarketItemIndicatorBinding((ConstraintLayout) rootView, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
