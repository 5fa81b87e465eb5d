/*
 * Binds the chat_item_session layout: a ConstraintLayout root with a round avatar, four flag
 * images, a LinearLayout, five text views and a plain dot view. Either inflate overload inflates
 * the layout and passes the root to bind, which resolves all twelve children by id in a fixed
 * order, then casts the root and constructs the binding. The first absent child stops the lookup
 * and turns into a NullPointerException naming that id, so callers get either a complete binding
 * or none.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivHotFlag;

  @NonNull
  public final ImageView ivMuteFlag;

  @NonNull
  public final ImageView ivOfficialFlag;

  @NonNull
  public final ImageView ivTopFlag;

  /**
   * Found by ll_session_end anywhere below the root, so it may sit at any depth in the layout.
   */
  @NonNull
  public final LinearLayout llSessionEnd;

  @NonNull
  public final GoogleTextView tvContent;

  /**
   * Declared as plain TextView, so any TextView subclass under tv_mention satisfies the cast in
   * bind.
   */
  @NonNull
  public final TextView tvMention;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Typed as View, so whatever view carries v_dot is accepted.
   */
  @NonNull
  public final View vDot;

  private ChatItemSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull ImageView ivHotFlag,
      @NonNull ImageView ivMuteFlag, @NonNull ImageView ivOfficialFlag,
      @NonNull ImageView ivTopFlag, @NonNull LinearLayout llSessionEnd,
      @NonNull GoogleTextView tvContent, @NonNull TextView tvMention, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvTime, @NonNull TextView tvUnreadCount, @NonNull View vDot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHotFlag = ivHotFlag;
    this.ivMuteFlag = ivMuteFlag;
    this.ivOfficialFlag = ivOfficialFlag;
    this.ivTopFlag = ivTopFlag;
    this.llSessionEnd = llSessionEnd;
    this.tvContent = tvContent;
    this.tvMention = tvMention;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadCount = tvUnreadCount;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and addView below attaches
    // the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSessionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The assignment casts the found view to STLRoundImageView, so a view with this id but of
      // another class throws ClassCastException rather than reaching the break.
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hot_flag;
      ImageView ivHotFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHotFlag == null) {
        break missingId;
      }

      // Example: with iv_mute_flag and ll_session_end both absent, id is iv_mute_flag when the
      // block breaks, so only that id is reported.
      id = R.id.iv_mute_flag;
      ImageView ivMuteFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteFlag == null) {
        break missingId;
      }

      id = R.id.iv_official_flag;
      ImageView ivOfficialFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialFlag == null) {
        break missingId;
      }

      id = R.id.iv_top_flag;
      ImageView ivTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlag == null) {
        break missingId;
      }

      id = R.id.ll_session_end;
      LinearLayout llSessionEnd = ViewBindings.findChildViewById(rootView, id);
      if (llSessionEnd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mention;
      TextView tvMention = ViewBindings.findChildViewById(rootView, id);
      if (tvMention == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // All twelve children are non-null here. The root cast is the last step that can fail,
      // throwing ClassCastException for a root that is not a ConstraintLayout.
      return new ChatItemSessionBinding((ConstraintLayout) rootView, ivAvatar, ivHotFlag,
          ivMuteFlag, ivOfficialFlag, ivTopFlag, llSessionEnd, tvContent, tvMention, tvName, tvTime,
          tvUnreadCount, vDot);
    }
    // Turns the numeric id into a name of the form package:id/entry so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
