/*
 * Wraps the uilib_dialog_share_get_vip layout in typed fields. bind finds three children by id
 * (close, content and invite) and uses the root itself as dialogRoot, so rootView and dialogRoot
 * refer to the same ConstraintLayout object. A missing child ends bind with an exception naming
 * its id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class UilibDialogShareGetVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final GoogleTextView content;

  /**
   * Same object as rootView, filled from the root itself rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final SuperTextView invite;

  private UilibDialogShareGetVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout close, @NonNull GoogleTextView content,
      @NonNull ConstraintLayout dialogRoot, @NonNull SuperTextView invite) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.dialogRoot = dialogRoot;
    this.invite = invite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogShareGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogShareGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout's own root; addView attaches it afterwards when asked, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_share_get_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogShareGetVipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      GoogleTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup or null check here, since the root itself is taken. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before invite is searched.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.invite;
      SuperTextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      return new UilibDialogShareGetVipBinding((ConstraintLayout) rootView, close, content,
          dialogRoot, invite);
    }
    // A missing invite, for example, yields a message naming invite's resource, because id was set
    // to R.id.invite just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
