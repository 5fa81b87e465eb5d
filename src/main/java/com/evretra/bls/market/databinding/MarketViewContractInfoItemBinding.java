/*
 * Holds typed references to the name and value texts of one contract info row. Either inflate
 * overload inflates the row detached and hands it to bind. bind checks the name id first, then the
 * value id, and throws an exception naming whichever is missing first. The row's root must be a
 * ConstraintLayout.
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

public final class MarketViewContractInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView contractInfoItemName;

  @NonNull
  public final GoogleTextView contractInfoItemValue;

  private MarketViewContractInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView contractInfoItemName,
      @NonNull GoogleTextView contractInfoItemValue) {
    this.rootView = rootView;
    this.contractInfoItemName = contractInfoItemName;
    this.contractInfoItemValue = contractInfoItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewContractInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the row has no parent layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewContractInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so root is the row itself; any attaching happens through addView below.
    View root = inflater.inflate(R.layout.market_view_contract_info_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewContractInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With both ids missing, only contract_info_item_name is reported, because it is looked up
    // first.
    missingId: {
      id = R.id.contract_info_item_name;
      GoogleTextView contractInfoItemName = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoItemName == null) {
        break missingId;
      }

      id = R.id.contract_info_item_value;
      GoogleTextView contractInfoItemValue = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoItemValue == null) {
        break missingId;
      }

      // ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new MarketViewContractInfoItemBinding((ConstraintLayout) rootView,
          contractInfoItemName, contractInfoItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
