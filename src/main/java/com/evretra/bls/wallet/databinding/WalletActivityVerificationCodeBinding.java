/*
 * Binds the verification-code screen's layout to typed fields for its code entry, countdown text
 * and action views. inflate builds the tree from R.layout.wallet_activity_verification_code, then
 * bind resolves eight child views by ID in a fixed order and returns a holder of final references
 * to them and the root. If any child is missing, binding stops at that point with a
 * NullPointerException naming the ID. The holder keeps no other state, so all behaviour such as
 * countdown or code entry lives in the code that reads these fields.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.wallet.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Instances exist only after every listed view was found, so no public field is ever null on a
 * returned binding.
 */
public final class WalletActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container child separate from rootView, which is a plain ConstraintLayout; the two are
   * looked up and cast independently.
   */
  @NonNull
  public final RConstraintLayout clCode;

  @NonNull
  public final GoogleEditText etCode;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final GoogleTextView tvCountDown;

  @NonNull
  public final SuperTextView tvGetCode;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final SuperTextView tvVerify;

  private WalletActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clCode, @NonNull GoogleEditText etCode,
      @NonNull MirrorImageView ivBack, @NonNull GoogleTextView tvCountDown,
      @NonNull SuperTextView tvGetCode, @NonNull GoogleTextView tvTip,
      @NonNull GoogleTextView tvTitle, @NonNull SuperTextView tvVerify) {
    this.rootView = rootView;
    this.clCode = clCode;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.tvCountDown = tvCountDown;
    this.tvGetCode = tvGetCode;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView rather than by the inflater, so the parent
    // is used for layout params in both cases and bind receives the root either attached or free.
    View root = inflater.inflate(R.layout.wallet_activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives a break and names the failing view
    // in the exception below.
    int id;
    missingId: {
      // Lookups run in field-name order; with both et_code and tv_tip absent, the check for
      // et_code fails first and the message names it.
      id = R.id.cl_code;
      RConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      GoogleEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      GoogleTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      SuperTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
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

      id = R.id.tv_verify;
      SuperTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned views; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new WalletActivityVerificationCodeBinding((ConstraintLayout) rootView, clCode, etCode,
          ivBack, tvCountDown, tvGetCode, tvTip, tvTitle, tvVerify);
    }
    // getResourceName turns the failing numeric ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
