/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes six required ImageView
 * children as final fields. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, and then hand the root to bind. bind is the only path to the private
 * constructor. It resolves every child before constructing, so a returned binding never holds a
 * null view; an absent child ends in an exception instead.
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

public final class UilibViewShareInternalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareDown;

  @NonNull
  public final ImageView ivShareEmail;

  @NonNull
  public final ImageView ivShareFacebook;

  @NonNull
  public final ImageView ivShareLine;

  @NonNull
  public final ImageView ivShareLinkedIn;

  @NonNull
  public final ImageView ivShareTwitter;

  /**
   * Only bind calls this, after all six lookups have succeeded, so each argument is non-null.
   */
  private UilibViewShareInternalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareDown, @NonNull ImageView ivShareEmail,
      @NonNull ImageView ivShareFacebook, @NonNull ImageView ivShareLine,
      @NonNull ImageView ivShareLinkedIn, @NonNull ImageView ivShareTwitter) {
    this.rootView = rootView;
    this.ivShareDown = ivShareDown;
    this.ivShareEmail = ivShareEmail;
    this.ivShareFacebook = ivShareFacebook;
    this.ivShareLine = ivShareLine;
    this.ivShareLinkedIn = ivShareLinkedIn;
    this.ivShareTwitter = ivShareTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewShareInternalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewShareInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; addView below does the attaching. A given
    // parent still supplies layout params to the root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uilib_view_share_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewShareInternalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id holds the last id tried, so after a break it names the child that was not found. Lookups
    // run in this order, so when several children are absent the first one here is reported: if
    // iv_share_email and iv_share_twitter are both missing, iv_share_email is named.
    missingId: {
      id = R.id.iv_share_down;
      ImageView ivShareDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDown == null) {
        break missingId;
      }

      id = R.id.iv_share_email;
      ImageView ivShareEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivShareEmail == null) {
        break missingId;
      }

      id = R.id.iv_share_facebook;
      ImageView ivShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFacebook == null) {
        break missingId;
      }

      id = R.id.iv_share_line;
      ImageView ivShareLine = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLine == null) {
        break missingId;
      }

      id = R.id.iv_share_linked_in;
      ImageView ivShareLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLinkedIn == null) {
        break missingId;
      }

      id = R.id.iv_share_twitter;
      ImageView ivShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTwitter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new UilibViewShareInternalBinding((LinearLayout) rootView, ivShareDown, ivShareEmail,
          ivShareFacebook, ivShareLine, ivShareLinkedIn, ivShareTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
