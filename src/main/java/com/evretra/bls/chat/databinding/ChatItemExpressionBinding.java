/*
 * Binds the chat_item_expression layout, whose root is itself the single ImageView. bind does no
 * id lookup: it casts the root and stores it twice, as rootView and as ivExpression.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;

public final class ChatItemExpressionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, since bind passes the one cast view for both fields.
   */
  @NonNull
  public final ImageView ivExpression;

  private ChatItemExpressionBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivExpression) {
    this.rootView = rootView;
    this.ivExpression = ivExpression;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is required when attachToParent is true, because the root is added to it.
    View root = inflater.inflate(R.layout.chat_item_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemExpressionBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView", before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here. There is no missing-id path,
    // because no child is looked up.
    ImageView ivExpression = (ImageView) rootView;

    return new ChatItemExpressionBinding((ImageView) rootView, ivExpression);
  }
}
