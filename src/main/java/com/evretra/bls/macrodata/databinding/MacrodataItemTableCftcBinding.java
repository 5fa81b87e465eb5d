/*
 * Gives typed access to the macrodata_item_table_cftc layout, one table row holding four text
 * views and two line views. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves the six required children by id, in a fixed order, and the private constructor
 * stores them in final fields. A caller that already holds an inflated root can call bind
 * directly. Both line views are bound together, so code using this row can choose between them
 * without another lookup.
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

public final class MacrodataItemTableCftcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvDeadline1;

  @NonNull
  public final GoogleTextView tvDeadline2;

  @NonNull
  public final GoogleTextView tvPositionChange;

  @NonNull
  public final GoogleTextView tvShippingSpace;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineNormal;

  /**
   * Called only from bind, after every child was found, so none of the stored references is null.
   */
  private MacrodataItemTableCftcBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvDeadline1, @NonNull GoogleTextView tvDeadline2,
      @NonNull GoogleTextView tvPositionChange, @NonNull GoogleTextView tvShippingSpace,
      @NonNull View vLineBottom, @NonNull View vLineNormal) {
    this.rootView = rootView;
    this.tvDeadline1 = tvDeadline1;
    this.tvDeadline2 = tvDeadline2;
    this.tvPositionChange = tvPositionChange;
    this.tvShippingSpace = tvShippingSpace;
    this.vLineBottom = vLineBottom;
    this.vLineNormal = vLineNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemTableCftcBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemTableCftcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, and attaching is left to
    // addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_table_cftc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemTableCftcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Six lookups run in order from tv_deadline_1 to v_line_normal, and the first absent one ends
    // the block: if tv_deadline_1 and tv_deadline_2 exist but tv_position_change does not, the
    // later three are never searched, and id names tv_position_change.
    missingId: {
      id = R.id.tv_deadline_1;
      GoogleTextView tvDeadline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline1 == null) {
        break missingId;
      }

      id = R.id.tv_deadline_2;
      GoogleTextView tvDeadline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline2 == null) {
        break missingId;
      }

      id = R.id.tv_position_change;
      GoogleTextView tvPositionChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionChange == null) {
        break missingId;
      }

      id = R.id.tv_shipping_space;
      GoogleTextView tvShippingSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSpace == null) {
        break missingId;
      }

      // v_line_bottom and v_line_normal are plain Views, so any view type with these ids satisfies
      // the lookup.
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

      // The root is cast only after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MacrodataItemTableCftcBinding((ConstraintLayout) rootView, tvDeadline1, tvDeadline2,
          tvPositionChange, tvShippingSpace, vLineBottom, vLineNormal);
    }
    // id is the first missing child's id; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
