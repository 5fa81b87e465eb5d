/*
 * Wraps the layout market_item_select_edit_text in an object that holds its root ConstraintLayout
 * and its one EditText, so callers reach the field without repeated lookups. Either inflate
 * overload ends in bind, which checks that the required child exists and casts the root; callers
 * then read etSelectItem or getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketItemSelectEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSelectItem;

  private MarketItemSelectEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSelectItem) {
    this.rootView = rootView;
    this.etSelectItem = etSelectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSelectEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSelectEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size layout params against it while
    // attaching is left to the check below; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.market_item_select_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSelectEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_select_item;
      EditText etSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (etSelectItem == null) {
        break missingId;
      }

      return new MarketItemSelectEditTextBinding((ConstraintLayout) rootView, etSelectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
