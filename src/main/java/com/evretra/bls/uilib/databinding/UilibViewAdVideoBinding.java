/*
 * Binds a video ad screen with a constraint-layout root and seven required children. These are
 * four image views for the ad image, mark, share and exit, a top-bar image, and two text views for
 * closing and details. bind looks them up in declaration order and throws on the first missing
 * one, giving its resource name. It casts the root only once all seven exist, and both inflate
 * overloads create the view and delegate to it.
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

public final class UilibViewAdVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivAdMark;

  @NonNull
  public final ImageView ivAdShare;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView shapeTopBar;

  @NonNull
  public final GoogleTextView tvAdClose;

  @NonNull
  public final GoogleTextView tvDetail;

  /**
   * Every field is final and set once here, so a binding keeps the views found at bind time and
   * never queries the tree again.
   */
  private UilibViewAdVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdImg,
      @NonNull ImageView ivAdMark, @NonNull ImageView ivAdShare, @NonNull ImageView ivExit,
      @NonNull ImageView shapeTopBar, @NonNull GoogleTextView tvAdClose,
      @NonNull GoogleTextView tvDetail) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.ivAdMark = ivAdMark;
    this.ivAdShare = ivAdShare;
    this.ivExit = ivExit;
    this.shapeTopBar = shapeTopBar;
    this.tvAdClose = tvAdClose;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflated view, not the parent, reaches bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_view_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewAdVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one. For example, if iv_exit is
    // missing after the three earlier views are found, the exception names iv_exit, and
    // shape_top_bar, tv_ad_close and tv_detail are never checked.
    missingId: {
      id = R.id.iv_ad_img;
      ImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      ImageView ivAdMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_ad_share;
      ImageView ivAdShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAdShare == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.shape_top_bar;
      ImageView shapeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (shapeTopBar == null) {
        break missingId;
      }

      id = R.id.tv_ad_close;
      GoogleTextView tvAdClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new UilibViewAdVideoBinding((ConstraintLayout) rootView, ivAdImg, ivAdMark, ivAdShare,
          ivExit, shapeTopBar, tvAdClose, tvDetail);
    }
    // The message is built from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
