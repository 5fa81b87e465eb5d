/*
 * Holds direct references to the close image and the chat, copy and more rows of the
 * uilib_dialog_custom_share layout. The inflate methods create the tree and pass its root to bind,
 * which can also take a root inflated elsewhere. bind finds the four children by id in field order
 * and throws on the first one missing, so every instance has all fields set.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

/**
 * Binds uilib_dialog_custom_share, whose root must be a ConstraintLayout.
 */
public final class UilibDialogCustomShareBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llShareChat;

  @NonNull
  public final LinearLayout llShareCopy;

  @NonNull
  public final LinearLayout llShareMore;

  private UilibDialogCustomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llShareChat,
      @NonNull LinearLayout llShareCopy, @NonNull LinearLayout llShareMore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llShareChat = llShareChat;
    this.llShareCopy = llShareCopy;
    this.llShareMore = llShareMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogCustomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without layout params from a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogCustomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; when attachToParent is true the
    // root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.uilib_dialog_custom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogCustomShareBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_close;
      // If iv_close is absent the method stops here and the three share rows are never looked up.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_share_chat;
      LinearLayout llShareChat = ViewBindings.findChildViewById(rootView, id);
      if (llShareChat == null) {
        break missingId;
      }

      id = R.id.ll_share_copy;
      LinearLayout llShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopy == null) {
        break missingId;
      }

      id = R.id.ll_share_more;
      LinearLayout llShareMore = ViewBindings.findChildViewById(rootView, id);
      if (llShareMore == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new UilibDialogCustomShareBinding((ConstraintLayout) rootView, ivClose, llShareChat,
          llShareCopy, llShareMore);
    }
    // Full resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
