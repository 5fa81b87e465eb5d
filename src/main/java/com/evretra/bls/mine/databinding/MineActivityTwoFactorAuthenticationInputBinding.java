/*
 * Gives typed access to the six required children of the
 * mine_activity_two_factor_authentication_input layout, among them one GoogleEditText. Either
 * inflate overload produces the layout root and passes it to bind. bind looks up each child by id
 * in alphabetical order of the id names and builds the instance through the private constructor.
 * If any child is missing, bind throws an exception naming the first absent id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds mine_activity_two_factor_authentication_input, whose root must be a ConstraintLayout.
 */
public final class MineActivityTwoFactorAuthenticationInputBinding implements ViewBinding {
  /**
   * This is the root given to bind, stored after the cast to ConstraintLayout and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the one editable field in this binding. It is also the first id looked up, so its
   * absence is reported even if other children are missing too.
   */
  @NonNull
  public final GoogleEditText etGoogleCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoogleRTextView tvConfirm;

  @NonNull
  public final GoogleTextView tvInputTypeGoogle;

  @NonNull
  public final GoogleTextView tvLoginType;

  @NonNull
  public final GoogleTextView tvLoginTypeTip;

  /**
   * The constructor is private; it is reached only through bind, once every child has been found.
   */
  private MineActivityTwoFactorAuthenticationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etGoogleCode, @NonNull AppCompatImageView ivClose,
      @NonNull GoogleRTextView tvConfirm, @NonNull GoogleTextView tvInputTypeGoogle,
      @NonNull GoogleTextView tvLoginType, @NonNull GoogleTextView tvLoginTypeTip) {
    this.rootView = rootView;
    this.etGoogleCode = etGoogleCode;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvInputTypeGoogle = tvInputTypeGoogle;
    this.tvLoginType = tvLoginType;
    this.tvLoginTypeTip = tvLoginTypeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityTwoFactorAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes give no layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityTwoFactorAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attach is false so the returned view is the
    // layout root, and that root is added to the parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mine_activity_two_factor_authentication_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityTwoFactorAuthenticationInputBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Lookups run et_google_code, iv_close, tv_confirm, tv_input_type_google, tv_login_type,
    // tv_login_type_tip. For example, with tv_confirm absent, id equals R.id.tv_confirm at the
    // break, and the last three ids are not searched.
    missingId: {
      id = R.id.et_google_code;
      GoogleEditText etGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (etGoogleCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      GoogleRTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_type_google;
      GoogleTextView tvInputTypeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTypeGoogle == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      GoogleTextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login_type_tip;
      GoogleTextView tvLoginTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeTip == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast comes last, so a wrong root type surfaces only
      // when no child is missing.
      return new MineActivityTwoFactorAuthenticationInputBinding((ConstraintLayout) rootView,
          etGoogleCode, ivClose, tvConfirm, tvInputTypeGoogle, tvLoginType, tvLoginTypeTip);
    }
    // The id is resolved to its full resource name for the exception text, rather than being
    // reported as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
