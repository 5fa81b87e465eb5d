/*
 * Turns the bank rate fragment layout into a typed reference to its single BlsDataListView.
 * inflate produces the root and bind looks up the list by id, failing loudly if it is absent. The
 * ConstraintLayout root is returned by getRoot.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

@SuppressWarnings("ALL")
public final class MacrodataFragmentBankRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView blvMacroBankRateList;

  private MacrodataFragmentBankRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView blvMacroBankRateList) {
    this.rootView = rootView;
    this.blvMacroBankRateList = blvMacroBankRateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentBankRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentBankRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the result is the layout root and not the parent.
    View root = inflater.inflate(R.layout.macrodata_fragment_bank_rate, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentBankRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.blv_macro_bank_rate_list;
      BlsDataListView blvMacroBankRateList = ViewBindings.findChildViewById(rootView, id);
      if (blvMacroBankRateList == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once the list has been found.
      return new MacrodataFragmentBankRateBinding((ConstraintLayout) rootView,
          blvMacroBankRateList);
    }
    // With a single lookup, the message can only name blv_macro_bank_rate_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
