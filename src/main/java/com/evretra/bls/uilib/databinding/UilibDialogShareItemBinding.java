/*
 * Gives typed access to the uilib_dialog_share_item layout: a LinearLayout root with an ImageView
 * and a GoogleTextView. Callers either inflate a new tree or pass an existing one to bind, and
 * both paths yield a binding whose final fields point at the children of that one tree.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibDialogShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final GoogleTextView tv;

  private UilibDialogShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull GoogleTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the explicit addView, after inflation with attachToRoot
    // false. Callers that want attachment must pass a non-null parent, or the addView call throws.
    View root = inflater.inflate(R.layout.uilib_dialog_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogShareItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv;
      // The result is assigned to a typed local, so a view with this id that is not an ImageView
      // throws ClassCastException here instead of being reported as missing.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      GoogleTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout but
      // also lacks a child therefore fails with the missing-view NullPointerException rather than
      // a ClassCastException.
      return new UilibDialogShareItemBinding((LinearLayout) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
