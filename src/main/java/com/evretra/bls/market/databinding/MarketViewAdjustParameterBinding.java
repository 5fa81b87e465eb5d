/*
 * Binds the market_view_adjust_parameter layout: one editable GoogleEditText and two ImageViews
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * resolves the three children by id and throws on the first one absent. The ids iv_add and
 * iv_subtract also appear in the close-position dialog binding, but each bind searches only under
 * the root it is given.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;

public final class MarketViewAdjustParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etParameter;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubtract;

  private MarketViewAdjustParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etParameter, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSubtract) {
    this.rootView = rootView;
    this.etParameter = etParameter;
    this.ivAdd = ivAdd;
    this.ivSubtract = ivSubtract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewAdjustParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewAdjustParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.market_view_adjust_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewAdjustParameterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order is et_parameter, iv_add, iv_subtract; with only iv_subtract missing, id ends as
    // R.id.iv_subtract and that name is put in the exception.
    missingId: {
      id = R.id.et_parameter;
      GoogleEditText etParameter = ViewBindings.findChildViewById(rootView, id);
      if (etParameter == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type raises
      // ClassCastException here.
      return new MarketViewAdjustParameterBinding((ConstraintLayout) rootView, etParameter, ivAdd,
          ivSubtract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
