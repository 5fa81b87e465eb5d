/*
 * Binds the blurry-lock group layout. inflate creates it from the layout resource, optionally adds
 * it to a parent and passes the root to bind. bind resolves the two images, the tip text and the
 * subscribe view under that root into final fields. The root is exposed twice, through getRoot and
 * as the root field, and both refer to the same ConstraintLayout. A missing view stops binding
 * with an exception that names its resource.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

public final class GroupBlurryLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blurryImageView;

  @NonNull
  public final AppCompatImageView lockBg;

  @NonNull
  public final GoogleTextView lockTip;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SuperTextView toSubscribe;

  private GroupBlurryLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blurryImageView, @NonNull AppCompatImageView lockBg,
      @NonNull GoogleTextView lockTip, @NonNull ConstraintLayout root,
      @NonNull SuperTextView toSubscribe) {
    this.rootView = rootView;
    this.blurryImageView = blurryImageView;
    this.lockBg = lockBg;
    this.lockTip = lockTip;
    this.root = root;
    this.toSubscribe = toSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBlurryLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBlurryLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and the view is
    // added by the step below.
    View root = inflater.inflate(R.layout.group_blurry_lock, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBlurryLockBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order; the first null result breaks out with id still set to
    // that view's ID.
    missingId: {
      id = R.id.blurryImageView;
      AppCompatImageView blurryImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurryImageView == null) {
        break missingId;
      }

      id = R.id.lockBg;
      AppCompatImageView lockBg = ViewBindings.findChildViewById(rootView, id);
      if (lockBg == null) {
        break missingId;
      }

      id = R.id.lockTip;
      GoogleTextView lockTip = ViewBindings.findChildViewById(rootView, id);
      if (lockTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, and it
      // runs only after the three lookups above succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toSubscribe;
      SuperTextView toSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (toSubscribe == null) {
        break missingId;
      }

      return new GroupBlurryLockBinding((ConstraintLayout) rootView, blurryImageView, lockBg,
          lockTip, root, toSubscribe);
    }
    // Reached only through a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
