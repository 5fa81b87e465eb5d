/*
 * Gives typed access to the empty-state layout, which holds an image and a text view under a
 * ConstraintLayout root. The inflate methods build the view tree and pass it to bind. bind looks
 * up each required child by ID and throws a NullPointerException naming the first one it cannot
 * find. When every child is present it returns a holder whose final fields all point into that one
 * tree.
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

public final class CommonLayoutWithScaleEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAbnormal;

  /**
   * This is the same object as the root, because bind assigns the cast root view here, so
   * getRoot() and llEmptyRoot always refer to one view.
   */
  @NonNull
  public final ConstraintLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private CommonLayoutWithScaleEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAbnormal, @NonNull ConstraintLayout llEmptyRoot,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.llEmptyRoot = llEmptyRoot;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutWithScaleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and the root is added afterwards with
   * addView. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static CommonLayoutWithScaleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_with_scale_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID being checked, so a break reports exactly that ID. For example, if
   * iv_abnormal is present but tv_abnormal is absent, the message names tv_abnormal. A root that
   * is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static CommonLayoutWithScaleEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_abnormal;
      AppCompatImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      ConstraintLayout llEmptyRoot = (ConstraintLayout) rootView;

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      return new CommonLayoutWithScaleEmptyBinding((ConstraintLayout) rootView, ivAbnormal,
          llEmptyRoot, tvAbnormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
