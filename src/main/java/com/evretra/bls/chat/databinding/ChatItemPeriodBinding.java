/*
 * Holds the chat_item_period layout, whose root is itself a SuperTextView. tvTime and getRoot
 * therefore return the same object. inflate creates that view and passes it to bind, which checks
 * it and casts it instead of searching for children.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ChatItemPeriodBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView tvTime;

  private ChatItemPeriodBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPeriodBinding bind(@NonNull View rootView) {
    // This check stops a null view from producing a holder whose references are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SuperTextView fails here with ClassCastException.
    SuperTextView tvTime = (SuperTextView) rootView;

    return new ChatItemPeriodBinding((SuperTextView) rootView, tvTime);
  }
}
