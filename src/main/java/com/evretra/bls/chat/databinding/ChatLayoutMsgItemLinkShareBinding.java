/*
 * Binds the link-share message layout to typed fields: a Barrier, copy and cover images, title,
 * content and link text views, and a line view, all in a ConstraintLayout. inflate creates the
 * view tree and hands its root to bind. bind resolves the seven children by id in field order and
 * either returns a binding or throws a NullPointerException naming the first absent id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemLinkShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references, and other
   * views can be constrained to it; it is still a required child, so bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final STLRoundImageView ivCover;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvLink;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Typed as plain View, so only generic View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View vLine;

  private ChatLayoutMsgItemLinkShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivCopy, @NonNull STLRoundImageView ivCover,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvLink,
      @NonNull GoogleTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCopy = ivCopy;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; addView does the attaching when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ChatLayoutMsgItemLinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_msg_item_link_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemLinkShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The barrier is checked first, so a layout missing it fails before any other child is
    // examined.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      STLRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      GoogleTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ChatLayoutMsgItemLinkShareBinding((ConstraintLayout) rootView, barrier, ivCopy,
          ivCover, tvContent, tvLink, tvTitle, vLine);
    }
    // Reached only through break, so id holds the id of the lookup that failed, such as
    // R.id.tv_link when barrier through tv_content succeed and tv_link does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
