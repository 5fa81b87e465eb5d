/*
 * Binds the security verification screen's layout to typed view fields. The inflate methods build
 * the view tree from R.layout.wallet_activity_security_verification and hand its root to bind,
 * which looks up five child views by ID and wraps them, with the root, in a new holder. The holder
 * keeps no state beyond these final references, so callers read the public fields once inflate or
 * bind returns and place getRoot() in the view hierarchy themselves.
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

/**
 * Every field is final and set once in the private constructor, so instances come only from bind,
 * directly or through either inflate overload.
 */
public final class WalletActivitySecurityVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final SuperTextView tvEmailVerification;

  @NonNull
  public final SuperTextView tvPhoneVerification;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvVerificationTip;

  private WalletActivitySecurityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivBack, @NonNull SuperTextView tvEmailVerification,
      @NonNull SuperTextView tvPhoneVerification, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvVerificationTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvEmailVerification = tvEmailVerification;
    this.tvPhoneVerification = tvPhoneVerification;
    this.tvTitle = tvTitle;
    this.tvVerificationTip = tvVerificationTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and attaches nothing;
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes become layout params;
    // attachment is requested as false here and done by addView below, so both paths reach bind
    // with the same unattached-or-added root.
    View root = inflater.inflate(R.layout.wallet_activity_security_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivitySecurityVerificationBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so when a lookup fails the exception names exactly that view;
    // because the checks run in this order, a layout lacking both tv_title and tv_verification_tip
    // reports tv_title.
    int id;
    missingId: {
      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_email_verification;
      SuperTextView tvEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerification == null) {
        break missingId;
      }

      id = R.id.tv_phone_verification;
      SuperTextView tvPhoneVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_tip;
      GoogleTextView tvVerificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all five lookups succeeded.
      return new WalletActivitySecurityVerificationBinding((ConstraintLayout) rootView, ivBack,
          tvEmailVerification, tvPhoneVerification, tvTitle, tvVerificationTip);
    }
    // Only reached through a break, turning the numeric ID of the first missing view into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
