/*
 * Binds the video chat item layout. inflate creates the ConstraintLayout root, adds it to a parent
 * only when asked, and passes it to bind. bind resolves the time background, cover image and time
 * text by ID in that order, stopping at the first one that is absent and throwing with its
 * resource name. Otherwise it casts the root and returns a holder whose final fields stay fixed
 * for the life of the object.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimeBg;

  @NonNull
  public final STLRoundImageView ivVideoCover;

  @NonNull
  public final GoogleTextView tvTime;

  private ChatLayoutMsgItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTimeBg, @NonNull STLRoundImageView ivVideoCover,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.ivTimeBg = ivTimeBg;
    this.ivVideoCover = ivVideoCover;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is done by hand below, so the method
    // returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_video, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemVideoBinding bind(@NonNull View rootView) {
    // Stays set to the ID being looked up, so a break leaves the failing one for the exception.
    // For example, a missing iv_video_cover reports iv_video_cover, while tv_time is never looked
    // up.
    int id;
    missingId: {
      id = R.id.iv_time_bg;
      ImageView ivTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBg == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      STLRoundImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ChatLayoutMsgItemVideoBinding((ConstraintLayout) rootView, ivTimeBg,
          ivVideoCover, tvTime);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
