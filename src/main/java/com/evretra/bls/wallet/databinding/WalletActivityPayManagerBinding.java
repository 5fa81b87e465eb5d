/*
 * Binds the wallet_activity_pay_manager layout, which has a LinearLayout root holding eight
 * ConstraintLayouts, three SlideButtons, three plain Views, a MirrorImageView and two text views.
 * The inflate methods build the tree and pass it to bind. bind finds all seventeen children by ID
 * in a fixed order and stores them in final fields. bind returns only when every child is found.
 * Otherwise it throws with the resource name of the first missing ID, so the layout must keep
 * every one of these IDs.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.wallet.R;

public final class WalletActivityPayManagerBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout, not ConstraintLayout. getRoot returns it with that type,
   * and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBiometricPassword;

  @NonNull
  public final ConstraintLayout clFacePassword;

  @NonNull
  public final ConstraintLayout clFingerprintPassword;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clModifyPassword;

  @NonNull
  public final ConstraintLayout clPayOrder;

  @NonNull
  public final ConstraintLayout clSetPassword;

  @NonNull
  public final MirrorImageView ivBack;

  /**
   * Each SlideButton and each plain View below has its own ID, so every one is found separately,
   * and none is taken from another field.
   */
  @NonNull
  public final SlideButton sbBiometricStatus;

  @NonNull
  public final SlideButton sbFaceStatus;

  @NonNull
  public final SlideButton sbFingerprintStatus;

  @NonNull
  public final GoogleTextView tvPayType;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vBiometricStatus;

  @NonNull
  public final View vFaceStatus;

  @NonNull
  public final View vFingerprintStatus;

  /**
   * The constructor is private, so every instance comes from bind, which has confirmed all
   * seventeen views are non-null before calling it.
   */
  private WalletActivityPayManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBiometricPassword, @NonNull ConstraintLayout clFacePassword,
      @NonNull ConstraintLayout clFingerprintPassword, @NonNull ConstraintLayout clForgetPassword,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clModifyPassword,
      @NonNull ConstraintLayout clPayOrder, @NonNull ConstraintLayout clSetPassword,
      @NonNull MirrorImageView ivBack, @NonNull SlideButton sbBiometricStatus,
      @NonNull SlideButton sbFaceStatus, @NonNull SlideButton sbFingerprintStatus,
      @NonNull GoogleTextView tvPayType, @NonNull GoogleTextView tvTitle,
      @NonNull View vBiometricStatus, @NonNull View vFaceStatus, @NonNull View vFingerprintStatus) {
    this.rootView = rootView;
    this.clBiometricPassword = clBiometricPassword;
    this.clFacePassword = clFacePassword;
    this.clFingerprintPassword = clFingerprintPassword;
    this.clForgetPassword = clForgetPassword;
    this.clHead = clHead;
    this.clModifyPassword = clModifyPassword;
    this.clPayOrder = clPayOrder;
    this.clSetPassword = clSetPassword;
    this.ivBack = ivBack;
    this.sbBiometricStatus = sbBiometricStatus;
    this.sbFaceStatus = sbFaceStatus;
    this.sbFingerprintStatus = sbFingerprintStatus;
    this.tvPayType = tvPayType;
    this.tvTitle = tvTitle;
    this.vBiometricStatus = vBiometricStatus;
    this.vFaceStatus = vFaceStatus;
    this.vFingerprintStatus = vFingerprintStatus;
  }

  /**
   * Returns the same LinearLayout object that bind received, so changes made through it show in
   * the displayed tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static WalletActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root instead of the parent. The
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.wallet_activity_pay_manager, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every call repeats all seventeen lookups over the root's children. Call it once per inflated
   * tree and keep the result.
   */
  @NonNull
  public static WalletActivityPayManagerBinding bind(@NonNull View rootView) {
    int id;
    // Inside this block, a failed lookup breaks out to the error path, skipping the constructor.
    // id keeps the value that failed.
    missingId: {
      id = R.id.cl_biometric_password;
      ConstraintLayout clBiometricPassword = ViewBindings.findChildViewById(rootView, id);
      if (clBiometricPassword == null) {
        break missingId;
      }

      id = R.id.cl_face_password;
      ConstraintLayout clFacePassword = ViewBindings.findChildViewById(rootView, id);
      if (clFacePassword == null) {
        break missingId;
      }

      id = R.id.cl_fingerprint_password;
      ConstraintLayout clFingerprintPassword = ViewBindings.findChildViewById(rootView, id);
      if (clFingerprintPassword == null) {
        break missingId;
      }

      id = R.id.cl_forget_password;
      ConstraintLayout clForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clForgetPassword == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_modify_password;
      ConstraintLayout clModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (clModifyPassword == null) {
        break missingId;
      }

      id = R.id.cl_pay_order;
      ConstraintLayout clPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (clPayOrder == null) {
        break missingId;
      }

      id = R.id.cl_set_password;
      ConstraintLayout clSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clSetPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The status toggles are checked after ivBack. If ivBack and a toggle are both missing, only
      // iv_back is reported.
      id = R.id.sb_biometric_status;
      SlideButton sbBiometricStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbBiometricStatus == null) {
        break missingId;
      }

      id = R.id.sb_face_status;
      SlideButton sbFaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbFaceStatus == null) {
        break missingId;
      }

      id = R.id.sb_fingerprint_status;
      SlideButton sbFingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbFingerprintStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      GoogleTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_biometric_status;
      View vBiometricStatus = ViewBindings.findChildViewById(rootView, id);
      if (vBiometricStatus == null) {
        break missingId;
      }

      id = R.id.v_face_status;
      View vFaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (vFaceStatus == null) {
        break missingId;
      }

      id = R.id.v_fingerprint_status;
      View vFingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (vFingerprintStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new WalletActivityPayManagerBinding((LinearLayout) rootView, clBiometricPassword,
          clFacePassword, clFingerprintPassword, clForgetPassword, clHead, clModifyPassword,
          clPayOrder, clSetPassword, ivBack, sbBiometricStatus, sbFaceStatus, sbFingerprintStatus,
          tvPayType, tvTitle, vBiometricStatus, vFaceStatus, vFingerprintStatus);
    }
    // getResourceName turns the numeric ID into a package:id/entry name. For example, if the first
    // sixteen views are found and v_fingerprint_status is not, the message ends with that entry's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
