/*
 * Binds a comment row, rooted in a ConstraintLayout, holding round image views, plain image views,
 * GoogleTextViews, two BlExpressionTextViews, a NineGridImageView and an inner ConstraintLayout.
 * The inflate overloads create the tree from R.layout.chat_item_comment_list and pass it to bind.
 * bind resolves fifteen child views by id and reuses the root itself as clRoot. It then hands
 * those sixteen views plus the root to the private constructor. Any missing child stops binding
 * with a NullPointerException naming its resource id.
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

public final class ChatItemCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReply;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up, so work
   * done through clRoot and through getRoot() touches one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final STLRoundImageView ivCommentHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final STLRoundImageView ivReplyHead;

  @NonNull
  public final BlExpressionTextView tvCommentContent;

  @NonNull
  public final GoogleTextView tvCommentName;

  @NonNull
  public final GoogleTextView tvLike;

  @NonNull
  public final GoogleTextView tvMoreReply;

  @NonNull
  public final GoogleTextView tvReply;

  @NonNull
  public final GoogleTextView tvReplyTime;

  @NonNull
  public final BlExpressionTextView tvSubCommentContent;

  @NonNull
  public final GoogleTextView tvSubCommentName;

  @NonNull
  public final NineGridImageView viewCommentImage;

  private ChatItemCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReply, @NonNull ConstraintLayout clRoot,
      @NonNull STLRoundImageView ivCommentHead, @NonNull ImageView ivLike, @NonNull ImageView ivLine,
      @NonNull ImageView ivReply, @NonNull STLRoundImageView ivReplyHead,
      @NonNull BlExpressionTextView tvCommentContent, @NonNull GoogleTextView tvCommentName,
      @NonNull GoogleTextView tvLike, @NonNull GoogleTextView tvMoreReply,
      @NonNull GoogleTextView tvReply, @NonNull GoogleTextView tvReplyTime,
      @NonNull BlExpressionTextView tvSubCommentContent, @NonNull GoogleTextView tvSubCommentName,
      @NonNull NineGridImageView viewCommentImage) {
    this.rootView = rootView;
    this.clReply = clReply;
    this.clRoot = clRoot;
    this.ivCommentHead = ivCommentHead;
    this.ivLike = ivLike;
    this.ivLine = ivLine;
    this.ivReply = ivReply;
    this.ivReplyHead = ivReplyHead;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvLike = tvLike;
    this.tvMoreReply = tvMoreReply;
    this.tvReply = tvReply;
    this.tvReplyTime = tvReplyTime;
    this.tvSubCommentContent = tvSubCommentContent;
    this.tvSubCommentName = tvSubCommentName;
    this.viewCommentImage = viewCommentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout params come from parent but the view is attached only by
    // the addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCommentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Resource ids mix snake_case (cl_reply, iv_comment_head) and camelCase (ivLike), while
      // field names are all camelCase. The id to look for must be read from these lines, not
      // derived from the field name.
      id = R.id.cl_reply;
      ConstraintLayout clReply = ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast directly, so clRoot cannot be missing
      // and no check follows. The cast assumes a ConstraintLayout root. If cl_reply is present but
      // the root is another type, ClassCastException is thrown here, before the remaining lookups
      // run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_comment_head;
      STLRoundImageView ivCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentHead == null) {
        break missingId;
      }

      // Check order decides which id is reported: if both ivLike and tvReply are absent, the
      // message names ivLike.
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.ivReplyHead;
      STLRoundImageView ivReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      BlExpressionTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      GoogleTextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tvLike;
      GoogleTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_more_reply;
      GoogleTextView tvMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReply == null) {
        break missingId;
      }

      id = R.id.tvReply;
      GoogleTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      GoogleTextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvSubCommentContent;
      BlExpressionTextView tvSubCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCommentContent == null) {
        break missingId;
      }

      id = R.id.tvSubCommentName;
      GoogleTextView tvSubCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCommentName == null) {
        break missingId;
      }

      id = R.id.viewCommentImage;
      NineGridImageView viewCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentImage == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already stored in
      // clRoot.
      return new ChatItemCommentListBinding((ConstraintLayout) rootView, clReply, clRoot,
          ivCommentHead, ivLike, ivLine, ivReply, ivReplyHead, tvCommentContent, tvCommentName,
          tvLike, tvMoreReply, tvReply, tvReplyTime, tvSubCommentContent, tvSubCommentName,
          viewCommentImage);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
