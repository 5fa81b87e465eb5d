/*
 * Binds the message-reference chat item layout to typed view fields. Either inflate overload loads
 * the layout and hands its root to bind. bind looks up the seventeen required child views by ID,
 * in a fixed order, inside a labeled block. The first view it cannot find breaks out of the block,
 * and the ID held at that moment becomes the resource name in the thrown exception. When every
 * view is found, callers reach the widgets through the public final fields and the
 * ConstraintLayout through getRoot.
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
import com.ruffian.library.widget.RView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemMessageReferenceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout before the
   * constructor runs, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flRefMsg;

  /**
   * ConstraintLayout Group helpers: setting visibility on a Group applies it to every view the
   * layout lists as a member, so the translation or video parts can be toggled with one call.
   */
  @NonNull
  public final Group groupTranslate;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final STLRoundImageView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTimeBg;

  @NonNull
  public final ImageView ivVideoFlag;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvReferenceContent;

  @NonNull
  public final GoogleTextView tvSwitch;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvUserName;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final RView vSpace;

  /**
   * Private, so instances come only from bind, which passes only views it actually found under the
   * root.
   */
  private ChatLayoutMsgItemMessageReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flRefMsg,
      @NonNull Group groupTranslate, @NonNull Group groupVideo,
      @NonNull STLRoundImageView ivCover, @NonNull ImageView ivLoading,
      @NonNull ImageView ivTimeBg, @NonNull ImageView ivVideoFlag,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvReferenceContent,
      @NonNull GoogleTextView tvSwitch, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvUserName, @NonNull TextView tvWait, @NonNull View vLine,
      @NonNull View vLine1, @NonNull RView vSpace) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flRefMsg = flRefMsg;
    this.groupTranslate = groupTranslate;
    this.groupVideo = groupVideo;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.ivTimeBg = ivTimeBg;
    this.ivVideoFlag = ivVideoFlag;
    this.tvContent = tvContent;
    this.tvReferenceContent = tvReferenceContent;
    this.tvSwitch = tvSwitch;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvWait = tvWait;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemMessageReferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout attributes are not resolved against any
    // container, and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemMessageReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the returned root is the
    // layout's own top view rather than the parent. Passing parent still lets the inflater build
    // layout params from the root's attributes.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_message_reference, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemMessageReferenceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the failing ID. For
    // example, if tv_switch is absent, the ten earlier lookups succeed and the exception names
    // tv_switch.
    int id;
    missingId: {
      id = R.id.fl_content;
      // findChildViewById searches only descendants of rootView. Its result is assigned to the
      // field's type, so a view of a different class under this ID fails with ClassCastException
      // rather than null.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_ref_msg;
      FrameLayout flRefMsg = ViewBindings.findChildViewById(rootView, id);
      if (flRefMsg == null) {
        break missingId;
      }

      id = R.id.group_translate;
      Group groupTranslate = ViewBindings.findChildViewById(rootView, id);
      if (groupTranslate == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      STLRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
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

      id = R.id.tv_reference_content;
      GoogleTextView tvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceContent == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      GoogleTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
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

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_space;
      RView vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ChatLayoutMsgItemMessageReferenceBinding((ConstraintLayout) rootView, flContent,
          flRefMsg, groupTranslate, groupVideo, ivCover, ivLoading, ivTimeBg, ivVideoFlag,
          tvContent, tvReferenceContent, tvSwitch, tvTime, tvUserName, tvWait, vLine, vLine1,
          vSpace);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
