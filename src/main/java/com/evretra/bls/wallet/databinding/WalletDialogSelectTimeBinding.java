/*
 * Binds the month/year picker dialog layout to typed fields: a close icon, three GoogleTextView
 * texts and two CustomWheel3DView wheels under an RConstraintLayout root. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up the six children in a fixed order
 * and returns a binding only when none is missing. The first absent id ends the search and is
 * reported by name in a NullPointerException.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;
import com.evretra.bls.wallet.bull.view.CustomWheel3DView;
import com.ruffian.library.widget.RConstraintLayout;

public final class WalletDialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoogleTextView tvComplete;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleLong;

  @NonNull
  public final CustomWheel3DView wheelViewMonth;

  @NonNull
  public final CustomWheel3DView wheelViewYear;

  /**
   * Private, so a binding can only be made by bind with all six views already found.
   */
  private WalletDialogSelectTimeBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull GoogleTextView tvComplete,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitleLong,
      @NonNull CustomWheel3DView wheelViewMonth, @NonNull CustomWheel3DView wheelViewYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.tvTitleLong = tvTitleLong;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDialogSelectTimeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Six lookups in field order; if both wheel views were absent, the search stops at
    // wheel_view_month and that is the id reported, while wheel_view_year is never checked.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      GoogleTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_long;
      GoogleTextView tvTitleLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLong == null) {
        break missingId;
      }

      id = R.id.wheel_view_month;
      CustomWheel3DView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor means all six ids resolved.
      id = R.id.wheel_view_year;
      CustomWheel3DView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RConstraintLayout, or a ClassCastException is
      // thrown here.
      return new WalletDialogSelectTimeBinding((RConstraintLayout) rootView, ivClose, tvComplete,
          tvTitle, tvTitleLong, wheelViewMonth, wheelViewYear);
    }
    // Runs only after a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
