/*
 * Gives typed access to the chat_team_menu_item layout, a ConstraintLayout holding a round avatar
 * image and a percent GoogleTextView. inflate builds the tree and bind fetches both children by
 * ID, in that order. A missing ID produces an exception carrying its resource name instead of a
 * binding with null fields.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatTeamMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final GoogleTextView tvPercent;

  private ChatTeamMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull GoogleTextView tvPercent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's XML layout_ sizes. A container that needs those
    // sizes should call the three-argument overload with itself as parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, while false keeps the
    // inflated root as the return value. The optional addView afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.chat_team_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_avatar is checked first, so if both IDs are absent the error reports iv_avatar.
      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      GoogleTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ChatTeamMenuItemBinding((ConstraintLayout) rootView, ivAvatar, tvPercent);
    }
    // Reached only after a break, when id still identifies the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
