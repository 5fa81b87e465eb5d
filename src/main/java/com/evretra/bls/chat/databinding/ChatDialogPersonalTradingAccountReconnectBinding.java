/*
 * Wraps a view tree whose root is an RConstraintLayout and exposes its two required children,
 * ivCircleLoading and tvConnect, as typed final fields. The inflate overloads build the tree from
 * its layout and pass it to bind, which returns an instance only when both children are found and
 * throws otherwise.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ChatDialogPersonalTradingAccountReconnectBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCircleLoading;

  @NonNull
  public final GoogleTextView tvConnect;

  /**
   * Private, with bind as its only caller, so both child fields are never null on a returned
   * instance.
   */
  private ChatDialogPersonalTradingAccountReconnectBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivCircleLoading, @NonNull GoogleTextView tvConnect) {
    this.rootView = rootView;
    this.ivCircleLoading = ivCircleLoading;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogPersonalTradingAccountReconnectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogPersonalTradingAccountReconnectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false, so the returned view is the
    // new root. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_dialog_personal_trading_account_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogPersonalTradingAccountReconnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the break here leaves id at iv_circle_loading, so the error
      // names that view and never reaches tv_connect.
      id = R.id.iv_circle_loading;
      AppCompatImageView ivCircleLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleLoading == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      GoogleTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a wrongly typed root surfaces as
      // ClassCastException only when both children exist.
      return new ChatDialogPersonalTradingAccountReconnectBinding((RConstraintLayout) rootView,
          ivCircleLoading, tvConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so a layout and binding
    // that disagree can be traced to one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
