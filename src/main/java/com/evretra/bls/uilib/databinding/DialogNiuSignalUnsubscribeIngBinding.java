/*
 * Binds the dialog_niu_signal_unsubscribe_ing layout, whose root must be a ConstraintLayout, to
 * two GoogleRTextView fields, two GoogleTextView fields and one plain View. The inflate overloads
 * build the tree and defer to bind, which checks five ids in a fixed order. It returns a binding
 * only when all five are found. Otherwise it throws NullPointerException naming the first id that
 * is missing.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class DialogNiuSignalUnsubscribeIngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleRTextView rtvConfirm;

  @NonNull
  public final GoogleRTextView rtvThink;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogNiuSignalUnsubscribeIngBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleRTextView rtvConfirm, @NonNull GoogleRTextView rtvThink,
      @NonNull GoogleTextView tvTip, @NonNull GoogleTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.rtvConfirm = rtvConfirm;
    this.rtvThink = rtvThink;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching. The parent only supplies layout params, and
    // addView below does the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_niu_signal_unsubscribe_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeIngBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each null result breaks to the throw after this block, so the constructor runs only after
    // every lookup has succeeded.
    missingId: {
      id = R.id.rtv_confirm;
      GoogleRTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_think;
      GoogleRTextView rtvThink = ViewBindings.findChildViewById(rootView, id);
      if (rtvThink == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class declared under v_line is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new DialogNiuSignalUnsubscribeIngBinding((ConstraintLayout) rootView, rtvConfirm,
          rtvThink, tvTip, tvTitle, vLine);
    }
    // For example, if rtv_confirm and rtv_think are found but tv_tip is not, id is tv_tip and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
