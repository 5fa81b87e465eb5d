/*
 * Gives typed access to the macrodata_item_support_resistance_list_item layout, whose root is a
 * LinearLayout holding two text views. Either inflate overload builds the tree and hands it to
 * bind. bind resolves tv_des and tv_value by id and passes them, together with the root, to the
 * private constructor. vRoot and the root are the same object, so the binding keeps no extra view.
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

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemSupportResistanceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvDes;

  @NonNull
  public final GoogleTextView tvValue;

  /**
   * Same LinearLayout as rootView, because bind casts the root itself instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout vRoot;

  private MacrodataItemSupportResistanceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvDes, @NonNull GoogleTextView tvValue,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvValue = tvValue;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemSupportResistanceListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemSupportResistanceListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below; parent only shapes layout params, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_support_resistance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemSupportResistanceListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The order is tv_des, then tv_value; if only tv_value is absent, id still holds tv_value's id
    // when the block is left, and the message names it.
    missingId: {
      id = R.id.tv_des;
      GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast runs only after both text views are found; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new MacrodataItemSupportResistanceListItemBinding((LinearLayout) rootView, tvDes,
          tvValue, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
