/*
 * Binds the market_dialog_comment layout, whose ConstraintLayout root has sixteen required
 * children. These are six ConstraintLayout groups, a FrameLayout, three images, two
 * BlsDataListView lists and four text views. inflate creates the tree and passes it to bind, which
 * checks the children one after another. It then either builds the binding through the private
 * constructor or throws for the first missing id. The constructor only stores references, so all
 * state lives in the inflated views this object points at.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketDialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllReply;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clReplyBottom;

  @NonNull
  public final ConstraintLayout clReplyHead;

  @NonNull
  public final FrameLayout flEdit;

  /**
   * Both close icons are typed AppCompatImageView while ivTop is a plain ImageView. Each field
   * type must match the element in the layout, because the generic lookup's result is cast when
   * assigned in bind and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivReplyClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BlsDataListView lvList;

  @NonNull
  public final BlsDataListView lvReplyList;

  @NonNull
  public final SuperTextView tvComment;

  @NonNull
  public final SuperTextView tvReply;

  @NonNull
  public final GoogleTextView tvReplyTitle;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, and reached only from bind after all sixteen lookups succeed, so no field is ever
   * null.
   */
  private MarketDialogCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllReply, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clReplyBottom, @NonNull ConstraintLayout clReplyHead,
      @NonNull FrameLayout flEdit, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivReplyClose, @NonNull ImageView ivTop,
      @NonNull BlsDataListView lvList, @NonNull BlsDataListView lvReplyList,
      @NonNull SuperTextView tvComment, @NonNull SuperTextView tvReply,
      @NonNull GoogleTextView tvReplyTitle, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clAllReply = clAllReply;
    this.clBottom = clBottom;
    this.clComment = clComment;
    this.clHead = clHead;
    this.clReplyBottom = clReplyBottom;
    this.clReplyHead = clReplyHead;
    this.flEdit = flEdit;
    this.ivClose = ivClose;
    this.ivReplyClose = ivReplyClose;
    this.ivTop = ivTop;
    this.lvList = lvList;
    this.lvReplyList = lvReplyList;
    this.tvComment = tvComment;
    this.tvReply = tvReply;
    this.tvReplyTitle = tvReplyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; the inflater is told not to
    // attach, and attaching happens under attachToParent. That flag set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.market_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id is updated before each one, so the reported id is
    // always the first one missing. Example: if cl_reply_head is absent, the first five lookups
    // succeed and the sixth breaks with id equal to R.id.cl_reply_head. The ten remaining views
    // are never looked up.
    missingId: {
      id = R.id.cl_all_reply;
      ConstraintLayout clAllReply = ViewBindings.findChildViewById(rootView, id);
      if (clAllReply == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_reply_bottom;
      ConstraintLayout clReplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (clReplyBottom == null) {
        break missingId;
      }

      id = R.id.cl_reply_head;
      ConstraintLayout clReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (clReplyHead == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      // iv_close is also used by the calendar and chart dialogs. The search is limited to
      // rootView's descendants, so only this tree's view is matched.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      AppCompatImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lv_list;
      BlsDataListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.lv_reply_list;
      BlsDataListView lvReplyList = ViewBindings.findChildViewById(rootView, id);
      if (lvReplyList == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      SuperTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      SuperTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_title;
      GoogleTextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen children and the cast root are passed positionally, in the constructor's
      // parameter order. The cast requires the layout's root element to be a ConstraintLayout.
      return new MarketDialogCommentBinding((ConstraintLayout) rootView, clAllReply, clBottom,
          clComment, clHead, clReplyBottom, clReplyHead, flEdit, ivClose, ivReplyClose, ivTop,
          lvList, lvReplyList, tvComment, tvReply, tvReplyTitle, tvTitle);
    }
    // Reached only through a break. getResourceName converts the stored id into its resource name
    // before it is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
