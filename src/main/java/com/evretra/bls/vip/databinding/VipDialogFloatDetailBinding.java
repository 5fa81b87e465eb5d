/*
 * Binds the float detail dialog layout: a RecyclerView for explanation rows and a DialogTitleBar
 * under a ConstraintLayout root. inflate creates the views and passes them to bind, which finds
 * both children by ID and throws, naming whichever is missing first.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.vip.R;

public final class VipDialogFloatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set here and are
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvExplain;

  @NonNull
  public final DialogTitleBar vTitlebar;

  private VipDialogFloatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExplain, @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.rvExplain = rvExplain;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogFloatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogFloatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.vip_dialog_float_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogFloatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // rv_explain is checked before v_titlebar, so if both are missing the error names
      // rv_explain.
      id = R.id.rv_explain;
      RecyclerView rvExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvExplain == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of a missing-view message.
      return new VipDialogFloatDetailBinding((ConstraintLayout) rootView, rvExplain, vTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
