/*
 * Binds the chat_item_social_detail layout to typed final fields; the layout is a ConstraintLayout
 * root holding an STLRoundImageView and two GoogleTextView labels. The inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by ID and creates the instance only
 * after all three are found.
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

public final class ChatItemSocialDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivSocialHead;

  @NonNull
  public final GoogleTextView tvSocialName;

  @NonNull
  public final GoogleTextView tvTag;

  private ChatItemSocialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivSocialHead, @NonNull GoogleTextView tvSocialName,
      @NonNull GoogleTextView tvTag) {
    this.rootView = rootView;
    this.ivSocialHead = ivSocialHead;
    this.tvSocialName = tvSocialName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSocialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSocialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_social_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSocialDetailBinding bind(@NonNull View rootView) {
    // id is written before each lookup. When a lookup fails and the block is left, id still holds
    // the ID that was not found, and the error message below names it.
    int id;
    missingId: {
      id = R.id.iv_social_head;
      STLRoundImageView ivSocialHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialHead == null) {
        break missingId;
      }

      id = R.id.tv_social_name;
      GoogleTextView tvSocialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      GoogleTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of a different layout.
      return new ChatItemSocialDetailBinding((ConstraintLayout) rootView, ivSocialHead,
          tvSocialName, tvTag);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text says
    // which view is missing instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
