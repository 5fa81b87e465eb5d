/*
 * Wraps the chat_layout_account_laoding layout, whose root is a single AppCompatImageView with no
 * child views, so the binding holds only that root. Both inflate overloads end in bind, which
 * checks for null and casts.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;

public final class ChatLayoutAccountLaodingBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ChatLayoutAccountLaodingBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutAccountLaodingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutAccountLaodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_layout_account_laoding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutAccountLaodingBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a root that is not an
    // AppCompatImageView fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatLayoutAccountLaodingBinding((AppCompatImageView) rootView);
  }
}
