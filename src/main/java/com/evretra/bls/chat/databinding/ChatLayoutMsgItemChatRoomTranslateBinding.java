/*
 * Binds the chat-room translation message layout to typed fields. These cover a content frame, a
 * ConstraintLayout Group, a loading image, text views for content, switching, a translation flag
 * and waiting, and a line view. inflate creates the view tree and passes its root to bind, which
 * resolves each child by id and either returns a binding or throws naming the first absent id.
 * clController is not looked up like the other children; it is the root itself, so it and getRoot
 * return the same object.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutMsgItemChatRoomTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final FrameLayout flContent;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so changing it
   * affects several views at once rather than a single child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvSwitch;

  @NonNull
  public final GoogleTextView tvTranslateFlag;

  /**
   * Typed as a plain TextView rather than GoogleTextView like the other text fields, so only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView tvWait;

  @NonNull
  public final View vLine;

  /**
   * Private: instances come only from bind, with rootView and clController set to the same
   * ConstraintLayout.
   */
  private ChatLayoutMsgItemChatRoomTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clController, @NonNull FrameLayout flContent,
      @NonNull Group group, @NonNull ImageView ivLoading, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvSwitch, @NonNull GoogleTextView tvTranslateFlag,
      @NonNull TextView tvWait, @NonNull View vLine) {
    this.rootView = rootView;
    this.clController = clController;
    this.flContent = flContent;
    this.group = group;
    this.ivLoading = ivLoading;
    this.tvContent = tvContent;
    this.tvSwitch = tvSwitch;
    this.tvTranslateFlag = tvTranslateFlag;
    this.tvWait = tvWait;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemChatRoomTranslateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attach false gives the root layout params for that parent;
   * attaching happens only through addView when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static ChatLayoutMsgItemChatRoomTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_msg_item_chat_room_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemChatRoomTranslateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast directly, so no missing-view check applies; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child lookup.
      ConstraintLayout clController = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The Group is a layout helper, but bind requires it like any other child, so an absent
      // group id fails the bind.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      GoogleTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_translate_flag;
      GoogleTextView tvTranslateFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateFlag == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ChatLayoutMsgItemChatRoomTranslateBinding((ConstraintLayout) rootView,
          clController, flContent, group, ivLoading, tvContent, tvSwitch, tvTranslateFlag, tvWait,
          vLine);
    }
    // Reached only through break, so id holds the last id assigned; for example, if fl_content
    // through iv_loading exist but tv_content does not, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
