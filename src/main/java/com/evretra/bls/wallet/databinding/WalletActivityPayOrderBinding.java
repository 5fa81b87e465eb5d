/*
 * Binds the wallet_activity_pay_order layout, which has a LinearLayout root with three
 * ConstraintLayouts, a MirrorImageView, two AppCompatImageViews and a text view. The inflate
 * methods create the tree and pass it to bind. bind finds the seven children by ID, fills the
 * final fields, and throws with the first missing ID's resource name if any lookup fails.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;

public final class WalletActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFace;

  @NonNull
  public final ConstraintLayout clFingerprint;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFace;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after all seven lookups have
   * returned non-null views.
   */
  private WalletActivityPayOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFace, @NonNull ConstraintLayout clFingerprint,
      @NonNull ConstraintLayout clHead, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivFace, @NonNull AppCompatImageView ivFingerprint,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clFace = clFace;
    this.clFingerprint = clFingerprint;
    this.clHead = clHead;
    this.ivBack = ivBack;
    this.ivFace = ivFace;
    this.ivFingerprint = ivFingerprint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root instead of the parent, and
    // the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.wallet_activity_pay_order, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityPayOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the shared error path below, with id holding
    // the ID that failed.
    missingId: {
      id = R.id.cl_face;
      ConstraintLayout clFace = ViewBindings.findChildViewById(rootView, id);
      if (clFace == null) {
        break missingId;
      }

      id = R.id.cl_fingerprint;
      ConstraintLayout clFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (clFingerprint == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_face;
      AppCompatImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      AppCompatImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only searches its children. A
      // non-LinearLayout root throws ClassCastException.
      return new WalletActivityPayOrderBinding((LinearLayout) rootView, clFace, clFingerprint,
          clHead, ivBack, ivFace, ivFingerprint, tvTitle);
    }
    // For example, if cl_face is missing, id is still R.id.cl_face here, and the message names it
    // even though no later ID was checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
