/*
 * Keeps typed references to the views of the chat_fragment_session layout, so callers read fields
 * instead of repeating id lookups. Both inflate overloads end in bind, which looks up twelve child
 * ids in a fixed order and builds an instance only when all of them are found. If any is absent,
 * bind throws and names the first missing id. Every field is final, so a binding stays tied to the
 * one view tree it was built from.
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
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.widget.NoticeBannerView;
import com.evretra.bls.uilib.widget.listdataview.XRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatFragmentSessionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that type before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivChatSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final XRecycleView rvSession;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ImageView tvAddressBook;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final NoticeBannerView vNotice;

  @NonNull
  public final AdFloatView viewAdFloat;

  /**
   * Private, so instances come only from bind, whose checks ensure that no argument reaching here
   * is null.
   */
  private ChatFragmentSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView ivAdd, @NonNull ImageView ivAddFriend,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivChatSearch,
      @NonNull LinearLayout llTop, @NonNull XRecycleView rvSession,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull ImageView tvAddressBook,
      @NonNull TextView tvUnreadCount, @NonNull NoticeBannerView vNotice,
      @NonNull AdFloatView viewAdFloat) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.ivAdd = ivAdd;
    this.ivAddFriend = ivAddFriend;
    this.ivAvatar = ivAvatar;
    this.ivChatSearch = ivChatSearch;
    this.llTop = llTop;
    this.rvSession = rvSession;
    this.smartRefresh = smartRefresh;
    this.tvAddressBook = tvAddressBook;
    this.tvUnreadCount = tvUnreadCount;
    this.vNotice = vNotice;
    this.viewAdFloat = viewAdFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params derived from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static ChatFragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, with attaching turned off. Attaching is
    // done by hand afterwards, so bind receives the same root view whichever flag was given.
    View root = inflater.inflate(R.layout.chat_fragment_session, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one made by inflate.
   */
  @NonNull
  public static ChatFragmentSessionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if cl_tool_bar and iv_add resolve but iv_add_friend does not, the block is left
    // with id still set to iv_add_friend, and the lookups after it are never run.
    missingId: {
      id = R.id.cl_tool_bar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_friend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_search;
      ImageView ivChatSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_session;
      XRecycleView rvSession = ViewBindings.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_address_book;
      ImageView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.v_notice;
      NoticeBannerView vNotice = ViewBindings.findChildViewById(rootView, id);
      if (vNotice == null) {
        break missingId;
      }

      id = R.id.view_ad_float;
      AdFloatView viewAdFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewAdFloat == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than the missing-view error.
      return new ChatFragmentSessionBinding((ConstraintLayout) rootView, clToolBar, ivAdd,
          ivAddFriend, ivAvatar, ivChatSearch, llTop, rvSession, smartRefresh, tvAddressBook,
          tvUnreadCount, vNotice, viewAdFloat);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // ":id/iv_add_friend", giving the entry name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
