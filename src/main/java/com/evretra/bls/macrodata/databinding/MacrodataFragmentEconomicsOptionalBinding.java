/*
 * Binds the macrodata_fragment_economics_optional layout to typed view fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each required child by
 * id and either builds the holder or throws a NullPointerException naming the first absent id.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataFragmentEconomicsOptionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView blvMacroEconomicsOptional;

  @NonNull
  public final GoogleTextView tvAdd;

  private MacrodataFragmentEconomicsOptionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView blvMacroEconomicsOptional, @NonNull GoogleTextView tvAdd) {
    this.rootView = rootView;
    this.blvMacroEconomicsOptional = blvMacroEconomicsOptional;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentEconomicsOptionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no LayoutParams from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentEconomicsOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view. Attaching through
    // inflate would make it return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.macrodata_fragment_economics_optional, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentEconomicsOptionalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.blv_macro_economics_optional;
      BlsDataListView blvMacroEconomicsOptional = ViewBindings.findChildViewById(rootView, id);
      if (blvMacroEconomicsOptional == null) {
        break missingId;
      }

      id = R.id.tv_add;
      GoogleTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other type fails here with a
      // ClassCastException.
      return new MacrodataFragmentEconomicsOptionalBinding((ConstraintLayout) rootView,
          blvMacroEconomicsOptional, tvAdd);
    }
    // Example: with tv_add absent, id still holds R.id.tv_add, so the message ends in its
    // package:id/tv_add resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
