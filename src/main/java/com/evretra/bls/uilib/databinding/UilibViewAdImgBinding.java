/*
 * Binds an image ad layout: a close image, a round image view for the ad picture and a mark text
 * view under a constraint-layout root. It has the same structure as the bottom ad binding except
 * for the ad image's type. bind checks the children in order, throws on the first missing one, and
 * casts the root only after all are found.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class UilibViewAdImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final STLRoundImageView ivAdImg;

  @NonNull
  public final GoogleTextView tvAdMark;

  private UilibViewAdImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdClose,
      @NonNull STLRoundImageView ivAdImg, @NonNull GoogleTextView tvAdMark) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.ivAdImg = ivAdImg;
    this.tvAdMark = tvAdMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewAdImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewAdImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below keeps the returned root equal to the
    // inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_view_ad_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewAdImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad_close;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      // The generic lookup result is assigned to the round image view type. A view with this ID
      // but of another class therefore fails with a ClassCastException rather than the
      // missing-view error.
      STLRoundImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.tv_ad_mark;
      GoogleTextView tvAdMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMark == null) {
        break missingId;
      }

      return new UilibViewAdImgBinding((ConstraintLayout) rootView, ivAdClose, ivAdImg, tvAdMark);
    }
    // id still holds the ID of the view whose lookup failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
