/*
 * Binds the market_dialog_heatmap_filter layout, which holds two ConstraintLayout Groups, three
 * RecyclerViews and five text views. inflate produces the view tree and delegates to bind, which
 * finds the ten required children one by one and only then constructs the binding. Any missing
 * child aborts with a NullPointerException naming it, so callers never see a binding with a null
 * field.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketDialogHeatmapFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references, so
   * setting it shows or hides those views together.
   */
  @NonNull
  public final Group gpDataImpact;

  @NonNull
  public final Group gpDataSize;

  @NonNull
  public final RecyclerView rvChange;

  @NonNull
  public final RecyclerView rvDataImpact;

  @NonNull
  public final RecyclerView rvDataSize;

  @NonNull
  public final GoogleTextView tvChange;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final GoogleTextView tvData;

  @NonNull
  public final GoogleTextView tvDataSize;

  @NonNull
  public final SuperTextView tvReset;

  private MarketDialogHeatmapFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpDataImpact, @NonNull Group gpDataSize, @NonNull RecyclerView rvChange,
      @NonNull RecyclerView rvDataImpact, @NonNull RecyclerView rvDataSize,
      @NonNull GoogleTextView tvChange, @NonNull SuperTextView tvComplete,
      @NonNull GoogleTextView tvData, @NonNull GoogleTextView tvDataSize,
      @NonNull SuperTextView tvReset) {
    this.rootView = rootView;
    this.gpDataImpact = gpDataImpact;
    this.gpDataSize = gpDataSize;
    this.rvChange = rvChange;
    this.rvDataImpact = rvDataImpact;
    this.rvDataSize = rvDataSize;
    this.tvChange = tvChange;
    this.tvComplete = tvComplete;
    this.tvData = tvData;
    this.tvDataSize = tvDataSize;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogHeatmapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogHeatmapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, while attachment happens only through the
    // explicit addView below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.market_dialog_heatmap_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogHeatmapFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup writes id before searching, so breaking out of this block leaves id on the child
    // that was not found; for example, if rv_data_impact is missing after gp_data_impact,
    // gp_data_size and rv_change were found, id ends as R.id.rv_data_impact.
    missingId: {
      id = R.id.gp_data_impact;
      // Lookup order only decides which ID is reported when several are missing; the first absent
      // one in this sequence wins.
      Group gpDataImpact = ViewBindings.findChildViewById(rootView, id);
      if (gpDataImpact == null) {
        break missingId;
      }

      id = R.id.gp_data_size;
      Group gpDataSize = ViewBindings.findChildViewById(rootView, id);
      if (gpDataSize == null) {
        break missingId;
      }

      id = R.id.rv_change;
      RecyclerView rvChange = ViewBindings.findChildViewById(rootView, id);
      if (rvChange == null) {
        break missingId;
      }

      id = R.id.rv_data_impact;
      RecyclerView rvDataImpact = ViewBindings.findChildViewById(rootView, id);
      if (rvDataImpact == null) {
        break missingId;
      }

      id = R.id.rv_data_size;
      RecyclerView rvDataSize = ViewBindings.findChildViewById(rootView, id);
      if (rvDataSize == null) {
        break missingId;
      }

      id = R.id.tv_change;
      GoogleTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_data;
      GoogleTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data_size;
      GoogleTextView tvDataSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSize == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      SuperTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root is cast to ConstraintLayout
      // here, so a layout with another root type fails with ClassCastException.
      return new MarketDialogHeatmapFilterBinding((ConstraintLayout) rootView, gpDataImpact,
          gpDataSize, rvChange, rvDataImpact, rvDataSize, tvChange, tvComplete, tvData, tvDataSize,
          tvReset);
    }
    // Converts the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
