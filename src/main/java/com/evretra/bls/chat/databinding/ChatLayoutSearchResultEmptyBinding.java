/*
 * Wraps chat_layout_search_result_empty and binds no child views, so the binding holds only its
 * FrameLayout root. inflate builds the tree and passes it to bind, which performs no ID lookups.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;

public final class ChatLayoutSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ChatLayoutSearchResultEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflating with attach set to false and then adding the view by
    // hand keeps parent's layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutSearchResultEmptyBinding bind(@NonNull View rootView) {
    // The explicit null check throws an exception naming rootView before the FrameLayout cast.
    // That cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatLayoutSearchResultEmptyBinding((FrameLayout) rootView);
  }
}
