/*
 * Turns the chat_item_search_friend_result layout into an object holding its LinearLayout root, a
 * Button, an STLRoundImageView and a GoogleTextView. Inflate creates the view and passes it to
 * bind. bind resolves btn_add, iv_avatar and tv_name in that order and calls the private
 * constructor only when all three are found. The first absent child stops binding with a
 * NullPointerException whose message names its resource.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemSearchFriendResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final GoogleTextView tvName;

  private ChatItemSearchFriendResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull STLRoundImageView ivAvatar,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSearchFriendResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSearchFriendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, as addView is called on it. Inflating with
    // attachToRoot false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.chat_item_search_friend_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSearchFriendResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Example: if btn_add exists but iv_avatar does not, id is R.id.iv_avatar when the block
      // breaks. tv_name is then never searched, and iv_avatar is the ID named.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatItemSearchFriendResultBinding((LinearLayout) rootView, btnAdd, ivAvatar,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
