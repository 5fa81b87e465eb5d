/*
 * Holds typed references to the views of the chat message item layout, so callers read them as
 * fields instead of looking each one up by ID. Both inflate overloads read the layout and pass its
 * root to bind. bind finds every required child, throws if any is absent, and otherwise returns a
 * binding whose root is an FXConstraintLayout. bind can also wrap a view tree the caller inflated
 * itself, but that tree must have this root type and all seventeen child IDs. Every field is final
 * and set once, so a binding always refers to the one view tree it was made from.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.common.widget.FXConstraintLayout;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * The constructor is private, so instances come only from bind, which has already checked every
 * view for null.
 */
public final class ChatLayoutMessageItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding root comes back as the concrete
   * FXConstraintLayout type.
   */
  @NonNull
  private final FXConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChoice;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout clRightScrollReply;

  @NonNull
  public final FrameLayout flContent;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to each view it
   * references in the layout.
   */
  @NonNull
  public final Group groupMsgDivider;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivFlagTag;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAfterTag;

  @NonNull
  public final LinearLayout llBeforeTag;

  @NonNull
  public final GoogleTextView tvMsgDivider;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SuperTextView tvRoleTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vRedPoint;

  /**
   * Stores what bind found, with no further checks. The arguments are positional, and several
   * share a type (two FrameLayouts, two LinearLayouts, three plain Views), so swapped arguments
   * would still compile but bind the wrong views.
   */
  private ChatLayoutMessageItemBinding(@NonNull FXConstraintLayout rootView,
      @NonNull CheckBox cbChoice, @NonNull ConstraintLayout clContentContainer,
      @NonNull FrameLayout clRightScrollReply, @NonNull FrameLayout flContent,
      @NonNull Group groupMsgDivider, @NonNull STLRoundImageView ivAvatar,
      @NonNull ImageView ivFlagTag, @NonNull ImageView ivStatus, @NonNull LinearLayout llAfterTag,
      @NonNull LinearLayout llBeforeTag, @NonNull GoogleTextView tvMsgDivider,
      @NonNull TextView tvName, @NonNull SuperTextView tvRoleTag, @NonNull TextView tvTime,
      @NonNull View vDivider1, @NonNull View vDivider2, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.cbChoice = cbChoice;
    this.clContentContainer = clContentContainer;
    this.clRightScrollReply = clRightScrollReply;
    this.flContent = flContent;
    this.groupMsgDivider = groupMsgDivider;
    this.ivAvatar = ivAvatar;
    this.ivFlagTag = ivFlagTag;
    this.ivStatus = ivStatus;
    this.llAfterTag = llAfterTag;
    this.llBeforeTag = llBeforeTag;
    this.tvMsgDivider = tvMsgDivider;
    this.tvName = tvName;
    this.tvRoleTag = tvRoleTag;
    this.tvTime = tvTime;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public FXConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent; the
    // parent, if given, is used only to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.chat_layout_message_item, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the returned binding describes a root that is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labelled block, skipping the constructor call, and goes to the error
    // path with id still set.
    missingId: {
      id = R.id.cb_choice;
      // findChildViewById calls findViewById on each direct child of rootView in turn. It returns
      // the first match below rootView and never rootView itself; if rootView is not a ViewGroup,
      // every lookup gives null.
      CheckBox cbChoice = ViewBindings.findChildViewById(rootView, id);
      if (cbChoice == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_right_scroll_reply;
      FrameLayout clRightScrollReply = ViewBindings.findChildViewById(rootView, id);
      if (clRightScrollReply == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.group_msg_divider;
      Group groupMsgDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupMsgDivider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flag_tag;
      ImageView ivFlagTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagTag == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_after_tag;
      LinearLayout llAfterTag = ViewBindings.findChildViewById(rootView, id);
      if (llAfterTag == null) {
        break missingId;
      }

      id = R.id.ll_before_tag;
      LinearLayout llBeforeTag = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeTag == null) {
        break missingId;
      }

      id = R.id.tv_msg_divider;
      GoogleTextView tvMsgDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDivider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role_tag;
      SuperTextView tvRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other type, even when all
      // seventeen children were found.
      return new ChatLayoutMessageItemBinding((FXConstraintLayout) rootView, cbChoice,
          clContentContainer, clRightScrollReply, flContent, groupMsgDivider, ivAvatar, ivFlagTag,
          ivStatus, llAfterTag, llBeforeTag, tvMsgDivider, tvName, tvRoleTag, tvTime, vDivider1,
          vDivider2, vRedPoint);
    }
    // getResourceName returns the package:type/entry form. For example, if tv_time is the first
    // view not found, id equals R.id.tv_time and the message ends in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
