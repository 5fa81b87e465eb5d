/*
 * Gives typed access to the macrodata_item_table_cftc_title layout: two text views and a bottom
 * line view under a ConstraintLayout root. Either inflate overload builds the tree and passes it
 * to bind. bind resolves the three required children by id and hands them to the private
 * constructor, so an instance exists only when all three are present. A caller that already holds
 * an inflated root can call bind directly.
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

public final class MacrodataItemTableCftcTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvKindAndExchange;

  @NonNull
  public final GoogleTextView tvUnit;

  @NonNull
  public final View vLineBottom;

  private MacrodataItemTableCftcTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvKindAndExchange, @NonNull GoogleTextView tvUnit,
      @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.tvKindAndExchange = tvKindAndExchange;
    this.tvUnit = tvUnit;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemTableCftcTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemTableCftcTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater; addView does it below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_table_cftc_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemTableCftcTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The order is tv_kind_and_exchange, tv_unit, v_line_bottom; if only tv_unit is missing,
    // v_line_bottom is never searched and the message names tv_unit.
    missingId: {
      id = R.id.tv_kind_and_exchange;
      GoogleTextView tvKindAndExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvKindAndExchange == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      GoogleTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type with this id passes.
      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeds; another root type
      // throws ClassCastException here.
      return new MacrodataItemTableCftcTitleBinding((ConstraintLayout) rootView, tvKindAndExchange,
          tvUnit, vLineBottom);
    }
    // getResourceName maps the first missing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
