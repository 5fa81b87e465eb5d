/*
 * Inflates a detail layout made of video, audio animation, image and text widgets, and resolves
 * its fifteen required views into public final fields so callers need no repeated searches. Both
 * inflate overloads lead to bind, which looks up every id in a fixed order. It then either builds
 * the holder through the private constructor or throws, naming the first id it could not find. The
 * layout root must be a ConstraintLayout, because bind casts to that type and getRoot returns the
 * same object.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.BlsVideoController;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.video.BLVideoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Holds view references only and keeps no other state; because the constructor is private, bind is
 * the sole place instances are created.
 */
public final class ChatActivityCollectDetailBinding implements ViewBinding {
  /**
   * The exact object bind received, cast to ConstraintLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivContent;

  /**
   * Bound from the id iv_play rather than ivPlay, so renaming that view in the layout means
   * changing the snake_case id used in bind.
   */
  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LottieAnimationView lottieAudio;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RConstraintLayout rclAudio;

  @NonNull
  public final GoogleTextView tvAudio;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSource;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final BlsVideoController videoController;

  @NonNull
  public final BLVideoView videoView;

  private ChatActivityCollectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clVideo,
      @NonNull STLRoundImageView ivAvatar, @NonNull AppCompatImageView ivContent,
      @NonNull AppCompatImageView ivPlay, @NonNull LottieAnimationView lottieAudio,
      @NonNull CircularProgressIndicator progress, @NonNull RConstraintLayout rclAudio,
      @NonNull GoogleTextView tvAudio, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvSource,
      @NonNull GoogleTextView tvTime, @NonNull BlsVideoController videoController,
      @NonNull BLVideoView videoView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clVideo = clVideo;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.ivPlay = ivPlay;
    this.lottieAudio = lottieAudio;
    this.progress = progress;
    this.rclAudio = rclAudio;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.videoController = videoController;
    this.videoView = videoView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root.
   */
  @NonNull
  public static ChatActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent, which is the view bind needs; attaching then happens by hand.
    View root = inflater.inflate(R.layout.chat_activity_collect_detail, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; each lookup searches the views
   * beneath rootView and yields null when the id is absent, and assigning to a typed local throws
   * ClassCastException if the found view has another class.
   */
  @NonNull
  public static ChatActivityCollectDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // If both clVideo and tvTime are absent, the break at clVideo fires first, id keeps clVideo's
    // value, and only that name reaches the message.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lottieAudio;
      LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudio == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rclAudio;
      RConstraintLayout rclAudio = ViewBindings.findChildViewById(rootView, id);
      if (rclAudio == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      GoogleTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvContent;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSource;
      GoogleTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTime;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoController;
      BlsVideoController videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.videoView;
      BLVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ChatActivityCollectDetailBinding((ConstraintLayout) rootView, actionBar, clVideo,
          ivAvatar, ivContent, ivPlay, lottieAudio, progress, rclAudio, tvAudio, tvContent, tvName,
          tvSource, tvTime, videoController, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably; the exception is a NullPointerException although nothing was dereferenced
    // as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
