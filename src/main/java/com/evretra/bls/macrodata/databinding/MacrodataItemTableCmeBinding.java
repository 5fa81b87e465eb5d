/*
 * Gives typed access to the macrodata_item_table_cme layout, one table row of four text views and
 * two line views. Either inflate overload builds the view tree and hands it to bind. bind finds
 * the six required children by id, in a fixed order, and the private constructor keeps them in
 * final fields. A caller that already holds an inflated root can call bind directly. An instance
 * is built only when every child exists, so each public field is non-null.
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

public final class MacrodataItemTableCmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvElectronicTradingContract;

  @NonNull
  public final GoogleTextView tvOpenInterest;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final GoogleTextView tvVolume;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineNormal;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private MacrodataItemTableCmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvElectronicTradingContract,
      @NonNull GoogleTextView tvOpenInterest, @NonNull GoogleTextView tvType,
      @NonNull GoogleTextView tvVolume, @NonNull View vLineBottom, @NonNull View vLineNormal) {
    this.rootView = rootView;
    this.tvElectronicTradingContract = tvElectronicTradingContract;
    this.tvOpenInterest = tvOpenInterest;
    this.tvType = tvType;
    this.tvVolume = tvVolume;
    this.vLineBottom = vLineBottom;
    this.vLineNormal = vLineNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemTableCmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemTableCmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only shapes layout params, and addView attaches below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_table_cme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemTableCmeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run from tv_electronic_trading_contract to v_line_normal; if the first three exist
    // but tv_volume does not, the two line views are never searched and id names tv_volume.
    missingId: {
      id = R.id.tv_electronic_trading_contract;
      GoogleTextView tvElectronicTradingContract = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicTradingContract == null) {
        break missingId;
      }

      id = R.id.tv_open_interest;
      GoogleTextView tvOpenInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInterest == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      GoogleTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The two line views are typed as plain View, so their lookups accept any view type with
      // these ids.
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

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      return new MacrodataItemTableCmeBinding((ConstraintLayout) rootView,
          tvElectronicTradingContract, tvOpenInterest, tvType, tvVolume, vLineBottom, vLineNormal);
    }
    // id holds the first missing child's id; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
