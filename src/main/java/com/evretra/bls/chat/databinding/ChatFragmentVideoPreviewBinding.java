/*
 * Wraps the chat_fragment_video_preview layout: a ConstraintLayout root holding a tool bar, image
 * buttons, a progress indicator and video playback views. Either inflate overload builds the tree
 * and passes its root to bind. bind resolves each of the eight child views by id in a fixed order
 * and constructs the binding only after all are found, so a returned instance never holds a null
 * field. If a lookup fails, bind stops at once and throws, naming that id.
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
import com.evretra.bls.uilib.widget.BlsVideoController;
import com.evretra.video.BLVideoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ChatFragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final BlsVideoController videoController;

  @NonNull
  public final BLVideoView videoView;

  private ChatFragmentVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull MirrorImageView ivBack,
      @NonNull ImageView ivCover, @NonNull AppCompatImageView ivMore, @NonNull ImageView ivPlay,
      @NonNull CircularProgressIndicator progress, @NonNull BlsVideoController videoController,
      @NonNull BLVideoView videoView) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.progress = progress;
    this.videoController = videoController;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params suited to it, and attaching
    // is done manually when asked. Setting attachToParent to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.chat_fragment_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. Each one reassigns id before searching, so the failure path
    // below reports exactly the view that was missing.
    missingId: {
      id = R.id.cl_tool_bar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.video_controller;
      BlsVideoController videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.video_view;
      BLVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups pass. A root that is not a
      // ConstraintLayout fails with ClassCastException even when every child exists.
      return new ChatFragmentVideoPreviewBinding((ConstraintLayout) rootView, clToolBar, ivBack,
          ivCover, ivMore, ivPlay, progress, videoController, videoView);
    }
    // Example: with iv_cover and progress both absent, the third lookup breaks out first. The
    // message names iv_cover, and progress is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
