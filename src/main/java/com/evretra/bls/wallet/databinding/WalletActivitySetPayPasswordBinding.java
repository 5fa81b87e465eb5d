/*
 * Binds the set-payment-password screen's layout to typed fields, including the custom number
 * input box and number keyboard views. inflate creates the tree from
 * R.layout.wallet_activity_set_pay_password and passes its root to bind, which resolves six child
 * views by ID and returns a holder of final references. Any missing child stops binding with a
 * NullPointerException naming the first absent ID. Nothing here connects the keyboard to the input
 * box; the holder only exposes both so other code can wire them.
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
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.wallet.R;
import com.evretra.bls.wallet.password.view.NumberInputBoxView;
import com.evretra.bls.wallet.password.view.NumberKeyboardView;

/**
 * Immutable after construction: the constructor is private and every view reference is final, so a
 * holder never points at a half-bound layout.
 */
public final class WalletActivitySetPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberInputBoxView inputBox;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final NumberKeyboardView numberKeyboard;

  @NonNull
  public final SuperTextView tvConfirm;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private WalletActivitySetPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberInputBoxView inputBox, @NonNull MirrorImageView ivBack,
      @NonNull NumberKeyboardView numberKeyboard, @NonNull SuperTextView tvConfirm,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.inputBox = inputBox;
    this.ivBack = ivBack;
    this.numberKeyboard = numberKeyboard;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater derive layout params from it; the optional
    // addView then attaches the root, and bind sees the same view either way.
    View root = inflater.inflate(R.layout.wallet_activity_set_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivitySetPayPasswordBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.input_box;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // each ID must sit on a child in the layout.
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

      id = R.id.tv_confirm;
      SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new WalletActivitySetPayPasswordBinding((ConstraintLayout) rootView, inputBox, ivBack,
          numberKeyboard, tvConfirm, tvContent, tvTitle);
    }
    // getResourceName converts the failing numeric ID into a readable name so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
