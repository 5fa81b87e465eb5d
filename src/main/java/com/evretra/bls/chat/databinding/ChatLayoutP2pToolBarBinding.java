/*
 * Holds typed references to the ConstraintLayout root of chat_layout_p2p_tool_bar and to its four
 * required children: iv_back, iv_more, tv_cancel and tv_name. The inflate overloads build the view
 * tree and pass its root to bind, and callers can also pass an already inflated root to bind. bind
 * finds each child by id once, so later access through the public final fields needs no more
 * lookups. It returns a binding only when all four children are found.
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
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutP2pToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvName;

  private ChatLayoutP2pToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivBack, @NonNull ImageView ivMore, @NonNull GoogleTextView tvCancel,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutP2pToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutP2pToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent, and that root is what bind needs; addView below does the attaching.
    View root = inflater.inflate(R.layout.chat_layout_p2p_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutP2pToolBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException rather than the missing-view error.
      return new ChatLayoutP2pToolBarBinding((ConstraintLayout) rootView, ivBack, ivMore, tvCancel,
          tvName);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, with iv_back found and iv_more absent, the message names iv_more; later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
