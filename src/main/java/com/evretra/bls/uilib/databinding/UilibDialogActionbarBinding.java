/*
 * Binds the uilib_dialog_actionbar layout, whose ConstraintLayout root is exposed twice: privately
 * as rootView and publicly as commonactionbar. bind first casts the root, then finds the cancel
 * ImageView, the GoogleTextView title and a plain View (vLine) by id. It throws on the first of
 * these that is absent. The usual pair of inflate methods creates the layout and feeds its root
 * into bind.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibDialogActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind sets both from the single view it is given.
   */
  @NonNull
  public final ConstraintLayout commonactionbar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vLine;

  private UilibDialogActionbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonactionbar, @NonNull ImageView ivCancel,
      @NonNull GoogleTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.commonactionbar = commonactionbar;
    this.ivCancel = ivCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; attaching happens afterwards through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogActionbarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child is present.
    ConstraintLayout commonactionbar = (ConstraintLayout) rootView;

    int id;
    // The lookup order iv_cancel, tv_title, v_line decides which id a failure reports when several
    // are missing.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed only as View, so a view of any type with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new UilibDialogActionbarBinding((ConstraintLayout) rootView, commonactionbar, ivCancel,
          tvTitle, vLine);
    }
    // Looks up the resource name of the failed id so the exception message shows a name of the
    // form package:id/v_line instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
