/*
 * Binds the file message layout, a ConstraintLayout with a file icon and text views for name and
 * size, to typed fields. Inflation produces the view tree, and bind verifies the three children in
 * order. It then returns a binding that holds them or throws a NullPointerException naming the
 * first absent id.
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

public final class ChatLayoutMsgItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final GoogleTextView tvFileName;

  @NonNull
  public final GoogleTextView tvFileSize;

  /**
   * Private constructor whose only caller is bind, so each field refers to a view already
   * confirmed present.
   */
  private ChatLayoutMsgItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull GoogleTextView tvFileName,
      @NonNull GoogleTextView tvFileSize) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater returns the layout
    // root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemFileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Children are checked in field order; for example, a layout lacking only tv_file_size passes
    // the first two checks and reports tv_file_size.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      GoogleTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      GoogleTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new ChatLayoutMsgItemFileBinding((ConstraintLayout) rootView, ivFileIcon, tvFileName,
          tvFileSize);
    }
    // getResourceName converts the int id into its resource name, so the exception text identifies
    // the child, for example ending in id/tv_file_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
