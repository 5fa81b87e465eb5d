/*
 * Wraps the views of layout mine_fragment_two_factor_authentication_start, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which resolves eight required children by
 * id in a fixed order and passes them to the private constructor. The first child that cannot be
 * found ends bind with a NullPointerException carrying its resource name, so no half-filled
 * binding is ever returned. The three numbered text views are separate fields with separate
 * lookups, not a list.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentTwoFactorAuthenticationStartBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGoogleAuthenticator;

  @NonNull
  public final GoogleTextView tvNo1;

  @NonNull
  public final GoogleTextView tvNo2;

  @NonNull
  public final GoogleTextView tvNo3;

  @NonNull
  public final GoogleTextView tvProtection;

  @NonNull
  public final GoogleRTextView tvStart;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Assigns the references unchanged; it is private, so every caller goes through bind and its
   * null checks.
   */
  private MineFragmentTwoFactorAuthenticationStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGoogleAuthenticator,
      @NonNull GoogleTextView tvNo1, @NonNull GoogleTextView tvNo2, @NonNull GoogleTextView tvNo3,
      @NonNull GoogleTextView tvProtection, @NonNull GoogleRTextView tvStart,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoogleAuthenticator = ivGoogleAuthenticator;
    this.tvNo1 = tvNo1;
    this.tvNo2 = tvNo2;
    this.tvNo3 = tvNo3;
    this.tvProtection = tvProtection;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is
    // detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.mine_fragment_two_factor_authentication_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationStartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this labelled block carries the failing
    // id to the error path below.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_google_authenticator;
      AppCompatImageView ivGoogleAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAuthenticator == null) {
        break missingId;
      }

      // tv_no_1, tv_no_2 and tv_no_3 are checked one after another; if two are missing, the error
      // names the earlier one in this order.
      id = R.id.tv_no_1;
      GoogleTextView tvNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tv_no_2;
      GoogleTextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_no_3;
      GoogleTextView tvNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3 == null) {
        break missingId;
      }

      id = R.id.tv_protection;
      GoogleTextView tvProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvProtection == null) {
        break missingId;
      }

      id = R.id.tv_start;
      GoogleRTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new MineFragmentTwoFactorAuthenticationStartBinding((ConstraintLayout) rootView, ivClose,
          ivGoogleAuthenticator, tvNo1, tvNo2, tvNo3, tvProtection, tvStart, tvTitle);
    }
    // The numeric id is turned into a readable resource name before building the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
