/*
 * Gives typed access to the uilib_dialog_varieties layout: a ConstraintLayout root holding a
 * BlsDataListView and a DialogTitleBar. Callers get a binding either from inflate, which creates
 * the tree, or from bind on an existing tree. bind requires both children to exist before it
 * builds the object, and throws if either is missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

public final class UilibDialogVarietiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView rvVarieties;

  @NonNull
  public final DialogTitleBar vTitlebar;

  private UilibDialogVarietiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView rvVarieties, @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.rvVarieties = rvVarieties;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogVarietiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogVarietiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The view is added to it by hand
    // below, which throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.uilib_dialog_varieties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogVarietiesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // rv_varieties is searched first. If both children are absent, the error names rv_varieties,
      // and v_titlebar is never looked up.
      id = R.id.rv_varieties;
      BlsDataListView rvVarieties = ViewBindings.findChildViewById(rootView, id);
      if (rvVarieties == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      // Typed as DialogTitleBar, so a v_titlebar id on any other view class throws
      // ClassCastException instead of the missing-view error.
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // and is missing a child therefore surfaces as the NullPointerException below, not a
      // ClassCastException.
      return new UilibDialogVarietiesBinding((ConstraintLayout) rootView, rvVarieties, vTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
