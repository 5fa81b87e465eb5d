/*
 * Holds typed references to the four views of the pay-invite dialog layout. The layout is inflated
 * straight into a parent supplied by the caller, so the parent itself becomes the binding root.
 * Callers go through inflate or bind. bind looks up each view under the root and throws as soon as
 * one is missing, naming that view's resource.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

public final class DialogPayInviteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final SuperTextView btnInvite;

  @NonNull
  public final SuperTextView inviteBg;

  @NonNull
  public final GoogleTextView inviteText;

  private DialogPayInviteBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull SuperTextView btnInvite, @NonNull SuperTextView inviteBg,
      @NonNull GoogleTextView inviteText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnInvite = btnInvite;
    this.inviteBg = inviteBg;
    this.inviteText = inviteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or the view passed to bind, not a view created from
    // the layout.
    return rootView;
  }

  @NonNull
  public static DialogPayInviteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws before inflating, because the annotation alone does not stop a
    // null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind can only find them
    // by searching under parent.
    inflater.inflate(R.layout.dialog_pay_invite, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogPayInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first view that was
    // not found.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      SuperTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.inviteBg;
      SuperTextView inviteBg = ViewBindings.findChildViewById(rootView, id);
      if (inviteBg == null) {
        break missingId;
      }

      id = R.id.inviteText;
      GoogleTextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      return new DialogPayInviteBinding(rootView, bottomLine, btnInvite, inviteBg, inviteText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
