/*
 * Gives typed access to the macrodata_item_table_cme_title layout: one text view and a bottom line
 * view under a ConstraintLayout root. Either inflate overload builds the tree and passes it to
 * bind. bind resolves both required children by id and hands them to the private constructor. A
 * caller that already holds an inflated root can call bind directly.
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

public final class MacrodataItemTableCmeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvKind;

  @NonNull
  public final View vLineBottom;

  private MacrodataItemTableCmeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvKind, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.tvKind = tvKind;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemTableCmeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemTableCmeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_table_cme_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemTableCmeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // tv_kind is searched first; if it is absent, v_line_bottom is never searched and the message
    // names tv_kind.
    missingId: {
      id = R.id.tv_kind;
      GoogleTextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MacrodataItemTableCmeTitleBinding((ConstraintLayout) rootView, tvKind,
          vLineBottom);
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
