/*
 * Inflates a dialog holding a dismiss icon and a list, and binds both as required views. inflate
 * creates the root, optionally adds it to a parent, and passes it to bind. bind returns a binding
 * only when both children exist beneath a ConstraintLayout root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

/**
 * Binds market_dialog_h5_switch_symbol, whose root must be a ConstraintLayout.
 */
public final class MarketDialogH5SwitchSymbolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShutDown;

  @NonNull
  public final RecyclerView rv;

  private MarketDialogH5SwitchSymbolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShutDown, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivShutDown = ivShutDown;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogH5SwitchSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogH5SwitchSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params. Any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.market_dialog_h5_switch_symbol, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogH5SwitchSymbolBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // iv_shut_down is looked up before rv. If both are missing, the exception names
      // iv_shut_down.
      id = R.id.iv_shut_down;
      ImageView ivShutDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutDown == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups succeed. A root of another type raises
      // ClassCastException instead of the missing-view error.
      return new MarketDialogH5SwitchSymbolBinding((ConstraintLayout) rootView, ivShutDown, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
