/*
 * Provides typed fields for the views of layout mine_fragment_two_factor_authentication_success,
 * whose root is a ConstraintLayout. inflate builds the tree and passes it to bind; bind finds
 * seven required children by id and constructs the binding only if none is missing, otherwise it
 * throws a NullPointerException naming the first absent view. rv is only located here: this class
 * sets no adapter or layout manager on it, so whatever shows the list must configure it after
 * binding.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentTwoFactorAuthenticationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuthSuccess;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCopyCode;

  /**
   * The RecyclerView under id rv; held as a plain reference with no configuration applied here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GoogleRTextView tvConfirm;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all seven children already checked for null.
   */
  private MineFragmentTwoFactorAuthenticationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAuthSuccess, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llCopyCode, @NonNull RecyclerView rv,
      @NonNull GoogleRTextView tvConfirm, @NonNull GoogleTextView tvTip,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivAuthSuccess = ivAuthSuccess;
    this.ivClose = ivClose;
    this.llCopyCode = llCopyCode;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens below only on request, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.mine_fragment_two_factor_authentication_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found, in
    // the order listed here.
    missingId: {
      id = R.id.iv_auth_success;
      AppCompatImageView ivAuthSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthSuccess == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_copy_code;
      LinearLayout llCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (llCopyCode == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      GoogleRTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // The cast of rootView throws ClassCastException if the tree handed to bind does not have a
      // ConstraintLayout root.
      return new MineFragmentTwoFactorAuthenticationSuccessBinding((ConstraintLayout) rootView,
          ivAuthSuccess, ivClose, llCopyCode, rv, tvConfirm, tvTip, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
