/*
 * Binds the chat_fragment_picture_preview layout, rooted at a ConstraintLayout, to six typed final
 * fields. inflate loads the layout and delegates to bind. bind resolves each id in order and
 * throws for the first one it cannot find instead of returning a partly filled object.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ChatFragmentPicturePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final PhotoView ivPreview;

  @NonNull
  public final ImageView ivPreviewMore;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Reached only from bind, once all six views have been found.
   */
  private ChatFragmentPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull PhotoView ivPreview, @NonNull ImageView ivPreviewMore, @NonNull ImageView ivSave,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPreview = ivPreview;
    this.ivPreviewMore = ivPreviewMore;
    this.ivSave = ivSave;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the call returns the layout root rather than parent. A parent,
    // if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.chat_fragment_picture_preview, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      // ivPreview is typed as the PhotoView library class, so the layout must declare that class
      // for this id.
      PhotoView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_more;
      ImageView ivPreviewMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewMore == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Only reached when all six views exist. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ChatFragmentPicturePreviewBinding((ConstraintLayout) rootView, ivBack, ivMore,
          ivPreview, ivPreviewMore, ivSave, progress);
    }
    // id is the failing id. For example, if iv_save is missing, the message ends with its resource
    // name, and progress is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
