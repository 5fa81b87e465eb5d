/*
 * Binds the macrodata_fragment_economics_state layout, holding its ConstraintLayout root and one
 * required BlsDataListView. Inflation routes through bind, which either returns the holder or
 * throws a NullPointerException carrying the missing id's resource name.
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

public final class MacrodataFragmentEconomicsStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView blvMacroEconomicsState;

  /**
   * Private, so a holder exists only after bind has found the list view non-null.
   */
  private MacrodataFragmentEconomicsStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView blvMacroEconomicsState) {
    this.rootView = rootView;
    this.blvMacroEconomicsState = blvMacroEconomicsState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentEconomicsStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-specific LayoutParams from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentEconomicsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching happens below so that root stays the
    // layout's own top view for bind.
    View root = inflater.inflate(R.layout.macrodata_fragment_economics_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentEconomicsStateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.blv_macro_economics_state;
      BlsDataListView blvMacroEconomicsState = ViewBindings.findChildViewById(rootView, id);
      if (blvMacroEconomicsState == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MacrodataFragmentEconomicsStateBinding((ConstraintLayout) rootView,
          blvMacroEconomicsState);
    }
    // There is only one lookup, so id here is always R.id.blv_macro_economics_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
