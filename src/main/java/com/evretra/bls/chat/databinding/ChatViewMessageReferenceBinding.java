/*
 * Binds the chat_view_message_reference layout, rooted in a ConstraintLayout, to nine typed
 * children. These are a constraint Group, four ImageViews, three GoogleTextViews and an RView.
 * inflate builds the tree and delegates to bind. bind resolves each ID in declaration order and
 * constructs the holder only after all nine are found, otherwise it throws. After that, callers
 * work through the final fields and getRoot().
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RView;

public final class ChatViewMessageReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling
   * groupVideo can therefore show or hide several views at once, and setting their visibility one
   * by one may be overridden by the group.
   */
  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTimeBg;

  @NonNull
  public final ImageView ivVideoFlag;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvUserName;

  @NonNull
  public final RView vSpace;

  /**
   * The constructor is private, so every instance comes from bind with all nine views non-null.
   */
  private ChatViewMessageReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupVideo, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivTimeBg, @NonNull ImageView ivVideoFlag,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvUserName, @NonNull RView vSpace) {
    this.rootView = rootView;
    this.groupVideo = groupVideo;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivTimeBg = ivTimeBg;
    this.ivVideoFlag = ivVideoFlag;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewMessageReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflater ignores layout_ attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewMessageReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the call returns the reference root, not the parent.
    // attachToParent true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_view_message_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewMessageReferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each check records its ID before it searches, and the first null breaks out. Example: if
    // iv_cover and tv_time are both missing, the break happens at iv_cover, and that is the only
    // ID reported.
    missingId: {
      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_time_bg;
      ImageView ivTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBg == null) {
        break missingId;
      }

      id = R.id.iv_video_flag;
      ImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      GoogleTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_space;
      RView vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Parameters are passed positionally. The four ImageViews and the three GoogleTextViews
      // share types, so reordering them would still compile but mismatch the views.
      return new ChatViewMessageReferenceBinding((ConstraintLayout) rootView, groupVideo, ivClose,
          ivCover, ivTimeBg, ivVideoFlag, tvContent, tvTime, tvUserName, vSpace);
    }
    // The resource name comes from the view's own Resources and turns the numeric ID into a
    // readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
