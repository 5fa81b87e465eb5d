/*
 * Binds the chat_dialog_personal_avatar_item layout: a ConstraintLayout root holding an
 * STLRoundImageView and an AppCompatImageView. inflate loads the layout and passes the root to
 * bind. bind finds the two children by id, and if either is missing it throws a
 * NullPointerException with that view's resource name.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatDialogPersonalAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSelect;

  private ChatDialogPersonalAvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull AppCompatImageView ivSelect) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogPersonalAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogPersonalAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's own root. Adding it
    // to parent happens only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_dialog_personal_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogPersonalAvatarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the first absent view. If ivAvatar is
    // found but ivSelect is not, id is R.id.ivSelect.
    missingId: {
      id = R.id.ivAvatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Both children are non-null at this point. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ChatDialogPersonalAvatarItemBinding((ConstraintLayout) rootView, ivAvatar,
          ivSelect);
    }
    // getResourceName gives the id's package:type/entry form, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
