/*
 * Turns the economic detail history fragment layout into a typed reference to its
 * MaxHeightRecyclerView. inflate creates the tree and delegates to bind, which looks up the table
 * by id and either returns the binding or throws naming the missing id. The LinearLayout root is
 * returned by getRoot.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.data.widget.MaxHeightRecyclerView;
import com.evretra.bls.macrodata.R;

@SuppressWarnings("ALL")
public final class MacrodataFragmentEconomicDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView recycleTable;

  private MacrodataFragmentEconomicDetailHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView recycleTable) {
    this.rootView = rootView;
    this.recycleTable = recycleTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentEconomicDetailHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentEconomicDetailHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout root rather than a parent, because it never attaches.
    View root = inflater.inflate(R.layout.macrodata_fragment_economic_detail_history, parent, false);
    // The caller must supply a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentEconomicDetailHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // recycle_table is the only required child.
      id = R.id.recycle_table;
      MaxHeightRecyclerView recycleTable = ViewBindings.findChildViewById(rootView, id);
      if (recycleTable == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after the table is found.
      return new MacrodataFragmentEconomicDetailHistoryBinding((LinearLayout) rootView,
          recycleTable);
    }
    // Reached only when recycle_table is missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
