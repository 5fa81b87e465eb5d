/*
 * Gives typed access to the macrodata_item_table_lme layout, one table row of eight text views and
 * two line views, the largest set of children in this package. Either inflate overload builds the
 * view tree and passes it to bind. bind checks the ten required children by id, in a fixed order,
 * and the private constructor stores them in final fields. Because the first missing child stops
 * the search, a layout lacking several ids reports only the earliest one in that order, and each
 * fix may expose the next. A caller that already holds an inflated root can call bind directly.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemTableLmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvCancelledTonnage;

  @NonNull
  public final GoogleTextView tvCancelledWarrantsRatio;

  @NonNull
  public final GoogleTextView tvDeliveredIn;

  @NonNull
  public final GoogleTextView tvDeliveredOut;

  @NonNull
  public final GoogleTextView tvEndInventory;

  @NonNull
  public final GoogleTextView tvInitInventory;

  @NonNull
  public final GoogleTextView tvInventoryChange;

  @NonNull
  public final GoogleTextView tvOpenTonnage;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineNormal;

  /**
   * Called only from bind once all ten lookups have succeeded; the argument order must match the
   * order bind passes them in, since several arguments share the same type and a swap would still
   * compile.
   */
  private MacrodataItemTableLmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvCancelledTonnage,
      @NonNull GoogleTextView tvCancelledWarrantsRatio, @NonNull GoogleTextView tvDeliveredIn,
      @NonNull GoogleTextView tvDeliveredOut, @NonNull GoogleTextView tvEndInventory,
      @NonNull GoogleTextView tvInitInventory, @NonNull GoogleTextView tvInventoryChange,
      @NonNull GoogleTextView tvOpenTonnage, @NonNull View vLineBottom,
      @NonNull View vLineNormal) {
    this.rootView = rootView;
    this.tvCancelledTonnage = tvCancelledTonnage;
    this.tvCancelledWarrantsRatio = tvCancelledWarrantsRatio;
    this.tvDeliveredIn = tvDeliveredIn;
    this.tvDeliveredOut = tvDeliveredOut;
    this.tvEndInventory = tvEndInventory;
    this.tvInitInventory = tvInitInventory;
    this.tvInventoryChange = tvInventoryChange;
    this.tvOpenTonnage = tvOpenTonnage;
    this.vLineBottom = vLineBottom;
    this.vLineNormal = vLineNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemTableLmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemTableLmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and addView attaches
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_table_lme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemTableLmeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The ten lookups run in the order written below; if the first four exist but tv_end_inventory
    // does not, the last five are never searched, and id holds tv_end_inventory's id when the
    // block is left.
    missingId: {
      id = R.id.tv_cancelled_tonnage;
      GoogleTextView tvCancelledTonnage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledTonnage == null) {
        break missingId;
      }

      // The id is spelled tv_cancelled_warrantsRatio, in mixed case, and must match the layout
      // exactly or this lookup ends the block.
      id = R.id.tv_cancelled_warrantsRatio;
      GoogleTextView tvCancelledWarrantsRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledWarrantsRatio == null) {
        break missingId;
      }

      id = R.id.tv_delivered_in;
      GoogleTextView tvDeliveredIn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredIn == null) {
        break missingId;
      }

      id = R.id.tv_delivered_out;
      GoogleTextView tvDeliveredOut = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredOut == null) {
        break missingId;
      }

      id = R.id.tv_end_inventory;
      GoogleTextView tvEndInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvEndInventory == null) {
        break missingId;
      }

      id = R.id.tv_init_inventory;
      GoogleTextView tvInitInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInitInventory == null) {
        break missingId;
      }

      id = R.id.tv_inventory_change;
      GoogleTextView tvInventoryChange = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryChange == null) {
        break missingId;
      }

      id = R.id.tv_open_tonnage;
      GoogleTextView tvOpenTonnage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTonnage == null) {
        break missingId;
      }

      // Both line views are plain View fields, so any view type with these ids passes the lookup.
      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_normal;
      View vLineNormal = ViewBindings.findChildViewById(rootView, id);
      if (vLineNormal == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view exception.
      return new MacrodataItemTableLmeBinding((ConstraintLayout) rootView, tvCancelledTonnage,
          tvCancelledWarrantsRatio, tvDeliveredIn, tvDeliveredOut, tvEndInventory, tvInitInventory,
          tvInventoryChange, tvOpenTonnage, vLineBottom, vLineNormal);
    }
    // id holds the earliest missing child's id; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
