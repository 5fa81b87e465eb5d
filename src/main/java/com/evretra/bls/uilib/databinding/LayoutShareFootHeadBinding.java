/*
 * Binds the eight required children of the layout_share_foot_head layout, rooted in a
 * ConstraintLayout, to public final fields. Both inflate overloads inflate unattached, optionally
 * add the root to the given parent, and then call bind. bind looks up the children in a fixed
 * order and throws at the first one that is absent, so a returned instance always has every field
 * set and holds no other state.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class LayoutShareFootHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two other image fields also use AppCompatImageView; the assignment in bind casts each lookup
   * result, so a view of an incompatible class under these ids throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView contentBitmap;

  /**
   * Plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final GoogleTextView qrcodeTip;

  @NonNull
  public final GoogleTextView tvDes;

  @NonNull
  public final GoogleTextView tvInfo;

  @NonNull
  public final GoogleTextView tvSubtitle;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private LayoutShareFootHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView contentBitmap, @NonNull View divider,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivQrcode,
      @NonNull GoogleTextView qrcodeTip, @NonNull GoogleTextView tvDes,
      @NonNull GoogleTextView tvInfo, @NonNull GoogleTextView tvSubtitle) {
    this.rootView = rootView;
    this.contentBitmap = contentBitmap;
    this.divider = divider;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.qrcodeTip = qrcodeTip;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFootHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFootHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; parent still
    // determines the generated layout params.
    View root = inflater.inflate(R.layout.layout_share_foot_head, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFootHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so it names the view that broke out. Example: if
    // contentBitmap, divider and iv_bg resolve but iv_qrcode does not, the message names iv_qrcode
    // and the four lookups after it are skipped.
    missingId: {
      id = R.id.contentBitmap;
      AppCompatImageView contentBitmap = ViewBindings.findChildViewById(rootView, id);
      if (contentBitmap == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.qrcodeTip;
      GoogleTextView qrcodeTip = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTip == null) {
        break missingId;
      }

      id = R.id.tv_des;
      GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      GoogleTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      GoogleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutShareFootHeadBinding((ConstraintLayout) rootView, contentBitmap, divider,
          ivBg, ivQrcode, qrcodeTip, tvDes, tvInfo, tvSubtitle);
    }
    // getResourceName converts the numeric id into its package:type/name string so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
