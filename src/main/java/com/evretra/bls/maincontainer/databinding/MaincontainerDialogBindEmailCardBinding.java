/*
 * Binds the maincontainer_dialog_bind_email_card layout. Its ConstraintLayout root doubles as the
 * clBindEmail field, and the cancel, notice and ok texts are found beneath it. Inflation always
 * ends in bind, which casts the root first and then looks up the three children, throwing on the
 * first one missing.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MaincontainerDialogBindEmailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so a change made through either field affects one and
   * the same view.
   */
  @NonNull
  public final ConstraintLayout clBindEmail;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvNotice;

  @NonNull
  public final GoogleTextView tvOk;

  private MaincontainerDialogBindEmailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBindEmail, @NonNull GoogleTextView tvCancel,
      @NonNull GoogleTextView tvNotice, @NonNull GoogleTextView tvOk) {
    this.rootView = rootView;
    this.clBindEmail = clBindEmail;
    this.tvCancel = tvCancel;
    this.tvNotice = tvNotice;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerDialogBindEmailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerDialogBindEmailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.maincontainer_dialog_bind_email_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
   * before any missing-id check.
   */
  @NonNull
  public static MaincontainerDialogBindEmailCardBinding bind(@NonNull View rootView) {
    // The root view itself is the clBindEmail layout.
    ConstraintLayout clBindEmail = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is tv_cancel, tv_notice, tv_ok; only the first absent id is reported.
      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      GoogleTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clBindEmail.
      return new MaincontainerDialogBindEmailCardBinding((ConstraintLayout) rootView, clBindEmail,
          tvCancel, tvNotice, tvOk);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
