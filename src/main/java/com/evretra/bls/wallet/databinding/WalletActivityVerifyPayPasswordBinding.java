/*
 * Binds the verify-payment-password screen's layout to typed fields for the number input box,
 * number keyboard and several text views, including a forgotten-password link and a warning.
 * inflate creates the tree from R.layout.wallet_activity_verify_pay_password and bind resolves
 * seven child views by ID in a fixed order, returning a holder of final references. The first
 * lookup that returns null ends binding with a NullPointerException naming that ID. The holder has
 * no logic of its own; callers use the fields after inflate or bind to wire input and react to
 * entries.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;
import com.evretra.bls.wallet.password.view.NumberInputBoxView;
import com.evretra.bls.wallet.password.view.NumberKeyboardView;

/**
 * Because the constructor is private and only bind calls it, every instance carries a complete set
 * of non-null views.
 */
public final class WalletActivityVerifyPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberInputBoxView inputBox;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final NumberKeyboardView numberKeyboard;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvForgetPassword;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvWarn;

  private WalletActivityVerifyPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberInputBoxView inputBox, @NonNull MirrorImageView ivBack,
      @NonNull NumberKeyboardView numberKeyboard, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvForgetPassword, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvWarn) {
    this.rootView = rootView;
    this.inputBox = inputBox;
    this.ivBack = ivBack;
    this.numberKeyboard = numberKeyboard;
    this.tvContent = tvContent;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityVerifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent no layout params are derived and nothing is added to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityVerifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachment forced off; the optional addView
    // afterwards makes the attached and detached paths share one bind call.
    View root = inflater.inflate(R.layout.wallet_activity_verify_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityVerifyPayPasswordBinding bind(@NonNull View rootView) {
    // Holds whichever ID was last looked up, so after a break it identifies the missing view
    // rather than a default.
    int id;
    missingId: {
      // ViewBindings.findChildViewById looks among the root's descendants only; an ID placed on
      // the root itself would count as missing.
      id = R.id.input_box;
      NumberInputBoxView inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.number_keyboard;
      NumberKeyboardView numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      GoogleTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      GoogleTextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; a layout whose root is not a
      // ConstraintLayout throws ClassCastException here.
      return new WalletActivityVerifyPayPasswordBinding((ConstraintLayout) rootView, inputBox,
          ivBack, numberKeyboard, tvContent, tvForgetPassword, tvTitle, tvWarn);
    }
    // Converts the failing numeric ID to its resource name so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
