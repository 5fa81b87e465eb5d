/*
 * Binds the chat_item_address_book_head layout, exposing six ConstraintLayout sections, a search
 * icon, two notice text views, a divider View and a search background view. bind resolves these
 * eleven ids in a fixed order under the root. It builds the binding only after every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing id. Both inflate
 * overloads reach bind, so a layout missing any of these ids fails the same way however the
 * binding is created.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.ruffian.library.widget.RView;

public final class ChatItemAddressBookHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFindFriend;

  @NonNull
  public final ConstraintLayout clFindGroup;

  @NonNull
  public final ConstraintLayout clGroupChat;

  @NonNull
  public final ConstraintLayout clGroupNotification;

  @NonNull
  public final ConstraintLayout clNewFriend;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final GoogleRTextView tvFriendNotice;

  @NonNull
  public final GoogleRTextView tvGroupNotice;

  /**
   * Declared as a plain View, so bind accepts any view type at the v_line id without a narrower
   * requirement.
   */
  @NonNull
  public final View vLine;

  /**
   * Typed RView, so the view at v_search_bg must be that type or a subclass for the generic lookup
   * to return it without a cast failure.
   */
  @NonNull
  public final RView vSearchBg;

  /**
   * Argument order matches the field order, and bind passes the eleven lookups in exactly that
   * sequence.
   */
  private ChatItemAddressBookHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFindFriend, @NonNull ConstraintLayout clFindGroup,
      @NonNull ConstraintLayout clGroupChat, @NonNull ConstraintLayout clGroupNotification,
      @NonNull ConstraintLayout clNewFriend, @NonNull ConstraintLayout clSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull GoogleRTextView tvFriendNotice,
      @NonNull GoogleRTextView tvGroupNotice, @NonNull View vLine, @NonNull RView vSearchBg) {
    this.rootView = rootView;
    this.clFindFriend = clFindFriend;
    this.clFindGroup = clFindGroup;
    this.clGroupChat = clGroupChat;
    this.clGroupNotification = clGroupNotification;
    this.clNewFriend = clNewFriend;
    this.clSearch = clSearch;
    this.ivSearch = ivSearch;
    this.tvFriendNotice = tvFriendNotice;
    this.tvGroupNotice = tvGroupNotice;
    this.vLine = vLine;
    this.vSearchBg = vSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the returned root has no parent and no
   * parent-derived layout params.
   */
  @NonNull
  public static ChatItemAddressBookHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAddressBookHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below, so one code path creates the view and bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.chat_item_address_book_head, parent, false);
    // Requires parent to be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAddressBookHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: with cl_find_friend through cl_search all present but iv_search absent, id holds
    // iv_search on leaving the block, and tv_friend_notice onward are never looked up.
    missingId: {
      id = R.id.cl_find_friend;
      ConstraintLayout clFindFriend = ViewBindings.findChildViewById(rootView, id);
      if (clFindFriend == null) {
        break missingId;
      }

      id = R.id.cl_find_group;
      ConstraintLayout clFindGroup = ViewBindings.findChildViewById(rootView, id);
      if (clFindGroup == null) {
        break missingId;
      }

      id = R.id.cl_group_chat;
      ConstraintLayout clGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (clGroupChat == null) {
        break missingId;
      }

      id = R.id.cl_group_notification;
      ConstraintLayout clGroupNotification = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNotification == null) {
        break missingId;
      }

      id = R.id.cl_new_friend;
      ConstraintLayout clNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (clNewFriend == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      // The lookup's return type is inferred from the local variable. A view of a different class
      // at this id fails with ClassCastException rather than a null result.
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_friend_notice;
      GoogleRTextView tvFriendNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNotice == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      GoogleRTextView tvGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_search_bg;
      RView vSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBg == null) {
        break missingId;
      }

      // The root cast runs only when all eleven children exist. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ChatItemAddressBookHeadBinding((ConstraintLayout) rootView, clFindFriend,
          clFindGroup, clGroupChat, clGroupNotification, clNewFriend, clSearch, ivSearch,
          tvFriendNotice, tvGroupNotice, vLine, vSearchBg);
    }
    // Reached only by breaking out of the block, with id set to the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
