/*
 * Binds the phone sign-up layout's views to typed fields, wrapping the included phone-number
 * sub-layout in its own binding. inflate creates the tree and hands its root to bind. bind checks
 * the nine ids in a fixed order and builds the object only when each one is present. For
 * include_phone it delegates the inner views to MineIncludeEditPhoneNumberBinding.bind. The first
 * id found missing at this level is named in a NullPointerException.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.widget.NullMenuEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentPhoneSignUpBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts it to ConstraintLayout only after every
   * child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkGroup;

  @NonNull
  public final NullMenuEditText etPassword;

  /**
   * A nested binding whose getRoot() is the view found under include_phone, giving access to that
   * sub-layout's own four views.
   */
  @NonNull
  public final MineIncludeEditPhoneNumberBinding includePhone;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind. Narrower use needs a
   * cast by the caller.
   */
  @NonNull
  public final View insteadOfClicking;

  @NonNull
  public final AppCompatImageView ivPasswordShow;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final GoogleTextView tvAgreement;

  @NonNull
  public final GoogleTextView tvSign;

  /**
   * Private: bind is the only caller, and it supplies these arguments only after each null check
   * and the nested bind have passed.
   */
  private MineFragmentPhoneSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout checkGroup,
      @NonNull NullMenuEditText etPassword, @NonNull MineIncludeEditPhoneNumberBinding includePhone,
      @NonNull View insteadOfClicking, @NonNull AppCompatImageView ivPasswordShow,
      @NonNull LinearLayout llLogin, @NonNull GoogleTextView tvAgreement,
      @NonNull GoogleTextView tvSign) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkGroup = checkGroup;
    this.etPassword = etPassword;
    this.includePhone = includePhone;
    this.insteadOfClicking = insteadOfClicking;
    this.ivPasswordShow = ivPasswordShow;
    this.llLogin = llLogin;
    this.tvAgreement = tvAgreement;
    this.tvSign = tvSign;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root lacks parent layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static MineFragmentPhoneSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches; it only uses a given parent for layout parameters.
   */
  @NonNull
  public static MineFragmentPhoneSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_phone_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. The root must be a ConstraintLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static MineFragmentPhoneSignUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkGroup;
      LinearLayout checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.et_password;
      NullMenuEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.include_phone;
      // Looked up as a plain View because it is the include's root, whose inner views are checked
      // by the nested bind below.
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      // Any inner id missing from the included layout makes this call throw its own
      // NullPointerException, so checkBox through et_password have passed but the later ids here
      // are never tried.
      MineIncludeEditPhoneNumberBinding binding_includePhone = MineIncludeEditPhoneNumberBinding.bind(includePhone);

      id = R.id.instead_of_clicking;
      View insteadOfClicking = ViewBindings.findChildViewById(rootView, id);
      if (insteadOfClicking == null) {
        break missingId;
      }

      id = R.id.iv_password_show;
      AppCompatImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      GoogleTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      GoogleTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only after all nine ids have been found and the nested binding has been built.
      return new MineFragmentPhoneSignUpBinding((ConstraintLayout) rootView, checkBox, checkGroup,
          etPassword, binding_includePhone, insteadOfClicking, ivPasswordShow, llLogin, tvAgreement,
          tvSign);
    }
    // The message carries the resource name of the first missing id in lookup order, e.g.
    // checkGroup when both checkGroup and tv_sign are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
