/*
 * Turns the economics "more list" fragment layout into a typed reference to its BlsDataListView.
 * inflate produces the root and bind looks up the list by id, returning the binding or throwing
 * with the resource name of the missing view. getRoot returns the ConstraintLayout root.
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
public final class MacrodataFragmentEconomicsMoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  private MacrodataFragmentEconomicsMoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView dataListView) {
    this.rootView = rootView;
    this.dataListView = dataListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentEconomicsMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params ungenerated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentEconomicsMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation without attaching returns the layout root for bind.
    View root = inflater.inflate(R.layout.macrodata_fragment_economics_more_list, parent, false);
    // The caller must pass a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentEconomicsMoreListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // data_list_view is the single required child and the only id the error can name.
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after the list is found.
      return new MacrodataFragmentEconomicsMoreListBinding((ConstraintLayout) rootView,
          dataListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
