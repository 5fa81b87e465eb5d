/*
 * Holds typed references to the views of the dialog_activate_vip_dialog layout: two GoogleTextView
 * buttons, a close icon, a message and a title under a FrameLayout root. Either inflate overload
 * leads to bind, which finds the five children in declaration order. bind stops at the first
 * absent child and throws a NullPointerException naming it. Only when all five are present does it
 * cast the root and build the holder.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class DialogActivateVipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView btnActivate;

  @NonNull
  public final GoogleTextView btnLogin;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoogleTextView tvMsg;

  @NonNull
  public final GoogleTextView tvTitle;

  private DialogActivateVipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView btnActivate, @NonNull GoogleTextView btnLogin,
      @NonNull AppCompatImageView ivClose, @NonNull GoogleTextView tvMsg,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnLogin = btnLogin;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut inflates a tree with no parent. No container is available to turn the root's
   * layout attributes into layout params, so the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogActivateVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added with addView after inflation, so a null parent
   * in that case throws NullPointerException.
   */
  @NonNull
  public static DialogActivateVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activate_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_activate, btn_login, iv_close, tv_msg, tv_title. If both tv_msg
   * and tv_title are absent, only tv_msg appears in the message, because the first failure ends
   * the block.
   */
  @NonNull
  public static DialogActivateVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activate;
      GoogleTextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_login;
      GoogleTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      GoogleTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new DialogActivateVipDialogBinding((FrameLayout) rootView, btnActivate, btnLogin,
          ivClose, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
