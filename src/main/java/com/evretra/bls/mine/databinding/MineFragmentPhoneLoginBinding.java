/*
 * Binds the phone sign-in layout's views to typed fields, including two included sub-layouts that
 * are wrapped in their own binding objects. inflate creates the view tree and passes its root to
 * bind. bind finds each child by id under the root. For the include_code and include_phone ids it
 * passes the found view to that nested binding's bind, so the inner views are reached through
 * includeCode and includePhone. A missing id at this level ends in a NullPointerException that
 * names it.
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
import com.evretra.bls.mine.widget.NullMenuEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NullMenuEditText etPassword;

  /**
   * Holds a nested binding object built from the view found under include_code, not the view
   * itself.
   */
  @NonNull
  public final MineIncludeGetCodeBinding includeCode;

  /**
   * A nested binding built from the view found under include_phone. Its getRoot() returns that
   * view, so the included root must be a ConstraintLayout.
   */
  @NonNull
  public final MineIncludeEditPhoneNumberBinding includePhone;

  @NonNull
  public final AppCompatImageView ivPasswordShow;

  @NonNull
  public final GoogleTextView tvChange;

  @NonNull
  public final GoogleTextView tvCreateAccount;

  @NonNull
  public final GoogleTextView tvForgetPassword;

  @NonNull
  public final GoogleTextView tvPhoneVerify;

  @NonNull
  public final GoogleTextView tvSign;

  /**
   * Private; only bind calls it, passing the two nested bindings already built from the included
   * views.
   */
  private MineFragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull NullMenuEditText etPassword, @NonNull MineIncludeGetCodeBinding includeCode,
      @NonNull MineIncludeEditPhoneNumberBinding includePhone,
      @NonNull AppCompatImageView ivPasswordShow, @NonNull GoogleTextView tvChange,
      @NonNull GoogleTextView tvCreateAccount, @NonNull GoogleTextView tvForgetPassword,
      @NonNull GoogleTextView tvPhoneVerify, @NonNull GoogleTextView tvSign) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.includeCode = includeCode;
    this.includePhone = includePhone;
    this.ivPasswordShow = ivPasswordShow;
    this.tvChange = tvChange;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvSign = tvSign;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller places getRoot() in a container.
   */
  @NonNull
  public static MineFragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because addView is called on it.
   * The parent otherwise only lends layout parameters to the inflater.
   */
  @NonNull
  public static MineFragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast. The two include ids are fetched as
   * plain Views and then wrapped by their own bind methods, so their inner children are checked
   * there and not in this method.
   */
  @NonNull
  public static MineFragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_password;
      NullMenuEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.include_code;
      // Fetched as a plain View, so the include's root can be any view class. Its inner views are
      // checked by the nested bind.
      View includeCode = ViewBindings.findChildViewById(rootView, id);
      if (includeCode == null) {
        break missingId;
      }
      // This nested bind runs before include_phone is looked up, so any exception it throws ends
      // this method before the later ids are checked.
      MineIncludeGetCodeBinding binding_includeCode = MineIncludeGetCodeBinding.bind(includeCode);

      id = R.id.include_phone;
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      // If the included layout lacks an inner id such as tv_mine_phone_country_code, this call
      // throws its own NullPointerException naming that inner id. The exception passes out of this
      // method unchanged.
      MineIncludeEditPhoneNumberBinding binding_includePhone = MineIncludeEditPhoneNumberBinding.bind(includePhone);

      id = R.id.iv_password_show;
      AppCompatImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
        break missingId;
      }

      id = R.id.tv_change;
      GoogleTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      GoogleTextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      GoogleTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone_verify;
      GoogleTextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      GoogleTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every lookup, so a missing id is always
      // reported before a wrong root type.
      return new MineFragmentPhoneLoginBinding((ConstraintLayout) rootView, etPassword,
          binding_includeCode, binding_includePhone, ivPasswordShow, tvChange, tvCreateAccount,
          tvForgetPassword, tvPhoneVerify, tvSign);
    }
    // Converts the failing numeric id into its resource name for the message, so the missing view
    // can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
