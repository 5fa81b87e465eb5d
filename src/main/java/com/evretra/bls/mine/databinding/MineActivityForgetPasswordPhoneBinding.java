/*
 * Binds the phone-based password reset layout: two password fields with their show toggles, a
 * title, two labels and an action bar container. It also binds two included sub-layouts, one for
 * the phone number and one for the verification code, each wrapped in its own binding. inflate
 * builds the layout and passes its root to bind. bind resolves each id in a fixed order, builds
 * the nested bindings as it goes, and throws naming the first id it cannot find. The root must be
 * a ConstraintLayout.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.widget.NullMenuEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityForgetPasswordPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NullMenuEditText etPasswordAgain;

  @NonNull
  public final NullMenuEditText etPasswordNew;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * Binding for the include under include_code, created in bind from the view found there.
   */
  @NonNull
  public final MineIncludeGetCodeBinding includeCode;

  /**
   * Binding for the include under include_phone; callers reach the phone-entry views through it
   * rather than through this class.
   */
  @NonNull
  public final MineIncludeEditPhoneNumberBinding includePhone;

  /**
   * One of the two image views paired with the password fields; bind checks the again variant
   * before the new one.
   */
  @NonNull
  public final AppCompatImageView ivPasswordShowAgain;

  @NonNull
  public final AppCompatImageView ivPasswordShowNew;

  @NonNull
  public final GoogleTextView tvPhoneVerify;

  @NonNull
  public final GoogleTextView tvReset;

  @NonNull
  public final GoogleTextView tvTitle;

  private MineActivityForgetPasswordPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull NullMenuEditText etPasswordAgain, @NonNull NullMenuEditText etPasswordNew,
      @NonNull FrameLayout flActionbar, @NonNull MineIncludeGetCodeBinding includeCode,
      @NonNull MineIncludeEditPhoneNumberBinding includePhone,
      @NonNull AppCompatImageView ivPasswordShowAgain,
      @NonNull AppCompatImageView ivPasswordShowNew, @NonNull GoogleTextView tvPhoneVerify,
      @NonNull GoogleTextView tvReset, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.etPasswordAgain = etPasswordAgain;
    this.etPasswordNew = etPasswordNew;
    this.flActionbar = flActionbar;
    this.includeCode = includeCode;
    this.includePhone = includePhone;
    this.ivPasswordShowAgain = ivPasswordShowAgain;
    this.ivPasswordShowNew = ivPasswordShowNew;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityForgetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityForgetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns the layout root rather than the parent,
    // which keeps the argument passed to bind correct.
    View root = inflater.inflate(R.layout.mine_activity_forget_password_phone, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityForgetPasswordPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null result breaks to the throw below with id holding the missing view's id; only a full
    // pass reaches the constructor call.
    missingId: {
      id = R.id.et_password_again;
      NullMenuEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      NullMenuEditText etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.include_code;
      View includeCode = ViewBindings.findChildViewById(rootView, id);
      if (includeCode == null) {
        break missingId;
      }
      // The include view is found and null-checked first, then wrapped. If a later lookup fails,
      // this binding is simply dropped when the exception is thrown.
      MineIncludeGetCodeBinding binding_includeCode = MineIncludeGetCodeBinding.bind(includeCode);

      id = R.id.include_phone;
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      // The phone-number include follows the same pattern: find it, null-check it, then wrap it.
      MineIncludeEditPhoneNumberBinding binding_includePhone = MineIncludeEditPhoneNumberBinding.bind(includePhone);

      id = R.id.iv_password_show_again;
      AppCompatImageView ivPasswordShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_password_show_new;
      AppCompatImageView ivPasswordShowNew = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShowNew == null) {
        break missingId;
      }

      id = R.id.tv_phone_verify;
      GoogleTextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      GoogleTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups found a view; the two include bindings are passed in place of their raw
      // views.
      return new MineActivityForgetPasswordPhoneBinding((ConstraintLayout) rootView, etPasswordAgain,
          etPasswordNew, flActionbar, binding_includeCode, binding_includePhone, ivPasswordShowAgain,
          ivPasswordShowNew, tvPhoneVerify, tvReset, tvTitle);
    }
    // Only reached through a break; converts the id of the first missing view into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
