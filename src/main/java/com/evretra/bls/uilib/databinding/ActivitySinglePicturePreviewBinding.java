/*
 * Wraps the activity_single_picture_preview layout in a typed holder for its FrameLayout root, a
 * MirrorImageView and a PhotoView. Both inflate overloads end in bind. bind finds each child by
 * id, casts the root and returns an instance whose fields never change afterwards. If a child is
 * missing, bind throws an error naming that id instead of returning a partly filled holder.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivitySinglePicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final PhotoView ivPreview;

  private ActivitySinglePicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull MirrorImageView ivBack, @NonNull PhotoView ivPreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the root is
    // attached by hand below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_single_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePicturePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. For example, if iv_back is found but iv_preview is absent, id holds
    // R.id.iv_preview when the message is built.
    missingId: {
      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      PhotoView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ActivitySinglePicturePreviewBinding((FrameLayout) rootView, ivBack, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
