/*
 * Binds a header layout into typed fields: a ConstraintLayout root holding a close icon, a
 * MirrorImageView and a title text view. Callers either inflate market_filter_dialog_common_header
 * through an inflate overload or pass an existing root to bind. Both paths end in bind, which
 * looks up each child by ID. It then either builds the binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

@SuppressWarnings("ALL")
public final class MarketFilterDialogCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketFilterDialogCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull MirrorImageView ivRight,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFilterDialogCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFilterDialogCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_filter_dialog_common_header, parent, false);
    // addView is called on parent directly, so attachToParent must be false whenever parent is
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFilterDialogCommonHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Success returns from inside the labelled block, so the code after it runs only after a
    // break, when id still holds the ID that failed. Lookups run in field order, so if both
    // iv_close and tv_title were absent only iv_close is reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException rather than the missing-ID error.
      return new MarketFilterDialogCommonHeaderBinding((ConstraintLayout) rootView, ivClose,
          ivRight, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
