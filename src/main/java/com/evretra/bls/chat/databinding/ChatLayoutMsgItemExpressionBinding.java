/*
 * Binds the chat expression message layout, a ConstraintLayout with a rounded picture view and a
 * Lottie animation view, to typed fields. inflate builds the tree, and bind checks that both
 * children exist. It then returns a binding or throws a NullPointerException naming the absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.chat.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemExpressionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivPicture;

  /**
   * LottieAnimationView plays Lottie animations; bind requires it, so a layout without this id
   * cannot be bound.
   */
  @NonNull
  public final LottieAnimationView lottie;

  private ChatLayoutMsgItemExpressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivPicture, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no parent-specific layout params.
   */
  @NonNull
  public static ChatLayoutMsgItemExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_msg_item_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemExpressionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If iv_picture is absent, the block is left before lottie is looked up, so only iv_picture is
    // reported even when both are missing.
    missingId: {
      id = R.id.iv_picture;
      STLRoundImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ChatLayoutMsgItemExpressionBinding((ConstraintLayout) rootView, ivPicture, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
