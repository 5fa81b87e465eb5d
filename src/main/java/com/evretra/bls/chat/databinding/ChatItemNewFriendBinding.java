/*
 * Binds a layout whose LinearLayout root contains an add button, a round head image and two text
 * views. Each inflate overload ends in bind, which finds the four children by id in a fixed order,
 * reuses the root as llRoot, and builds the binding. The first missing child aborts with a
 * NullPointerException naming its id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by btn_add among the root's descendants.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final STLRoundImageView ivHeadImg;

  /**
   * The same object as the private rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerificationMsg;

  private ChatItemNewFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull STLRoundImageView ivHeadImg, @NonNull LinearLayout llRoot, @NonNull TextView tvName,
      @NonNull TextView tvVerificationMsg) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivHeadImg = ivHeadImg;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvVerificationMsg = tvVerificationMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout params; addView below does the
    // attaching instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemNewFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      STLRoundImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so a non-LinearLayout root throws
      // ClassCastException here, after btn_add and iv_head_img were found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: a layout lacking both tv_name and tv_verification_msg reports tv_name, since the
      // checks stop at the first miss.
      id = R.id.tv_verification_msg;
      TextView tvVerificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMsg == null) {
        break missingId;
      }

      return new ChatItemNewFriendBinding((LinearLayout) rootView, btnAdd, ivHeadImg, llRoot, tvName,
          tvVerificationMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
