/*
 * Holds typed references to the views of the payment-password dialog layout, including its
 * password field, dots view, error text and close icon. Either inflate overload creates the layout
 * and passes the root to bind. bind checks nine required children in a fixed order and returns a
 * binding only if all are found; otherwise it throws a NullPointerException that names the first
 * absent ID. The references are final and assigned once, so a binding belongs to a single view
 * tree and cannot be repointed.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.copytrade.confirmpay.PasswordDotsView;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Built only through bind or inflate, since the constructor is private.
 */
public final class VipDialogPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GoogleRTextView tvCoin;

  @NonNull
  public final GoogleRTextView tvIncorrectPaymentPassword;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final GoogleRTextView tvToSameone;

  @NonNull
  public final PasswordDotsView viewPasswordDots;

  private VipDialogPasswordInputBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout clContent, @NonNull EditText etPassword, @NonNull ImageView icClose,
      @NonNull ImageView ivCoin, @NonNull LinearLayout llRoot, @NonNull GoogleRTextView tvCoin,
      @NonNull GoogleRTextView tvIncorrectPaymentPassword, @NonNull GoogleRTextView tvTitle,
      @NonNull GoogleRTextView tvToSameone, @NonNull PasswordDotsView viewPasswordDots) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etPassword = etPassword;
    this.icClose = icClose;
    this.ivCoin = ivCoin;
    this.llRoot = llRoot;
    this.tvCoin = tvCoin;
    this.tvIncorrectPaymentPassword = tvIncorrectPaymentPassword;
    this.tvTitle = tvTitle;
    this.tvToSameone = tvToSameone;
    this.viewPasswordDots = viewPasswordDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the root, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the inflated root itself rather than the parent, while
    // a supplied parent still provides layout params. Attachment happens by hand next, which means
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.vip_dialog_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogPasswordInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      RConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The IDs here mix camelCase and snake_case spellings, so each reference must match the
      // layout's exact name; renaming an ID in the layout means changing its reference here as
      // well.
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      // The root view doubles as llRoot without a lookup; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_coin;
      GoogleRTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_incorrect_payment_password;
      GoogleRTextView tvIncorrectPaymentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectPaymentPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_sameone;
      GoogleRTextView tvToSameone = ViewBindings.findChildViewById(rootView, id);
      if (tvToSameone == null) {
        break missingId;
      }

      id = R.id.view_password_dots;
      PasswordDotsView viewPasswordDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordDots == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. If, say, tvTitle were absent, the three
      // lookups after it would be skipped and control would go straight to the throw.
      return new VipDialogPasswordInputBinding((LinearLayout) rootView, clContent, etPassword, icClose,
          ivCoin, llRoot, tvCoin, tvIncorrectPaymentPassword, tvTitle, tvToSameone, viewPasswordDots);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view in package:type/name form instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
