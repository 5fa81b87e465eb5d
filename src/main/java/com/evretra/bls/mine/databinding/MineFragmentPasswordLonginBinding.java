/*
 * Binds the password sign-in layout's views to typed final fields, so callers reach each view
 * without looking it up again. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * searches for fourteen children by id under the root. It builds the object only when every one of
 * them is found, and otherwise throws naming the first id that was missing. Once built, the object
 * only holds references, and rlBoot and getRoot share the same root object.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.widget.NullMenuEditText;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentPasswordLonginBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as rlBoot, because bind assigns
   * the root itself to that field instead of searching for a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clMinePasswordContains;

  @NonNull
  public final GoogleEditText etEmail;

  @NonNull
  public final NullMenuEditText etPassword;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries this id in the layout.
   * Callers must cast it before using anything beyond the View methods.
   */
  @NonNull
  public final View insteadOfClicking;

  @NonNull
  public final AppCompatImageView ivClearName;

  @NonNull
  public final AppCompatImageView ivShowPassword;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Never looked up by id: bind casts the root and stores it here, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final RelativeLayout rlBoot;

  @NonNull
  public final GoogleTextView tvAgreement;

  @NonNull
  public final GoogleTextView tvCreateAccount;

  @NonNull
  public final GoogleTextView tvForgetPassword;

  @NonNull
  public final GoogleTextView tvLogin;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check. The constructor only stores the references.
   */
  private MineFragmentPasswordLonginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout clMinePasswordContains,
      @NonNull GoogleEditText etEmail, @NonNull NullMenuEditText etPassword,
      @NonNull View insteadOfClicking, @NonNull AppCompatImageView ivClearName,
      @NonNull AppCompatImageView ivShowPassword, @NonNull LinearLayout llBottomAction,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llLogin,
      @NonNull RelativeLayout rlBoot, @NonNull GoogleTextView tvAgreement,
      @NonNull GoogleTextView tvCreateAccount, @NonNull GoogleTextView tvForgetPassword,
      @NonNull GoogleTextView tvLogin) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clMinePasswordContains = clMinePasswordContains;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.insteadOfClicking = insteadOfClicking;
    this.ivClearName = ivClearName;
    this.ivShowPassword = ivShowPassword;
    this.llBottomAction = llBottomAction;
    this.llCheck = llCheck;
    this.llLogin = llLogin;
    this.rlBoot = rlBoot;
    this.tvAgreement = tvAgreement;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached. The
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MineFragmentPasswordLonginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static MineFragmentPasswordLonginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A non-null parent only supplies layout parameters for
    // the root, and the attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.mine_fragment_password_longin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root, such as one inflated elsewhere from this layout. The root must be a
   * RelativeLayout, or the casts below throw ClassCastException. Example: if a layout has every id
   * except tv_login, all thirteen earlier checks pass and the exception names tv_login.
   */
  @NonNull
  public static MineFragmentPasswordLonginBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    // Labelled block: each break skips the return and jumps to the throw, with id still holding
    // the id that was just tried. That is why each lookup assigns id before the lookup runs.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_mine_password_contains;
      ConstraintLayout clMinePasswordContains = ViewBindings.findChildViewById(rootView, id);
      if (clMinePasswordContains == null) {
        break missingId;
      }

      id = R.id.et_email;
      GoogleEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      NullMenuEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.instead_of_clicking;
      View insteadOfClicking = ViewBindings.findChildViewById(rootView, id);
      if (insteadOfClicking == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      AppCompatImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      AppCompatImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // The root itself stands in for rlBoot. This cast runs only after ll_login has passed, so a
      // missing earlier child is reported before any cast failure.
      RelativeLayout rlBoot = (RelativeLayout) rootView;

      id = R.id.tv_agreement;
      GoogleTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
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

      id = R.id.tv_login;
      GoogleTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no constructor argument is null.
      return new MineFragmentPasswordLonginBinding((RelativeLayout) rootView, checkBox,
          clMinePasswordContains, etEmail, etPassword, insteadOfClicking, ivClearName,
          ivShowPassword, llBottomAction, llCheck, llLogin, rlBoot, tvAgreement, tvCreateAccount,
          tvForgetPassword, tvLogin);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result guarantee for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
