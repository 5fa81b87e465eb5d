/*
 * Wraps the chat_layout_chat_tool_bar layout, a ConstraintLayout root with four required children:
 * two image views, ivBack (a MirrorImageView) and ivMore, and two text views, tvCancel and tvName.
 * The inflate overloads create the view and delegate to bind. bind finds each child by id and
 * either builds the binding or throws an exception naming the first missing id.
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
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutChatToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * Private: only bind calls it, after confirming that all four views exist.
   */
  private ChatLayoutChatToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivBack, @NonNull ImageView ivMore, @NonNull GoogleTextView tvCancel,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutChatToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutChatToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added to it only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.chat_layout_chat_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order iv_back, iv_more, tv_cancel, tv_name; if, for example, iv_more
   * and tv_name are both absent, the exception names only iv_more.
   */
  @NonNull
  public static ChatLayoutChatToolBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The snake_case resource ids map to camelCase fields, so renaming a field does not change
      // which view is looked up.
      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatLayoutChatToolBarBinding((ConstraintLayout) rootView, ivBack, ivMore, tvCancel,
          tvName);
    }
    // id still holds the value of the failed lookup here, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
