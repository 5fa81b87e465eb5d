/*
 * Gives typed access to the fourteen child views of freeform_layout under a FrameLayout root.
 * These are a top ConstraintLayout, a content FrameLayout, several ImageViews, two
 * MirrorImageViews, an inner LinearLayout and three SuperTextViews. inflate builds the tree and
 * passes it to bind. bind resolves every child by ID in declaration order and throws a
 * NullPointerException naming the first missing one. Only when all fourteen are present does it
 * cast the root and fill the final fields through the positional constructor.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class FreeformLayoutBinding implements ViewBinding {
  /**
   * The outermost view. It is distinct from flContent and llFreeformRoot, which are both found by
   * ID beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBottom;

  /**
   * Typed as MirrorImageView rather than ImageView, so the layout must use that class for iv_close
   * or bind fails at the lookup.
   */
  @NonNull
  public final MirrorImageView ivClose;

  @NonNull
  public final ImageView ivContentBottom;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivFreeformBg;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final MirrorImageView ivOperate;

  @NonNull
  public final ImageView ivStart;

  /**
   * Despite its name, this is not the binding's root. It is a LinearLayout looked up by ID beneath
   * the FrameLayout returned by getRoot().
   */
  @NonNull
  public final LinearLayout llFreeformRoot;

  @NonNull
  public final SuperTextView tvFrame;

  @NonNull
  public final SuperTextView tvMoveTip;

  @NonNull
  public final SuperTextView tvStroke;

  /**
   * Several parameters share a type, such as the six ImageView ones. Swapping two arguments in
   * bind's call would still compile but would wire the wrong views, so the argument order must
   * match this list.
   */
  private FreeformLayoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBottom,
      @NonNull MirrorImageView ivClose, @NonNull ImageView ivContentBottom,
      @NonNull ImageView ivEnd, @NonNull ImageView ivFreeformBg, @NonNull ImageView ivMove,
      @NonNull MirrorImageView ivOperate, @NonNull ImageView ivStart,
      @NonNull LinearLayout llFreeformRoot, @NonNull SuperTextView tvFrame,
      @NonNull SuperTextView tvMoveTip, @NonNull SuperTextView tvStroke) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flContent = flContent;
    this.ivBottom = ivBottom;
    this.ivClose = ivClose;
    this.ivContentBottom = ivContentBottom;
    this.ivEnd = ivEnd;
    this.ivFreeformBg = ivFreeformBg;
    this.ivMove = ivMove;
    this.ivOperate = ivOperate;
    this.ivStart = ivStart;
    this.llFreeformRoot = llFreeformRoot;
    this.tvFrame = tvFrame;
    this.tvMoveTip = tvMoveTip;
    this.tvStroke = tvStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, and the root is added afterwards with
   * addView when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static FreeformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.freeform_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in declaration order, and id tracks the current one. If cl_top through
   * iv_start are present but ll_freeform_root is missing, the break leaves id at
   * R.id.ll_freeform_root, and later IDs such as tv_stroke are never checked.
   */
  @NonNull
  public static FreeformLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // findChildViewById infers its return type from this assignment. A view of a class other
      // than MirrorImageView under iv_close makes this line throw ClassCastException instead of
      // returning null.
      MirrorImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content_bottom;
      ImageView ivContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBottom == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_freeform_bg;
      ImageView ivFreeformBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeformBg == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      // The same typed lookup rule applies to iv_operate: the layout must declare it as
      // MirrorImageView.
      MirrorImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_freeform_root;
      // This is searched for beneath the root like every other child, so the root itself is never
      // matched against ll_freeform_root.
      LinearLayout llFreeformRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFreeformRoot == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      SuperTextView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tv_move_tip;
      SuperTextView tvMoveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTip == null) {
        break missingId;
      }

      id = R.id.tv_stroke;
      SuperTextView tvStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvStroke == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FreeformLayoutBinding((FrameLayout) rootView, clTop, flContent, ivBottom, ivClose,
          ivContentBottom, ivEnd, ivFreeformBg, ivMove, ivOperate, ivStart, llFreeformRoot, tvFrame,
          tvMoveTip, tvStroke);
    }
    // This is reached only by a break. id names the first child whose lookup returned null, and
    // getResourceName turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
