/*
 * Binds the user-card chat item, whose root is a CardView, to typed fields for an avatar, name, ID
 * text, description and divider. inflate loads the layout and hands the root to bind, which
 * resolves the five children in a fixed order. The first missing child stops the lookups, and its
 * ID names the view in the thrown exception. When all five are found, the root is cast to CardView
 * and stored with them.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemUserCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so card-specific setters need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final View vLine;

  private ChatLayoutMsgItemUserCardBinding(@NonNull CardView rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull TextView tvDesc, @NonNull TextView tvId,
      @NonNull GoogleTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no layout params from a parent, and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemUserCardBinding bind(@NonNull View rootView) {
    // For example, if tv_id is absent, iv_avatar and tv_desc resolve, id is set to tv_id, and the
    // break skips the remaining lookups, so the message names tv_id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a CardView.
      return new ChatLayoutMsgItemUserCardBinding((CardView) rootView, ivAvatar, tvDesc, tvId,
          tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
