/*
 * Binds the uilib_dialog_give_vip layout, a ConstraintLayout root with two AppCompatImageViews
 * (igClose, ivVip) and three GoogleTextViews (ivName, tvGiftMember, tvImmediateGetMember). Either
 * inflate method creates the layout and passes its root to bind. bind resolves the five children
 * by id in declaration order and throws on the first one absent. Fields are final, so each
 * reference stays fixed for the binding's life, and the caller fills the views' content.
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

public final class UilibDialogGiveVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, so it is found only when the view with id ig_close is that type or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView igClose;

  /**
   * A GoogleTextView, looked up by id iv_name.
   */
  @NonNull
  public final GoogleTextView ivName;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final GoogleTextView tvGiftMember;

  @NonNull
  public final GoogleTextView tvImmediateGetMember;

  private UilibDialogGiveVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView igClose, @NonNull GoogleTextView ivName,
      @NonNull AppCompatImageView ivVip, @NonNull GoogleTextView tvGiftMember,
      @NonNull GoogleTextView tvImmediateGetMember) {
    this.rootView = rootView;
    this.igClose = igClose;
    this.ivName = ivName;
    this.ivVip = ivVip;
    this.tvGiftMember = tvGiftMember;
    this.tvImmediateGetMember = tvImmediateGetMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogGiveVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogGiveVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so this returns the root itself. If attachToParent is
    // true, addView attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.uilib_dialog_give_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogGiveVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ig_close, iv_name, iv_vip, tv_gift_member, tv_immediate_get_member. If, for
    // example, both iv_vip and tv_gift_member are absent, the loop breaks at iv_vip and only that
    // id is reported.
    missingId: {
      id = R.id.ig_close;
      AppCompatImageView igClose = ViewBindings.findChildViewById(rootView, id);
      if (igClose == null) {
        break missingId;
      }

      id = R.id.iv_name;
      GoogleTextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_gift_member;
      GoogleTextView tvGiftMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMember == null) {
        break missingId;
      }

      id = R.id.tv_immediate_get_member;
      GoogleTextView tvImmediateGetMember = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateGetMember == null) {
        break missingId;
      }

      // All five children were found. Casting the root to ConstraintLayout is the last check and
      // throws ClassCastException for other root types.
      return new UilibDialogGiveVipBinding((ConstraintLayout) rootView, igClose, ivName, ivVip,
          tvGiftMember, tvImmediateGetMember);
    }
    // getResourceName gives a name of the form package:id/ig_close, which the exception message
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
