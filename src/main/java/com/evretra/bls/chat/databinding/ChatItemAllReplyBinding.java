/*
 * Binds the views of the chat_item_all_reply layout to typed fields, so callers reach them without
 * their own lookups. Callers get an instance in one of two ways: through one of the inflate
 * overloads, which both end in bind, or by passing an already inflated view to bind directly. bind
 * casts the root to ConstraintLayout, then checks that each required child exists. Only after all
 * of them are found does it build the instance through the private constructor. Every field it
 * sets is therefore non-null, and the instance holds nothing beyond these final references.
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
import com.evretra.bls.uilib.widget.NineGridImageView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemAllReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both parameters, so
   * clRoot and getRoot() reach one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final BlExpressionTextView tvContent;

  @NonNull
  public final GoogleTextView tvLike;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvReply;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final NineGridImageView viewNineGridImage;

  /**
   * The constructor is private, so bind is the only path to an instance, and it calls this only
   * after every lookup has succeeded.
   */
  private ChatItemAllReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull STLRoundImageView ivHead,
      @NonNull ImageView ivLike, @NonNull ImageView ivLine, @NonNull ImageView ivReply,
      @NonNull BlExpressionTextView tvContent, @NonNull GoogleTextView tvLike,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvReply,
      @NonNull GoogleTextView tvTime, @NonNull NineGridImageView viewNineGridImage) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivLine = ivLine;
    this.ivReply = ivReply;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.viewNineGridImage = viewNineGridImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params here. With
    // attachToRoot true, LayoutInflater would return the parent, and bind would then search the
    // wrong view; the explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.chat_item_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAllReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so when a break leaves the block it still holds the id
      // that was not found.
      id = R.id.ivHead;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BlExpressionTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      GoogleTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      GoogleTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewNineGridImage;
      NineGridImageView viewNineGridImage = ViewBindings.findChildViewById(rootView, id);
      if (viewNineGridImage == null) {
        break missingId;
      }

      // root fills both the rootView and clRoot parameters.
      return new ChatItemAllReplyBinding(root, root, ivHead, ivLike, ivLine, ivReply, tvContent,
          tvLike, tvName, tvReply, tvTime, viewNineGridImage);
    }
    // This is reached only through a break. For example, if ivHead and ivLike are found but ivLine
    // is not, id equals R.id.ivLine, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is a NullPointerException here rather than a null return, which keeps bind's
    // NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
