/*
 * Binds the chat-room announcement message layout, a ConstraintLayout with two images and two text
 * views, to typed public fields. inflate builds the view tree and delegates to bind. bind checks
 * each required child in turn and either returns a complete binding or throws a
 * NullPointerException naming the absent id.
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

public final class ChatLayoutMsgItemChatRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final GoogleTextView tvAnnouncementName;

  @NonNull
  public final GoogleTextView tvContent;

  private ChatLayoutMsgItemChatRoomAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivIcon,
      @NonNull GoogleTextView tvAnnouncementName, @NonNull GoogleTextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivIcon = ivIcon;
    this.tvAnnouncementName = tvAnnouncementName;
    this.tvContent = tvContent;
  }

  /**
   * Returns the same root that bind captured, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come only from the layout file and
   * nothing is attached.
   */
  @NonNull
  public static ChatLayoutMsgItemChatRoomAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemChatRoomAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, and the manual addView below does the
    // attaching instead; this keeps bind working on the inflated root rather than on the parent,
    // which the inflater would return if attach were true.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_chat_room_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemChatRoomAnnouncementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If both iv_icon and tv_content are absent, only iv_icon is reported, because it is checked
    // first and the block is left at once.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_announcement_name;
      GoogleTextView tvAnnouncementName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ChatLayoutMsgItemChatRoomAnnouncementBinding((ConstraintLayout) rootView,
          ivContent, ivIcon, tvAnnouncementName, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
