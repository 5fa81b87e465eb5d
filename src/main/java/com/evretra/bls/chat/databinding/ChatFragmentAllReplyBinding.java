/*
 * Binds the chat_fragment_all_reply layout: a FrameLayout root and eight required descendants,
 * exposed as typed final fields. The inflate overloads build the tree and pass it to bind. bind
 * resolves every child by id and returns an instance only when all eight exist, otherwise throwing
 * an exception that names the first missing id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RView;

/**
 * The constructor is private and used only by bind after null checks, so all eight child fields
 * are always set.
 */
public final class ChatFragmentAllReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RConstraintLayout clAllReply;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final View ivLine;

  @NonNull
  public final RView ivTop;

  @NonNull
  public final RFrameLayout layoutBottomComment;

  @NonNull
  public final RecyclerView rvAllReply;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * Pure assignment with no validation; the guarantees come from bind, the only caller.
   */
  private ChatFragmentAllReplyBinding(@NonNull FrameLayout rootView,
      @NonNull RConstraintLayout clAllReply, @NonNull FrameLayout flInput, @NonNull View ivLine,
      @NonNull RView ivTop, @NonNull RFrameLayout layoutBottomComment,
      @NonNull RecyclerView rvAllReply, @NonNull GoogleTextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.clAllReply = clAllReply;
    this.flInput = flInput;
    this.ivLine = ivLine;
    this.ivTop = ivTop;
    this.layoutBottomComment = layoutBottomComment;
    this.rvAllReply = rvAllReply;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the FrameLayout root itself. The optional
    // attach below is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentAllReplyBinding bind(@NonNull View rootView) {
    // Set before every lookup, so it names the failing view when control leaves the labeled block
    // early.
    int id;
    missingId: {
      id = R.id.cl_all_reply;
      RConstraintLayout clAllReply = ViewBindings.findChildViewById(rootView, id);
      if (clAllReply == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // ivLine and vTop are declared as plain View, so any view class under those ids passes. A
      // child whose class differs from its declared field type throws ClassCastException at its
      // assignment instead.
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivTop;
      // Ids mix camelCase, as here, with snake_case, as in cl_all_reply. Each constant is used
      // exactly as declared and is not derived from the field name.
      RView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layoutBottomComment;
      RFrameLayout layoutBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomComment == null) {
        break missingId;
      }

      id = R.id.rvAllReply;
      RecyclerView rvAllReply = ViewBindings.findChildViewById(rootView, id);
      if (rvAllReply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all eight lookups succeed.
      return new ChatFragmentAllReplyBinding((FrameLayout) rootView, clAllReply, flInput, ivLine,
          ivTop, layoutBottomComment, rvAllReply, tvTitle, vTop);
    }
    // getResourceName turns the leftover id into a readable package:type/entry string, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
