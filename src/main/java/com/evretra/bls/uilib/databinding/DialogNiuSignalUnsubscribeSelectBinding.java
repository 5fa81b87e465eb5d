/*
 * Binds the dialog_niu_signal_unsubscribe_select layout to eleven typed child fields plus a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * each id in a fixed order: cl_all, cl_init, iv_all, iv_init, rtv_confirm, rtv_think, tv_all_tip,
 * tv_all_title, tv_init_title, v_line, v_line_middle. It builds the binding only if every one is
 * present. Otherwise it throws NullPointerException naming the first missing id.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class DialogNiuSignalUnsubscribeSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from clAll and clInit, which are child ConstraintLayouts
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clInit;

  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivInit;

  @NonNull
  public final GoogleRTextView rtvConfirm;

  @NonNull
  public final GoogleRTextView rtvThink;

  @NonNull
  public final GoogleTextView tvAllTip;

  @NonNull
  public final GoogleTextView tvAllTitle;

  @NonNull
  public final GoogleTextView tvInitTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineMiddle;

  private DialogNiuSignalUnsubscribeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clInit,
      @NonNull AppCompatImageView ivAll, @NonNull AppCompatImageView ivInit,
      @NonNull GoogleRTextView rtvConfirm, @NonNull GoogleRTextView rtvThink,
      @NonNull GoogleTextView tvAllTip, @NonNull GoogleTextView tvAllTitle,
      @NonNull GoogleTextView tvInitTitle, @NonNull View vLine, @NonNull View vLineMiddle) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clInit = clInit;
    this.ivAll = ivAll;
    this.ivInit = ivInit;
    this.rtvConfirm = rtvConfirm;
    this.rtvThink = rtvThink;
    this.tvAllTip = tvAllTip;
    this.tvAllTitle = tvAllTitle;
    this.tvInitTitle = tvInitTitle;
    this.vLine = vLine;
    this.vLineMiddle = vLineMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The attach, when asked for, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_niu_signal_unsubscribe_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup jumps past the return to the throw, so a partly bound instance is never built.
    missingId: {
      id = R.id.cl_all;
      // Found among the root's descendants, so this is a separate ConstraintLayout from the root
      // itself.
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_init;
      ConstraintLayout clInit = ViewBindings.findChildViewById(rootView, id);
      if (clInit == null) {
        break missingId;
      }

      id = R.id.iv_all;
      AppCompatImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_init;
      AppCompatImageView ivInit = ViewBindings.findChildViewById(rootView, id);
      if (ivInit == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      GoogleRTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_think;
      GoogleRTextView rtvThink = ViewBindings.findChildViewById(rootView, id);
      if (rtvThink == null) {
        break missingId;
      }

      id = R.id.tv_all_tip;
      GoogleTextView tvAllTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTip == null) {
        break missingId;
      }

      id = R.id.tv_all_title;
      GoogleTextView tvAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_init_title;
      GoogleTextView tvInitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInitTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // v_line and v_line_middle are typed as plain View, so any view class with those ids
      // satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_middle;
      View vLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vLineMiddle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new DialogNiuSignalUnsubscribeSelectBinding((ConstraintLayout) rootView, clAll, clInit,
          ivAll, ivInit, rtvConfirm, rtvThink, tvAllTip, tvAllTitle, tvInitTitle, vLine,
          vLineMiddle);
    }
    // id holds the lookup that failed. For example, if everything through tv_all_title is found
    // but tv_init_title is not, the message names tv_init_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
