/*
 * Binds the chat_dialog_image_message layout, a ConstraintLayout root with four required child
 * views. inflate builds the tree, and bind finds each id in turn. bind then either constructs the
 * binding or throws, naming the first missing id.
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

public final class ChatDialogImageMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvSend;

  /**
   * Typed as plain View, so bind accepts any class under v_line; only the other three lookups can
   * fail on type.
   */
  @NonNull
  public final View vLine;

  private ChatDialogImageMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull GoogleTextView tvCancel, @NonNull GoogleTextView tvSend,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent before bind runs, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ChatDialogImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_dialog_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogImageMessageBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // If tv_send is the only missing id, the lookups for iv_cover and tv_cancel pass, and id holds
    // tv_send when the block is left.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      GoogleTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the ConstraintLayout cast of rootView happens only
      // here.
      return new ChatDialogImageMessageBinding((ConstraintLayout) rootView, ivCover, tvCancel,
          tvSend, vLine);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
