/*
 * Binds the market_item_reply layout, a ConstraintLayout root, to fifteen typed child fields: like
 * and reply containers, an avatar, like, line and reply icons, an image RecyclerView, a
 * ContentAndImageView body, and name, reply, time, location and like-count text views. The inflate
 * overloads inflate the layout into an optional parent and always end in bind, which is the only
 * path that calls the private constructor. bind resolves the children in field order, stops at the
 * first absent one, and throws with its resource name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.comment.view.ContentAndImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivReply;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ContentAndImageView tvContent;

  @NonNull
  public final GoogleTextView tvLikeCount;

  @NonNull
  public final SuperTextView tvLocation;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvReplyName;

  @NonNull
  public final GoogleTextView tvReplyTip;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvToName;

  /**
   * Private so that instances come only from bind, which guarantees that each argument was found
   * beneath rootView and is non-null.
   */
  private MarketItemReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLike, @NonNull ConstraintLayout clReply,
      @NonNull STLRoundImageView ivIcon, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivLine, @NonNull AppCompatImageView ivReply,
      @NonNull RecyclerView rvImages, @NonNull ContentAndImageView tvContent,
      @NonNull GoogleTextView tvLikeCount, @NonNull SuperTextView tvLocation,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvReplyName,
      @NonNull GoogleTextView tvReplyTip, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvToName) {
    this.rootView = rootView;
    this.clLike = clLike;
    this.clReply = clReply;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.ivLine = ivLine;
    this.ivReply = ivReply;
    this.rvImages = rvImages;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvReplyName = tvReplyName;
    this.tvReplyTip = tvReplyTip;
    this.tvTime = tvTime;
    this.tvToName = tvToName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToParent false lets the root take the parent's layout params without
    // being attached, and attaching is then done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order from cl_like to tv_to_name, and a later lookup never runs
    // once an earlier one misses, so the reported id is always the first absent one in that order.
    missingId: {
      id = R.id.cl_like;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_reply;
      ConstraintLayout clReply = ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      AppCompatImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      // rv_images must be a RecyclerView and tv_content a ContentAndImageView, and a view of
      // another type under either id fails at the assignment instead of at the null check.
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ContentAndImageView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      GoogleTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      SuperTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      GoogleTextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_tip;
      GoogleTextView tvReplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_to_name is the last check, so a binding is returned only when all fifteen children have
      // been found.
      id = R.id.tv_to_name;
      GoogleTextView tvToName = ViewBindings.findChildViewById(rootView, id);
      if (tvToName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds, so a wrong
      // root type shows up as a ClassCastException and not as a missing-view error.
      return new MarketItemReplyBinding((ConstraintLayout) rootView, clLike, clReply, ivIcon,
          ivLike, ivLine, ivReply, rvImages, tvContent, tvLikeCount, tvLocation, tvName,
          tvReplyName, tvReplyTip, tvTime, tvToName);
    }
    // For example, if tv_reply_tip is absent while the earlier twelve children resolve, id still
    // holds R.id.tv_reply_tip, and its full resource name is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
