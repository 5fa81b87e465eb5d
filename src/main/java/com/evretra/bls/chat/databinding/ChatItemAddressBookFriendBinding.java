/*
 * Binds the chat_item_address_book_friend layout: a ConstraintLayout root holding one image view
 * and two text views. inflate creates the root and optionally adds it to a parent, then bind looks
 * up iv_friend, tv_friend and tv_total in that order. It returns a binding only when all three
 * exist, and otherwise throws a NullPointerException naming the first one absent.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;

public final class ChatItemAddressBookFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView ivFriend;

  @NonNull
  public final GoogleTextView tvFriend;

  @NonNull
  public final GoogleTextView tvTotal;

  /**
   * Fields are set once here and are final, so a binding never points at views from another tree.
   */
  private ChatItemAddressBookFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView ivFriend, @NonNull GoogleTextView tvFriend,
      @NonNull GoogleTextView tvTotal) {
    this.rootView = rootView;
    this.ivFriend = ivFriend;
    this.tvFriend = tvFriend;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAddressBookFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params are resolved against parent when one is given, whether or not it is attached.
   * With attachToParent true, parent must not be null.
   */
  @NonNull
  public static ChatItemAddressBookFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_address_book_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds the three ids, such as a view an adapter already
   * inflated.
   */
  @NonNull
  public static ChatItemAddressBookFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if iv_friend exists but tv_friend does not, the exception names tv_friend, even
    // when tv_total is also missing, because the lookups stop at the first gap.
    missingId: {
      id = R.id.iv_friend;
      RImageView ivFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      GoogleTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_total;
      GoogleTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after the three children are confirmed.
      return new ChatItemAddressBookFriendBinding((ConstraintLayout) rootView, ivFriend, tvFriend,
          tvTotal);
    }
    // Resolving the name turns the integer id into a readable package:id/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
