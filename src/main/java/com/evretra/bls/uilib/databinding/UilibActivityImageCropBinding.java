/*
 * Binds the uilib_activity_image_crop layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. Inside it are an image container holding the image view and a clip-bounds
 * overlay, and a bottom bar with cancel and ok texts. Either inflate method builds the tree and
 * hands the root to bind. bind looks up each child by id in order and returns a binding of final
 * references, or throws naming the first missing id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.imagescrop.view.ClipBoundsView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibActivityImageCropBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the top view itself; bottom and imageContainer are
   * ConstraintLayouts found as descendants, not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ClipBoundsView clipBoundsView;

  @NonNull
  public final ImageView clipImageView;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvOk;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private UilibActivityImageCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ClipBoundsView clipBoundsView,
      @NonNull ImageView clipImageView, @NonNull ConstraintLayout imageContainer,
      @NonNull GoogleTextView tvCancel, @NonNull GoogleTextView tvOk) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clipBoundsView = clipBoundsView;
    this.clipImageView = clipImageView;
    this.imageContainer = imageContainer;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater uses parent only for layout params. When
   * attachToParent is true, parent must be non-null for addView, and bind runs only after the root
   * has been attached.
   */
  @NonNull
  public static UilibActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibActivityImageCropBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores its id before searching, so a break leaves id on the absent view. For
    // example, if bottom, clip_bounds_view and clip_image_view exist but image_container does not,
    // the message names image_container and the two text views are never looked up.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.clip_bounds_view;
      ClipBoundsView clipBoundsView = ViewBindings.findChildViewById(rootView, id);
      if (clipBoundsView == null) {
        break missingId;
      }

      id = R.id.clip_image_view;
      ImageView clipImageView = ViewBindings.findChildViewById(rootView, id);
      if (clipImageView == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      GoogleTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException only when all children were found.
      return new UilibActivityImageCropBinding((RelativeLayout) rootView, bottom, clipBoundsView,
          clipImageView, imageContainer, tvCancel, tvOk);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
