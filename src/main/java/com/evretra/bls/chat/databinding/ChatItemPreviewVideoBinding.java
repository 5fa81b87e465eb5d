/*
 * Turns the chat_item_preview_video layout into an object holding its ConstraintLayout root, a
 * BlsVideoController and a BLVideoView. The inflate overloads create the view and pass it to bind.
 * bind resolves both children in order and builds the instance only when both exist. The first
 * missing one is reported by resource name in a NullPointerException.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.BlsVideoController;
import com.evretra.video.BLVideoView;

public final class ChatItemPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsVideoController videoController;

  @NonNull
  public final BLVideoView videoView;

  private ChatItemPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsVideoController videoController, @NonNull BLVideoView videoView) {
    this.rootView = rootView;
    this.videoController = videoController;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the parent's layout params apply to
    // the root, and the root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.chat_item_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPreviewVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.video_controller;
      // video_controller is checked first, so it is the ID reported when both children are
      // missing.
      BlsVideoController videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.video_view;
      BLVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class fails here with a
      // ClassCastException.
      return new ChatItemPreviewVideoBinding((ConstraintLayout) rootView, videoController,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
