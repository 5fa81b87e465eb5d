/*
 * Binds the views of the chat_activity_chat_room_detail layout, whose root is a LinearLayout, to
 * typed final fields: an action bar, three ConstraintLayout sections, image and flag views, a name
 * row, a RecyclerView and several text views. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the seventeen children by id and calls the
 * private constructor only when every one is found. Callers then read the public fields directly
 * and use getRoot for the top-level view.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Holds one reference per required child view; every field is final and set once in the
 * constructor, so a binding always refers to views from a single inflated tree.
 */
public final class ChatActivityChatRoomDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied root to LinearLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clChatRoomAdmin;

  @NonNull
  public final ConstraintLayout clChatRoomAnnouncement;

  @NonNull
  public final ConstraintLayout clChatRoomIntroduce;

  @NonNull
  public final STLRoundImageView ivChatRoom;

  /**
   * bind looks this view up as a GoogleTextView, the same type as the tv fields, so it must be
   * declared with that type in the layout.
   */
  @NonNull
  public final GoogleTextView ivChatRoomAdmin;

  @NonNull
  public final AppCompatImageView ivChatRoomAnnouncement;

  @NonNull
  public final AppCompatImageView ivChatRoomIntroduce;

  @NonNull
  public final AppCompatImageView ivHotFlag;

  @NonNull
  public final AppCompatImageView ivOfficialFlag;

  @NonNull
  public final LinearLayout llChatRoomName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GoogleTextView tvChatRoomAdmin;

  @NonNull
  public final GoogleTextView tvChatRoomAnnouncement;

  @NonNull
  public final GoogleTextView tvChatRoomIntroduce;

  @NonNull
  public final GoogleTextView tvChatRoomIntroduceTitle;

  @NonNull
  public final GoogleTextView tvChatRoomName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor itself only stores references and validates nothing.
   */
  private ChatActivityChatRoomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clChatRoomAdmin,
      @NonNull ConstraintLayout clChatRoomAnnouncement,
      @NonNull ConstraintLayout clChatRoomIntroduce, @NonNull STLRoundImageView ivChatRoom,
      @NonNull GoogleTextView ivChatRoomAdmin, @NonNull AppCompatImageView ivChatRoomAnnouncement,
      @NonNull AppCompatImageView ivChatRoomIntroduce, @NonNull AppCompatImageView ivHotFlag,
      @NonNull AppCompatImageView ivOfficialFlag, @NonNull LinearLayout llChatRoomName,
      @NonNull RecyclerView rv, @NonNull GoogleTextView tvChatRoomAdmin,
      @NonNull GoogleTextView tvChatRoomAnnouncement, @NonNull GoogleTextView tvChatRoomIntroduce,
      @NonNull GoogleTextView tvChatRoomIntroduceTitle, @NonNull GoogleTextView tvChatRoomName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clChatRoomAdmin = clChatRoomAdmin;
    this.clChatRoomAnnouncement = clChatRoomAnnouncement;
    this.clChatRoomIntroduce = clChatRoomIntroduce;
    this.ivChatRoom = ivChatRoom;
    this.ivChatRoomAdmin = ivChatRoomAdmin;
    this.ivChatRoomAnnouncement = ivChatRoomAnnouncement;
    this.ivChatRoomIntroduce = ivChatRoomIntroduce;
    this.ivHotFlag = ivHotFlag;
    this.ivOfficialFlag = ivOfficialFlag;
    this.llChatRoomName = llChatRoomName;
    this.rv = rv;
    this.tvChatRoomAdmin = tvChatRoomAdmin;
    this.tvChatRoomAnnouncement = tvChatRoomAnnouncement;
    this.tvChatRoomIntroduce = tvChatRoomIntroduce;
    this.tvChatRoomIntroduceTitle = tvChatRoomIntroduceTitle;
    this.tvChatRoomName = tvChatRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root element's
    // layout_ attributes are dropped until the view is added somewhere with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns the layout root itself rather than
    // the parent; a non-null parent is still used to build matching layout params for that root.
    View root = inflater.inflate(R.layout.chat_activity_chat_room_detail, parent, false);
    // Attaching is done by hand afterwards; passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityChatRoomDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the lookup, so after a break, id names the view that was
    // missing; lookups run in the listed order and stop at the first miss, so only one absent view
    // is reported even if several are missing.
    missingId: {
      id = R.id.action_bar;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when no view has the id.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_chat_room_admin;
      ConstraintLayout clChatRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (clChatRoomAdmin == null) {
        break missingId;
      }

      id = R.id.cl_chat_room_announcement;
      ConstraintLayout clChatRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clChatRoomAnnouncement == null) {
        break missingId;
      }

      id = R.id.cl_chat_room_introduce;
      ConstraintLayout clChatRoomIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (clChatRoomIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_chat_room;
      STLRoundImageView ivChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoom == null) {
        break missingId;
      }

      id = R.id.iv_chat_room_admin;
      GoogleTextView ivChatRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomAdmin == null) {
        break missingId;
      }

      id = R.id.iv_chat_room_announcement;
      AppCompatImageView ivChatRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_chat_room_introduce;
      AppCompatImageView ivChatRoomIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_hot_flag;
      AppCompatImageView ivHotFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHotFlag == null) {
        break missingId;
      }

      id = R.id.iv_official_flag;
      AppCompatImageView ivOfficialFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialFlag == null) {
        break missingId;
      }

      id = R.id.ll_chat_room_name;
      LinearLayout llChatRoomName = ViewBindings.findChildViewById(rootView, id);
      if (llChatRoomName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_admin;
      GoogleTextView tvChatRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomAdmin == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_announcement;
      GoogleTextView tvChatRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_introduce;
      GoogleTextView tvChatRoomIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_introduce_title;
      GoogleTextView tvChatRoomIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_name;
      GoogleTextView tvChatRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a LinearLayout, for example a view from a different layout that
      // happens to contain these ids.
      return new ChatActivityChatRoomDetailBinding((LinearLayout) rootView, actionBar,
          clChatRoomAdmin, clChatRoomAnnouncement, clChatRoomIntroduce, ivChatRoom, ivChatRoomAdmin,
          ivChatRoomAnnouncement, ivChatRoomIntroduce, ivHotFlag, ivOfficialFlag, llChatRoomName,
          rv, tvChatRoomAdmin, tvChatRoomAnnouncement, tvChatRoomIntroduce,
          tvChatRoomIntroduceTitle, tvChatRoomName);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing rv is reported with a name ending in id/rv; the name is resolved only on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
