/*
 * Wraps chat_team_av_call_item, a layout made of a single STLRoundImageView, so bind has no
 * children to look up and ivHead is the root under a second name.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatTeamAvCallItemBinding implements ViewBinding {
  @NonNull
  private final STLRoundImageView rootView;

  @NonNull
  public final STLRoundImageView ivHead;

  private ChatTeamAvCallItemBinding(@NonNull STLRoundImageView rootView,
      @NonNull STLRoundImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public STLRoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamAvCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamAvCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_team_av_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamAvCallItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts and give a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an STLRoundImageView; ivHead and rootView
    // then refer to the same object.
    STLRoundImageView ivHead = (STLRoundImageView) rootView;

    return new ChatTeamAvCallItemBinding((STLRoundImageView) rootView, ivHead);
  }
}
